/*
 * Records one logged set, holding weight, repetitions, time in seconds and distance with their
 * unit ids, and carries lists of sets over Wear DataMaps. toDataMapList writes each set under
 * "exerciseSetLog" in its own root map and fromDataMapList reads that shape back through the
 * private DataMap constructor. Time is kept as a total of seconds, which setTimeFromHms builds and
 * getHours, getMinutes and getSeconds split again.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExerciseSetLog implements Serializable {
	private long id;
	private long exerciseLogId;
	private long exerciseInputTypeId;
	private long unitWeightId;
	private long unitDistanceId;
	private Date created;
	private Date finished;
	private float weight;
	private int repetitions;
	private int time;
	private float distance;
	private boolean selected;
	
	public ExerciseSetLog()
	{
	}
	
	/**
	 * Used only by fromDataMapList, which passes the inner map.
	 */
	private ExerciseSetLog(DataMap dataMap)
	{
		this.id = dataMap.getLong("id");
		this.exerciseLogId = dataMap.getLong("exerciseLogId");
		this.exerciseInputTypeId = dataMap.getLong("exerciseInputTypeId");
		
		this.unitWeightId = dataMap.getLong("unitWeightId");
		
		this.unitDistanceId = dataMap.getLong("unitDistanceId");
		
		this.created = new Date(dataMap.getLong("created"));
		// Finished is always rebuilt as a date, because toDataMapList always writes it.
		this.finished = new Date(dataMap.getLong("finished"));
		this.weight = dataMap.getFloat("weight");
		this.repetitions = dataMap.getInt("repetitions");
		this.time = dataMap.getInt("time");
		// Distance is read as a float and, if that read throws, read again as an int and widened,
		// so a map with an int distance still loads.
		float distanceValue;
		try
		{
			distanceValue = dataMap.getFloat("distance");
		}
		catch (Exception e)
		{		
			distanceValue = dataMap.getInt("distance");
		}
		this.distance = distanceValue;
		
		this.selected = dataMap.getBoolean("selected", false);
	}
	
	public static List<ExerciseSetLog> fromDataMapList(ArrayList<DataMap> dataMaps)
	{
		List<ExerciseSetLog> list = new ArrayList<ExerciseSetLog>();
		
		for(int i=0; i < dataMaps.size(); i++)
		{
			list.add(new ExerciseSetLog(dataMaps.get(i).getDataMap("exerciseSetLog")));
		}
		
		return list;
	}
	
	public static ArrayList<DataMap> toDataMapList(List<ExerciseSetLog> list)
	{
		ArrayList<DataMap> listDataMap = new ArrayList<DataMap>();			
		
		for (ExerciseSetLog item : list)
		{
			DataMap root = new DataMap();
			DataMap data = new DataMap();
			
			data.putLong("id", item.id);
			data.putLong("exerciseLogId", item.exerciseLogId);
			data.putLong("exerciseInputTypeId", item.exerciseInputTypeId);
			data.putLong("unitWeightId", item.unitWeightId);
			data.putLong("unitDistanceId", item.unitDistanceId);
			// Null created and finished dates are written as the current time, so a set not yet
			// finished comes back with the time it was sent as its finished date.
			if (item.created == null)
				data.putLong("created", new Date().getTime());
			else
				data.putLong("created", item.created.getTime());
			if (item.finished == null)
				data.putLong("finished", new Date().getTime());
			else
				data.putLong("finished", item.finished.getTime());
			data.putFloat("weight", item.weight);
			data.putInt("repetitions", item.repetitions);
			data.putInt("time", item.time);
			// Distance is always written as a float, which the reader's first attempt takes.
			data.putFloat("distance", item.distance);
			data.putBoolean("selected", item.selected);
			
			root.putDataMap("exerciseSetLog", data);
			
			listDataMap.add(root);
		}
		
		return listDataMap;
	}
	
	public final long getId() {
		return id;
	}
	public final void setId(long id) {
		this.id = id;
	}
	public final long getExerciseLogId() {
		return exerciseLogId;
	}
	public final void setExerciseLogId(long exerciseLogId) {
		this.exerciseLogId = exerciseLogId;
	}
	public final long getExerciseInputTypeId() {
		return exerciseInputTypeId;
	}
	public final void setExerciseInputTypeId(long exerciseInputTypeId) {
		this.exerciseInputTypeId = exerciseInputTypeId;
	}
	public final long getUnitWeightId()
	{
		return unitWeightId;
	}
	public final void setUnitWeightId(long value)
	{
		unitWeightId = value;
	}
	public final long getUnitDistanceId()
	{
		return unitDistanceId;
	}
	public final void setUnitDistanceId(long value)
	{
		unitDistanceId = value;
	}
	public final void setCreated(Date created) {
		this.created = created;
	}
	public final Date getFinished() {
		return finished;
	}
	public final void setFinished(Date finished) {
		this.finished = finished;
	}
	public final float getWeight() {
		return weight;
	}
	public final void setWeight(float weight) {
		this.weight = weight;
	}
	public final int getRepetitions() {
		return repetitions;
	}
	public final void setRepetitions(int repetitions) {
		this.repetitions = repetitions;
	}
	public final int getTime() {
		return time;
	}
	public final void setTime(int time) {
		this.time = time;
	}
	/**
	 * Example: 1 hour, 2 minutes and 3 seconds gives 3600 + 120 + 3 = 3723 seconds.
	 */
	public final void setTimeFromHms(int hours, int minutes, int seconds)
	{
		this.time = hours * 3600 + minutes * 60 + seconds;
	}
	public final float getDistance()
	{
		return distance;
	}
	public final void setDistance(float value)
	{
		distance = value;
	}
	public final int getHours() {
		// Integer division drops the rest: 3723 / 3600 gives 1.
		return (int) Math.floor(time / 3600);
	}
	public final int getMinutes() {
		// The seconds left after whole hours are divided by 60: 3723 % 3600 = 123, and 123 / 60
		// gives 2.
		return (int) Math.floor((double) (time % 3600 / 60));
	}
	public final int getSeconds() {
		// What remains after hours and minutes: 123 % 60 gives 3, so 3723 splits back into 1, 2
		// and 3.
		return (int) Math.ceil((double) (time % 3600 % 60));
	}
	public final boolean isSelected() {
		return selected;
	}
	public final void setSelected(boolean value) {
		selected = value;
	}


}
