/*
 * Supplies IExerciseInputTypeBL for Dagger: each get() asks the provider for an
 * ExerciseInputTypeBL, returns it through BusinessLogicModule.provideExerciseInputTypeBL, and
 * throws NullPointerException if that is null.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IExerciseInputTypeBL;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BusinessLogicModule_ProvideExerciseInputTypeBLFactory implements Factory {
  @Override
  public final Object get() {
    IExerciseInputTypeBL proxyResult = BusinessLogicModule.provideExerciseInputTypeBL(provider.get());
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private BusinessLogicModule_ProvideExerciseInputTypeBLFactory(BusinessLogicModule module, Provider<ExerciseInputTypeBL> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  private final BusinessLogicModule module;
  private final Provider<ExerciseInputTypeBL> provider;

  // The class implements raw Factory, so get() returns Object and this method widens it to
  // Factory<IExerciseInputTypeBL> through an unchecked conversion, silenced by the
  // SuppressWarnings above.
  public static Factory<IExerciseInputTypeBL> create(BusinessLogicModule module, Provider<ExerciseInputTypeBL> provider) {  
    return new BusinessLogicModule_ProvideExerciseInputTypeBLFactory(module, provider); 
  }
}
