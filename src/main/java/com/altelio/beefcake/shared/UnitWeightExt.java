/*
 * Adapts a UnitWeight to the spinner interface, showing its symbol as the title and no subtitle or
 * detail.
 */
package com.altelio.beefcake.shared;

public class UnitWeightExt implements ISpinnerItem {
	private UnitWeight unitWeight;
	
	public final UnitWeight getUnitWeight()
	{
		return unitWeight;
	}
	public final void setUnitWeight(UnitWeight value)
	{
		unitWeight = value;
	}
	
	@Override
	public final String getTitle()
	{
		return unitWeight.getSymbol();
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
