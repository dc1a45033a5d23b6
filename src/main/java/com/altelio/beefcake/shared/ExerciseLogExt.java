/*
 * Bundles an exercise log with its input type, set logs and exercise, and carries the bundle
 * across a Wear DataMap list. toDataMapList nests each part under its own key inside a map under
 * "exerciseLogExt", and fromDataMapList reads that shape back through the private DataMap
 * constructor. As an Observable it lets views hear of edits through notifyChanged, and it sums
 * reps and weight volume over the set logs.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ExerciseLogExt extends Observable implements Serializable {
	private ExerciseLog exerciseLog;
	private ExerciseInputType exerciseInputType;
	private List<ExerciseSetLog> exerciseSetLogs;
	private Exercise exercise;
	
	public ExerciseLogExt()
	{
	}
	
	private ExerciseLogExt(ExerciseLog exerciseLog, ExerciseInputType exerciseInputType, List<ExerciseSetLog> exerciseSetLogs,
			Exercise exercise)
	{
		this.exerciseLog = exerciseLog;
		this.exerciseInputType = exerciseInputType;
		this.exerciseSetLogs = exerciseSetLogs;
		this.exercise = exercise;
	}
	
	private ExerciseLogExt(DataMap dataMap)
	{
		// Each part is read by its own type's reader, so the keys here must match those
		// toDataMapList writes.
		this(
			new ExerciseLog(dataMap.getDataMap("exerciseLog")),
			new ExerciseInputType(dataMap.getDataMap("exerciseInputType")),
			ExerciseSetLog.fromDataMapList(dataMap.getDataMapArrayList("exerciseSetLogs")),
			new Exercise(dataMap.getDataMap("exercise"))
		);
	}
	
	public static List<ExerciseLogExt> fromDataMapList(ArrayList<DataMap> dataMaps)
	{
		List<ExerciseLogExt> list = new ArrayList<ExerciseLogExt>();
		
		for(int i=0; i < dataMaps.size(); i++)
		{
			list.add(new ExerciseLogExt(dataMaps.get(i).getDataMap("exerciseLogExt")));
		}
		
		return list;
	}
	
	public static ArrayList<DataMap> toDataMapList(List<ExerciseLogExt> list)
	{
		ArrayList<DataMap> listDataMap = new ArrayList<DataMap>();			
		
		for (ExerciseLogExt item : list)
		{
			DataMap root = new DataMap();
			DataMap data = new DataMap();
			
			data.putDataMap("exerciseLog", item.exerciseLog.toDataMap());
			data.putDataMap("exerciseInputType", item.exerciseInputType.toDataMap());
			// The set logs go through ExerciseSetLog's own list format, each wrapped under
			// "exerciseSetLog".
			data.putDataMapArrayList("exerciseSetLogs", ExerciseSetLog.toDataMapList(item.exerciseSetLogs));
			data.putDataMap("exercise", item.exercise.toDataMap());
			
			root.putDataMap("exerciseLogExt", data);
			
			listDataMap.add(root);
		}
		
		return listDataMap;
	}

	public final ExerciseLog getExerciseLog() {
		return exerciseLog;
	}
	public final void setExerciseLog(ExerciseLog exerciseLog) {
		this.exerciseLog = exerciseLog;
	}
	public final ExerciseInputType getExerciseInputType() {
		return exerciseInputType;
	}
	public final void setExerciseInputType(ExerciseInputType exerciseInputType) {
		this.exerciseInputType = exerciseInputType;
	}
	public final List<ExerciseSetLog> getExerciseSetLogs() {
		return exerciseSetLogs;
	}
	public final void setExerciseSetLogs(List<ExerciseSetLog> exerciseSetLogs) {
		this.exerciseSetLogs = exerciseSetLogs;
	}
	public final Exercise getExercise() {
		return exercise;
	}
	public final void setExercise(Exercise exercise) {
		this.exercise = exercise;
	}

	/**
	 * Tells the observers that the log or its sets have changed.
	 */
	public final void notifyChanged() {
		// Observable only notifies when its changed flag is set, so setChanged must come first or
		// observers hear nothing.
		setChanged();
		notifyObservers();
	}

	/**
	 * Adds repetitions over all set logs; an empty list gives 0.
	 */
	public final int getTotalReps() {
		int reps = 0;
		for (ExerciseSetLog setLog : exerciseSetLogs)
			reps += setLog.getRepetitions();
		return reps;
	}

	/**
	 * The sum of weight times repetitions over all sets.
	 */
	public final float getWeightVolume() {
		float volume = 0;
		// Two sets of 50 times 10 and 60 times 8 give 500 plus 480, so 980.
		for (ExerciseSetLog setLog : exerciseSetLogs)
			volume += setLog.getWeight() * setLog.getRepetitions();
		return volume;
	}
	
}
