/*
 * Dagger factory that creates a new MiscBL on each get() from the IMiscStorage its provider
 * supplies. The constructor is private, so instances come from create.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IMiscStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiscBL_Factory implements Factory<MiscBL> {
    private final Provider<IMiscStorage> storageProvider;

    private MiscBL_Factory(Provider<IMiscStorage> storageProvider) {
        assert storageProvider !=null;
        this.storageProvider = storageProvider;
    }

    @Override
    public MiscBL get() {
        return new MiscBL(storageProvider.get());
    }

    public static Factory<MiscBL> create(Provider<IMiscStorage> storageProvider) {
        return new MiscBL_Factory(storageProvider);
    }
}
