/*
 * Supplies IUnitWeightBL for Dagger: each get() gets a UnitWeightBL from the provider, hands it to
 * BusinessLogicModule.provideUnitWeightBL, and throws NullPointerException if that yields null.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IUnitWeightBL;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BusinessLogicModule_ProvideUnitWeightBLFactory implements Factory {
  @Override
  public final Object get() {
    // The module returns the UnitWeightBL typed as IUnitWeightBL, so consumers depend only on the
    // interface while the provider decides the concrete object.
    IUnitWeightBL proxyResult = BusinessLogicModule.provideUnitWeightBL(provider.get());
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private BusinessLogicModule_ProvideUnitWeightBLFactory(BusinessLogicModule module, Provider<UnitWeightBL> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  private final BusinessLogicModule module;
  private final Provider<UnitWeightBL> provider;

  public static Factory<IUnitWeightBL> create(BusinessLogicModule module, Provider<UnitWeightBL> provider) {  
    return new BusinessLogicModule_ProvideUnitWeightBLFactory(module, provider); 
  }
}
