/*
 * Finds the holder's moreStats Button by id inside source at construction, and keeps the holder so
 * unbind can null the field. A missing view or a view that is not a Button fails the lookup, and
 * the error names the field.
 */
package com.altelio.beefcake.main;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainAdapter$StatsFooterViewHolder_ViewBinding<T extends MainAdapter.StatsFooterViewHolder> implements Unbinder
{
  protected T target;
  
  public MainAdapter$StatsFooterViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    this.target.moreStats = finder.findRequiredViewAsType(source, 2131624151, "field 'moreStats'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.moreStats = null;
    this.target = null;
  }
}
