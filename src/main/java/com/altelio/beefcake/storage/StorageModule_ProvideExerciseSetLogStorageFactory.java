/*
 * Provides IExerciseSetLogStorage: each get() asks the ExerciseSetLogStorage provider for an
 * instance and hands it to StorageModule.provideExerciseSetLogStorage, whose result is returned.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.interfaces.IExerciseSetLogStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideExerciseSetLogStorageFactory implements Factory<IExerciseSetLogStorage> {
  /**
   * The module instance whose provide method decides which object is bound to the interface.
   */
  private final StorageModule module;

  private final Provider<ExerciseSetLogStorage> exerciseSetLogStorageProvider;

  private StorageModule_ProvideExerciseSetLogStorageFactory(StorageModule module,
      Provider<ExerciseSetLogStorage> exerciseSetLogStorageProvider) {
    assert module != null;
    this.module = module;
    assert exerciseSetLogStorageProvider != null;
    this.exerciseSetLogStorageProvider = exerciseSetLogStorageProvider;
  }

  @Override
  public IExerciseSetLogStorage get() {
    // If the provider or the module is null, this line throws NullPointerException before the
    // explicit check below runs.
    IExerciseSetLogStorage provided = module.provideExerciseSetLogStorage(exerciseSetLogStorageProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator used in place of the private constructor.
   */
  public static Factory<IExerciseSetLogStorage> create(StorageModule module,
      Provider<ExerciseSetLogStorage> exerciseSetLogStorageProvider) {
    return new StorageModule_ProvideExerciseSetLogStorageFactory(module, exerciseSetLogStorageProvider);
  }
}
