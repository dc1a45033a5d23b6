/*
 * Builds a CountDownTimer on each get. It pulls one value from each of the four providers in
 * constructor order, then runs the members injector on the new instance. The constructor is
 * private, so create is the way in. Its null checks are plain assert statements, so they run only
 * when the JVM has assertions enabled.
 */
package com.altelio.beefcake.timer;

import com.altelio.beefcake.stepper.Stepper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountDownTimer_Factory implements Factory<CountDownTimer> {
  private final MembersInjector<CountDownTimer> membersInjector;

  private final Provider<TimerPreferences> preferencesProvider;

  private final Provider<TimerFinishedNotifier> notifierProvider;

  private final Provider<TimeStampProvider> timeStampProviderProvider;

  private final Provider<Stepper> stepperProvider;

  @Override
  public CountDownTimer get() {
    // Nothing is cached here: two get calls give two separate timers, each built from whatever the
    // providers return.
    CountDownTimer instance =
        new CountDownTimer(
            preferencesProvider.get(),
            notifierProvider.get(),
            timeStampProviderProvider.get(),
            stepperProvider.get());
    // Runs after construction, so injected fields are set only once the constructor has already
    // used its arguments.
    membersInjector.injectMembers(instance);
    return instance;
  }

  private CountDownTimer_Factory(
      MembersInjector<CountDownTimer> membersInjector,
      Provider<TimerPreferences> preferencesProvider,
      Provider<TimerFinishedNotifier> notifierProvider,
      Provider<TimeStampProvider> timeStampProviderProvider,
      Provider<Stepper> stepperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
    assert timeStampProviderProvider != null;
    this.timeStampProviderProvider = timeStampProviderProvider;
    assert stepperProvider != null;
    this.stepperProvider = stepperProvider;
  }

  public static Factory<CountDownTimer> create(
      MembersInjector<CountDownTimer> membersInjector,
      Provider<TimerPreferences> preferencesProvider,
      Provider<TimerFinishedNotifier> notifierProvider,
      Provider<TimeStampProvider> timeStampProviderProvider,
      Provider<Stepper> stepperProvider) {
    return new CountDownTimer_Factory(
        membersInjector,
        preferencesProvider,
        notifierProvider,
        timeStampProviderProvider,
        stepperProvider);
  }
}
