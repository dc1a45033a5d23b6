/*
 * Builds a FinishDialogInfoProvider from five providers, taking a value from each on every get
 * call, so each call yields a new provider object. Instances come only from create. The values are
 * passed to the FinishDialogInfoProvider constructor in its parameter order, with the billing
 * helper last.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

import android.content.Context;

import com.altelio.beefcake.billing.BillingHelper;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutItemBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishDialogInfoProvider_Factory implements Factory<FinishDialogInfoProvider> {
  private final Provider<Context> contextProvider;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;
  private final Provider<IExerciseLogBL> exerciseLogBLProvider;
  private final Provider<IWorkoutItemBL> workoutItemBLProvider;
  private final Provider<BillingHelper> billingHelperProvider;

  @Override
  public FinishDialogInfoProvider get() {
    // Nothing is cached here, so each get call asks every Provider again and constructs a separate
    // FinishDialogInfoProvider.
    return new FinishDialogInfoProvider(contextProvider.get(), workoutLogBLProvider.get(), exerciseLogBLProvider.get(), workoutItemBLProvider.get(), billingHelperProvider.get());
  }

  private FinishDialogInfoProvider_Factory(
      Provider<Context> contextProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<IExerciseLogBL> exerciseLogBLProvider,
      Provider<IWorkoutItemBL> workoutItemBLProvider,
      Provider<BillingHelper> billingHelperProvider) {
    // These asserts check for null only when assertions are enabled at runtime.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
    assert exerciseLogBLProvider != null;
    this.exerciseLogBLProvider = exerciseLogBLProvider;
    assert workoutItemBLProvider != null;
    this.workoutItemBLProvider = workoutItemBLProvider;
    assert billingHelperProvider != null;
    this.billingHelperProvider = billingHelperProvider;
  }

  public static Factory<FinishDialogInfoProvider> create(
      Provider<Context> contextProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<IExerciseLogBL> exerciseLogBLProvider,
      Provider<IWorkoutItemBL> workoutItemBLProvider,
      Provider<BillingHelper> billingHelperProvider) {
    return new FinishDialogInfoProvider_Factory(contextProvider, workoutLogBLProvider, exerciseLogBLProvider, workoutItemBLProvider, billingHelperProvider);
  }
}
