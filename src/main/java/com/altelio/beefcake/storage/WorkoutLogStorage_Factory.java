/*
 * Builds WorkoutLogStorage instances for Dagger. create wraps a DBAdapter provider, and each get
 * call constructs a new WorkoutLogStorage with the adapter the provider returns at that moment;
 * the private constructor leaves create as the only way in.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutLogStorage_Factory implements Factory<WorkoutLogStorage> {
  private final Provider<DBAdapter> dbAdapterProvider;

  @Override
  public WorkoutLogStorage get() {  
    return new WorkoutLogStorage(dbAdapterProvider.get());
  }

  private WorkoutLogStorage_Factory(Provider<DBAdapter> dbAdapterProvider) {  
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  public static Factory<WorkoutLogStorage> create(Provider<DBAdapter> dbAdapterProvider) {
    return new WorkoutLogStorage_Factory(dbAdapterProvider);
  }
}
