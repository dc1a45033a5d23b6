/*
 * Supplies IExerciseBL for Dagger: get() pulls an ExerciseBL from the provider, passes it through
 * BusinessLogicModule.provideExerciseBL and rejects a null result with NullPointerException.
 * Instances are built only via create.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IExerciseBL;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BusinessLogicModule_ProvideExerciseBLFactory implements Factory {
  @Override
  public final Object get() {
    IExerciseBL proxyResult = BusinessLogicModule.provideExerciseBL(provider.get());
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private BusinessLogicModule_ProvideExerciseBLFactory(BusinessLogicModule module, Provider<ExerciseBL> provider) {  
    assert module != null;
    this.module = module;
    // Like the check above, this runs only when JVM assertions are enabled; otherwise a null
    // provider fails at the first get().
    assert provider != null;
    this.provider = provider;
  }

  private final BusinessLogicModule module;
  private final Provider<ExerciseBL> provider;

  public static Factory<IExerciseBL> create(BusinessLogicModule module, Provider<ExerciseBL> provider) {  
    return new BusinessLogicModule_ProvideExerciseBLFactory(module, provider); 
  }
}
