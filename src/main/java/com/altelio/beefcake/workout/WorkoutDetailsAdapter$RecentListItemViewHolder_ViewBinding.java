/*
 * Fills the recent row holder's status ImageView and its title and description TextViews from
 * source, then clears all three on unbind. Each lookup throws when the view is missing or of
 * another type, and the message names the field.
 */
package com.altelio.beefcake.workout;

import android.support.design.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutDetailsAdapter$RecentListItemViewHolder_ViewBinding<T extends WorkoutDetailsAdapter.RecentListItemViewHolder> implements Unbinder {
  protected T target;

  public WorkoutDetailsAdapter$RecentListItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.status = finder.findRequiredViewAsType(source, 2131624345, "field 'status'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, 2131624203, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.status = null;
    target.title = null;
    target.description = null;
    this.target = null;
  }
}
