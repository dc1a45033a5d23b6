/*
 * Fills a TimerFragment's injectable fields. The Fragment supertype injector runs first, then
 * exerciseTimer and stepper are set from their providers. A null target throws
 * NullPointerException. The constructor's null checks are asserts, so they take effect only when
 * assertions are enabled.
 */
package com.altelio.beefcake.timer;

import android.support.v4.app.Fragment;

import com.altelio.beefcake.stepper.Stepper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerFragment_MembersInjector implements MembersInjector<TimerFragment> {
  private final MembersInjector<Fragment> supertypeInjector;

  private final Provider<ExerciseTimer> exerciseTimerProvider;

  private final Provider<Stepper> stepperProvider;

  @Override
  public void injectMembers(TimerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // These fields are package-private, so this class, in the same package, can assign them
    // directly.
    instance.exerciseTimer = exerciseTimerProvider.get();
    // The providers are read on each injection, so whether the stepper is shared depends on their
    // scoping.
    instance.stepper = stepperProvider.get();
  }

  private TimerFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<ExerciseTimer> exerciseTimerProvider,
      Provider<Stepper> stepperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert exerciseTimerProvider != null;
    this.exerciseTimerProvider = exerciseTimerProvider;
    assert stepperProvider != null;
    this.stepperProvider = stepperProvider;
  }

  public static MembersInjector<TimerFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<ExerciseTimer> exerciseTimerProvider,
      Provider<Stepper> stepperProvider) {
    return new TimerFragment_MembersInjector(supertypeInjector, exerciseTimerProvider, stepperProvider);
  }
}
