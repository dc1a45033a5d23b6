/*
 * Fills the label holder's title TextView from source on construction and nulls it on unbind.
 * findRequiredViewAsType throws when the view is missing or is not a TextView.
 */
package com.altelio.beefcake.workout;

import android.support.design.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutDetailsAdapter$HeaderViewHolder_ViewBinding<T extends WorkoutDetailsAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  public WorkoutDetailsAdapter$HeaderViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    this.target = null;
  }
}
