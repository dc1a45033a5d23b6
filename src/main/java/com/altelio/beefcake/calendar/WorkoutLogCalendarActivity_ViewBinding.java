/*
 * Connects the activity's fab view to onFabClicked through ButterKnife's debouncing listener, and
 * keeps the view reference until unbind.
 */
package com.altelio.beefcake.calendar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutLogCalendarActivity_ViewBinding<T extends WorkoutLogCalendarActivity> implements Unbinder {
  protected T target;

  private View fabView;

  public WorkoutLogCalendarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no fab, naming the onFabClicked method in its
    // message.
    view = finder.findRequiredView(source, R.id.fab, "method 'onFabClicked'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fabView = null;
    this.target = null;
  }
}
