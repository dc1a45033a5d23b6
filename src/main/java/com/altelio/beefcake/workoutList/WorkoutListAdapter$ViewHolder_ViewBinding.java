/*
 * Fills the ViewHolder's title, date, exercises and icon fields from the row layout when
 * constructed, and nulls them again on unbind. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time rather than later during display.
 */
package com.altelio.beefcake.workoutList;

import android.support.design.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutListAdapter$ViewHolder_ViewBinding<T extends WorkoutListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WorkoutListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = finder.findRequiredViewAsType(source, com.altelio.beefcake.R.id.tvDate, "field 'date'", TextView.class);
    target.exercises = finder.findRequiredViewAsType(source, com.altelio.beefcake.R.id.tvExercises, "field 'exercises'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, com.altelio.beefcake.R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.date = null;
    target.exercises = null;
    target.icon = null;
    this.target = null;
  }
}
