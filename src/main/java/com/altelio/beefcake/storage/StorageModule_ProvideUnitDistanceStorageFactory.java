/*
 * Binds IUnitDistanceStorage: get() fetches a UnitDistanceStorage from its provider and returns
 * what StorageModule.provideUnitDistanceStorage makes of it.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.interfaces.IUnitDistanceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideUnitDistanceStorageFactory implements Factory<IUnitDistanceStorage> {
  private final StorageModule module;

  /**
   * Any Provider of UnitDistanceStorage fits here. Its get() is called on every call of this
   * factory's get().
   */
  private final Provider<UnitDistanceStorage> unitDistanceStorageProvider;

  private StorageModule_ProvideUnitDistanceStorageFactory(StorageModule module,
      Provider<UnitDistanceStorage> unitDistanceStorageProvider) {
    assert module != null;
    this.module = module;
    assert unitDistanceStorageProvider != null;
    this.unitDistanceStorageProvider = unitDistanceStorageProvider;
  }

  @Override
  public IUnitDistanceStorage get() {
    IUnitDistanceStorage provided = module.provideUnitDistanceStorage(unitDistanceStorageProvider.get());
    // A null from the module is turned into a NullPointerException, so consumers can rely on a
    // non-null storage.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator used instead of the private constructor.
   */
  public static Factory<IUnitDistanceStorage> create(StorageModule module,
      Provider<UnitDistanceStorage> unitDistanceStorageProvider) {
    return new StorageModule_ProvideUnitDistanceStorageFactory(module, unitDistanceStorageProvider);
  }
}
