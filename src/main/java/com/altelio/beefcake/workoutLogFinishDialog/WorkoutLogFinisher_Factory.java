/*
 * Dagger factory that builds WorkoutLogFinisher instances from five providers. create wraps the
 * providers in a factory. Each get call asks every provider for its value and passes the values to
 * the constructor in the order context, workout log logic, workout logic, exercise log logic,
 * database manager. So each call makes a new finisher.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

import android.content.Context;

import com.altelio.beefcake.database.DatabaseManager;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutLogFinisher_Factory implements Factory<WorkoutLogFinisher> {
  private final Provider<Context> contextProvider;

  private final Provider<IWorkoutLogBL> workoutLogBLProvider;

  private final Provider<IWorkoutBL> workoutBLProvider;

  private final Provider<IExerciseLogBL> exerciseLogBLProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * The constructor is private, so instances come only through create. The asserts reject null
   * providers only when the runtime has assertions enabled.
   */
  private WorkoutLogFinisher_Factory(
      Provider<Context> contextProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IExerciseLogBL> exerciseLogBLProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;
    assert exerciseLogBLProvider != null;
    this.exerciseLogBLProvider = exerciseLogBLProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public final WorkoutLogFinisher get() {
    return new WorkoutLogFinisher(
        contextProvider.get(),
        workoutLogBLProvider.get(),
        workoutBLProvider.get(),
        exerciseLogBLProvider.get(),
        databaseManagerProvider.get());
  }

  public static Factory<WorkoutLogFinisher> create(
      Provider<Context> contextProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IExerciseLogBL> exerciseLogBLProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new WorkoutLogFinisher_Factory(
        contextProvider,
        workoutLogBLProvider,
        workoutBLProvider,
        exerciseLogBLProvider,
        databaseManagerProvider);
  }
}
