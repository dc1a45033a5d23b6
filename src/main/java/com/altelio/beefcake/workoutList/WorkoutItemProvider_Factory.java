/*
 * Dagger factory that builds a new WorkoutItemProvider on each get call, taking the Context and
 * DBAdapter from their providers at that moment. Instances come only from create, as the
 * constructor is private.
 */
package com.altelio.beefcake.workoutList;

import android.content.Context;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutItemProvider_Factory implements Factory<WorkoutItemProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<DBAdapter> dbAdapterProvider;

  private WorkoutItemProvider_Factory(
      Provider<Context> contextProvider, Provider<DBAdapter> dbAdapterProvider) {
    // These asserts check anything only when the JVM runs with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public WorkoutItemProvider get() {
    return new WorkoutItemProvider(contextProvider.get(), dbAdapterProvider.get());
  }

  public static Factory<WorkoutItemProvider> create(
      Provider<Context> contextProvider, Provider<DBAdapter> dbAdapterProvider) {
    return new WorkoutItemProvider_Factory(contextProvider, dbAdapterProvider);
  }
}
