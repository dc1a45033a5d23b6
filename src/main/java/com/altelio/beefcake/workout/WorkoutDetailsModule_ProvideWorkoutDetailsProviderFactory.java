/*
 * Supplies the ItemProvider for workout details. Each get() takes a WorkoutDetailsProvider from
 * its provider and returns it through WorkoutDetailsModule's static method.
 */
package com.altelio.beefcake.workout;

import com.altelio.beefcake.util.ItemProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutDetailsModule_ProvideWorkoutDetailsProviderFactory implements Factory<ItemProvider<WorkoutDetails, Long>> {

  private final WorkoutDetailsModule module;

  private final Provider<WorkoutDetailsProvider> provider;

  @Override
  public final ItemProvider<WorkoutDetails, Long> get() {
    ItemProvider<WorkoutDetails, Long> provided = WorkoutDetailsModule.provideWorkoutDetailsProvider(provider.get());
    // Throws instead of handing null to an injection site that does not accept it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private WorkoutDetailsModule_ProvideWorkoutDetailsProviderFactory(WorkoutDetailsModule module,
      Provider<WorkoutDetailsProvider> provider) {
    // These asserts run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<ItemProvider<WorkoutDetails, Long>> create(WorkoutDetailsModule module,
      Provider<WorkoutDetailsProvider> provider) {
      return new WorkoutDetailsModule_ProvideWorkoutDetailsProviderFactory(module, provider);
  }
}
