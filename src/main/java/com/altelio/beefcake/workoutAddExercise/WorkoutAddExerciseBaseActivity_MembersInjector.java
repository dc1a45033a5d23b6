/*
 * Fills the two business-logic fields of a WorkoutAddExerciseBaseActivity through Dagger. It runs
 * the BeefcakeActivity injector first and then takes one instance from each provider. The private
 * constructor leaves create as the only way to build it.
 */
package com.altelio.beefcake.workoutAddExercise;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutAddExerciseBaseActivity_MembersInjector
    implements MembersInjector<WorkoutAddExerciseBaseActivity> {
  private final MembersInjector<BeefcakeActivity> baseInjector;
  private final Provider<IExerciseBL> exerciseBLProvider;
  private final Provider<ICategoryBL> categoryBLProvider;

  @Override
  public final void injectMembers(WorkoutAddExerciseBaseActivity instance) {
    // A null target fails before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.exerciseBL = exerciseBLProvider.get();
    instance.categoryBL = categoryBLProvider.get();
  }

  private WorkoutAddExerciseBaseActivity_MembersInjector(
      MembersInjector<BeefcakeActivity> baseInjector,
      Provider<IExerciseBL> exerciseBLProvider,
      Provider<ICategoryBL> categoryBLProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider shows up
    // only when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert exerciseBLProvider != null;
    this.exerciseBLProvider = exerciseBLProvider;
    assert categoryBLProvider != null;
    this.categoryBLProvider = categoryBLProvider;
  }

  public static MembersInjector<WorkoutAddExerciseBaseActivity> create(
      MembersInjector<BeefcakeActivity> baseInjector,
      Provider<IExerciseBL> exerciseBLProvider,
      Provider<ICategoryBL> categoryBLProvider) {
    return new WorkoutAddExerciseBaseActivity_MembersInjector(baseInjector, exerciseBLProvider, categoryBLProvider);
  }
}
