/*
 * Dagger factory for MiscStorage. get() creates a new instance on each call from whatever
 * DBAdapter the provider returns, and create() is the only entry point because the constructor is
 * private.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiscStorage_Factory implements Factory<MiscStorage> {
  private final Provider<DBAdapter> dbAdapterProvider;

  @Override public MiscStorage get() {
    return new MiscStorage(dbAdapterProvider.get());
  }

  private MiscStorage_Factory(Provider<DBAdapter> dbAdapterProvider) {
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  public static Factory<MiscStorage> create(Provider<DBAdapter> dbAdapterProvider) {
    return new MiscStorage_Factory(dbAdapterProvider);
  }
}
