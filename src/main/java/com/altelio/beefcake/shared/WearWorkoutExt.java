/*
 * Carries a workout with its items across Wear DataMap lists: toDataMapList puts the workout and
 * the item list inside a map under "workoutExt", and fromDataMapList reads that shape back through
 * the private DataMap constructor.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.util.ArrayList;
import java.util.List;

public class WearWorkoutExt {
	private Workout workout;
	private List<WearWorkoutItemExt> workoutItems;
	
	public WearWorkoutExt() {
	}
	
	private WearWorkoutExt(DataMap dataMap) {
		this.workout = new Workout(dataMap.getDataMap("workout"));
		// Items are read by WearWorkoutItemExt, which expects each under "workoutItemExt" as its
		// own writer puts it.
		this.workoutItems = WearWorkoutItemExt.fromDataMapList(dataMap.getDataMapArrayList("workoutItems"));
	}
	
	/**
	 * Reads the list toDataMapList writes.
	 */
	public static List<WearWorkoutExt> fromDataMapList(ArrayList<DataMap> dataMaps) {
		List<WearWorkoutExt> list = new ArrayList<WearWorkoutExt>();
		
		for (DataMap root : dataMaps)
		{
			list.add(new WearWorkoutExt(root.getDataMap("workoutExt")));
		}
		
		return list;
	}
	
	public static ArrayList<DataMap> toDataMapList(List<WearWorkoutExt> list) {
		ArrayList<DataMap> listDataMap = new ArrayList<DataMap>();			
		
		for (WearWorkoutExt item : list)
		{
			DataMap root = new DataMap();
			DataMap data = new DataMap();
			
			data.putDataMap("workout", item.workout.toDataMap());
			// Item order is kept, since the item writer adds one root per item in list order.
			data.putDataMapArrayList("workoutItems", WearWorkoutItemExt.toDataMapList(item.workoutItems));
			
			root.putDataMap("workoutExt", data);
			
			listDataMap.add(root);
		}
		
		return listDataMap;
	}

	public final Workout getWorkout() {
		return workout;
	}
	public final List<WearWorkoutItemExt> getWorkoutItems() {
		return workoutItems;
	}
	public final void setWorkout(Workout workout) {
		this.workout = workout;
	}
	public final void setWorkoutItems(List<WearWorkoutItemExt> workoutItems) {
		this.workoutItems = workoutItems;
	}
	
}
