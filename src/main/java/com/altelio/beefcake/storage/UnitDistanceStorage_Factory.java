/*
 * Builds a UnitDistanceStorage from the DBAdapter its provider supplies. Each get() constructs a
 * new storage object, while whether the adapter is shared depends on that provider.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitDistanceStorage_Factory implements Factory<UnitDistanceStorage> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private UnitDistanceStorage_Factory(Provider<DBAdapter> dbAdapterProvider) {
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public UnitDistanceStorage get() {
    // A new instance per call; this factory caches nothing.
    return new UnitDistanceStorage(dbAdapterProvider.get());
  }

  public static Factory<UnitDistanceStorage> create(Provider<DBAdapter> dbAdapterProvider) {
    return new UnitDistanceStorage_Factory(dbAdapterProvider);
  }
}
