/*
 * Finds the holder's moreCalendar Button by id inside source at construction, and keeps the holder
 * so unbind can null that field. findRequiredViewAsType fails, naming the field, if the view is
 * missing or is not a Button.
 */
package com.altelio.beefcake.main;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainAdapter$CalendarFooterViewHolder_ViewBinding<T extends MainAdapter.CalendarFooterViewHolder> implements Unbinder
{
  protected T target;
  
  public MainAdapter$CalendarFooterViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    this.target.moreCalendar = finder.findRequiredViewAsType(source, 2131624151, "field 'moreCalendar'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.moreCalendar = null;
    this.target = null;
  }
}
