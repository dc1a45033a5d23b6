/*
 * Finds the holder's recentMore Button by id inside source at construction, and keeps the holder
 * so unbind can null the field. A missing view or a view that is not a Button fails the lookup,
 * and the error names the field.
 */
package com.altelio.beefcake.main;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainAdapter$RecentFooterViewHolder_ViewBinding<T extends MainAdapter.RecentFooterViewHolder> implements Unbinder
{
  protected T target;
  
  public MainAdapter$RecentFooterViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    this.target.recentMore = finder.findRequiredViewAsType(source, 2131624151, "field 'recentMore'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recentMore = null;
    this.target = null;
  }
}
