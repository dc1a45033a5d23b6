/*
 * Dagger factory that creates a new StatsProvider on each get() call. It gets the workout log
 * business layer, the Context and the DBAdapter from the three providers given to create(). Those
 * providers are called only inside get(), not at construction. The private constructor asserts
 * that each provider is non-null, which is checked only when assertions are enabled.
 */
package com.altelio.beefcake.main;

import android.content.Context;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsProvider_Factory implements Factory<StatsProvider> {
  private final Provider<IWorkoutLogBL> workoutLogBL;

  private final Provider<Context> context;

  private final Provider<DBAdapter> dbAdapter;

  private StatsProvider_Factory(Provider<IWorkoutLogBL> workoutLogBL, Provider<Context> context, Provider<DBAdapter> dbAdapter) {  
    assert workoutLogBL != null;
    this.workoutLogBL = workoutLogBL;
    assert context != null;
    this.context = context;
    assert dbAdapter != null;
    this.dbAdapter = dbAdapter;
  }

  @Override
  public StatsProvider get() {    
    // The providers are called in constructor-argument order, and each call returns a distinct
    // StatsProvider.
    return new StatsProvider(workoutLogBL.get(), context.get(), dbAdapter.get());
  }

  public static Factory<StatsProvider> create(Provider<IWorkoutLogBL> workoutLogBL, Provider<Context> context, Provider<DBAdapter> dbAdapter) {  
    return new StatsProvider_Factory(workoutLogBL, context, dbAdapter);
  }
}
