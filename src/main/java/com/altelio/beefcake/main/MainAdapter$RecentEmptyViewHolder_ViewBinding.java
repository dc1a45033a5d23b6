/*
 * Finds the holder's text TextView through R.id.text inside source at construction, and keeps the
 * holder so unbind can null the field. A missing view or one of the wrong type fails the lookup,
 * and the error names the field.
 */
package com.altelio.beefcake.main;

import com.altelio.beefcake.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainAdapter$RecentEmptyViewHolder_ViewBinding<T extends MainAdapter.RecentEmptyViewHolder> implements Unbinder
{
  protected T target;
  
  public MainAdapter$RecentEmptyViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    this.target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.text = null;
    this.target = null;
  }
}
