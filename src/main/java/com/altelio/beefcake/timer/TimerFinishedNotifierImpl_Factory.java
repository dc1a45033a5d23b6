/*
 * Constructs a new TimerFinishedNotifierImpl on every get from four providers. It passes context,
 * shared preferences, vibrator and audio manager in constructor order. The private constructor is
 * reached through create, and its null guards are assert statements that run only with assertions
 * enabled.
 */
package com.altelio.beefcake.timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerFinishedNotifierImpl_Factory implements Factory<TimerFinishedNotifierImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<AudioManager> audioManagerProvider;

  @Override
  public TimerFinishedNotifierImpl get() {
    // The providers are read on each call, so their scoping decides whether notifiers share these
    // services.
    return new TimerFinishedNotifierImpl(
        contextProvider.get(),
        preferencesProvider.get(),
        vibratorProvider.get(),
        audioManagerProvider.get());
  }

  private TimerFinishedNotifierImpl_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<AudioManager> audioManagerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert vibratorProvider != null;
    this.vibratorProvider = vibratorProvider;
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
  }

  public static Factory<TimerFinishedNotifierImpl> create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new TimerFinishedNotifierImpl_Factory(
        contextProvider, preferencesProvider, vibratorProvider, audioManagerProvider);
  }
}
