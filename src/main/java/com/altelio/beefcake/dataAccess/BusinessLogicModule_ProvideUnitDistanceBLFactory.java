/*
 * Supplies IUnitDistanceBL for Dagger: get() takes a UnitDistanceBL from the provider, returns it
 * through BusinessLogicModule.provideUnitDistanceBL, and throws NullPointerException when that
 * value is null.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IUnitDistanceBL;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BusinessLogicModule_ProvideUnitDistanceBLFactory implements Factory {
  @Override
  public final Object get() {
    // Two requests for IUnitDistanceBL mean two calls here, so the provider is queried twice and
    // each result is checked separately.
    IUnitDistanceBL proxyResult = BusinessLogicModule.provideUnitDistanceBL(provider.get());
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private BusinessLogicModule_ProvideUnitDistanceBLFactory(BusinessLogicModule module, Provider<UnitDistanceBL> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  private final BusinessLogicModule module;
  private final Provider<UnitDistanceBL> provider;

  public static Factory<IUnitDistanceBL> create(BusinessLogicModule module, Provider<UnitDistanceBL> provider) {  
    return new BusinessLogicModule_ProvideUnitDistanceBLFactory(module, provider); 
  }
}
