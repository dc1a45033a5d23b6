/*
 * Dagger factory for ExerciseStorage; each get() builds a new storage around the DBAdapter that
 * the provider returns at that moment.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseStorage_Factory implements Factory<ExerciseStorage> {
  private final Provider<DBAdapter> dbAdapterProvider;

  @Override public ExerciseStorage get() {
    return new ExerciseStorage(dbAdapterProvider.get());
  }

  private ExerciseStorage_Factory(Provider<DBAdapter> dbAdapterProvider) {
    // The assert checks only when Java assertions are enabled.
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  public static Factory<ExerciseStorage> create(Provider<DBAdapter> dbAdapterProvider) {
    return new ExerciseStorage_Factory(dbAdapterProvider);
  }
}
