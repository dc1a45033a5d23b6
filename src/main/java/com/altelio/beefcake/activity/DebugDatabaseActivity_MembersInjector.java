/*
 * Fills the six business-logic fields of DebugDatabaseActivity from providers. create builds the
 * injector from an Activity injector and one provider per field. injectMembers first runs the
 * Activity injector on the target, then assigns the value each provider gives. The fields it
 * writes are package-private, so this class must stay in the activity's package to reach them.
 */
package com.altelio.beefcake.activity;

import android.app.Activity;

import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IMiscBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugDatabaseActivity_MembersInjector implements MembersInjector {
  private final MembersInjector<Activity> activityInjector;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;
  private final Provider<IExerciseBL> exerciseBLProvider;
  private final Provider<ICategoryBL> categoryBLProvider;
  private final Provider<IWorkoutBL> workoutBLProvider;
  private final Provider<IExerciseLogBL> exerciseLogBLProvider;
  private final Provider<IMiscBL> miscBLProvider;

  @Override
  public final void injectMembers(Object target) {
    DebugDatabaseActivity instance = (DebugDatabaseActivity) target;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Activity injector runs before this class's own fields are assigned.
    activityInjector.injectMembers(instance);
    // Each provider is queried on every injection, so whether instances are shared depends on how
    // the providers are scoped.
    instance.workoutLogBL = workoutLogBLProvider.get();
    instance.exerciseBL = exerciseBLProvider.get();
    instance.categoryBL = categoryBLProvider.get();
    instance.workoutBL = workoutBLProvider.get();
    instance.exerciseLogBL = exerciseLogBLProvider.get();
    instance.miscBL = miscBLProvider.get();
  }

  private DebugDatabaseActivity_MembersInjector(MembersInjector<Activity> activityInjector, Provider<IWorkoutLogBL> workoutLogBLProvider, Provider<IExerciseBL> exerciseBLProvider, Provider<ICategoryBL> categoryBLProvider, Provider<IWorkoutBL> workoutBLProvider, Provider<IExerciseLogBL> exerciseLogBLProvider, Provider<IMiscBL> miscBLProvider) {  
    // The asserts run only when assertions are enabled; otherwise a null provider is stored as
    // given and is first used in injectMembers.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
    assert exerciseBLProvider != null;
    this.exerciseBLProvider = exerciseBLProvider;
    assert categoryBLProvider != null;
    this.categoryBLProvider = categoryBLProvider;
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;
    assert exerciseLogBLProvider != null;
    this.exerciseLogBLProvider = exerciseLogBLProvider;
    assert miscBLProvider != null;
    this.miscBLProvider = miscBLProvider;
  }

  /**
   * This factory is the only way to get an instance, because the constructor is private.
   */
  public static MembersInjector<DebugDatabaseActivity> create(MembersInjector<Activity> activityInjector, Provider<IWorkoutLogBL> workoutLogBLProvider, Provider<IExerciseBL> exerciseBLProvider, Provider<ICategoryBL> categoryBLProvider, Provider<IWorkoutBL> workoutBLProvider, Provider<IExerciseLogBL> exerciseLogBLProvider, Provider<IMiscBL> miscBLProvider) {  
      return new DebugDatabaseActivity_MembersInjector(activityInjector, workoutLogBLProvider, exerciseBLProvider, categoryBLProvider, workoutBLProvider, exerciseLogBLProvider, miscBLProvider);
  }
}
