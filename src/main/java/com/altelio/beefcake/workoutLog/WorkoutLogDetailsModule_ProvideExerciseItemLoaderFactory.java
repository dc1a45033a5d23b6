/*
 * Supplies the ItemLoader for lists of ExerciseItem: each get call fetches an AsyncTaskItemLoader
 * from its provider and passes it through the static
 * WorkoutLogDetailsModule.provideExerciseItemLoader, which returns it unchanged.
 */
package com.altelio.beefcake.workoutLog;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class WorkoutLogDetailsModule_ProvideExerciseItemLoaderFactory
  implements Factory<ItemLoader<Long, List<ExerciseItem>>>
{
  private final WorkoutLogDetailsModule module;
  private final Provider<AsyncTaskItemLoader<Long, List<ExerciseItem>>> asyncLoaderProvider;

  @Override
  public ItemLoader<Long, List<ExerciseItem>> get()
  {
    ItemLoader<Long, List<ExerciseItem>> provided = WorkoutLogDetailsModule.provideExerciseItemLoader(this.asyncLoaderProvider.get());
    // Since the module method returns its argument, a null here arises only when the upstream
    // provider yields null, and it surfaces as a NullPointerException instead of a null loader.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private WorkoutLogDetailsModule_ProvideExerciseItemLoaderFactory(WorkoutLogDetailsModule module, Provider<AsyncTaskItemLoader<Long, List<ExerciseItem>>> asyncLoaderProvider)
  {
    // Null arguments are rejected only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert asyncLoaderProvider != null;
    this.asyncLoaderProvider = asyncLoaderProvider;
  }

  public static Factory<ItemLoader<Long, List<ExerciseItem>>> create(WorkoutLogDetailsModule module, Provider<AsyncTaskItemLoader<Long, List<ExerciseItem>>> asyncLoaderProvider)
  {
    return new WorkoutLogDetailsModule_ProvideExerciseItemLoaderFactory(module, asyncLoaderProvider);
  }
}
