package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Workout with its items, flattened for the wearable.
 */
public class WearWorkoutExt {
	private Workout workout;
	private List<WearWorkoutItemExt> workoutItems;
	
	/**
	 * Each entry is wrapped under "workoutExt". Workout and workoutItems must be non-null.
	 */
	public static ArrayList<DataMap> toDataMapList(List<WearWorkoutExt> list) {
		ArrayList<DataMap> listDataMap = new ArrayList<DataMap>();			
		
		for (WearWorkoutExt item : list)
		{
			DataMap root = new DataMap();
			DataMap data = new DataMap();
			
			data.putDataMap("workout", item.workout.toDataMap());
			data.putDataMapArrayList("workoutItems", WearWorkoutItemExt.toDataMapList(item.workoutItems));
			
			root.putDataMap("workoutExt", data);
			
			listDataMap.add(root);
		}
		
		return listDataMap;
	}

	public final void setWorkout(Workout workout) {
		this.workout = workout;
	}
	public final void setWorkoutItems(List<WearWorkoutItemExt> workoutItems) {
		this.workoutItems = workoutItems;
	}
	
}
