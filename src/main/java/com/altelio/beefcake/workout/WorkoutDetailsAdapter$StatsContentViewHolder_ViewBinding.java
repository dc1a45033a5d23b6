/*
 * Fills the stats holder's four total TextViews and its btnMoreStats Button from source, and
 * clears all five on unbind. A missing view or a wrong type stops the constructor with an error
 * naming the field, so the stats layout must carry every one of these ids.
 */
package com.altelio.beefcake.workout;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutDetailsAdapter$StatsContentViewHolder_ViewBinding<T extends WorkoutDetailsAdapter.StatsContentViewHolder> implements Unbinder {
  protected T target;

  public WorkoutDetailsAdapter$StatsContentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.totalWeight = finder.findRequiredViewAsType(source, R.id.totalWeight, "field 'totalWeight'", TextView.class);
    target.totalDuration = finder.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
    target.totalNrOfWorkouts = finder.findRequiredViewAsType(source, R.id.totalNrOfWorkouts, "field 'totalNrOfWorkouts'", TextView.class);
    target.totalNrOfExercises = finder.findRequiredViewAsType(source, R.id.totalNrOfExercises, "field 'totalNrOfExercises'", TextView.class);
    target.btnMoreStats = finder.findRequiredViewAsType(source, R.id.btnMoreStats, "field 'btnMoreStats'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target marks a live binding. It is nulled last, after every view field, so a repeated unbind
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.totalWeight = null;
    target.totalDuration = null;
    target.totalNrOfWorkouts = null;
    target.totalNrOfExercises = null;
    target.btnMoreStats = null;
    this.target = null;
  }
}
