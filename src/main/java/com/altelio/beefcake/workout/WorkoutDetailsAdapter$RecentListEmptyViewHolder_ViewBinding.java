/*
 * Fills the empty-recent holder's text field from source when constructed, and clears it again on
 * unbind.
 */
package com.altelio.beefcake.workout;

import android.support.design.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutDetailsAdapter$RecentListEmptyViewHolder_ViewBinding<T extends WorkoutDetailsAdapter.RecentListEmptyViewHolder> implements Unbinder {
  protected T target;

  public WorkoutDetailsAdapter$RecentListEmptyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws when source lacks this view or it is not a TextView, and the quoted string names the
    // field in the error.
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of the first unbind, calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.text = null;
    this.target = null;
  }
}
