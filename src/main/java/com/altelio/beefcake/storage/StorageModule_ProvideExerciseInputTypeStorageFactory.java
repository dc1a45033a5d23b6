/*
 * Supplies the IExerciseInputTypeStorage binding: get() takes an ExerciseInputTypeStorage from its
 * provider and lets StorageModule.provideExerciseInputTypeStorage return it as the interface type.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.interfaces.IExerciseInputTypeStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideExerciseInputTypeStorageFactory implements Factory<IExerciseInputTypeStorage> {
  private final StorageModule module;

  private final Provider<ExerciseInputTypeStorage> exerciseInputTypeStorageProvider;

  private StorageModule_ProvideExerciseInputTypeStorageFactory(StorageModule module,
      Provider<ExerciseInputTypeStorage> exerciseInputTypeStorageProvider) {
    // Both asserts run only when Java assertions are enabled. Without them a null argument is
    // stored and shows up at get() as a NullPointerException.
    assert module != null;
    this.module = module;
    assert exerciseInputTypeStorageProvider != null;
    this.exerciseInputTypeStorageProvider = exerciseInputTypeStorageProvider;
  }

  @Override
  public IExerciseInputTypeStorage get() {
    // The provider is called before the module method, once per get(), and the result is not
    // stored.
    IExerciseInputTypeStorage provided = module.provideExerciseInputTypeStorage(exerciseInputTypeStorageProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IExerciseInputTypeStorage> create(StorageModule module,
      Provider<ExerciseInputTypeStorage> exerciseInputTypeStorageProvider) {
    return new StorageModule_ProvideExerciseInputTypeStorageFactory(module, exerciseInputTypeStorageProvider);
  }
}
