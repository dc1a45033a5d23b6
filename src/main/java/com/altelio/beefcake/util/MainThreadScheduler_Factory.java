/*
 * Dagger factory that builds a new MainThreadScheduler on every get from the Context supplied by
 * the injected Provider.
 */
package com.altelio.beefcake.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainThreadScheduler_Factory implements Factory<MainThreadScheduler> {
  private final Provider<Context> contextProvider;

  private MainThreadScheduler_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainThreadScheduler get() {
    // Each call builds a new scheduler and a new Handler, though all of them post to the same main
    // Looper.
    return new MainThreadScheduler(contextProvider.get());
  }

  public static Factory<MainThreadScheduler> create(Provider<Context> contextProvider) {
    return new MainThreadScheduler_Factory(contextProvider);
  }
}
