/*
 * Supplies ICategoryBL for Dagger: get() pulls a CategoryBL from the wrapped provider, passes it
 * through BusinessLogicModule.provideCategoryBL unchanged, and throws NullPointerException if the
 * result is null. Instances come only from create, since the constructor is private.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.ICategoryBL;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BusinessLogicModule_ProvideCategoryBLFactory implements Factory {
  @Override
  public final Object get() {
    // The provider is asked on every call, so whether callers share one CategoryBL depends on that
    // provider's scoping.
    ICategoryBL proxyResult = BusinessLogicModule.provideCategoryBL(provider.get());
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private BusinessLogicModule_ProvideCategoryBLFactory(BusinessLogicModule module, Provider<CategoryBL> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  private final BusinessLogicModule module;
  private final Provider<CategoryBL> provider;

  public static Factory<ICategoryBL> create(BusinessLogicModule module, Provider<CategoryBL> provider) {  
    return new BusinessLogicModule_ProvideCategoryBLFactory(module, provider); 
  }
}
