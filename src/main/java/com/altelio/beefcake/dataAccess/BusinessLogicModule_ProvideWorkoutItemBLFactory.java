/*
 * Supplies IWorkoutItemBL for Dagger: each get() asks the provider for a WorkoutItemBL, returns it
 * through BusinessLogicModule.provideWorkoutItemBL, and throws NullPointerException on null.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IWorkoutItemBL;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BusinessLogicModule_ProvideWorkoutItemBLFactory implements Factory {
  @Override
  public final Object get() {
    IWorkoutItemBL proxyResult = BusinessLogicModule.provideWorkoutItemBL(provider.get());
    if (proxyResult == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyResult;
  }

  private BusinessLogicModule_ProvideWorkoutItemBLFactory(BusinessLogicModule module, Provider<WorkoutItemBL> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  private final BusinessLogicModule module;
  private final Provider<WorkoutItemBL> provider;

  // The returned Factory can be called repeatedly, and each call re-runs the provider lookup and
  // the null check.
  public static Factory<IWorkoutItemBL> create(BusinessLogicModule module, Provider<WorkoutItemBL> provider) {  
    return new BusinessLogicModule_ProvideWorkoutItemBLFactory(module, provider); 
  }
}
