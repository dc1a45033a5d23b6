/*
 * Creates WorkoutDetailsProvider instances from five injection providers. create is the only way
 * to build the factory, since the constructor is private. On each call, get asks every provider
 * for a value in constructor-argument order and passes the values to a new WorkoutDetailsProvider,
 * so no instance is kept between calls.
 */
package com.altelio.beefcake.workout;

import android.content.Context;

import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutItemBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutDetailsProvider_Factory implements Factory<WorkoutDetailsProvider> {
  private final Provider<IWorkoutBL> workoutBLProvider;
  private final Provider<IWorkoutItemBL> workoutItemBLProvider;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;
  private final Provider<IExerciseBL> exerciseBLProvider;
  private final Provider<Context> contextProvider;

  private WorkoutDetailsProvider_Factory(
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IWorkoutItemBL> workoutItemBLProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<IExerciseBL> exerciseBLProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first get.
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;
    assert workoutItemBLProvider != null;
    this.workoutItemBLProvider = workoutItemBLProvider;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
    assert exerciseBLProvider != null;
    this.exerciseBLProvider = exerciseBLProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final WorkoutDetailsProvider get() {
    // Each call builds a new provider; whether its collaborators are shared depends on what the
    // injected providers return.
    return new WorkoutDetailsProvider(
        workoutBLProvider.get(),
        workoutItemBLProvider.get(),
        workoutLogBLProvider.get(),
        exerciseBLProvider.get(),
        contextProvider.get());
  }

  public static Factory<WorkoutDetailsProvider> create(
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IWorkoutItemBL> workoutItemBLProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<IExerciseBL> exerciseBLProvider,
      Provider<Context> contextProvider) {
    return new WorkoutDetailsProvider_Factory(
        workoutBLProvider,
        workoutItemBLProvider,
        workoutLogBLProvider,
        exerciseBLProvider,
        contextProvider);
  }
}
