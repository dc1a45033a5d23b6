/*
 * Builds an ExerciseTimerProxy per get. The two timer providers are wrapped in DoubleCheckLazy, so
 * each proxy creates its count-down and count-up timer at most once, on first use, and keeps that
 * instance. Preferences are fetched eagerly. The asserts guard constructor arguments only when
 * assertions are enabled.
 */
package com.altelio.beefcake.timer;

import dagger.internal.DoubleCheckLazy;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseTimerProxy_Factory implements Factory<ExerciseTimerProxy> {
  private final Provider<ExerciseTimer> countDownTimerProvider;

  private final Provider<ExerciseTimer> countUpTimerProvider;

  private final Provider<TimerPreferences> preferencesProvider;

  @Override
  public ExerciseTimerProxy get() {
    return new ExerciseTimerProxy(
        DoubleCheckLazy.create(countDownTimerProvider),
        DoubleCheckLazy.create(countUpTimerProvider),
        preferencesProvider.get());
  }

  private ExerciseTimerProxy_Factory(
      Provider<ExerciseTimer> countDownTimerProvider,
      Provider<ExerciseTimer> countUpTimerProvider,
      Provider<TimerPreferences> preferencesProvider) {
    assert countDownTimerProvider != null;
    this.countDownTimerProvider = countDownTimerProvider;
    assert countUpTimerProvider != null;
    this.countUpTimerProvider = countUpTimerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static Factory<ExerciseTimerProxy> create(
      Provider<ExerciseTimer> countDownTimerProvider,
      Provider<ExerciseTimer> countUpTimerProvider,
      Provider<TimerPreferences> preferencesProvider) {
    return new ExerciseTimerProxy_Factory(
        countDownTimerProvider, countUpTimerProvider, preferencesProvider);
  }
}
