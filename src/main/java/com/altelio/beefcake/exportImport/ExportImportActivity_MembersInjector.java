/*
 * Fills the injected fields of ExportImportActivity. injectMembers first runs the BeefcakeActivity
 * injector for inherited members, then sets databaseManager and billingHelper from their
 * providers. create only stores the providers, so each injection reads them anew and their scopes
 * decide whether the objects are shared.
 */
package com.altelio.beefcake.exportImport;

import com.altelio.beefcake.billing.BillingHelper;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.database.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportImportActivity_MembersInjector
    implements MembersInjector<ExportImportActivity> {
  private final MembersInjector<BeefcakeActivity> beefcakeActivityInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<BillingHelper> billingHelperProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled.
   */
  private ExportImportActivity_MembersInjector(
      MembersInjector<BeefcakeActivity> beefcakeActivityInjector,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<BillingHelper> billingHelperProvider) {
    assert beefcakeActivityInjector != null;
    this.beefcakeActivityInjector = beefcakeActivityInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert billingHelperProvider != null;
    this.billingHelperProvider = billingHelperProvider;
  }

  @Override
  public void injectMembers(ExportImportActivity instance) {
    // A null instance fails fast, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are set first, so the activity's own fields are assigned last.
    beefcakeActivityInjector.injectMembers(instance);
    instance.databaseManager = databaseManagerProvider.get();
    instance.billingHelper = billingHelperProvider.get();
  }

  /**
   * Static constructor that stores the providers without calling them.
   */
  public static MembersInjector<ExportImportActivity> create(
      MembersInjector<BeefcakeActivity> beefcakeActivityInjector,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<BillingHelper> billingHelperProvider) {
    return new ExportImportActivity_MembersInjector(
        beefcakeActivityInjector, databaseManagerProvider, billingHelperProvider);
  }
}
