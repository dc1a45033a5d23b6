/*
 * Supplies the ItemLoader for workout details. get() takes an AsyncTaskItemLoader from
 * loaderProvider and returns it through WorkoutDetailsModule's static method, typed as the
 * interface.
 */
package com.altelio.beefcake.workout;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutDetailsModule_ProvideWorkoutDetailsLoaderFactory implements Factory<ItemLoader<Long, WorkoutDetails>> {

  private final WorkoutDetailsModule module;

  private final Provider<AsyncTaskItemLoader<Long, WorkoutDetails>> loaderProvider;

  @Override
  public final ItemLoader<Long, WorkoutDetails> get() {
    // Nothing is cached here; every get() asks loaderProvider again.
    ItemLoader<Long, WorkoutDetails> provided = WorkoutDetailsModule.provideWorkoutDetailsLoader(loaderProvider.get());
    // A null result is rejected because the @Provides method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private WorkoutDetailsModule_ProvideWorkoutDetailsLoaderFactory(WorkoutDetailsModule module,
      Provider<AsyncTaskItemLoader<Long, WorkoutDetails>> loaderProvider) {
    // These asserts run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  public static Factory<ItemLoader<Long, WorkoutDetails>> create(WorkoutDetailsModule module,
      Provider<AsyncTaskItemLoader<Long, WorkoutDetails>> loaderProvider) {
      return new WorkoutDetailsModule_ProvideWorkoutDetailsLoaderFactory(module, loaderProvider);
  }
}
