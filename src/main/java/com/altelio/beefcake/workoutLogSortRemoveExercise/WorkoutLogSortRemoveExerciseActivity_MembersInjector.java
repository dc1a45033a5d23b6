/*
 * Fills the injectable fields of a WorkoutLogSortRemoveExerciseActivity. injectMembers first
 * applies the BeefcakeActivity injector for the base class, then takes one value each from the
 * exercise-log and workout-log providers. Instances come only from the static create method, which
 * hands the three collaborators to the private constructor.
 */
package com.altelio.beefcake.workoutLogSortRemoveExercise;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutLogSortRemoveExerciseActivity_MembersInjector
    implements MembersInjector<WorkoutLogSortRemoveExerciseActivity> {
  private final MembersInjector<BeefcakeActivity> activityMembersInjector;
  private final Provider<IExerciseLogBL> exerciseLogBLProvider;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;

  @Override
  public void injectMembers(WorkoutLogSortRemoveExerciseActivity instance) {
    // A null target is rejected before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the activity's two business-logic fields.
    activityMembersInjector.injectMembers(instance);
    instance.exerciseLogBL = exerciseLogBLProvider.get();
    instance.workoutLogBL = workoutLogBLProvider.get();
  }

  private WorkoutLogSortRemoveExerciseActivity_MembersInjector(
      MembersInjector<BeefcakeActivity> activityMembersInjector,
      Provider<IExerciseLogBL> exerciseLogBLProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider) {  
    // These asserts check only when assertions are enabled. Otherwise a null is stored and fails
    // later with a NullPointerException in injectMembers.
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;  
    assert exerciseLogBLProvider != null;
    this.exerciseLogBLProvider = exerciseLogBLProvider;  
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
  }

  public static MembersInjector<WorkoutLogSortRemoveExerciseActivity> create(
      MembersInjector<BeefcakeActivity> activityMembersInjector,
      Provider<IExerciseLogBL> exerciseLogBLProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider) {  
      return new WorkoutLogSortRemoveExerciseActivity_MembersInjector(
          activityMembersInjector, exerciseLogBLProvider, workoutLogBLProvider);
  }
}
