/*
 * Dagger factory for the TimerFinishedNotifier binding: each get() takes a
 * TimerFinishedNotifierImpl from the injected provider and passes it to the static
 * TimerModule.provideTimerSoundPlayer, throwing NullPointerException if that returns null.
 */
package com.altelio.beefcake.timer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerModule_ProvideTimerSoundPlayerFactory implements Factory<TimerFinishedNotifier> {
  private final TimerModule module;
  private final Provider<TimerFinishedNotifierImpl> provider;

  /**
   * get() does no caching of its own, so whether the same notifier comes back each time depends on
   * the supplied provider.
   */
  @Override public final TimerFinishedNotifier get() {
    TimerFinishedNotifier provided = TimerModule.provideTimerSoundPlayer(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private TimerModule_ProvideTimerSoundPlayerFactory(TimerModule module, Provider<TimerFinishedNotifierImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<TimerFinishedNotifier> create(TimerModule module, Provider<TimerFinishedNotifierImpl> provider) {
    return new TimerModule_ProvideTimerSoundPlayerFactory(module, provider);
  }
}
