/*
 * Dagger factory that constructs a new TimerPreferencesImpl on every get(), passing it the
 * SharedPreferences returned by the injected provider at that moment.
 */
package com.altelio.beefcake.timer;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerPreferencesImpl_Factory implements Factory<TimerPreferencesImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  @Override public final TimerPreferencesImpl get() {
    TimerPreferencesImpl instance = new TimerPreferencesImpl(sharedPreferencesProvider.get());
    return instance;
  }

  /**
   * The assert acts only when assertions are enabled; otherwise a null provider fails at the first
   * get().
   */
  private TimerPreferencesImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static Factory<TimerPreferencesImpl> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TimerPreferencesImpl_Factory(sharedPreferencesProvider);
  }
}
