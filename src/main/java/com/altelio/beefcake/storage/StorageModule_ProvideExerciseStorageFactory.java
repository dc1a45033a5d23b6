/*
 * Turns an ExerciseStorage provider into an IExerciseStorage provider by routing each instance
 * through StorageModule.provideExerciseStorage.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.interfaces.IExerciseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideExerciseStorageFactory implements Factory<IExerciseStorage> {
  private final StorageModule module;

  private final Provider<ExerciseStorage> exerciseStorageProvider;

  private StorageModule_ProvideExerciseStorageFactory(StorageModule module,
      Provider<ExerciseStorage> exerciseStorageProvider) {
    assert module != null;
    this.module = module;
    assert exerciseStorageProvider != null;
    this.exerciseStorageProvider = exerciseStorageProvider;
  }

  @Override
  public IExerciseStorage get() {
    // Each call repeats the provider lookup and the module call. Any reuse of instances depends on
    // the provider, not on this factory.
    IExerciseStorage provided = module.provideExerciseStorage(exerciseStorageProvider.get());
    // A null result becomes a NullPointerException with the message below.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator that wraps both arguments unchanged.
   */
  public static Factory<IExerciseStorage> create(StorageModule module,
      Provider<ExerciseStorage> exerciseStorageProvider) {
    return new StorageModule_ProvideExerciseStorageFactory(module, exerciseStorageProvider);
  }
}
