/*
 * Supplies WorkoutBL objects to Dagger. It holds one provider per constructor dependency and calls
 * each one on every get, so each WorkoutBL is new, while whether the dependencies are shared
 * depends on how the providers are scoped.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutItemStorage;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.interfaces.IWorkoutStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutBL_Factory implements Factory<WorkoutBL> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<IWorkoutStorage> workoutStorageProvider;

  private final Provider<IWorkoutItemStorage> workoutItemStorageProvider;

  private final Provider<IExerciseLogBL> exerciseLogBLProvider;

  private final Provider<IWorkoutLogBL> workoutLogBLProvider;

  private final Provider<IExerciseBL> exerciseBLProvider;

  @Override
  public final WorkoutBL get() {  
    // Arguments follow the WorkoutBL constructor order, which takes the exercise-log layer before
    // the workout-log layer, although WorkoutBL declares its fields the other way round.
    return new WorkoutBL(dbAdapterProvider.get(), workoutStorageProvider.get(), workoutItemStorageProvider.get(), exerciseLogBLProvider.get(), workoutLogBLProvider.get(), exerciseBLProvider.get());
  }

  private WorkoutBL_Factory(Provider<DBAdapter> dbAdapterProvider, Provider<IWorkoutStorage> workoutStorageProvider, Provider<IWorkoutItemStorage> workoutItemStorageProvider, Provider<IExerciseLogBL> exerciseLogBLProvider, Provider<IWorkoutLogBL> workoutLogBLProvider, Provider<IExerciseBL> exerciseBLProvider) {  
    // These checks run only when assertions are enabled in the JVM. Without them a null provider
    // is stored and fails at the first get, not here.
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
    assert workoutStorageProvider != null;
    this.workoutStorageProvider = workoutStorageProvider;
    assert workoutItemStorageProvider != null;
    this.workoutItemStorageProvider = workoutItemStorageProvider;
    assert exerciseLogBLProvider != null;
    this.exerciseLogBLProvider = exerciseLogBLProvider;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
    assert exerciseBLProvider != null;
    this.exerciseBLProvider = exerciseBLProvider;
  }

  /**
   * The constructor is private, so this static method is the only way to obtain the factory. It
   * returns it typed as Factory<WorkoutBL>.
   */
  public static Factory<WorkoutBL> create(Provider<DBAdapter> dbAdapterProvider, Provider<IWorkoutStorage> workoutStorageProvider, Provider<IWorkoutItemStorage> workoutItemStorageProvider, Provider<IExerciseLogBL> exerciseLogBLProvider, Provider<IWorkoutLogBL> workoutLogBLProvider, Provider<IExerciseBL> exerciseBLProvider) {  
    return new WorkoutBL_Factory(dbAdapterProvider, workoutStorageProvider, workoutItemStorageProvider, exerciseLogBLProvider, workoutLogBLProvider, exerciseBLProvider);
  }
}
