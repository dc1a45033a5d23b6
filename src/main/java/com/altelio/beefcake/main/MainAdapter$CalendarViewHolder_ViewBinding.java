/*
 * Fills the holder's calendar and title views by id inside source at construction, and keeps the
 * holder so unbind can null both. A missing view or a view of the wrong type fails the lookup, and
 * the error names the field. The holder's decorator field is not touched here.
 */
package com.altelio.beefcake.main;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.calendar.CalendarView;

public class MainAdapter$CalendarViewHolder_ViewBinding<T extends MainAdapter.CalendarViewHolder>
  implements Unbinder
{
  protected T target;
  
  public MainAdapter$CalendarViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    this.target.calendar = finder.findRequiredViewAsType(source, 2131624117, "field 'calendar'", CalendarView.class);
    this.target.title = finder.findRequiredViewAsType(source, 2131624116, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.calendar = null;
    target.title = null;
    this.target = null;
  }
}
