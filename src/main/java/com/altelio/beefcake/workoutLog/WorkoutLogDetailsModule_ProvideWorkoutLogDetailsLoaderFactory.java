/*
 * Supplies the ItemLoader that maps a Long id to WorkoutLogDetails: each get call fetches an
 * AsyncTaskItemLoader from its provider and passes it through the static
 * WorkoutLogDetailsModule.provideWorkoutLogDetailsLoader, which returns it unchanged.
 */
package com.altelio.beefcake.workoutLog;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutLogDetailsModule_ProvideWorkoutLogDetailsLoaderFactory
  implements Factory<ItemLoader<Long, WorkoutLogDetails>>
{
  private final WorkoutLogDetailsModule module;
  private final Provider<AsyncTaskItemLoader<Long, WorkoutLogDetails>> asyncLoaderProvider;

  @Override
  public ItemLoader<Long, WorkoutLogDetails> get()
  {
    ItemLoader<Long, WorkoutLogDetails> provided = WorkoutLogDetailsModule.provideWorkoutLogDetailsLoader(this.asyncLoaderProvider.get());
    // A null coming from the upstream provider is turned into a NullPointerException here rather
    // than being handed to the activity.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private WorkoutLogDetailsModule_ProvideWorkoutLogDetailsLoaderFactory(WorkoutLogDetailsModule module, Provider<AsyncTaskItemLoader<Long, WorkoutLogDetails>> asyncLoaderProvider)
  {
    // Null arguments are rejected only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert asyncLoaderProvider != null;
    this.asyncLoaderProvider = asyncLoaderProvider;
  }

  public static Factory<ItemLoader<Long, WorkoutLogDetails>> create(WorkoutLogDetailsModule module, Provider<AsyncTaskItemLoader<Long, WorkoutLogDetails>> asyncLoaderProvider)
  {
    return new WorkoutLogDetailsModule_ProvideWorkoutLogDetailsLoaderFactory(module, asyncLoaderProvider);
  }
}
