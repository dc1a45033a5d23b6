/*
 * Fills the injected members of WorkoutAddExerciseActivity. Base-class members go first through
 * baseInjector, then workoutBL is set from its provider.
 */
package com.altelio.beefcake.workoutAddExercise;

import com.altelio.beefcake.interfaces.IWorkoutBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutAddExerciseActivity_MembersInjector
    implements MembersInjector<WorkoutAddExerciseActivity> {
  private final MembersInjector<WorkoutAddExerciseBaseActivity> baseInjector;
  private final Provider<IWorkoutBL> workoutBLProvider;

  @Override
  public final void injectMembers(WorkoutAddExerciseActivity instance) {
    // A null target is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.workoutBL = workoutBLProvider.get();
  }

  private WorkoutAddExerciseActivity_MembersInjector(
      MembersInjector<WorkoutAddExerciseBaseActivity> baseInjector,
      Provider<IWorkoutBL> workoutBLProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;
  }

  /**
   * create is the only entry point, since the constructor is private. The asserts there run only
   * with assertions enabled.
   */
  public static MembersInjector<WorkoutAddExerciseActivity> create(
      MembersInjector<WorkoutAddExerciseBaseActivity> baseInjector,
      Provider<IWorkoutBL> workoutBLProvider) {
    return new WorkoutAddExerciseActivity_MembersInjector(baseInjector, workoutBLProvider);
  }
}
