/*
 * Looks up a list row's title and description TextViews by resource id and stores them in the
 * holder; unbind nulls both fields.
 */
package com.altelio.beefcake.categoryList;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class CategoryListAdapter$CategoryViewHolder_ViewBinding<T extends CategoryListAdapter.CategoryViewHolder> implements Unbinder {
  protected T target;

  public CategoryListAdapter$CategoryViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, 2131624132, "field 'title'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, 2131624133, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.description = null;
    this.target = null;
  }
}
