/*
 * Holds a set log together with its input type, weight unit and distance unit; each part is
 * assigned through its own setter.
 */
package com.altelio.beefcake.shared;

public class ExerciseSetLogExt {
	private ExerciseSetLog exerciseSetLog;
	private ExerciseInputType exerciseInputType;
	/**
	 * These unit objects sit next to the set log's own unit ids rather than replacing them.
	 */
	private UnitWeight unitWeight;
	private UnitDistance unitDistance;
	
	public final ExerciseSetLog getExerciseSetLog()
	{
		return exerciseSetLog;
	}
	public final void setExerciseSetLog(ExerciseSetLog value)
	{
		exerciseSetLog = value;
	}
	public final ExerciseInputType getExerciseInputType()
	{
		return exerciseInputType;
	}
	public final void setExerciseInputType(ExerciseInputType value)
	{
		exerciseInputType = value;
	}
	public final void setUnitWeight(UnitWeight value)
	{
		unitWeight = value;
	}
	public final void setUnitDistance(UnitDistance value)
	{
		unitDistance = value;
	}
}
