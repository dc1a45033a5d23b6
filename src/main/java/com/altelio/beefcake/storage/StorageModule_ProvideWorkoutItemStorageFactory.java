/*
 * Binds IWorkoutItemStorage by routing the WorkoutItemStorage from its provider through
 * StorageModule.provideWorkoutItemStorage whenever get() is called.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.interfaces.IWorkoutItemStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideWorkoutItemStorageFactory implements Factory<IWorkoutItemStorage> {
  private final StorageModule module;

  /**
   * Supplies the WorkoutItemStorage. It is asked on each get(), before the module method runs.
   */
  private final Provider<WorkoutItemStorage> workoutItemStorageProvider;

  private StorageModule_ProvideWorkoutItemStorageFactory(StorageModule module,
      Provider<WorkoutItemStorage> workoutItemStorageProvider) {
    assert module != null;
    this.module = module;
    assert workoutItemStorageProvider != null;
    this.workoutItemStorageProvider = workoutItemStorageProvider;
  }

  @Override
  public IWorkoutItemStorage get() {
    IWorkoutItemStorage provided = module.provideWorkoutItemStorage(workoutItemStorageProvider.get());
    // A null module result becomes a NullPointerException, so no caller receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator that wraps both arguments; the constructor is private.
   */
  public static Factory<IWorkoutItemStorage> create(StorageModule module,
      Provider<WorkoutItemStorage> workoutItemStorageProvider) {
    return new StorageModule_ProvideWorkoutItemStorageFactory(module, workoutItemStorageProvider);
  }
}
