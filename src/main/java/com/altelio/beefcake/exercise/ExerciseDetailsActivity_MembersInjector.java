/*
 * Fills ExerciseDetailsActivity's dependencies. It first runs the injector for the
 * AppCompatActivity parent, then assigns each of the five @Inject fields from its own Provider.
 * Instances come only from create, which passes the providers to the private constructor; the
 * constructor's asserts check them for null only when assertions are enabled. Each field gets a
 * fresh get() call on every injection, so whether objects are shared depends on each provider.
 */
package com.altelio.beefcake.exercise;

import android.support.v7.app.AppCompatActivity;

import com.altelio.beefcake.dataAccess.ExerciseBL;
import com.altelio.beefcake.dataAccess.WorkoutBL;
import com.altelio.beefcake.dataAccess.WorkoutItemBL;
import com.altelio.beefcake.util.ItemLoader;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ExerciseDetailsActivity_MembersInjector implements MembersInjector<ExerciseDetailsActivity> {
  private final MembersInjector<AppCompatActivity> parentInjector;
  private final Provider<ItemLoader<Long, ExerciseDetails>> exerciseDetailsLoaderProvider;
  private final Provider<ItemLoader<Long, List<RecentItem>>> recentItemsLoaderProvider;
  private final Provider<ExerciseBL> exerciseBlProvider;
  private final Provider<WorkoutBL> workoutBlProvider;
  private final Provider<WorkoutItemBL> workoutItemBlProvider;

  @Override
  public final void injectMembers(ExerciseDetailsActivity instance) {
    // A null activity fails fast with a clear message instead of failing later on a field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members are injected before the subclass fields are set.
    parentInjector.injectMembers(instance);
    instance.exerciseDetailsLoader = exerciseDetailsLoaderProvider.get();
    instance.recentItemsLoader = recentItemsLoaderProvider.get();
    instance.exerciseBl = exerciseBlProvider.get();
    instance.workoutBl = workoutBlProvider.get();
    instance.workoutItemBl = workoutItemBlProvider.get();
  }

  private ExerciseDetailsActivity_MembersInjector(MembersInjector<AppCompatActivity> parentInjector,
      Provider<ItemLoader<Long, ExerciseDetails>> exerciseDetailsLoaderProvider,
      Provider<ItemLoader<Long, List<RecentItem>>> recentItemsLoaderProvider,
      Provider<ExerciseBL> exerciseBlProvider,
      Provider<WorkoutBL> workoutBlProvider,
      Provider<WorkoutItemBL> workoutItemBlProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert exerciseDetailsLoaderProvider != null;
    this.exerciseDetailsLoaderProvider = exerciseDetailsLoaderProvider;
    assert recentItemsLoaderProvider != null;
    this.recentItemsLoaderProvider = recentItemsLoaderProvider;
    assert exerciseBlProvider != null;
    this.exerciseBlProvider = exerciseBlProvider;
    assert workoutBlProvider != null;
    this.workoutBlProvider = workoutBlProvider;
    assert workoutItemBlProvider != null;
    this.workoutItemBlProvider = workoutItemBlProvider;
  }

  /**
   * The only way to build this injector; its arguments follow the order of the fields.
   */
  public static MembersInjector<ExerciseDetailsActivity> create(MembersInjector<AppCompatActivity> parentInjector, Provider<ItemLoader<Long, ExerciseDetails>> exerciseDetailsLoaderProvider, Provider<ItemLoader<Long, List<RecentItem>>> recentItemsLoaderProvider, Provider<ExerciseBL> exerciseBlProvider, Provider<WorkoutBL> workoutBlProvider, Provider<WorkoutItemBL> workoutItemBlProvider) {  
      return new ExerciseDetailsActivity_MembersInjector(parentInjector, exerciseDetailsLoaderProvider, recentItemsLoaderProvider, exerciseBlProvider, workoutBlProvider, workoutItemBlProvider);
  }
}
