/*
 * Supplies IExerciseLogBL for Dagger: every get() fetches an ExerciseLogBL from the provider and
 * returns it, typed as the interface by BusinessLogicModule.provideExerciseLogBL, after rejecting
 * null.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IExerciseLogBL;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BusinessLogicModule_ProvideExerciseLogBLFactory implements Factory {
  @Override
  public final Object get() {
    IExerciseLogBL proxyResult = BusinessLogicModule.provideExerciseLogBL(provider.get());
    // provideExerciseLogBL returns its argument as is, so this check fires exactly when the
    // provider itself handed back null.
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private BusinessLogicModule_ProvideExerciseLogBLFactory(BusinessLogicModule module, Provider<ExerciseLogBL> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  private final BusinessLogicModule module;
  private final Provider<ExerciseLogBL> provider;

  public static Factory<IExerciseLogBL> create(BusinessLogicModule module, Provider<ExerciseLogBL> provider) {  
    return new BusinessLogicModule_ProvideExerciseLogBLFactory(module, provider); 
  }
}
