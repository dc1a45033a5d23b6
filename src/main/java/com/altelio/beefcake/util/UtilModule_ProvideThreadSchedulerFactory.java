/*
 * Dagger factory that resolves ThreadScheduler on every get by taking a MainThreadScheduler from
 * its Provider and passing it through UtilModule.provideThreadScheduler.
 */
package com.altelio.beefcake.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideThreadSchedulerFactory
    implements Factory<ThreadScheduler> {
  private final UtilModule module;

  private final Provider<MainThreadScheduler> providerProvider;

  private UtilModule_ProvideThreadSchedulerFactory(
      UtilModule module, Provider<MainThreadScheduler> providerProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ThreadScheduler get() {
    ThreadScheduler provided = UtilModule.provideThreadScheduler(providerProvider.get());
    // A @Provides method not marked @Nullable may not return null, so a null result is reported
    // here as a NullPointerException during injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ThreadScheduler> create(
      UtilModule module, Provider<MainThreadScheduler> providerProvider) {
    return new UtilModule_ProvideThreadSchedulerFactory(module, providerProvider);
  }
}
