/*
 * Fills the injectable fields of a WorkoutLogDetailsActivity from eight providers held since
 * construction. injectMembers first hands the activity to the AppCompatActivity injector so
 * superclass members are set, then assigns the seven activity fields, each from its own provider's
 * get(). Instances come only through the static create method, which passes its arguments straight
 * to the private constructor.
 */
package com.altelio.beefcake.workoutLog;

import android.support.v7.app.AppCompatActivity;

import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.timer.ExerciseTimer;
import com.altelio.beefcake.timer.TimerPreferences;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.workoutLogFinishDialog.WorkoutLogFinisher;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class WorkoutLogDetailsActivity_MembersInjector
  implements MembersInjector<WorkoutLogDetailsActivity>
{
  /**
   * Injects the members declared on the AppCompatActivity supertype; it runs before any subclass
   * field is assigned.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;
  private final Provider<IWorkoutBL> workoutBLProvider;
  /**
   * Yields the loader assigned to detailsLoader, keyed by a Long log id.
   */
  private final Provider<ItemLoader<Long, WorkoutLogDetails>> workoutLogLoaderProvider;
  private final Provider<ItemLoader<Long, List<ExerciseItem>>> exerciseItemsLoaderProvider;
  private final Provider<TimerPreferences> timerPreferencesProvider;
  private final Provider<ExerciseTimer> exerciseTimerProvider;
  private final Provider<WorkoutLogFinisher> workoutLogFinisherProvider;

  @Override
  public void injectMembers(WorkoutLogDetailsActivity instance)
  {
    // A null activity fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.supertypeInjector.injectMembers(instance);
    // Every injectMembers call asks each provider anew, so whether an activity receives a shared
    // or a fresh object depends on that provider's own scope.
    instance.workoutLogBL = this.workoutLogBLProvider.get();
    instance.workoutBL = this.workoutBLProvider.get();
    instance.detailsLoader = this.workoutLogLoaderProvider.get();
    instance.exerciseItemsLoader = this.exerciseItemsLoaderProvider.get();
    instance.timerPreferences = this.timerPreferencesProvider.get();
    instance.exerciseTimer = this.exerciseTimerProvider.get();
    instance.workoutLogFinisher = this.workoutLogFinisherProvider.get();
  }

  private WorkoutLogDetailsActivity_MembersInjector(MembersInjector<AppCompatActivity> supertypeInjector, Provider<IWorkoutLogBL> workoutLogBLProvider, Provider<IWorkoutBL> workoutBLProvider, Provider<ItemLoader<Long, WorkoutLogDetails>> workoutLogLoaderProvider, Provider<ItemLoader<Long, List<ExerciseItem>>> exerciseItemsLoaderProvider, Provider<TimerPreferences> timerPreferencesProvider, Provider<ExerciseTimer> exerciseTimerProvider, Provider<WorkoutLogFinisher> workoutLogFinisherProvider)
  {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later, at the first get() in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;
    assert workoutLogLoaderProvider != null;
    this.workoutLogLoaderProvider = workoutLogLoaderProvider;
    assert exerciseItemsLoaderProvider != null;
    this.exerciseItemsLoaderProvider = exerciseItemsLoaderProvider;
    assert timerPreferencesProvider != null;
    this.timerPreferencesProvider = timerPreferencesProvider;
    assert exerciseTimerProvider != null;
    this.exerciseTimerProvider = exerciseTimerProvider;
    assert workoutLogFinisherProvider != null;
    this.workoutLogFinisherProvider = workoutLogFinisherProvider;
  }

  /**
   * Argument order matches the constructor's and the order of field assignment in injectMembers.
   */
  public static MembersInjector<WorkoutLogDetailsActivity> create(MembersInjector<AppCompatActivity> supertypeInjector, Provider<IWorkoutLogBL> workoutLogBLProvider, Provider<IWorkoutBL> workoutBLProvider, Provider<ItemLoader<Long, WorkoutLogDetails>> workoutLogLoaderProvider, Provider<ItemLoader<Long, List<ExerciseItem>>> exerciseItemsLoaderProvider, Provider<TimerPreferences> timerPreferencesProvider, Provider<ExerciseTimer> exerciseTimerProvider, Provider<WorkoutLogFinisher> workoutLogFinisherProvider)
  {
    return new WorkoutLogDetailsActivity_MembersInjector(supertypeInjector, workoutLogBLProvider, workoutBLProvider, workoutLogLoaderProvider, exerciseItemsLoaderProvider, timerPreferencesProvider, exerciseTimerProvider, workoutLogFinisherProvider);
  }
}
