/*
 * Dagger factory for the list's ItemLoader. get obtains an AsyncTaskItemLoader from loaderProvider
 * and passes it through the static WorkoutListModule.provideWorkoutItemLoader. A null result
 * throws at once, so a module method that returned null is caught here rather than in the
 * fragment.
 */
package com.altelio.beefcake.workoutList;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class WorkoutListModule_ProvideWorkoutListItemLoaderFactory implements Factory<ItemLoader<Long, List<WorkoutListItem>>> {
  private final WorkoutListModule module;

  private final Provider<AsyncTaskItemLoader<Long, List<WorkoutListItem>>> loaderProvider;

  private WorkoutListModule_ProvideWorkoutListItemLoaderFactory(
      WorkoutListModule module,
      Provider<AsyncTaskItemLoader<Long, List<WorkoutListItem>>> loaderProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public ItemLoader<Long, List<WorkoutListItem>> get() {
    // loaderProvider.get is called again on every get, so whether loaders are shared depends on
    // that provider.
    ItemLoader<Long, List<WorkoutListItem>> result =
        WorkoutListModule.provideWorkoutItemLoader(loaderProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ItemLoader<Long, List<WorkoutListItem>>> create(
      WorkoutListModule module,
      Provider<AsyncTaskItemLoader<Long, List<WorkoutListItem>>> loaderProvider) {
    return new WorkoutListModule_ProvideWorkoutListItemLoaderFactory(module, loaderProvider);
  }
}
