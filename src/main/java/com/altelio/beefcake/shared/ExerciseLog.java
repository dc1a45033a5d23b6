package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.io.Serializable;
import java.util.Date;

/**
 * One exercise as performed in a workout log. It inherits the exercise fields and adds timing,
 * position and links to the workout log, workout item and exercise.
 */
public class ExerciseLog extends Exercise implements Serializable {
	private long workoutLogId;
	private Date start;
	private Date end;
	private String category;
	private int sequenceNumber;
	private long workoutItemId;
	private long exerciseId;
	
	public ExerciseLog()
	{
	}
	
	/**
	 * Private, so callers build an instance from a DataMap or use the no-arg constructor with
	 * setters.
	 */
	private ExerciseLog(long id, long exerciseInputTypeId, Date created, String name, String description, boolean archived, String picturePath, int nrOfTargetSets, boolean selected,
			long workoutLogId, Date start, Date end, String category, int sequenceNumber, long workoutItemId, long exerciseId)
	{
		super(id, exerciseInputTypeId, created, name, description, archived, picturePath, nrOfTargetSets, selected);
		
		this.workoutLogId = workoutLogId;
		this.start = start;
		this.end = end;
		this.category = category;
		this.sequenceNumber = sequenceNumber;
		this.workoutItemId = workoutItemId;
		this.exerciseId = exerciseId;
	}
	
	/**
	 * Reads the parent's keys and its own from one flat map. Start and end stay null when they
	 * were not written.
	 */
	public ExerciseLog(DataMap dataMap)
	{
		this (
			dataMap.getLong("id"),
			dataMap.getLong("exerciseInputTypeId"),
			new Date(dataMap.getLong("created")),
			dataMap.getString("name"),
			dataMap.getString("description"),
			dataMap.getBoolean("archived", false),
			dataMap.getString("picturePath"),
			dataMap.getInt("nrOfTargetSets"),
			dataMap.getBoolean("selected", false),
			dataMap.getLong("workoutLogId"),
			dataMap.containsKey("start") ? new Date(dataMap.getLong("start")) : null,
			dataMap.containsKey("end") ? new Date(dataMap.getLong("end")) : null,
			dataMap.getString("category"),
			dataMap.getInt("sequenceNumber"),
			dataMap.getLong("workoutItemId"),
			dataMap.getLong("exerciseId")
			);
	}
	
	@Override
	public final DataMap toDataMap()
	{
		DataMap dataMap = super.toDataMap();
		
		dataMap.putLong("workoutLogId", workoutLogId);
		// Start and end are written only when set, so a log not started or not finished stays so.
		if (start != null)
			dataMap.putLong("start", start.getTime());
		if (end != null)
			dataMap.putLong("end", end.getTime());
		dataMap.putString("category", category);
		dataMap.putInt("sequenceNumber", sequenceNumber);
		dataMap.putLong("workoutItemId", workoutItemId);
		dataMap.putLong("exerciseId", exerciseId);
		
		return dataMap;
	}
	
	public final long getWorkoutLogId()
	{
		return workoutLogId;
	}
	public final void setWorkoutLogId(long value)
	{
		workoutLogId = value;
	}
	public final Date getStart()
	{
		return start;
	}
	public final void setStart(Date value)
	{
		start = value;
	}
	public final Date getEnd()
	{
		return end;
	}
	public final void setEnd(Date value)
	{
		end = value;
	}
	public final String getCategory()
	{
		return category;
	}
	public final void setCategory(String value)
	{
		category = value;
	}
	public final int getSequenceNumber()
	{
		return sequenceNumber;
	}
	public final void setSequenceNumber(int value)
	{
		sequenceNumber = value;
	}
	public final long getWorkoutItemId()
	{
		return workoutItemId;
	}
	public final void setWorkoutItemId(long value)
	{
		workoutItemId = value;
	}
	public final long getExerciseId()
	{
		return exerciseId;
	}
	public final void setExerciseId(long value)
	{
		exerciseId = value;
	}
	
	/**
	 * State comes only from start and end: neither set means not started, start without end means
	 * in progress, and any end means finished.
	 */
	public final boolean isNotStarted()
	{
		return start == null && end == null;
	}
	public final boolean isInProgress()
	{
		return start != null && end == null;
	}
	public final boolean isFinished()
	{
		return end != null;
	}

	/**
	 * The log marked as selected, a flag its DataMap carries, is shown highlighted.
	 */
	public final boolean isHighlighted()
	{
		return isSelected();
	}

	/**
	 * The description stands as the summary of a log; null when it has none.
	 */
	public final String getSummary()
	{
		return getDescription() == null || getDescription().equals("") ? null : getDescription();
	}

	/**
	 * A finished log, one with sets logged on the watch, carries its sets into the template.
	 */
	public final boolean shouldUpdateTemplate()
	{
		return isFinished();
	}
}
