/*
 * Binds IExerciseLogStorage by passing the ExerciseLogStorage from its provider through
 * StorageModule.provideExerciseLogStorage each time get() runs.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.interfaces.IExerciseLogStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideExerciseLogStorageFactory implements Factory<IExerciseLogStorage> {
  private final StorageModule module;

  /**
   * Supplies the concrete instance that the module method receives; this class never builds one
   * itself.
   */
  private final Provider<ExerciseLogStorage> exerciseLogStorageProvider;

  private StorageModule_ProvideExerciseLogStorageFactory(StorageModule module,
      Provider<ExerciseLogStorage> exerciseLogStorageProvider) {
    assert module != null;
    this.module = module;
    assert exerciseLogStorageProvider != null;
    this.exerciseLogStorageProvider = exerciseLogStorageProvider;
  }

  @Override
  public IExerciseLogStorage get() {
    IExerciseLogStorage provided = module.provideExerciseLogStorage(exerciseLogStorageProvider.get());
    // Refusing null here keeps the binding non-nullable for every consumer of IExerciseLogStorage.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only way to construct this factory, as the constructor is private.
   */
  public static Factory<IExerciseLogStorage> create(StorageModule module,
      Provider<ExerciseLogStorage> exerciseLogStorageProvider) {
    return new StorageModule_ProvideExerciseLogStorageFactory(module, exerciseLogStorageProvider);
  }
}
