/*
 * Builds a UnitWeightStorage around the DBAdapter from its provider, creating a new storage object
 * on every get().
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitWeightStorage_Factory implements Factory<UnitWeightStorage> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private UnitWeightStorage_Factory(Provider<DBAdapter> dbAdapterProvider) {
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public UnitWeightStorage get() {
    // A new instance per call; this factory keeps nothing.
    return new UnitWeightStorage(dbAdapterProvider.get());
  }

  public static Factory<UnitWeightStorage> create(Provider<DBAdapter> dbAdapterProvider) {
    return new UnitWeightStorage_Factory(dbAdapterProvider);
  }
}
