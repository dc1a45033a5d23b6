/*
 * Builds UnitWeightBL objects for Dagger, taking a storage instance from the held provider on each
 * get and wrapping it in a new UnitWeightBL.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IUnitWeightStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitWeightBL_Factory implements Factory<UnitWeightBL> {
  private final Provider<IUnitWeightStorage> storageProvider;

  @Override
  public final UnitWeightBL get() {  
    return new UnitWeightBL(storageProvider.get());
  }

  private UnitWeightBL_Factory(Provider<IUnitWeightStorage> storageProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, inside get.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static Factory<UnitWeightBL> create(Provider<IUnitWeightStorage> storageProvider) {  
    return new UnitWeightBL_Factory(storageProvider);
  }
}
