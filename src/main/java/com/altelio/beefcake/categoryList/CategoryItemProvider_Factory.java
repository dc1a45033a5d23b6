/*
 * Builds a new CategoryItemProvider on every get call, taking the Context and DBAdapter from the
 * two providers at that moment.
 */
package com.altelio.beefcake.categoryList;

import android.content.Context;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryItemProvider_Factory implements Factory<CategoryItemProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<DBAdapter> dbAdapterProvider;

  private CategoryItemProvider_Factory(
      Provider<Context> contextProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public CategoryItemProvider get() {
    // Nothing is cached here, so each call yields a distinct provider with its own cursor mapper.
    return new CategoryItemProvider(
        contextProvider.get(),
        dbAdapterProvider.get());
  }

  public static Factory<CategoryItemProvider> create(
      Provider<Context> contextProvider,
      Provider<DBAdapter> dbAdapterProvider) {
    return new CategoryItemProvider_Factory(contextProvider, dbAdapterProvider);
  }
}
