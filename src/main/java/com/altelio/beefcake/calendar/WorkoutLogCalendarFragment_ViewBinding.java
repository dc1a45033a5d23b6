/*
 * Looks up the calendarList RecyclerView in the fragment's view, failing if it is absent or of
 * another type, and clears it again on unbind; unbinding twice throws.
 */
package com.altelio.beefcake.calendar;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutLogCalendarFragment_ViewBinding<T extends WorkoutLogCalendarFragment> implements Unbinder {
  protected T target;

  public WorkoutLogCalendarFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.calendarList = finder.findRequiredViewAsType(source, R.id.calendarList, "field 'calendarList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.calendarList = null;
    this.target = null;
  }
}
