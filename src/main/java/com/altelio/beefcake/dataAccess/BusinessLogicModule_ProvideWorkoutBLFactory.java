/*
 * Supplies IWorkoutBL for Dagger: get() pulls a WorkoutBL from the provider, passes it through
 * BusinessLogicModule.provideWorkoutBL, and rejects a null result.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IWorkoutBL;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BusinessLogicModule_ProvideWorkoutBLFactory implements Factory {
  @Override
  public final Object get() {
    IWorkoutBL proxyResult = BusinessLogicModule.provideWorkoutBL(provider.get());
    if (proxyResult == null) {
        // Throwing here keeps null from reaching any consumer of IWorkoutBL; since the module
        // returns its argument unchanged, only a null from the provider can trigger it.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private BusinessLogicModule_ProvideWorkoutBLFactory(BusinessLogicModule module, Provider<WorkoutBL> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  private final BusinessLogicModule module;
  private final Provider<WorkoutBL> provider;

  public static Factory<IWorkoutBL> create(BusinessLogicModule module, Provider<WorkoutBL> provider) {  
    return new BusinessLogicModule_ProvideWorkoutBLFactory(module, provider); 
  }
}
