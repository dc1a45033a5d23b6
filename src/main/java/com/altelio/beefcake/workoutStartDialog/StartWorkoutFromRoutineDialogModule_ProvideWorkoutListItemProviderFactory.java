/*
 * Supplies an ItemProvider of workout list items keyed by Long. It takes a WorkoutItemProvider
 * from its provider and returns it through the module's static provideWorkoutListItemProvider.
 * Every get call queries the source provider anew, so instance reuse depends on that provider's
 * scoping.
 */
package com.altelio.beefcake.workoutStartDialog;

import com.altelio.beefcake.util.ItemProvider;
import com.altelio.beefcake.workoutList.WorkoutItemProvider;
import com.altelio.beefcake.workoutList.WorkoutListItem;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class StartWorkoutFromRoutineDialogModule_ProvideWorkoutListItemProviderFactory
    implements Factory<ItemProvider<List<WorkoutListItem>, Long>> {
  private final StartWorkoutFromRoutineDialogModule module;
  private final Provider<WorkoutItemProvider> providerSourceProvider;

  private StartWorkoutFromRoutineDialogModule_ProvideWorkoutListItemProviderFactory(
      StartWorkoutFromRoutineDialogModule module,
      Provider<WorkoutItemProvider> providerSourceProvider) {
    // These checks run only when assertions are enabled, so a null argument can otherwise slip
    // through here.
    assert module != null;
    this.module = module;
    assert providerSourceProvider != null;
    this.providerSourceProvider = providerSourceProvider;
  }

  @Override
  public final ItemProvider<List<WorkoutListItem>, Long> get() {
    ItemProvider<List<WorkoutListItem>, Long> provided =
        StartWorkoutFromRoutineDialogModule.provideWorkoutListItemProvider(providerSourceProvider.get());
    // The module method returns its argument as is, so this fires exactly when the
    // WorkoutItemProvider source yields null, turning that null into an immediate
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemProvider<List<WorkoutListItem>, Long>> create(
      StartWorkoutFromRoutineDialogModule module,
      Provider<WorkoutItemProvider> providerSourceProvider) {
    return new StartWorkoutFromRoutineDialogModule_ProvideWorkoutListItemProviderFactory(
        module, providerSourceProvider);
  }
}
