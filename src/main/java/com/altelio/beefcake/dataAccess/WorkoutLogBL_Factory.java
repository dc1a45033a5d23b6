/*
 * Supplies WorkoutLogBL objects to Dagger from eight providers, one per constructor argument: the
 * database adapter; workout-log, workout and exercise-log storage; the exercise-log and
 * exercise-set-log layers; an ILog; and an ICalendarDirtyCache. Each get asks every provider again
 * and builds a fresh WorkoutLogBL, so any sharing between instances comes from how the providers
 * are scoped.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.calendar.ICalendarDirtyCache;
import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IExerciseLogStorage;
import com.altelio.beefcake.interfaces.IExerciseSetLogBL;
import com.altelio.beefcake.interfaces.ILog;
import com.altelio.beefcake.interfaces.IWorkoutLogStorage;
import com.altelio.beefcake.interfaces.IWorkoutStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutLogBL_Factory implements Factory<WorkoutLogBL> {
  /**
   * Each provider is final and set once in the private constructor; the factory has no other
   * state.
   */
  private final Provider<DBAdapter> dbAdapterProvider;

  private final Provider<IWorkoutLogStorage> workoutLogStorageProvider;

  private final Provider<IWorkoutStorage> workoutStorageProvider;

  private final Provider<IExerciseLogStorage> exerciseLogStorageProvider;

  private final Provider<IExerciseLogBL> exerciseLogBLProvider;

  private final Provider<IExerciseSetLogBL> exerciseSetLogBLProvider;

  private final Provider<ILog> logProvider;

  private final Provider<ICalendarDirtyCache> calendarDirtyCacheProvider;

  @Override
  public final WorkoutLogBL get() {  
    // Provider order must match the WorkoutLogBL constructor exactly. The storage and layer types
    // here all differ, so a swap of two of them is caught when compiling.
    return new WorkoutLogBL(dbAdapterProvider.get(), workoutLogStorageProvider.get(), workoutStorageProvider.get(), exerciseLogStorageProvider.get(), exerciseLogBLProvider.get(), exerciseSetLogBLProvider.get(), logProvider.get(), calendarDirtyCacheProvider.get());
  }

  private WorkoutLogBL_Factory(Provider<DBAdapter> dbAdapterProvider, Provider<IWorkoutLogStorage> workoutLogStorageProvider, Provider<IWorkoutStorage> workoutStorageProvider, Provider<IExerciseLogStorage> exerciseLogStorageProvider, Provider<IExerciseLogBL> exerciseLogBLProvider, Provider<IExerciseSetLogBL> exerciseSetLogBLProvider, Provider<ILog> logProvider, Provider<ICalendarDirtyCache> calendarDirtyCacheProvider) {  
    // The null checks run only when the JVM has assertions enabled. Without them a null provider
    // is stored quietly and fails with NullPointerException the first time get calls it.
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
    assert workoutLogStorageProvider != null;
    this.workoutLogStorageProvider = workoutLogStorageProvider;
    assert workoutStorageProvider != null;
    this.workoutStorageProvider = workoutStorageProvider;
    assert exerciseLogStorageProvider != null;
    this.exerciseLogStorageProvider = exerciseLogStorageProvider;
    assert exerciseLogBLProvider != null;
    this.exerciseLogBLProvider = exerciseLogBLProvider;
    assert exerciseSetLogBLProvider != null;
    this.exerciseSetLogBLProvider = exerciseSetLogBLProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert calendarDirtyCacheProvider != null;
    this.calendarDirtyCacheProvider = calendarDirtyCacheProvider;
  }

  /**
   * Static entry point and the only caller of the private constructor. It returns the factory
   * typed as Factory<WorkoutLogBL>.
   */
  public static Factory<WorkoutLogBL> create(Provider<DBAdapter> dbAdapterProvider, Provider<IWorkoutLogStorage> workoutLogStorageProvider, Provider<IWorkoutStorage> workoutStorageProvider, Provider<IExerciseLogStorage> exerciseLogStorageProvider, Provider<IExerciseLogBL> exerciseLogBLProvider, Provider<IExerciseSetLogBL> exerciseSetLogBLProvider, Provider<ILog> logProvider, Provider<ICalendarDirtyCache> calendarDirtyCacheProvider) {  
    return new WorkoutLogBL_Factory(dbAdapterProvider, workoutLogStorageProvider, workoutStorageProvider, exerciseLogStorageProvider, exerciseLogBLProvider, exerciseSetLogBLProvider, logProvider, calendarDirtyCacheProvider);
  }
}
