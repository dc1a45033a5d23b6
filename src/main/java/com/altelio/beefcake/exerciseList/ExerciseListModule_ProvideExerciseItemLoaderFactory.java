/*
 * Supplies the exercise ItemLoader by taking an AsyncTaskItemLoader from its provider and passing
 * it through ExerciseListModule.provideExerciseItemLoader. Each get call asks the provider again,
 * and a null result is rejected.
 */
package com.altelio.beefcake.exerciseList;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ExerciseListModule_ProvideExerciseItemLoaderFactory
    implements Factory<ItemLoader<Long, List<ExerciseItem>>> {
  private final ExerciseListModule module;

  private final Provider<AsyncTaskItemLoader<Long, List<ExerciseItem>>> loaderProvider;

  private ExerciseListModule_ProvideExerciseItemLoaderFactory(
      ExerciseListModule module,
      Provider<AsyncTaskItemLoader<Long, List<ExerciseItem>>> loaderProvider) {
    assert module != null;
    this.module = module;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public ItemLoader<Long, List<ExerciseItem>> get() {
    // Delegates to the module method, which returns the loader unchanged.
    ItemLoader<Long, List<ExerciseItem>> loader =
        ExerciseListModule.provideExerciseItemLoader(loaderProvider.get());
    // A null loader throws here instead of reaching the fragment's itemLoader field.
    if (loader == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return loader;
  }

  /**
   * The private constructor makes this the only way to build the factory.
   */
  public static Factory<ItemLoader<Long, List<ExerciseItem>>> create(
      ExerciseListModule module,
      Provider<AsyncTaskItemLoader<Long, List<ExerciseItem>>> loaderProvider) {
    return new ExerciseListModule_ProvideExerciseItemLoaderFactory(module, loaderProvider);
  }
}
