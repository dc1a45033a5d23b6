/*
 * Adapts an ExerciseInputType to the spinner interface, showing its name as the title with no
 * subtitle or detail.
 */
package com.altelio.beefcake.shared;

public class ExerciseInputTypeExt implements ISpinnerItem {
	private ExerciseInputType exerciseInputType;
	
	public final ExerciseInputType getExerciseInputType()
	{
		return exerciseInputType;
	}
	public final void setExerciseInputType(ExerciseInputType value)
	{
		exerciseInputType = value;
	}
	
	@Override
	public final String getTitle()
	{
		return exerciseInputType.getName();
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
