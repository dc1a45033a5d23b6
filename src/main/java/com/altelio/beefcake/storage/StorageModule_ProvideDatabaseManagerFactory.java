/*
 * Supplies a DatabaseManager to a Dagger graph: each get() pulls a BeefcakeDatabaseManager from
 * its provider, passes it to StorageModule.provideDatabaseManager and returns the result.
 */
package com.altelio.beefcake.storage;

import com.altelio.beefcake.database.BeefcakeDatabaseManager;
import com.altelio.beefcake.database.DatabaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final StorageModule module;

  private final Provider<BeefcakeDatabaseManager> beefcakeDatabaseManagerProvider;

  private StorageModule_ProvideDatabaseManagerFactory(StorageModule module,
      Provider<BeefcakeDatabaseManager> beefcakeDatabaseManagerProvider) {
    assert module != null;
    this.module = module;
    assert beefcakeDatabaseManagerProvider != null;
    this.beefcakeDatabaseManagerProvider = beefcakeDatabaseManagerProvider;
  }

  @Override
  public DatabaseManager get() {
    // Nothing is cached here, so each call fetches from the provider again and asks the module
    // again.
    DatabaseManager provided = module.provideDatabaseManager(beefcakeDatabaseManagerProvider.get());
    // A null from the module is rejected, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point, since the constructor is private.
   */
  public static Factory<DatabaseManager> create(StorageModule module,
      Provider<BeefcakeDatabaseManager> beefcakeDatabaseManagerProvider) {
    return new StorageModule_ProvideDatabaseManagerFactory(module, beefcakeDatabaseManagerProvider);
  }
}
