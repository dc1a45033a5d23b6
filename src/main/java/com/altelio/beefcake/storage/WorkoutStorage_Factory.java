/*
 * Builds WorkoutStorage instances for Dagger. create stores the DBAdapter provider, and each get
 * call makes a new WorkoutStorage from the provider's current adapter; the assert checks the
 * provider only when assertions are enabled.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutStorage_Factory implements Factory<WorkoutStorage> {
  private final Provider<DBAdapter> dbAdapterProvider;

  @Override
  public WorkoutStorage get() {  
    return new WorkoutStorage(dbAdapterProvider.get());
  }

  private WorkoutStorage_Factory(Provider<DBAdapter> dbAdapterProvider) {  
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  public static Factory<WorkoutStorage> create(Provider<DBAdapter> dbAdapterProvider) {
    return new WorkoutStorage_Factory(dbAdapterProvider);
  }
}
