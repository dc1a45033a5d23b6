/*
 * Fills the injected field of ExportToSdcardActivity. injectMembers runs the ActionBarActivity
 * injector for inherited members, then sets databaseManager from its provider. create only stores
 * the providers, so each injection calls them anew and their scopes decide whether a manager is
 * shared.
 */
package com.altelio.beefcake.exportImport;

import android.support.v7.app.ActionBarActivity;

import com.altelio.beefcake.database.DatabaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportToSdcardActivity_MembersInjector
    implements MembersInjector<ExportToSdcardActivity> {
  private final MembersInjector<ActionBarActivity> actionBarActivityInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private ExportToSdcardActivity_MembersInjector(
      MembersInjector<ActionBarActivity> actionBarActivityInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // The asserts reject null arguments only when assertions are enabled.
    assert actionBarActivityInjector != null;
    this.actionBarActivityInjector = actionBarActivityInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public void injectMembers(ExportToSdcardActivity instance) {
    // A null instance fails fast, before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    actionBarActivityInjector.injectMembers(instance);
    instance.databaseManager = databaseManagerProvider.get();
  }

  /**
   * Static constructor; neither argument is called here.
   */
  public static MembersInjector<ExportToSdcardActivity> create(
      MembersInjector<ActionBarActivity> actionBarActivityInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ExportToSdcardActivity_MembersInjector(
        actionBarActivityInjector, databaseManagerProvider);
  }
}
