/*
 * Provides IUnitWeightStorage by taking a UnitWeightStorage from its provider and passing it
 * through StorageModule.provideUnitWeightStorage on each get().
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.interfaces.IUnitWeightStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideUnitWeightStorageFactory implements Factory<IUnitWeightStorage> {
  /**
   * Holds the module whose provide method maps the concrete storage to the interface.
   */
  private final StorageModule module;

  private final Provider<UnitWeightStorage> unitWeightStorageProvider;

  private StorageModule_ProvideUnitWeightStorageFactory(StorageModule module,
      Provider<UnitWeightStorage> unitWeightStorageProvider) {
    assert module != null;
    this.module = module;
    assert unitWeightStorageProvider != null;
    this.unitWeightStorageProvider = unitWeightStorageProvider;
  }

  @Override
  public IUnitWeightStorage get() {
    // No caching: each call fetches a new provider result and calls the module again.
    IUnitWeightStorage provided = module.provideUnitWeightStorage(unitWeightStorageProvider.get());
    // Rejects null, matching the non-@Nullable contract.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator, since the constructor is private.
   */
  public static Factory<IUnitWeightStorage> create(StorageModule module,
      Provider<UnitWeightStorage> unitWeightStorageProvider) {
    return new StorageModule_ProvideUnitWeightStorageFactory(module, unitWeightStorageProvider);
  }
}
