/*
 * Injects the purchase activity's members: the base activity's injector runs first, then the
 * billing helper field is filled from its provider. Instances are built only through create,
 * because the constructor is private.
 */
package com.altelio.beefcake.billing;

import com.altelio.beefcake.common.BeefcakeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppPurchaseActivity_MembersInjector implements MembersInjector<InAppPurchaseActivity> {
  private final MembersInjector<BeefcakeActivity> baseMembersInjector;
  private final Provider<BillingHelper> billingHelperProvider;

  private InAppPurchaseActivity_MembersInjector(MembersInjector<BeefcakeActivity> baseMembersInjector, Provider<BillingHelper> billingHelperProvider)
  {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later on first use.
    assert (baseMembersInjector != null);
    this.baseMembersInjector = baseMembersInjector;
    assert (billingHelperProvider != null);
    this.billingHelperProvider = billingHelperProvider;
  }

  public static MembersInjector<InAppPurchaseActivity> create(MembersInjector<BeefcakeActivity> baseMembersInjector, Provider<BillingHelper> billingHelperProvider)
  {
    return new InAppPurchaseActivity_MembersInjector(baseMembersInjector, billingHelperProvider);
  }

  @Override
  public final void injectMembers(InAppPurchaseActivity instance) {
    // A null instance is rejected before either injector touches it.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.baseMembersInjector.injectMembers(instance);
    // Each injection asks the provider again rather than caching one helper here.
    instance.billingHelper = this.billingHelperProvider.get();
  }
}
