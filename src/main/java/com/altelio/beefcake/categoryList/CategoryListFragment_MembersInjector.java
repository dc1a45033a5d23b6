/*
 * Fills CategoryListFragment's injected fields. It runs the NavDrawerFragment base injector first,
 * then sets categoryBL and itemLoader from their providers. CategoryListFragment.onCreate triggers
 * this through the component's inject call, and onResume relies on itemLoader being set.
 */
package com.altelio.beefcake.categoryList;

import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.main.NavDrawerFragment;
import com.altelio.beefcake.util.ItemLoader;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CategoryListFragment_MembersInjector implements MembersInjector<CategoryListFragment> {
  private final MembersInjector<NavDrawerFragment> baseInjector;

  private final Provider<ICategoryBL> categoryBLProvider;

  private final Provider<ItemLoader<Long, List<CategoryItem>>> itemLoaderProvider;

  private CategoryListFragment_MembersInjector(
      MembersInjector<NavDrawerFragment> baseInjector,
      Provider<ICategoryBL> categoryBLProvider,
      Provider<ItemLoader<Long, List<CategoryItem>>> itemLoaderProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails at the
    // first injectMembers call.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert categoryBLProvider != null;
    this.categoryBLProvider = categoryBLProvider;
    assert itemLoaderProvider != null;
    this.itemLoaderProvider = itemLoaderProvider;
  }

  @Override
  public void injectMembers(CategoryListFragment instance) {
    // A null fragment is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.categoryBL = categoryBLProvider.get();
    instance.itemLoader = itemLoaderProvider.get();
  }

  public static MembersInjector<CategoryListFragment> create(
      MembersInjector<NavDrawerFragment> baseInjector,
      Provider<ICategoryBL> categoryBLProvider,
      Provider<ItemLoader<Long, List<CategoryItem>>> itemLoaderProvider) {
    return new CategoryListFragment_MembersInjector(baseInjector, categoryBLProvider, itemLoaderProvider);
  }
}
