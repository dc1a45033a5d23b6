/*
 * Gives Butter Knife a new view binding for the category details activity on every bind call.
 */
package com.altelio.beefcake.category;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryDetailsActivity_ViewBinder implements ViewBinder<CategoryDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, CategoryDetailsActivity target, Object source) {
    return new CategoryDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
