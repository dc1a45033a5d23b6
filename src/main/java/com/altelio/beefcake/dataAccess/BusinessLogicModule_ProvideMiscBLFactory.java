/*
 * Supplies IMiscBL for Dagger: each get() obtains a MiscBL from the provider, passes it through
 * BusinessLogicModule.provideMiscBL, and throws NullPointerException if the outcome is null.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IMiscBL;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BusinessLogicModule_ProvideMiscBLFactory implements Factory {
  @Override
  public final Object get() {
    // provider.get() runs first, so any exception from building MiscBL propagates out of get()
    // before the module method is reached.
    IMiscBL proxyResult = BusinessLogicModule.provideMiscBL(provider.get());
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private BusinessLogicModule_ProvideMiscBLFactory(BusinessLogicModule module, Provider<MiscBL> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  private final BusinessLogicModule module;
  private final Provider<MiscBL> provider;

  public static Factory<IMiscBL> create(BusinessLogicModule module, Provider<MiscBL> provider) {  
    return new BusinessLogicModule_ProvideMiscBLFactory(module, provider); 
  }
}
