/*
 * Adapts a UnitDistance to the spinner interface, showing its symbol rather than its name as the
 * title, with no subtitle or detail.
 */
package com.altelio.beefcake.shared;

public class UnitDistanceExt implements ISpinnerItem {
	private UnitDistance unitDistance;
	
	public final UnitDistance getUnitDistance()
	{
		return unitDistance;
	}
	public final void setUnitDistance(UnitDistance value)
	{
		unitDistance = value;
	}
	
	@Override
	public final String getTitle()
	{
		return unitDistance.getSymbol();
	}
	@Override
	public final String getSubtitle()
	{
		return null;
	}
	@Override
	public final String getDetail()
	{
		return null;
	}
}
