/*
 * Fills an ExerciseListFragment's injected fields. It first runs the NavDrawerFragment injector on
 * the same instance, then takes one value from each provider. Each value is assigned straight to
 * the fragment's package-private fields, which is why those fields cannot be private. Every
 * provider is asked for a new value on each injectMembers call.
 */
package com.altelio.beefcake.exerciseList;

import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.ICsvHandler;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.main.NavDrawerFragment;
import com.altelio.beefcake.util.ItemLoader;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ExerciseListFragment_MembersInjector implements MembersInjector<ExerciseListFragment> {
  private final MembersInjector<NavDrawerFragment> parentInjector;

  private final Provider<IExerciseBL> exerciseBLProvider;

  private final Provider<IWorkoutBL> workoutBLProvider;

  private final Provider<ICategoryBL> categoryBLProvider;

  private final Provider<ICsvHandler> csvHandlerProvider;

  private final Provider<ItemLoader<Long, List<ExerciseItem>>> itemLoaderProvider;

  private ExerciseListFragment_MembersInjector(
      MembersInjector<NavDrawerFragment> parentInjector,
      Provider<IExerciseBL> exerciseBLProvider,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<ICategoryBL> categoryBLProvider,
      Provider<ICsvHandler> csvHandlerProvider,
      Provider<ItemLoader<Long, List<ExerciseItem>>> itemLoaderProvider) {
    // Assertions run only when enabled; otherwise a null provider shows up later, at its first get
    // call.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert exerciseBLProvider != null;
    this.exerciseBLProvider = exerciseBLProvider;
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;
    assert categoryBLProvider != null;
    this.categoryBLProvider = categoryBLProvider;
    assert csvHandlerProvider != null;
    this.csvHandlerProvider = csvHandlerProvider;
    assert itemLoaderProvider != null;
    this.itemLoaderProvider = itemLoaderProvider;
  }

  @Override
  public void injectMembers(ExerciseListFragment instance) {
    // A null instance fails at once with a clear message, before the parent injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent fields go in first, so superclass state is set before the subclass fields.
    parentInjector.injectMembers(instance);
    instance.exerciseBL = exerciseBLProvider.get();
    instance.workoutBL = workoutBLProvider.get();
    instance.categoryBL = categoryBLProvider.get();
    instance.csvHandler = csvHandlerProvider.get();
    // The item loader is the one that loadExercises later uses to fetch exercises.
    instance.itemLoader = itemLoaderProvider.get();
  }

  /**
   * The only way to build the injector, because the constructor is private.
   */
  public static MembersInjector<ExerciseListFragment> create(
      MembersInjector<NavDrawerFragment> parentInjector,
      Provider<IExerciseBL> exerciseBLProvider,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<ICategoryBL> categoryBLProvider,
      Provider<ICsvHandler> csvHandlerProvider,
      Provider<ItemLoader<Long, List<ExerciseItem>>> itemLoaderProvider) {
    return new ExerciseListFragment_MembersInjector(
        parentInjector,
        exerciseBLProvider,
        workoutBLProvider,
        categoryBLProvider,
        csvHandlerProvider,
        itemLoaderProvider);
  }
}
