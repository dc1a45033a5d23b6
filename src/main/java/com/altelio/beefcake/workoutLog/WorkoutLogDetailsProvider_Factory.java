/*
 * Creates a new WorkoutLogDetailsProvider on each get call, pulling the two storages, the exercise
 * log logic and the Context from their providers at that moment. Only the static create method
 * builds the factory; the private constructor stores the four providers.
 */
package com.altelio.beefcake.workoutLog;

import android.content.Context;

import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogStorage;
import com.altelio.beefcake.interfaces.IWorkoutStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutLogDetailsProvider_Factory
  implements Factory<WorkoutLogDetailsProvider>
{
  private final Provider<IWorkoutLogStorage> workoutLogStorageProvider;
  private final Provider<IWorkoutStorage> workoutStorageProvider;
  private final Provider<IExerciseLogBL> exerciseLogBLProvider;
  private final Provider<Context> contextProvider;

  @Override
  public WorkoutLogDetailsProvider get()
  {
    // Arguments go in the constructor's order: log storage, workout storage, exercise log logic,
    // then Context; a provider returning null is passed on, as the WorkoutLogDetailsProvider
    // constructor does not check its arguments.
    return new WorkoutLogDetailsProvider(this.workoutLogStorageProvider.get(), this.workoutStorageProvider.get(), this.exerciseLogBLProvider.get(), this.contextProvider.get());
  }

  private WorkoutLogDetailsProvider_Factory(Provider<IWorkoutLogStorage> workoutLogStorageProvider, Provider<IWorkoutStorage> workoutStorageProvider, Provider<IExerciseLogBL> exerciseLogBLProvider, Provider<Context> contextProvider)
  {
    // Null providers are caught here only when assertions are enabled; otherwise the failure
    // appears at the first get.
    assert workoutLogStorageProvider != null;
    this.workoutLogStorageProvider = workoutLogStorageProvider;
    assert workoutStorageProvider != null;
    this.workoutStorageProvider = workoutStorageProvider;
    assert exerciseLogBLProvider != null;
    this.exerciseLogBLProvider = exerciseLogBLProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<WorkoutLogDetailsProvider> create(Provider<IWorkoutLogStorage> workoutLogStorageProvider, Provider<IWorkoutStorage> workoutStorageProvider, Provider<IExerciseLogBL> exerciseLogBLProvider, Provider<Context> contextProvider)
  {
    return new WorkoutLogDetailsProvider_Factory(workoutLogStorageProvider, workoutStorageProvider, exerciseLogBLProvider, contextProvider);
  }
}
