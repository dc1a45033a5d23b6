/*
 * Dagger factory for the TimerPreferences binding: each get() takes a TimerPreferencesImpl from
 * the injected provider, hands it to the static TimerModule.provideTimerStorage and returns the
 * result, or throws NullPointerException if it is null.
 */
package com.altelio.beefcake.timer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerModule_ProvideTimerStorageFactory implements Factory<TimerPreferences> {
  private final TimerModule module;
  private final Provider<TimerPreferencesImpl> provider;

  @Override public final TimerPreferences get() {
    TimerPreferences provided = TimerModule.provideTimerStorage(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private TimerModule_ProvideTimerStorageFactory(TimerModule module, Provider<TimerPreferencesImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Static entry point used in place of the private constructor; both arguments are stored without
   * being called.
   */
  public static Factory<TimerPreferences> create(TimerModule module, Provider<TimerPreferencesImpl> provider) {
    return new TimerModule_ProvideTimerStorageFactory(module, provider);
  }
}
