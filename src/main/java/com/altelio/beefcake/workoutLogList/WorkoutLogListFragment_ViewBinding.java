/*
 * Sets the fragment's empty-state text and log list fields in the constructor and nulls them in
 * unbind. unbind then drops the target reference, so a second unbind throws.
 */
package com.altelio.beefcake.workoutLogList;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutLogListFragment_ViewBinding<T extends WorkoutLogListFragment> implements Unbinder {
  protected T target;

  public WorkoutLogListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class. The quoted field
    // name is used in the failure message if the view is missing.
    target.emptyText = finder.findRequiredViewAsType(source, 2131624562, "field 'emptyText'", TextView.class);
    target.lvWorkoutLogs = finder.findRequiredViewAsType(source, 2131624561, "field 'lvWorkoutLogs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.emptyText = null;
    target.lvWorkoutLogs = null;
    this.target = null;
  }
}
