/*
 * Creates the binding that fills CategoryListFragment's toolbar and list fields and wires its add
 * button, returning the Unbinder that undoes this.
 */
package com.altelio.beefcake.categoryList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryListFragment_ViewBinder implements ViewBinder<CategoryListFragment> {
  @Override
  public Unbinder bind(Finder finder, final CategoryListFragment target, Object source) {
    return new CategoryListFragment_ViewBinding<>(target, finder, source);
  }
}
