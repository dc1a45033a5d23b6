/*
 * Provides the count-down timer as an ExerciseTimer. Each get fetches a CountDownTimer from its
 * provider and passes it through TimerModule's static binding method. A null result throws
 * NullPointerException instead of being returned.
 */
package com.altelio.beefcake.timer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerModule_ProvideCountDownTimerFactory
    implements Factory<ExerciseTimer> {
  private final TimerModule module;

  private final Provider<CountDownTimer> countDownTimerProvider;

  @Override
  public ExerciseTimer get() {
    // Nothing is cached here, so whether this is a fresh timer depends only on the CountDownTimer
    // provider.
    ExerciseTimer provided = TimerModule.provideCountDownTimer(countDownTimerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private TimerModule_ProvideCountDownTimerFactory(
      TimerModule module, Provider<CountDownTimer> countDownTimerProvider) {
    assert module != null;
    this.module = module;
    assert countDownTimerProvider != null;
    this.countDownTimerProvider = countDownTimerProvider;
  }

  public static Factory<ExerciseTimer> create(
      TimerModule module, Provider<CountDownTimer> countDownTimerProvider) {
    return new TimerModule_ProvideCountDownTimerFactory(module, countDownTimerProvider);
  }
}
