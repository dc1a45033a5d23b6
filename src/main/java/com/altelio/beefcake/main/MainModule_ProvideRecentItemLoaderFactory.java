/*
 * Dagger factory for the recent-items ItemLoader. get takes an AsyncTaskItemLoader from its
 * provider, passes it through MainModule.provideRecentItemLoader and returns it. The static method
 * is called directly, so the stored module instance plays no part in get.
 */
package com.altelio.beefcake.main;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MainModule_ProvideRecentItemLoaderFactory implements Factory<ItemLoader<Long, List<RecentItem>>> {
  private final MainModule module;
  private final Provider<AsyncTaskItemLoader<Long, List<RecentItem>>> loaderProvider;

  private MainModule_ProvideRecentItemLoaderFactory(
      MainModule module,
      Provider<AsyncTaskItemLoader<Long, List<RecentItem>>> loaderProvider) {
    assert module != null;
    this.module = module;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public ItemLoader<Long, List<RecentItem>> get() {  
    ItemLoader<Long, List<RecentItem>> provided = MainModule.provideRecentItemLoader(loaderProvider.get());
    // A null result breaks the non-nullable contract of the binding, so it is rejected here
    // instead of reaching MainFragment.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemLoader<Long, List<RecentItem>>> create(
      MainModule module,
      Provider<AsyncTaskItemLoader<Long, List<RecentItem>>> loaderProvider) {  
    return new MainModule_ProvideRecentItemLoaderFactory(module, loaderProvider);
  }
}
