/*
 * Supplies IExerciseSetLogBL for Dagger: get() draws an ExerciseSetLogBL from the provider, routes
 * it through BusinessLogicModule.provideExerciseSetLogBL, and throws NullPointerException on a
 * null result.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IExerciseSetLogBL;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BusinessLogicModule_ProvideExerciseSetLogBLFactory implements Factory {
  @Override
  public final Object get() {
    IExerciseSetLogBL proxyResult = BusinessLogicModule.provideExerciseSetLogBL(provider.get());
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  // Private, so only create constructs it; the arguments are stored once and the factory can then
  // serve any number of get() calls.
  private BusinessLogicModule_ProvideExerciseSetLogBLFactory(BusinessLogicModule module, Provider<ExerciseSetLogBL> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  private final BusinessLogicModule module;
  private final Provider<ExerciseSetLogBL> provider;

  public static Factory<IExerciseSetLogBL> create(BusinessLogicModule module, Provider<ExerciseSetLogBL> provider) {  
    return new BusinessLogicModule_ProvideExerciseSetLogBLFactory(module, provider); 
  }
}
