/*
 * Supplies the category list's ItemLoader. On each get call it takes an AsyncTaskItemLoader from
 * its provider and passes it through CategoryListModule.provideCategoryItemLoader.
 */
package com.altelio.beefcake.categoryList;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class CategoryListModule_ProvideCategoryItemLoaderFactory implements Factory<ItemLoader<Long, List<CategoryItem>>> {
  private final CategoryListModule module;

  private final Provider<AsyncTaskItemLoader<Long, List<CategoryItem>>> loaderProvider;

  private CategoryListModule_ProvideCategoryItemLoaderFactory(
      CategoryListModule module,
      Provider<AsyncTaskItemLoader<Long, List<CategoryItem>>> loaderProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public ItemLoader<Long, List<CategoryItem>> get() {
    ItemLoader<Long, List<CategoryItem>> result = CategoryListModule.provideCategoryItemLoader(loaderProvider.get());
    // A null result fails here with an explicit NullPointerException, rather than later when the
    // fragment's onResume calls load.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ItemLoader<Long, List<CategoryItem>>> create(
      CategoryListModule module,
      Provider<AsyncTaskItemLoader<Long, List<CategoryItem>>> loaderProvider) {
    return new CategoryListModule_ProvideCategoryItemLoaderFactory(module, loaderProvider);
  }
}
