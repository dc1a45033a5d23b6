/*
 * Dagger factory that builds a new AsyncTaskItemLoader on every get, taking a fresh ItemProvider
 * from the injected Provider each time. Instances come only from create, because the constructor
 * is private.
 */
package com.altelio.beefcake.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AsyncTaskItemLoader_Factory<TArgument, TItem>
    implements Factory<AsyncTaskItemLoader<TArgument, TItem>> {
  private final Provider<ItemProvider<TItem, TArgument>> providerProvider;

  private AsyncTaskItemLoader_Factory(
      Provider<ItemProvider<TItem, TArgument>> providerProvider) {
    // This check runs only when assertions are enabled.
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public AsyncTaskItemLoader<TArgument, TItem> get() {
    return new AsyncTaskItemLoader<TArgument, TItem>(providerProvider.get());
  }

  public static <TArgument, TItem> Factory<AsyncTaskItemLoader<TArgument, TItem>> create(
      Provider<ItemProvider<TItem, TArgument>> providerProvider) {
    return new AsyncTaskItemLoader_Factory<TArgument, TItem>(providerProvider);
  }
}
