/*
 * Supplies the ItemProvider that turns a Long id into WorkoutLogDetails: each get call takes a
 * WorkoutLogDetailsProvider from its source and returns it through the static
 * WorkoutLogDetailsModule.provideWorkoutLogDetailsProvider as the interface.
 */
package com.altelio.beefcake.workoutLog;

import com.altelio.beefcake.util.ItemProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutLogDetailsModule_ProvideWorkoutLogDetailsProviderFactory
  implements Factory<ItemProvider<WorkoutLogDetails, Long>>
{
  private final WorkoutLogDetailsModule module;
  private final Provider<WorkoutLogDetailsProvider> detailsProviderSource;

  @Override
  public ItemProvider<WorkoutLogDetails, Long> get()
  {
    ItemProvider<WorkoutLogDetails, Long> provided = WorkoutLogDetailsModule.provideWorkoutLogDetailsProvider(this.detailsProviderSource.get());
    // Reached only if the source provider returns null, since the module method returns its
    // argument unchanged.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private WorkoutLogDetailsModule_ProvideWorkoutLogDetailsProviderFactory(WorkoutLogDetailsModule module, Provider<WorkoutLogDetailsProvider> detailsProviderSource)
  {
    // Null arguments are rejected only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert detailsProviderSource != null;
    this.detailsProviderSource = detailsProviderSource;
  }

  public static Factory<ItemProvider<WorkoutLogDetails, Long>> create(WorkoutLogDetailsModule module, Provider<WorkoutLogDetailsProvider> detailsProviderSource)
  {
    return new WorkoutLogDetailsModule_ProvideWorkoutLogDetailsProviderFactory(module, detailsProviderSource);
  }
}
