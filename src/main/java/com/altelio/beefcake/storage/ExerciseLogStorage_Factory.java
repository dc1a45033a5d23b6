/*
 * Dependency-injection factory. Each get call builds a new ExerciseLogStorage from whatever
 * DBAdapter the provider returns at that moment. The static create method is the only way to
 * obtain one, because the constructor is private.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseLogStorage_Factory implements Factory<ExerciseLogStorage> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private ExerciseLogStorage_Factory(Provider<DBAdapter> dbAdapterProvider) {
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public ExerciseLogStorage get() {
    return new ExerciseLogStorage(dbAdapterProvider.get());
  }

  public static Factory<ExerciseLogStorage> create(Provider<DBAdapter> dbAdapterProvider) {
    return new ExerciseLogStorage_Factory(dbAdapterProvider);
  }
}
