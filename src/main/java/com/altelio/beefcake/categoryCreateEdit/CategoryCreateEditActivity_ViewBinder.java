/*
 * Creates the binding that fills CategoryCreateEditActivity's view fields from the given source,
 * and returns the Unbinder that clears them.
 */
package com.altelio.beefcake.categoryCreateEdit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryCreateEditActivity_ViewBinder implements ViewBinder<CategoryCreateEditActivity> {
  @Override
  public Unbinder bind(Finder finder, final CategoryCreateEditActivity target, Object source) {
    return new CategoryCreateEditActivity_ViewBinding<>(target, finder, source);
  }
}
