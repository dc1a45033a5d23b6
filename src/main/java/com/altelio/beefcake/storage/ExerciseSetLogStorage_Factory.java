/*
 * Dagger factory that builds an ExerciseSetLogStorage. Each get() call creates a new storage and
 * asks the provider for the DBAdapter again, so whether instances are shared depends on the
 * provider.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseSetLogStorage_Factory implements Factory<ExerciseSetLogStorage> {
  private final Provider<DBAdapter> dbAdapterProvider;

  @Override public ExerciseSetLogStorage get() {
    return new ExerciseSetLogStorage(dbAdapterProvider.get());
  }

  private ExerciseSetLogStorage_Factory(Provider<DBAdapter> dbAdapterProvider) {
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  public static Factory<ExerciseSetLogStorage> create(Provider<DBAdapter> dbAdapterProvider) {
    return new ExerciseSetLogStorage_Factory(dbAdapterProvider);
  }
}
