/*
 * Builds UnitDistanceBL objects for Dagger from a single storage provider. Each call to get asks
 * the provider for a storage instance and wraps it in a new UnitDistanceBL, so nothing is cached
 * here.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IUnitDistanceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitDistanceBL_Factory implements Factory<UnitDistanceBL> {
  private final Provider<IUnitDistanceStorage> storageProvider;

  @Override
  public final UnitDistanceBL get() {  
    return new UnitDistanceBL(storageProvider.get());
  }

  private UnitDistanceBL_Factory(Provider<IUnitDistanceStorage> storageProvider) {  
    // The null check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at the first get.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static Factory<UnitDistanceBL> create(Provider<IUnitDistanceStorage> storageProvider) {  
    return new UnitDistanceBL_Factory(storageProvider);
  }
}
