/*
 * Dagger members injector for WorkoutSortRemoveExerciseActivity. injectMembers first runs the
 * BeefcakeActivity injector on the instance, then fills workoutItemBL and exerciseBL with one
 * get() from each provider. The constructor is private, so create is the only way to build one.
 */
package com.altelio.beefcake.workoutSortRemoveExercise;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IWorkoutItemBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutSortRemoveExerciseActivity_MembersInjector implements MembersInjector<WorkoutSortRemoveExerciseActivity> {
  private final MembersInjector<BeefcakeActivity> activityInjector;
  private final Provider<IWorkoutItemBL> workoutItemBLProvider;
  private final Provider<IExerciseBL> exerciseBLProvider;

  private WorkoutSortRemoveExerciseActivity_MembersInjector(MembersInjector<BeefcakeActivity> activityInjector, Provider<IWorkoutItemBL> workoutItemBLProvider, Provider<IExerciseBL> exerciseBLProvider) {
    // These asserts check the arguments only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later inside injectMembers.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert workoutItemBLProvider != null;
    this.workoutItemBLProvider = workoutItemBLProvider;
    assert exerciseBLProvider != null;
    this.exerciseBLProvider = exerciseBLProvider;
  }

  @Override
  public void injectMembers(WorkoutSortRemoveExerciseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, so fields declared in BeefcakeActivity are set before
    // this class's own two.
    activityInjector.injectMembers(instance);
    instance.workoutItemBL = workoutItemBLProvider.get();
    instance.exerciseBL = exerciseBLProvider.get();
  }

  public static MembersInjector<WorkoutSortRemoveExerciseActivity> create(MembersInjector<BeefcakeActivity> activityInjector, Provider<IWorkoutItemBL> workoutItemBLProvider, Provider<IExerciseBL> exerciseBLProvider) {
    return new WorkoutSortRemoveExerciseActivity_MembersInjector(activityInjector, workoutItemBLProvider, exerciseBLProvider);
  }
}
