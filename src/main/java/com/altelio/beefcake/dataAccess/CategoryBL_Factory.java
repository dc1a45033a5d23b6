/*
 * Dagger factory that builds a new CategoryBL on every get(), taking the ICategoryStorage its
 * provider returns at that moment; create is the only way to obtain the factory.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.ICategoryStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryBL_Factory implements Factory<CategoryBL> {
    private final Provider<ICategoryStorage> storageProvider;

    private CategoryBL_Factory(Provider<ICategoryStorage> storageProvider) {
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public CategoryBL get() {
        return new CategoryBL(
                storageProvider.get());
    }

    public static Factory<CategoryBL> create(Provider<ICategoryStorage> storageProvider) {
        return new CategoryBL_Factory(storageProvider);
    }
}
