/*
 * Fills the injected fields of a WorkoutDetailsActivity for Dagger. injectMembers first lets the
 * BeefcakeActivity injector fill the inherited fields. It then calls get() on each of the four
 * providers and stores each result in the matching package-visible field. create is the only way
 * to build an instance; it hands the providers to the private constructor, which keeps them for
 * later injections.
 */
package com.altelio.beefcake.workout;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutItemBL;
import com.altelio.beefcake.util.ItemLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutDetailsActivity_MembersInjector implements MembersInjector<WorkoutDetailsActivity> {

  private final MembersInjector<BeefcakeActivity> parentInjector;

  private final Provider<IExerciseBL> exerciseBLProvider;

  private final Provider<IWorkoutBL> workoutBLProvider;

  private final Provider<IWorkoutItemBL> workoutItemBLProvider;

  private final Provider<ItemLoader<Long, WorkoutDetails>> detailsLoaderProvider;

  @Override
  public final void injectMembers(WorkoutDetailsActivity instance) {
    // Rejects null up front instead of failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own.
    parentInjector.injectMembers(instance);
    // get() is called on every injection, so whether instances are shared depends on each
    // provider.
    instance.exerciseBL = exerciseBLProvider.get();
    instance.workoutBL = workoutBLProvider.get();
    instance.workoutItemBL = workoutItemBLProvider.get();
    instance.detailsLoader = detailsLoaderProvider.get();
  }

  private WorkoutDetailsActivity_MembersInjector(MembersInjector<BeefcakeActivity> parentInjector,
      Provider<IExerciseBL> exerciseBLProvider, Provider<IWorkoutBL> workoutBLProvider,
      Provider<IWorkoutItemBL> workoutItemBLProvider,
      Provider<ItemLoader<Long, WorkoutDetails>> detailsLoaderProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert exerciseBLProvider != null;
    this.exerciseBLProvider = exerciseBLProvider;
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;
    assert workoutItemBLProvider != null;
    this.workoutItemBLProvider = workoutItemBLProvider;
    assert detailsLoaderProvider != null;
    this.detailsLoaderProvider = detailsLoaderProvider;
  }

  public static MembersInjector<WorkoutDetailsActivity> create(
      MembersInjector<BeefcakeActivity> parentInjector,
      Provider<IExerciseBL> exerciseBLProvider,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IWorkoutItemBL> workoutItemBLProvider,
      Provider<ItemLoader<Long, WorkoutDetails>> detailsLoaderProvider) {
      return new WorkoutDetailsActivity_MembersInjector(parentInjector, exerciseBLProvider, workoutBLProvider, workoutItemBLProvider, detailsLoaderProvider);
  }
}
