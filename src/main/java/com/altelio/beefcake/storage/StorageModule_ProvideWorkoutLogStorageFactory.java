/*
 * Supplies IWorkoutLogStorage: each get() takes a WorkoutLogStorage from its provider, passes it
 * to StorageModule.provideWorkoutLogStorage and returns the result.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.interfaces.IWorkoutLogStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideWorkoutLogStorageFactory implements Factory<IWorkoutLogStorage> {
  private final StorageModule module;

  private final Provider<WorkoutLogStorage> workoutLogStorageProvider;

  private StorageModule_ProvideWorkoutLogStorageFactory(StorageModule module,
      Provider<WorkoutLogStorage> workoutLogStorageProvider) {
    // These asserts check only when assertions are enabled, so a null argument can get past the
    // constructor and fail at get() instead.
    assert module != null;
    this.module = module;
    assert workoutLogStorageProvider != null;
    this.workoutLogStorageProvider = workoutLogStorageProvider;
  }

  @Override
  public IWorkoutLogStorage get() {
    IWorkoutLogStorage provided = module.provideWorkoutLogStorage(workoutLogStorageProvider.get());
    // A null from the module is refused, keeping the binding non-nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator for the private constructor.
   */
  public static Factory<IWorkoutLogStorage> create(StorageModule module,
      Provider<WorkoutLogStorage> workoutLogStorageProvider) {
    return new StorageModule_ProvideWorkoutLogStorageFactory(module, workoutLogStorageProvider);
  }
}
