/*
 * Dependency-injection factory. Each get call builds a new ExerciseInputTypeStorage from whatever
 * DBAdapter the provider returns at that moment. The static create method is the only way to
 * obtain one, because the constructor is private.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseInputTypeStorage_Factory implements Factory<ExerciseInputTypeStorage> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private ExerciseInputTypeStorage_Factory(Provider<DBAdapter> dbAdapterProvider) {
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public ExerciseInputTypeStorage get() {
    return new ExerciseInputTypeStorage(dbAdapterProvider.get());
  }

  public static Factory<ExerciseInputTypeStorage> create(Provider<DBAdapter> dbAdapterProvider) {
    return new ExerciseInputTypeStorage_Factory(dbAdapterProvider);
  }
}
