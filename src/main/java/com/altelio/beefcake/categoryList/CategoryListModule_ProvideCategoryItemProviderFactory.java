/*
 * Supplies the category ItemProvider. On each get call it takes a CategoryItemProvider from its
 * provider and passes it through CategoryListModule.provideCategoryItemProvider.
 */
package com.altelio.beefcake.categoryList;

import com.altelio.beefcake.util.ItemProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class CategoryListModule_ProvideCategoryItemProviderFactory implements Factory<ItemProvider<List<CategoryItem>, Long>> {
  private final CategoryListModule module;

  private final Provider<CategoryItemProvider> providerProvider;

  private CategoryListModule_ProvideCategoryItemProviderFactory(
      CategoryListModule module,
      Provider<CategoryItemProvider> providerProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public ItemProvider<List<CategoryItem>, Long> get() {
    ItemProvider<List<CategoryItem>, Long> result = CategoryListModule.provideCategoryItemProvider(providerProvider.get());
    // A null result fails here with an explicit NullPointerException instead of reaching a caller
    // that expects a provider.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ItemProvider<List<CategoryItem>, Long>> create(
      CategoryListModule module,
      Provider<CategoryItemProvider> providerProvider) {
    return new CategoryListModule_ProvideCategoryItemProviderFactory(module, providerProvider);
  }
}
