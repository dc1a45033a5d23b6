/*
 * Fills the six summary text views (exercise and set counts, reps, weight, time and distance) from
 * the summary row, and nulls them on unbind so the holder keeps no view references afterwards.
 */
package com.altelio.beefcake.workoutLog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutLogDetailsAdapter$SummaryContentViewHolder_ViewBinding<T extends WorkoutLogDetailsAdapter.SummaryContentViewHolder>
  implements Unbinder
{
  protected T target;

  public WorkoutLogDetailsAdapter$SummaryContentViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Every lookup is required, so the summary layout must contain all six ids as TextViews, or
    // binding stops with an error naming the field.
    target.nrOfExercises = finder.findRequiredViewAsType(source, 2131624554, "field 'nrOfExercises'", TextView.class);
    target.nrOfSets = finder.findRequiredViewAsType(source, 2131624555, "field 'nrOfSets'", TextView.class);
    target.totalReps = finder.findRequiredViewAsType(source, 2131624556, "field 'totalReps'", TextView.class);
    target.totalWeight = finder.findRequiredViewAsType(source, 2131624483, "field 'totalWeight'", TextView.class);
    target.totalTime = finder.findRequiredViewAsType(source, 2131624559, "field 'totalTime'", TextView.class);
    target.totalDistance = finder.findRequiredViewAsType(source, 2131624560, "field 'totalDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.nrOfExercises = null;
    target.nrOfSets = null;
    target.totalReps = null;
    target.totalWeight = null;
    target.totalTime = null;
    target.totalDistance = null;
    this.target = null;
  }
}
