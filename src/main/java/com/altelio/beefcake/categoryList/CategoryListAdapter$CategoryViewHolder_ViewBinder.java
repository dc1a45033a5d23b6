/*
 * Creates the binding that fills a CategoryViewHolder's title and description views from the given
 * source, and returns the Unbinder that clears them.
 */
package com.altelio.beefcake.categoryList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryListAdapter$CategoryViewHolder_ViewBinder implements ViewBinder<CategoryListAdapter.CategoryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final CategoryListAdapter.CategoryViewHolder target, Object source) {
    return new CategoryListAdapter$CategoryViewHolder_ViewBinding<>(target, finder, source);
  }
}
