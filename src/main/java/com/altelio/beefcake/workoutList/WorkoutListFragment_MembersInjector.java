/*
 * Dagger members injector for WorkoutListFragment. injectMembers first lets the NavDrawerFragment
 * injector fill the inherited fields, then sets workoutBL, workoutLogBL and itemLoader from their
 * providers. Each provider's get runs on every injection, so whether instances are shared depends
 * on how those providers are built. Instances come only from create, as the constructor is
 * private.
 */
package com.altelio.beefcake.workoutList;

import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.main.NavDrawerFragment;
import com.altelio.beefcake.util.ItemLoader;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class WorkoutListFragment_MembersInjector implements MembersInjector<WorkoutListFragment> {
  private final MembersInjector<NavDrawerFragment> parentInjector;

  private final Provider<IWorkoutBL> workoutBLProvider;

  private final Provider<IWorkoutLogBL> workoutLogBLProvider;

  private final Provider<ItemLoader<Long, List<WorkoutListItem>>> itemLoaderProvider;

  @Override
  public void injectMembers(WorkoutListFragment instance) {
    // A null fragment is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's fields are injected before the fragment's own, following the class hierarchy.
    parentInjector.injectMembers(instance);

    instance.workoutBL = workoutBLProvider.get();
    instance.workoutLogBL = workoutLogBLProvider.get();
    // loadWorkouts calls itemLoader, so it must be set before the fragment resumes.
    instance.itemLoader = itemLoaderProvider.get();
  }

  private WorkoutListFragment_MembersInjector(
      MembersInjector<NavDrawerFragment> parentInjector,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<ItemLoader<Long, List<WorkoutListItem>>> itemLoaderProvider) {
    // These null checks take effect only when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
    assert itemLoaderProvider != null;
    this.itemLoaderProvider = itemLoaderProvider;
  }

  public static MembersInjector<WorkoutListFragment> create(
      MembersInjector<NavDrawerFragment> parentInjector,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<ItemLoader<Long, List<WorkoutListItem>>> itemLoaderProvider) {
    return new WorkoutListFragment_MembersInjector(
        parentInjector, workoutBLProvider, workoutLogBLProvider, itemLoaderProvider);
  }
}
