/*
 * Builds BeefcakeDatabaseManager instances: create wraps a Context provider, and each get call
 * builds a new manager from that provider's context.
 */
package com.altelio.beefcake.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeefcakeDatabaseManager_Factory implements Factory<BeefcakeDatabaseManager> {
private final Provider<Context> contextProvider;

@Override
public final BeefcakeDatabaseManager get() {
// A null context makes the manager's constructor throw NullPointerException.
return new BeefcakeDatabaseManager(contextProvider.get());
}

  private BeefcakeDatabaseManager_Factory(Provider<Context> contextProvider) {
assert contextProvider != null;
this.contextProvider = contextProvider;
}

public static Factory<BeefcakeDatabaseManager> create(Provider<Context> contextProvider) {
return new BeefcakeDatabaseManager_Factory(contextProvider);
}

}
