/*
 * Dagger factory for the recent-items ItemProvider. get obtains a RecentItemProvider, passes it
 * through MainModule.provideRecentItemProvider and rejects a null result.
 */
package com.altelio.beefcake.main;

import com.altelio.beefcake.util.ItemProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MainModule_ProvideRecentItemProviderFactory implements Factory<ItemProvider<List<RecentItem>, Long>> {
  private final MainModule module;
  private final Provider<RecentItemProvider> dataProvider;

  private MainModule_ProvideRecentItemProviderFactory(
      MainModule module,
      Provider<RecentItemProvider> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public ItemProvider<List<RecentItem>, Long> get() {  
    // The result is exactly the RecentItemProvider instance, so its scope decides whether callers
    // share it.
    ItemProvider<List<RecentItem>, Long> provided = MainModule.provideRecentItemProvider(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemProvider<List<RecentItem>, Long>> create(
      MainModule module,
      Provider<RecentItemProvider> dataProvider) {  
    return new MainModule_ProvideRecentItemProviderFactory(module, dataProvider);
  }
}
