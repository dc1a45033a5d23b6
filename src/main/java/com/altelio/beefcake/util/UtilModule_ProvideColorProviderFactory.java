/*
 * Dagger factory that resolves IColorProvider on every get by taking a ColorProvider from its
 * Provider and passing it through UtilModule's static binding method.
 */
package com.altelio.beefcake.util;

import com.altelio.beefcake.interfaces.IColorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideColorProviderFactory implements Factory<IColorProvider> {
  private final UtilModule module;

  private final Provider<ColorProvider> providerProvider;

  private UtilModule_ProvideColorProviderFactory(
      UtilModule module, Provider<ColorProvider> providerProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public IColorProvider get() {
    IColorProvider provided = UtilModule.provideColorProvider(providerProvider.get());
    // Enforces the Dagger rule that a @Provides method not marked @Nullable may not return null,
    // so the failure shows up at injection time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IColorProvider> create(
      UtilModule module, Provider<ColorProvider> providerProvider) {
    return new UtilModule_ProvideColorProviderFactory(module, providerProvider);
  }
}
