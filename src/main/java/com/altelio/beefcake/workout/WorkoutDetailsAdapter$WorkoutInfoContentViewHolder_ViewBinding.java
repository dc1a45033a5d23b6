/*
 * Fills the info holder's name and description TextViews and its colour ImageView from source on
 * construction, and nulls all three on unbind. Each lookup throws if the view is absent or of the
 * wrong type, and the message names the field.
 */
package com.altelio.beefcake.workout;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutDetailsAdapter$WorkoutInfoContentViewHolder_ViewBinding<T extends WorkoutDetailsAdapter.WorkoutInfoContentViewHolder> implements Unbinder {
  protected T target;

  public WorkoutDetailsAdapter$WorkoutInfoContentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvWorkoutName = finder.findRequiredViewAsType(source, R.id.tvWorkoutName, "field 'tvWorkoutName'", TextView.class);
    target.tvWorkoutDescription = finder.findRequiredViewAsType(source, R.id.tvWorkoutDescription, "field 'tvWorkoutDescription'", TextView.class);
    target.ivWorkoutColor = finder.findRequiredViewAsType(source, R.id.ivWorkoutColor, "field 'ivWorkoutColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvWorkoutName = null;
    target.tvWorkoutDescription = null;
    target.ivWorkoutColor = null;
    this.target = null;
  }
}
