/*
 * Fills the injected field of ExportImportCsvActivity. injectMembers runs the BeefcakeActivity
 * injector for inherited members, then sets miscBL from its provider. create stores both arguments
 * without calling them, so the IMiscBL is resolved at each injection.
 */
package com.altelio.beefcake.exportImport;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.IMiscBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportImportCsvActivity_MembersInjector
    implements MembersInjector<ExportImportCsvActivity> {
  private final MembersInjector<BeefcakeActivity> beefcakeActivityInjector;

  private final Provider<IMiscBL> miscBLProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled.
   */
  private ExportImportCsvActivity_MembersInjector(
      MembersInjector<BeefcakeActivity> beefcakeActivityInjector,
      Provider<IMiscBL> miscBLProvider) {
    assert beefcakeActivityInjector != null;
    this.beefcakeActivityInjector = beefcakeActivityInjector;
    assert miscBLProvider != null;
    this.miscBLProvider = miscBLProvider;
  }

  @Override
  public void injectMembers(ExportImportCsvActivity instance) {
    // A null instance fails fast, before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    beefcakeActivityInjector.injectMembers(instance);
    instance.miscBL = miscBLProvider.get();
  }

  /**
   * Static constructor that wraps the two arguments.
   */
  public static MembersInjector<ExportImportCsvActivity> create(
      MembersInjector<BeefcakeActivity> beefcakeActivityInjector,
      Provider<IMiscBL> miscBLProvider) {
    return new ExportImportCsvActivity_MembersInjector(beefcakeActivityInjector, miscBLProvider);
  }
}
