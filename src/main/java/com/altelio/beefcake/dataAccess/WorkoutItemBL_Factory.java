/*
 * Supplies WorkoutItemBL objects to Dagger from four providers: the database adapter, item
 * storage, exercise storage and workout storage. Each get asks every provider again and builds a
 * new business object.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.interfaces.IExerciseStorage;
import com.altelio.beefcake.interfaces.IWorkoutItemStorage;
import com.altelio.beefcake.interfaces.IWorkoutStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutItemBL_Factory implements Factory<WorkoutItemBL> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<IWorkoutItemStorage> workoutItemStorageProvider;

  private final Provider<IExerciseStorage> exerciseStorageProvider;

  private final Provider<IWorkoutStorage> workoutStorageProvider;

  @Override
  public final WorkoutItemBL get() {  
    // Arguments must follow the WorkoutItemBL constructor order: adapter, item storage, exercise
    // storage, then workout storage.
    return new WorkoutItemBL(dbAdapterProvider.get(), workoutItemStorageProvider.get(), exerciseStorageProvider.get(), workoutStorageProvider.get());
  }

  private WorkoutItemBL_Factory(Provider<DBAdapter> dbAdapterProvider, Provider<IWorkoutItemStorage> workoutItemStorageProvider, Provider<IExerciseStorage> exerciseStorageProvider, Provider<IWorkoutStorage> workoutStorageProvider) {  
    // Null checks take effect only with assertions enabled; otherwise a missing provider shows up
    // as a NullPointerException in get.
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
    assert workoutItemStorageProvider != null;
    this.workoutItemStorageProvider = workoutItemStorageProvider;
    assert exerciseStorageProvider != null;
    this.exerciseStorageProvider = exerciseStorageProvider;
    assert workoutStorageProvider != null;
    this.workoutStorageProvider = workoutStorageProvider;
  }

  /**
   * The only way to build this factory, since the constructor is private.
   */
  public static Factory<WorkoutItemBL> create(Provider<DBAdapter> dbAdapterProvider, Provider<IWorkoutItemStorage> workoutItemStorageProvider, Provider<IExerciseStorage> exerciseStorageProvider, Provider<IWorkoutStorage> workoutStorageProvider) {  
    return new WorkoutItemBL_Factory(dbAdapterProvider, workoutItemStorageProvider, exerciseStorageProvider, workoutStorageProvider);
  }
}
