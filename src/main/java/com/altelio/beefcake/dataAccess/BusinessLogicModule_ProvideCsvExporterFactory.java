/*
 * Supplies ICsvHandler for Dagger: each get() takes a CsvHandler from the provider and hands it to
 * BusinessLogicModule.provideCsvHandler, which returns the same object typed as the interface; a
 * null result raises NullPointerException.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.exportImport.CsvHandler;
import com.altelio.beefcake.interfaces.ICsvHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BusinessLogicModule_ProvideCsvExporterFactory implements Factory {
  @Override
  public final Object get() {
    // The binding used is provideCsvHandler, and the provider supplies the concrete CsvHandler
    // from the exportImport package.
    ICsvHandler proxyResult = BusinessLogicModule.provideCsvHandler(provider.get());
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private BusinessLogicModule_ProvideCsvExporterFactory(BusinessLogicModule module, Provider<CsvHandler> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  private final BusinessLogicModule module;
  private final Provider<CsvHandler> provider;

  public static Factory<ICsvHandler> create(BusinessLogicModule module, Provider<CsvHandler> provider) {  
    return new BusinessLogicModule_ProvideCsvExporterFactory(module, provider); 
  }
}
