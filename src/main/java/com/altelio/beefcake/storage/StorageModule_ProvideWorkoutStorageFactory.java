/*
 * Binds IWorkoutStorage by passing the WorkoutStorage from its provider through
 * StorageModule.provideWorkoutStorage on each get().
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.interfaces.IWorkoutStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideWorkoutStorageFactory implements Factory<IWorkoutStorage> {
  private final StorageModule module;

  /**
   * Queried once per get(); this factory keeps no instance of its own.
   */
  private final Provider<WorkoutStorage> workoutStorageProvider;

  private StorageModule_ProvideWorkoutStorageFactory(StorageModule module,
      Provider<WorkoutStorage> workoutStorageProvider) {
    assert module != null;
    this.module = module;
    assert workoutStorageProvider != null;
    this.workoutStorageProvider = workoutStorageProvider;
  }

  @Override
  public IWorkoutStorage get() {
    IWorkoutStorage provided = module.provideWorkoutStorage(workoutStorageProvider.get());
    // Turns a null module result into a NullPointerException with the message below.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator that returns a new factory around the same two arguments.
   */
  public static Factory<IWorkoutStorage> create(StorageModule module,
      Provider<WorkoutStorage> workoutStorageProvider) {
    return new StorageModule_ProvideWorkoutStorageFactory(module, workoutStorageProvider);
  }
}
