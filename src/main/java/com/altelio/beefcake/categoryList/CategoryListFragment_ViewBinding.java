/*
 * Looks up the fragment's toolbar and RecyclerView by resource id and routes clicks on the add
 * button to addCategory. The button reference is kept so that unbind can detach its listener.
 */
package com.altelio.beefcake.categoryList;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CategoryListFragment_ViewBinding<T extends CategoryListFragment> implements Unbinder {
  protected T target;

  private View addCategoryButton;

  public CategoryListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, 2131624080, "field 'toolbar'", Toolbar.class);
    target.rvCategories = finder.findRequiredViewAsType(source, 2131624126, "field 'rvCategories'", RecyclerView.class);
    addCategoryButton = finder.findRequiredView(source, 2131624128, "method 'addCategory'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap opens the create screen once.
    addCategoryButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCategory();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.rvCategories = null;
    // Detaching the listener drops the anonymous listener's captured reference to the fragment.
    addCategoryButton.setOnClickListener(null);
    addCategoryButton = null;
    this.target = null;
  }
}
