/*
 * Supplies Stepper instances to dependency injection. Each get call takes a ThreadScheduler from
 * the provider and returns the new 50 ms StepperImpl built by
 * StepperModule.createChangeTimeStepper. The only way to obtain the factory is the static create
 * method, because the constructor is private. The asserts check for null only when assertions are
 * enabled.
 */
package com.altelio.beefcake.stepper;

import com.altelio.beefcake.util.ThreadScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepperModule_ProvideChangeTimeStepperFactory implements Factory<Stepper> {
  private final StepperModule module;
  private final Provider<ThreadScheduler> schedulerProvider;

  private StepperModule_ProvideChangeTimeStepperFactory(
      StepperModule module, Provider<ThreadScheduler> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Stepper get() {
    return StepperModule.createChangeTimeStepper(schedulerProvider.get());
  }

  public static Factory<Stepper> create(
      StepperModule module, Provider<ThreadScheduler> schedulerProvider) {
    return new StepperModule_ProvideChangeTimeStepperFactory(module, schedulerProvider);
  }
}
