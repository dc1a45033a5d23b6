/*
 * Dagger factory that supplies ICategoryStorage by passing a CategoryStorage from its provider
 * through the static StorageModule.provideCategoryStorage.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.interfaces.ICategoryStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideCategoryStorageFactory implements Factory<ICategoryStorage> {
  private final StorageModule module;
  private final Provider<CategoryStorage> categoryProvider;

  @Override public ICategoryStorage get() {
    ICategoryStorage storage = StorageModule.provideCategoryStorage(categoryProvider.get());
    // A null from the provide method is turned into NullPointerException here, so consumers never
    // receive a null ICategoryStorage.
    if (storage == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storage;
  }

  private StorageModule_ProvideCategoryStorageFactory(
      StorageModule module,
      Provider<CategoryStorage> categoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // only once get() is called.
    assert module != null;
    this.module = module;
    assert categoryProvider != null;
    this.categoryProvider = categoryProvider;
  }

  public static Factory<ICategoryStorage> create(
      StorageModule module,
      Provider<CategoryStorage> categoryProvider) {
    return new StorageModule_ProvideCategoryStorageFactory(module, categoryProvider);
  }
}
