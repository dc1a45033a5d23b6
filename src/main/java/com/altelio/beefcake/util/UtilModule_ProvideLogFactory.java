/*
 * Dagger factory that resolves ILog on every get by taking an AndroidLog from its Provider and
 * passing it through UtilModule.provideLog.
 */
package com.altelio.beefcake.util;

import com.altelio.beefcake.interfaces.ILog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideLogFactory implements Factory<ILog> {
  private final UtilModule module;

  private final Provider<AndroidLog> providerProvider;

  private UtilModule_ProvideLogFactory(
      UtilModule module, Provider<AndroidLog> providerProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ILog get() {
    ILog provided = UtilModule.provideLog(providerProvider.get());
    // A @Provides method not marked @Nullable may not return null, so a null result fails here
    // during injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILog> create(
      UtilModule module, Provider<AndroidLog> providerProvider) {
    return new UtilModule_ProvideLogFactory(module, providerProvider);
  }
}
