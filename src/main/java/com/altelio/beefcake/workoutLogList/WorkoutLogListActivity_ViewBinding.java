/*
 * Attaches WorkoutLogListActivity's onFabClicked to the fab view, keeping the target and view
 * until unbind clears them.
 */
package com.altelio.beefcake.workoutLogList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutLogListActivity_ViewBinding<T extends WorkoutLogListActivity> implements Unbinder {
  protected T target;

  private View fabView;

  public WorkoutLogListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no fab; the quoted text names the method in that
    // error.
    view = finder.findRequiredView(source, R.id.fab, "method 'onFabClicked'");
    fabView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // opens the create screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fabView = null;
    this.target = null;
  }
}
