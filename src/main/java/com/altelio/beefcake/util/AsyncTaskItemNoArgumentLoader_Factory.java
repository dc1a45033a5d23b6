/*
 * Dagger factory that builds a new AsyncTaskItemNoArgumentLoader on every get, taking the
 * ItemNoArgumentProvider from the injected Provider each time. Instances come only from create,
 * because the constructor is private.
 */
package com.altelio.beefcake.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AsyncTaskItemNoArgumentLoader_Factory<TItem>
    implements Factory<AsyncTaskItemNoArgumentLoader<TItem>> {
  private final Provider<ItemNoArgumentProvider<TItem>> providerProvider;

  private AsyncTaskItemNoArgumentLoader_Factory(
      Provider<ItemNoArgumentProvider<TItem>> providerProvider) {
    // Checked only when assertions are enabled.
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public AsyncTaskItemNoArgumentLoader<TItem> get() {
    return new AsyncTaskItemNoArgumentLoader<TItem>(providerProvider.get());
  }

  public static <TItem> Factory<AsyncTaskItemNoArgumentLoader<TItem>> create(
      Provider<ItemNoArgumentProvider<TItem>> providerProvider) {
    return new AsyncTaskItemNoArgumentLoader_Factory<TItem>(providerProvider);
  }
}
