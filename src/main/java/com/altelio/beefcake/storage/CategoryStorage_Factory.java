/*
 * Dependency-injection factory. Each get call builds a new CategoryStorage from whatever DBAdapter
 * the provider returns at that moment. The static create method is the only way to obtain one,
 * because the constructor is private.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryStorage_Factory implements Factory<CategoryStorage> {
  private final Provider<DBAdapter> dbAdapterProvider;

  private CategoryStorage_Factory(Provider<DBAdapter> dbAdapterProvider) {
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public CategoryStorage get() {
    return new CategoryStorage(dbAdapterProvider.get());
  }

  public static Factory<CategoryStorage> create(Provider<DBAdapter> dbAdapterProvider) {
    return new CategoryStorage_Factory(dbAdapterProvider);
  }
}
