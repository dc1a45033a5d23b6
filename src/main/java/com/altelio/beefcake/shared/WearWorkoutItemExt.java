package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Links a workout item to the full exercise data it uses.
 */
public class WearWorkoutItemExt {
	private WorkoutItem workoutItem;
	private WearExerciseExt exercise;
	
	/**
	 * Each entry is wrapped under "workoutItemExt". The exercise is written with all its
	 * categories and logs, so an exercise used by several items is sent once per item.
	 */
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

	public final void setWorkoutItem(WorkoutItem workoutItem) {
		this.workoutItem = workoutItem;
	}
	public final void setExercise(WearExerciseExt exercise) {
		this.exercise = exercise;
	}

	
}
