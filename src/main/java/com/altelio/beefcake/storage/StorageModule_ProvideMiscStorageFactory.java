/*
 * Supplies IMiscStorage by passing the MiscStorage from its provider through
 * StorageModule.provideMiscStorage on each get().
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.interfaces.IMiscStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideMiscStorageFactory implements Factory<IMiscStorage> {
  private final StorageModule module;

  /**
   * Source of the concrete MiscStorage, read once per get().
   */
  private final Provider<MiscStorage> miscStorageProvider;

  private StorageModule_ProvideMiscStorageFactory(StorageModule module,
      Provider<MiscStorage> miscStorageProvider) {
    assert module != null;
    this.module = module;
    assert miscStorageProvider != null;
    this.miscStorageProvider = miscStorageProvider;
  }

  @Override
  public IMiscStorage get() {
    // The provider's get() runs first, so its failures surface before the module is consulted.
    IMiscStorage provided = module.provideMiscStorage(miscStorageProvider.get());
    // Refuses a null module result, since the binding is not marked nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator, since the constructor is private.
   */
  public static Factory<IMiscStorage> create(StorageModule module,
      Provider<MiscStorage> miscStorageProvider) {
    return new StorageModule_ProvideMiscStorageFactory(module, miscStorageProvider);
  }
}
