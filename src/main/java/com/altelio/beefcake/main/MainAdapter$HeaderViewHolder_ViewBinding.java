/*
 * Finds the holder's title TextView through R.id.title inside source at construction, and keeps
 * the holder so unbind can null the field. A missing view or one of the wrong type fails the
 * lookup, and the error names the field.
 */
package com.altelio.beefcake.main;

import com.altelio.beefcake.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainAdapter$HeaderViewHolder_ViewBinding<T extends MainAdapter.HeaderViewHolder> implements Unbinder
{
  protected T target;
  
  public MainAdapter$HeaderViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    this.target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    this.target = null;
  }
}
