/*
 * Fills the exercise row holder's title and description TextViews from source on construction and
 * clears both on unbind. A missing view, or one of the wrong type, makes the lookup throw with the
 * quoted field name in the error.
 */
package com.altelio.beefcake.workout;

import android.support.design.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutDetailsAdapter$ExerciseListItemViewHolder_ViewBinding<T extends WorkoutDetailsAdapter.ExerciseListItemViewHolder> implements Unbinder {
  protected T target;

  public WorkoutDetailsAdapter$ExerciseListItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, 2131624203, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.description = null;
    this.target = null;
  }
}
