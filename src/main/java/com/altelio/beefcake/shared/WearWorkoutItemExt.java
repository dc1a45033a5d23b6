/*
 * Pairs a workout item with a full WearExerciseExt, so each item carries its own copy of the
 * exercise, its categories and logs when sent over a Wear DataMap. The list methods wrap each pair
 * under "workoutItemExt", and the private constructor reads it back.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.util.ArrayList;
import java.util.List;

public class WearWorkoutItemExt {
	private WorkoutItem workoutItem;
	private WearExerciseExt exercise;
	
	public WearWorkoutItemExt() {
	}
	
	private WearWorkoutItemExt(DataMap dataMap) {
		this.workoutItem = new WorkoutItem(dataMap.getDataMap("workoutItem"));
		// The exercise is read with WearExerciseExt's public map constructor, not its list reader,
		// since here it sits directly under "exercise".
		this.exercise = new WearExerciseExt(dataMap.getDataMap("exercise"));
	}
	
	/**
	 * Reads the list toDataMapList writes.
	 */
	public static List<WearWorkoutItemExt> fromDataMapList(ArrayList<DataMap> dataMaps) {
		List<WearWorkoutItemExt> list = new ArrayList<WearWorkoutItemExt>();
		
		for (DataMap root : dataMaps)
		{
			list.add(new WearWorkoutItemExt(root.getDataMap("workoutItemExt")));
		}
		
		return list;
	}
	
	public static ArrayList<DataMap> toDataMapList(
			List<WearWorkoutItemExt> list) {
		
		ArrayList<DataMap> listDataMap = new ArrayList<DataMap>();			
		
		for (WearWorkoutItemExt item : list)
		{
			DataMap root = new DataMap();
			DataMap data = new DataMap();
			
			data.putDataMap("workoutItem", item.workoutItem.toDataMap());
			data.putDataMap("exercise", item.exercise.toDataMap());
			
			root.putDataMap("workoutItemExt", data);
			
			listDataMap.add(root);
		}
		
		return listDataMap;
	}

	public final WorkoutItem getWorkoutItem() {
		return workoutItem;
	}
	public final WearExerciseExt getExercise() {
		return exercise;
	}
	public final void setWorkoutItem(WorkoutItem workoutItem) {
		this.workoutItem = workoutItem;
	}
	public final void setExercise(WearExerciseExt exercise) {
		this.exercise = exercise;
	}

	
}
