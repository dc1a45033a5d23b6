/*
 * Creates a WorkoutItemStorage around the DBAdapter that its provider returns, building a new
 * storage object on every get().
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutItemStorage_Factory implements Factory<WorkoutItemStorage> {
  private final Provider<DBAdapter> dbAdapterProvider;

  /**
   * With assertions disabled, a null provider is accepted here and fails only at get().
   */
  private WorkoutItemStorage_Factory(Provider<DBAdapter> dbAdapterProvider) {
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public WorkoutItemStorage get() {
    return new WorkoutItemStorage(dbAdapterProvider.get());
  }

  public static Factory<WorkoutItemStorage> create(Provider<DBAdapter> dbAdapterProvider) {
    return new WorkoutItemStorage_Factory(dbAdapterProvider);
  }
}
