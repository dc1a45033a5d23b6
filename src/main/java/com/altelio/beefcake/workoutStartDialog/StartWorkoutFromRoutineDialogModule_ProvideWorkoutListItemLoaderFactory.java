/*
 * Supplies the dialog's ItemLoader by taking an AsyncTaskItemLoader from its provider and passing
 * it through the module's static provideWorkoutListItemLoader. Each get call asks the source
 * provider again, so whether the same instance comes back depends on how that provider is scoped.
 */
package com.altelio.beefcake.workoutStartDialog;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.workoutList.WorkoutListItem;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class StartWorkoutFromRoutineDialogModule_ProvideWorkoutListItemLoaderFactory
    implements Factory<ItemLoader<Long, List<WorkoutListItem>>> {
  private final StartWorkoutFromRoutineDialogModule module;
  private final Provider<AsyncTaskItemLoader<Long, List<WorkoutListItem>>> loaderSourceProvider;

  private StartWorkoutFromRoutineDialogModule_ProvideWorkoutListItemLoaderFactory(
      StartWorkoutFromRoutineDialogModule module,
      Provider<AsyncTaskItemLoader<Long, List<WorkoutListItem>>> loaderSourceProvider) {
    // Assertions run only when enabled, so these checks can be skipped at runtime.
    assert module != null;
    this.module = module;
    assert loaderSourceProvider != null;
    this.loaderSourceProvider = loaderSourceProvider;
  }

  @Override
  public final ItemLoader<Long, List<WorkoutListItem>> get() {
    ItemLoader<Long, List<WorkoutListItem>> provided =
        StartWorkoutFromRoutineDialogModule.provideWorkoutListItemLoader(loaderSourceProvider.get());
    // A null from the source provider passes through the module method unchanged and is rejected
    // here, before it can reach the fragment's loader field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemLoader<Long, List<WorkoutListItem>>> create(
      StartWorkoutFromRoutineDialogModule module,
      Provider<AsyncTaskItemLoader<Long, List<WorkoutListItem>>> loaderSourceProvider) {
    return new StartWorkoutFromRoutineDialogModule_ProvideWorkoutListItemLoaderFactory(
        module, loaderSourceProvider);
  }
}
