/*
 * Looks up the activity's toolbar and its two category text views, stores them in its fields, and
 * clears them all on unbind.
 */
package com.altelio.beefcake.category;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class CategoryDetailsActivity_ViewBinding<T extends CategoryDetailsActivity> implements Unbinder {
  protected T target;

  public CategoryDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCategoryName = finder.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.tvCategoryDescription = finder.findRequiredViewAsType(source, R.id.tvCategoryDescription, "field 'tvCategoryDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.tvCategoryName = null;
    target.tvCategoryDescription = null;
    this.target = null;
  }
}
