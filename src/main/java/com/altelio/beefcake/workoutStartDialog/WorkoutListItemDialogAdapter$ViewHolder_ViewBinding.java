/*
 * Wires a WorkoutListItemDialogAdapter ViewHolder: the constructor looks up its title, date,
 * exercises and icon views in source by id and stores them on the holder; unbind clears all four.
 */
package com.altelio.beefcake.workoutStartDialog;

import android.support.design.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutListItemDialogAdapter$ViewHolder_ViewBinding<T extends WorkoutListItemDialogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WorkoutListItemDialogAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the view is missing or of the wrong type, and the quoted field name
    // goes into that message.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = finder.findRequiredViewAsType(source, 2131624514, "field 'date'", TextView.class);
    target.exercises = finder.findRequiredViewAsType(source, 2131624513, "field 'exercises'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, 2131624344, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.date = null;
    target.exercises = null;
    target.icon = null;
    this.target = null;
  }
}
