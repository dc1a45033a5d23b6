/*
 * Dagger factory for the stats ItemNoArgumentLoader. get takes an AsyncTaskItemNoArgumentLoader
 * from its provider, returns it through MainModule.provideStatsLoader and throws
 * NullPointerException if the result is null.
 */
package com.altelio.beefcake.main;

import com.altelio.beefcake.util.AsyncTaskItemNoArgumentLoader;
import com.altelio.beefcake.util.ItemNoArgumentLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModule_ProvideStatsLoaderFactory implements Factory<ItemNoArgumentLoader<Stats>> {
  private final MainModule module;
  private final Provider<AsyncTaskItemNoArgumentLoader<Stats>> loaderProvider;

  private MainModule_ProvideStatsLoaderFactory(
      MainModule module,
      Provider<AsyncTaskItemNoArgumentLoader<Stats>> loaderProvider) {
    assert module != null;
    this.module = module;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public ItemNoArgumentLoader<Stats> get() {  
    // A loader is requested from loaderProvider on every get call rather than cached by this
    // factory.
    ItemNoArgumentLoader<Stats> provided = MainModule.provideStatsLoader(loaderProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemNoArgumentLoader<Stats>> create(
      MainModule module,
      Provider<AsyncTaskItemNoArgumentLoader<Stats>> loaderProvider) {  
    return new MainModule_ProvideStatsLoaderFactory(module, loaderProvider);
  }
}
