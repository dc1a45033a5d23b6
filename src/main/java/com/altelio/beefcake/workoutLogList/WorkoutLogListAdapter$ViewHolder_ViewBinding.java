/*
 * Fills a WorkoutLogListAdapter.ViewHolder's view fields from its row layout, and clears them
 * again on unbind.
 */
package com.altelio.beefcake.workoutLogList;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutLogListAdapter$ViewHolder_ViewBinding<T extends WorkoutLogListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WorkoutLogListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source
  ) {
    this.target = target;

    // Each lookup fails if its id is missing or the view is not of the given type; the quoted text
    // names the field in that error.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.exercises = finder.findRequiredViewAsType(source, R.id.exercises, "field 'exercises'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because target is nulled below; the holder's fields are nulled too,
    // so it no longer refers to the views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.date = null;
    target.icon = null;
    target.exercises = null;
    target.status = null;
    this.target = null;
  }
}
