/*
 * Builds BillingHelper instances for Dagger. create stores the module and Context provider, and
 * each get() pulls the current Context and returns a new BillingHelper through
 * BillingModule.provideBillingModule.
 */
package com.altelio.beefcake.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory providing the BillingHelper of BillingModule.
 */
public final class BillingModule_ProvideBillingModuleFactory implements Factory {
  private final BillingModule module;
  private final Provider<Context> contextProvider;

  private BillingModule_ProvideBillingModuleFactory(BillingModule module,
      Provider<Context> contextProvider) {
    // Asserts run only when JVM assertions are enabled; otherwise a null contextProvider is
    // accepted here and fails later in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // A new helper per call, so separate injections do not share isProUser or iabHelper state.
    return BillingModule.provideBillingModule(contextProvider.get());
  }

  public static Factory<BillingHelper> create(BillingModule module,
      Provider<Context> contextProvider) {
    return new BillingModule_ProvideBillingModuleFactory(module, contextProvider);
  }
}
