/*
 * Dagger factory for the TimeStampProvider binding: each get() takes a SystemTimeStampProvider
 * from the injected provider and returns whatever the static TimerModule.provideTimeStampProvider
 * makes of it.
 */
package com.altelio.beefcake.timer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerModule_ProvideTimeStampProviderFactory implements Factory<TimeStampProvider> {
  private final TimerModule module;
  private final Provider<SystemTimeStampProvider> provider;

  @Override public final TimeStampProvider get() {
    TimeStampProvider provided = TimerModule.provideTimeStampProvider(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The asserts act only when the JVM runs with assertions enabled; otherwise a null provider
   * fails later, at the first get().
   */
  private TimerModule_ProvideTimeStampProviderFactory(TimerModule module, Provider<SystemTimeStampProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<TimeStampProvider> create(TimerModule module, Provider<SystemTimeStampProvider> provider) {
    return new TimerModule_ProvideTimeStampProviderFactory(module, provider);
  }
}
