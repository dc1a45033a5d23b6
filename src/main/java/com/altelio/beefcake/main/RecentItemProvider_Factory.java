/*
 * Dagger factory that builds a new RecentItemProvider on every get() call. It pulls the
 * IWorkoutLogBL and the Context from the two providers passed to create(). The private constructor
 * asserts that both providers are non-null, which is checked only when assertions are enabled.
 */
package com.altelio.beefcake.main;

import android.content.Context;

import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentItemProvider_Factory implements Factory<RecentItemProvider> {
  private final Provider<IWorkoutLogBL> workoutLogBL;

  private final Provider<Context> context;

  private RecentItemProvider_Factory(Provider<IWorkoutLogBL> workoutLogBL, Provider<Context> context) {  
    assert workoutLogBL != null;
    this.workoutLogBL = workoutLogBL;
    assert context != null;
    this.context = context;
  }

  @Override
  public RecentItemProvider get() {    
    // The factory does not cache anything, so each call constructs a separate provider instance.
    return new RecentItemProvider(workoutLogBL.get(), context.get());
  }

  public static Factory<RecentItemProvider> create(Provider<IWorkoutLogBL> workoutLogBL, Provider<Context> context) {  
    return new RecentItemProvider_Factory(workoutLogBL, context);
  }
}
