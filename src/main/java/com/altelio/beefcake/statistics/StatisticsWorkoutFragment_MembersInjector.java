/*
 * Fills the dependency fields of a StatisticsWorkoutFragment. create builds an injector from the
 * injector for the BeefcakeFragment base class and three providers. injectMembers first lets the
 * base injector fill the inherited fields, then sets workoutBL, workoutLogBL and billingHelper
 * from a get() on each provider.
 */
package com.altelio.beefcake.statistics;

import com.altelio.beefcake.billing.BillingHelper;
import com.altelio.beefcake.common.BeefcakeFragment;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsWorkoutFragment_MembersInjector implements MembersInjector {
  private final MembersInjector<BeefcakeFragment> beefcakeFragmentInjector;
  private final Provider<IWorkoutBL> workoutBlProvider;
  private final Provider<IWorkoutLogBL> workoutLogBlProvider;
  private final Provider<BillingHelper> billingHelperProvider;

  @Override
  public final void injectMembers(Object instance) {
    StatisticsWorkoutFragment target = (StatisticsWorkoutFragment) instance;
    // Casting null succeeds, so a null instance reaches this check; an object of another type
    // fails earlier with a ClassCastException.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the fragment's own fields.
    beefcakeFragmentInjector.injectMembers(target);
    target.workoutBL = workoutBlProvider.get();
    target.workoutLogBL = workoutLogBlProvider.get();
    target.billingHelper = billingHelperProvider.get();
  }

  private StatisticsWorkoutFragment_MembersInjector(
      MembersInjector<BeefcakeFragment> beefcakeFragmentInjector,
      Provider<IWorkoutBL> workoutBlProvider,
      Provider<IWorkoutLogBL> workoutLogBlProvider,
      Provider<BillingHelper> billingHelperProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and only fails at injectMembers.
    assert beefcakeFragmentInjector != null;
    this.beefcakeFragmentInjector = beefcakeFragmentInjector;
    assert workoutBlProvider != null;
    this.workoutBlProvider = workoutBlProvider;
    assert workoutLogBlProvider != null;
    this.workoutLogBlProvider = workoutLogBlProvider;
    assert billingHelperProvider != null;
    this.billingHelperProvider = billingHelperProvider;
  }

  public static MembersInjector<StatisticsWorkoutFragment> create(
      MembersInjector<BeefcakeFragment> beefcakeFragmentInjector,
      Provider<IWorkoutBL> workoutBlProvider,
      Provider<IWorkoutLogBL> workoutLogBlProvider,
      Provider<BillingHelper> billingHelperProvider) {
    return new StatisticsWorkoutFragment_MembersInjector(
        beefcakeFragmentInjector,
        workoutBlProvider,
        workoutLogBlProvider,
        billingHelperProvider);
  }
}
