/*
 * Dagger members injector that fills the injected field of WorkoutLogCommentActivity.
 * injectMembers first runs the injector for the BeefcakeActivity base class, then sets
 * workoutLogBL from its provider. It asks the provider again on every call.
 */
package com.altelio.beefcake.workoutLogComment;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutLogCommentActivity_MembersInjector implements MembersInjector<WorkoutLogCommentActivity> {
  private final MembersInjector<BeefcakeActivity> baseInjector;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;

  @Override
  public final void injectMembers(WorkoutLogCommentActivity instance) {
    // A null instance fails at once with NullPointerException, before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.workoutLogBL = workoutLogBLProvider.get();
  }

  private WorkoutLogCommentActivity_MembersInjector(MembersInjector<BeefcakeActivity> baseInjector, Provider<IWorkoutLogBL> workoutLogBLProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
  }

  public static MembersInjector<WorkoutLogCommentActivity> create(MembersInjector<BeefcakeActivity> baseInjector, Provider<IWorkoutLogBL> workoutLogBLProvider) {
    return new WorkoutLogCommentActivity_MembersInjector(baseInjector, workoutLogBLProvider);
  }
}
