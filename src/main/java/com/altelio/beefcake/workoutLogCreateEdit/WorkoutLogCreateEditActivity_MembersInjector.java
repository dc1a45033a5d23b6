/*
 * Fills the dependency fields of a WorkoutLogCreateEditActivity, first through the injector for
 * its BeefcakeActivity base and then with one value each from the two business-logic providers.
 * Instances come only from the static create method, which hands its three arguments to the
 * private constructor.
 */
package com.altelio.beefcake.workoutLogCreateEdit;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutLogCreateEditActivity_MembersInjector
    implements MembersInjector<WorkoutLogCreateEditActivity> {
  private final MembersInjector<BeefcakeActivity> baseInjector;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;
  private final Provider<IWorkoutBL> workoutBLProvider;

  @Override
  public void injectMembers(WorkoutLogCreateEditActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // Base members are injected before this class's own two fields are assigned.
    baseInjector.injectMembers(instance);
    instance.workoutLogBL = workoutLogBLProvider.get();
    instance.workoutBL = workoutBLProvider.get();
  }

  private WorkoutLogCreateEditActivity_MembersInjector(
      MembersInjector<BeefcakeActivity> baseInjector,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<IWorkoutBL> workoutBLProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument goes unnoticed
    // until injectMembers uses it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;
  }

  public static MembersInjector<WorkoutLogCreateEditActivity> create(
      MembersInjector<BeefcakeActivity> baseInjector,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<IWorkoutBL> workoutBLProvider) {
    return new WorkoutLogCreateEditActivity_MembersInjector(baseInjector, workoutLogBLProvider, workoutBLProvider);
  }
}
