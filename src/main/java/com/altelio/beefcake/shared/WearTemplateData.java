/*
 * Forms the top-level Wear DataMap of template data: the workouts, the exercises and the settings.
 * Each part is written and read by its own type, the two lists under "workoutExts" and
 * "exerciseExts" and the settings as one nested map.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.util.List;

public class WearTemplateData {
	private List<WearWorkoutExt> workoutExts;
	private List<WearExerciseExt> exerciseExts;
	private Settings settings;
	
	public WearTemplateData() {
	}
	
	/**
	 * Reads what toDataMap writes.
	 */
	public WearTemplateData(DataMap dataMap) {
		this.workoutExts = WearWorkoutExt.fromDataMapList(dataMap.getDataMapArrayList("workoutExts"));
		this.exerciseExts = WearExerciseExt.fromDataMapList(dataMap.getDataMapArrayList("exerciseExts"));
		this.settings = new Settings(dataMap.getDataMap("settings"));
	}
	
	public final DataMap toDataMap() {
		DataMap dataMap = new DataMap();
		
		dataMap.putDataMapArrayList("workoutExts", WearWorkoutExt.toDataMapList(this.workoutExts));
		dataMap.putDataMapArrayList("exerciseExts", WearExerciseExt.toDataMapList(this.exerciseExts));
		// Both lists and the settings must be non-null when writing, since each is passed on to be
		// read.
		dataMap.putDataMap("settings", settings.toDataMap());
				
		return dataMap;
	}
	
	public final List<WearWorkoutExt> getWorkoutExts() {
		return workoutExts;
	}
	public final void setWorkoutExts(List<WearWorkoutExt> workoutExts) {
		this.workoutExts = workoutExts;
	}
	public final List<WearExerciseExt> getExerciseExts() {
		return exerciseExts;
	}
	public final void setExerciseExts(List<WearExerciseExt> exerciseExts) {
		this.exerciseExts = exerciseExts;
	}

	public final Settings getSettings() {
		return settings;
	}

	public final void setSettings(Settings settings) {
		this.settings = settings;
	}

	
}
