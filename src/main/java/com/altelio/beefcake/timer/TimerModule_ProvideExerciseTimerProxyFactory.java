/*
 * Dagger factory that yields an ExerciseTimer by taking an ExerciseTimerProxy from the injected
 * provider on each get() and passing it through the static TimerModule.provideExerciseTimerProxy.
 * The constructor is private, so instances are made only through create.
 */
package com.altelio.beefcake.timer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerModule_ProvideExerciseTimerProxyFactory implements Factory<ExerciseTimer> {
  private final TimerModule module;
  private final Provider<ExerciseTimerProxy> provider;

  @Override public final ExerciseTimer get() {
    ExerciseTimer provided = TimerModule.provideExerciseTimerProxy(provider.get());
    // A null from the module method is rejected here instead of being handed to callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private TimerModule_ProvideExerciseTimerProxyFactory(TimerModule module, Provider<ExerciseTimerProxy> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<ExerciseTimer> create(TimerModule module, Provider<ExerciseTimerProxy> provider) {
    return new TimerModule_ProvideExerciseTimerProxyFactory(module, provider);
  }
}
