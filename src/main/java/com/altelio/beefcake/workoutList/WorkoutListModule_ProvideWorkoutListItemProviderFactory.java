/*
 * Dagger factory for the list's ItemProvider. get takes a WorkoutItemProvider from
 * providerProvider and returns it, typed as the ItemProvider interface, through the static
 * WorkoutListModule.provideWorkoutItemProvider. A null result throws NullPointerException instead
 * of being passed on.
 */
package com.altelio.beefcake.workoutList;

import com.altelio.beefcake.util.ItemProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class WorkoutListModule_ProvideWorkoutListItemProviderFactory implements Factory<ItemProvider<List<WorkoutListItem>, Long>> {
  private final WorkoutListModule module;

  private final Provider<WorkoutItemProvider> providerProvider;

  private WorkoutListModule_ProvideWorkoutListItemProviderFactory(
      WorkoutListModule module, Provider<WorkoutItemProvider> providerProvider) {
    // These null checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ItemProvider<List<WorkoutListItem>, Long> get() {
    ItemProvider<List<WorkoutListItem>, Long> result =
        WorkoutListModule.provideWorkoutItemProvider(providerProvider.get());
    // This is reached only if the module method returns null, which happens only when it is given
    // null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ItemProvider<List<WorkoutListItem>, Long>> create(
      WorkoutListModule module, Provider<WorkoutItemProvider> providerProvider) {
    return new WorkoutListModule_ProvideWorkoutListItemProviderFactory(module, providerProvider);
  }
}
