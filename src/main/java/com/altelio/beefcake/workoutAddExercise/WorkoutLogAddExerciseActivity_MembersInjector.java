/*
 * Fills a WorkoutLogAddExerciseActivity through Dagger. It runs the base-activity injector, which
 * covers the inherited fields, and then sets exerciseLogBL from its provider; create is the only
 * way to build it.
 */
package com.altelio.beefcake.workoutAddExercise;

import com.altelio.beefcake.interfaces.IExerciseLogBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutLogAddExerciseActivity_MembersInjector
    implements MembersInjector<WorkoutLogAddExerciseActivity> {
  private final MembersInjector<WorkoutAddExerciseBaseActivity> baseInjector;
  private final Provider<IExerciseLogBL> exerciseLogBLProvider;

  @Override
  public final void injectMembers(WorkoutLogAddExerciseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass's own field, matching the order of the class
    // hierarchy.
    baseInjector.injectMembers(instance);
    instance.exerciseLogBL = exerciseLogBLProvider.get();
  }

  private WorkoutLogAddExerciseActivity_MembersInjector(
      MembersInjector<WorkoutAddExerciseBaseActivity> baseInjector,
      Provider<IExerciseLogBL> exerciseLogBLProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    // The assert only runs when Java assertions are enabled.
    assert exerciseLogBLProvider != null;
    this.exerciseLogBLProvider = exerciseLogBLProvider;
  }

  public static MembersInjector<WorkoutLogAddExerciseActivity> create(
      MembersInjector<WorkoutAddExerciseBaseActivity> baseInjector,
      Provider<IExerciseLogBL> exerciseLogBLProvider) {
    return new WorkoutLogAddExerciseActivity_MembersInjector(baseInjector, exerciseLogBLProvider);
  }
}
