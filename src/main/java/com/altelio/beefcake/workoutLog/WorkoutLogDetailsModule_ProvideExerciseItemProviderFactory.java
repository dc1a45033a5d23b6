/*
 * Supplies the ItemProvider for exercise item lists: each get call takes an ExerciseItemProvider
 * from its source provider and returns it through the static
 * WorkoutLogDetailsModule.provideExerciseItemProvider as the interface type.
 */
package com.altelio.beefcake.workoutLog;

import com.altelio.beefcake.util.ItemProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class WorkoutLogDetailsModule_ProvideExerciseItemProviderFactory
  implements Factory<ItemProvider<List<ExerciseItem>, Long>>
{
  private final WorkoutLogDetailsModule module;
  private final Provider<ExerciseItemProvider> itemProviderSource;

  @Override
  public ItemProvider<List<ExerciseItem>, Long> get()
  {
    ItemProvider<List<ExerciseItem>, Long> provided = WorkoutLogDetailsModule.provideExerciseItemProvider(this.itemProviderSource.get());
    // Reached only if the source provider returns null, because the module method hands back its
    // argument as is.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private WorkoutLogDetailsModule_ProvideExerciseItemProviderFactory(WorkoutLogDetailsModule module, Provider<ExerciseItemProvider> itemProviderSource)
  {
    // These checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert itemProviderSource != null;
    this.itemProviderSource = itemProviderSource;
  }

  public static Factory<ItemProvider<List<ExerciseItem>, Long>> create(WorkoutLogDetailsModule module, Provider<ExerciseItemProvider> itemProviderSource)
  {
    return new WorkoutLogDetailsModule_ProvideExerciseItemProviderFactory(module, itemProviderSource);
  }
}
