/*
 * Supplies DBAdapter objects: create stores a module and a Context provider, and each get passes
 * the provider's context to the static provideDBAdapter, which builds a new adapter.
 */
package com.altelio.beefcake.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDBAdapterFactory implements Factory<DBAdapter> {
    private final DatabaseModule module;
    private final Provider<Context> contextProvider;

    @Override
    public final DBAdapter get() {
        // Only the context provider is used here; the stored module is needed only because
        // provideDBAdapter is static.
        return DatabaseModule.provideDBAdapter(this.contextProvider.get());
    }

    private DatabaseModule_ProvideDBAdapterFactory(DatabaseModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static Factory<DBAdapter> create(DatabaseModule module, Provider<Context> contextProvider) {
        return new DatabaseModule_ProvideDBAdapterFactory(module, contextProvider);
    }
}
