/*
 * Tells the dependency graph which concrete class stands behind each storage interface and behind
 * DatabaseManager. Each method returns its argument unchanged and only widens the type. How the
 * object is built and how long it lives are therefore decided by whatever supplies the argument,
 * such as ExerciseStorage_Factory. The provider factories call these static methods.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.BeefcakeDatabaseManager;
import com.altelio.beefcake.database.DatabaseManager;
import com.altelio.beefcake.interfaces.ICategoryStorage;
import com.altelio.beefcake.interfaces.IExerciseInputTypeStorage;
import com.altelio.beefcake.interfaces.IExerciseLogStorage;
import com.altelio.beefcake.interfaces.IExerciseSetLogStorage;
import com.altelio.beefcake.interfaces.IExerciseStorage;
import com.altelio.beefcake.interfaces.IMiscStorage;
import com.altelio.beefcake.interfaces.IUnitDistanceStorage;
import com.altelio.beefcake.interfaces.IUnitWeightStorage;
import com.altelio.beefcake.interfaces.IWorkoutItemStorage;
import com.altelio.beefcake.interfaces.IWorkoutLogStorage;
import com.altelio.beefcake.interfaces.IWorkoutStorage;

public class StorageModule {

	/**
	 * To bind a new storage interface, add one method of this shape; the parameter type selects
	 * the implementation.
	 */
	public static IExerciseInputTypeStorage provideExerciseInputTypeStorage(ExerciseInputTypeStorage storage){
		return storage;
	}
	
	public static ICategoryStorage provideCategoryStorage(CategoryStorage storage){
		return storage;
	}
	
	public static IExerciseStorage provideExerciseStorage(ExerciseStorage storage){
		return storage;
	}
	
	public static IWorkoutStorage provideWorkoutStorage(WorkoutStorage storage){
		return storage;
	}
	
	public static IWorkoutItemStorage provideWorkoutItemStorage(WorkoutItemStorage storage){
		return storage;
	}
	
	public static IWorkoutLogStorage provideWorkoutLogStorage(WorkoutLogStorage storage){
		return storage;
	}
	
	public static IExerciseLogStorage provideExerciseLogStorage(ExerciseLogStorage storage){
		return storage;
	}
	
	public static IExerciseSetLogStorage provideExerciseSetLogStorage(ExerciseSetLogStorage storage){
		return storage;
	}
	
	public static IUnitWeightStorage provideUnitWeightStorage(UnitWeightStorage storage){
		return storage;
	}
	
	public static IUnitDistanceStorage provideUnitDistanceStorage(UnitDistanceStorage storage){
		return storage;
	}
	
	public static IMiscStorage provideMiscStorage(MiscStorage storage){
		return storage;
	}
	
	/**
	 * The same pass-through binds BeefcakeDatabaseManager as the DatabaseManager used elsewhere.
	 */
	public static DatabaseManager provideDatabaseManager(BeefcakeDatabaseManager dbManager){
		return dbManager;
	}
}
