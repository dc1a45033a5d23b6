/*
 * Provides the count-up timer as an ExerciseTimer. Each get takes a CountUpTimer from its provider
 * and routes it through TimerModule's static binding method. A null result throws
 * NullPointerException instead of being returned.
 */
package com.altelio.beefcake.timer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerModule_ProvideCountUpTimerFactory
    implements Factory<ExerciseTimer> {
  private final TimerModule module;

  private final Provider<CountUpTimer> countUpTimerProvider;

  @Override
  public ExerciseTimer get() {
    // No caching here; a new or shared timer comes back according to the CountUpTimer provider
    // alone.
    ExerciseTimer provided = TimerModule.provideCountUpTimer(countUpTimerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private TimerModule_ProvideCountUpTimerFactory(
      TimerModule module, Provider<CountUpTimer> countUpTimerProvider) {
    assert module != null;
    this.module = module;
    assert countUpTimerProvider != null;
    this.countUpTimerProvider = countUpTimerProvider;
  }

  public static Factory<ExerciseTimer> create(
      TimerModule module, Provider<CountUpTimer> countUpTimerProvider) {
    return new TimerModule_ProvideCountUpTimerFactory(module, countUpTimerProvider);
  }
}
