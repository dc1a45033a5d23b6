/*
 * Packs an exercise with its input type, categories, a checked flag and its exercise logs into one
 * Wear DataMap, and reads it back. toDataMap hands each part to its type's own writer and the
 * DataMap constructor to the matching reader, while toDataMapList and fromDataMapList wrap each
 * map under "exerciseExt" in its own root.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

import java.util.ArrayList;
import java.util.List;

public class WearExerciseExt {
	private Exercise exercise;
	private ExerciseInputType exerciseInputType;
	private List<Category> categories;
	private boolean checked;
	private List<ExerciseLogExt> exerciseLogExts;
	
	public WearExerciseExt() {
	}
	
	/**
	 * Reads what toDataMap writes.
	 */
	public WearExerciseExt(DataMap dataMap) {
		this.exercise = new Exercise(dataMap.getDataMap("exercise"));
		this.exerciseInputType = new ExerciseInputType(dataMap.getDataMap("exerciseInputType"));
		this.categories = Category.fromDataMapList(dataMap.getDataMapArrayList("categories"));
		// Checked falls back to false when the key is absent.
		this.checked = dataMap.getBoolean("checked", false);
		this.exerciseLogExts = ExerciseLogExt.fromDataMapList(dataMap.getDataMapArrayList("exerciseLogExts"));
	}
	
	public final DataMap toDataMap() {
		DataMap dataMap = new DataMap();
		
		// Every field must be set before writing, as each is dereferenced or handed to a list
		// writer that iterates it.
		dataMap.putDataMap("exercise", this.exercise.toDataMap());
		dataMap.putDataMap("exerciseInputType", this.exerciseInputType.toDataMap());
		// The categories and logs keep their list order, as each list writer adds one root map per
		// item in turn.
		dataMap.putDataMapArrayList("categories", Category.toDataMapList(this.categories));
		dataMap.putBoolean("checked", this.checked);
		dataMap.putDataMapArrayList("exerciseLogExts", ExerciseLogExt.toDataMapList(this.exerciseLogExts));
		
		return dataMap;
	}
	
	public static List<WearExerciseExt> fromDataMapList(ArrayList<DataMap> dataMaps) {
		List<WearExerciseExt> list = new ArrayList<WearExerciseExt>();
		
		for (DataMap root : dataMaps)
		{
			// Each root holds the exercise under "exerciseExt", so maps written by toDataMapList
			// read back one for one.
			list.add(new WearExerciseExt(root.getDataMap("exerciseExt")));
		}
		
		return list;
	}
	
	public static ArrayList<DataMap> toDataMapList(List<WearExerciseExt> list) {
		ArrayList<DataMap> listDataMap = new ArrayList<DataMap>();			
		
		for (WearExerciseExt item : list)
		{
			DataMap root = new DataMap();
			root.putDataMap("exerciseExt", item.toDataMap());
			
			listDataMap.add(root);
		}
		
		return listDataMap;
	}

	public final Exercise getExercise() {
		return exercise;
	}

	public final void setExercise(Exercise exercise) {
		this.exercise = exercise;
	}

	public final ExerciseInputType getExerciseInputType() {
		return exerciseInputType;
	}

	public final List<Category> getCategories() {
		return categories;
	}

	public final List<ExerciseLogExt> getExerciseLogExts() {
		return exerciseLogExts;
	}

	public final void setExerciseInputType(ExerciseInputType exerciseInputType) {
		this.exerciseInputType = exerciseInputType;
	}

	public final void setCategories(List<Category> categories) {
		this.categories = categories;
	}

	public final void setChecked(boolean checked) {
		this.checked = checked;
	}

	public final void setExerciseLogExts(List<ExerciseLogExt> exerciseLogExts) {
		this.exerciseLogExts = exerciseLogExts;
	}
	

}
