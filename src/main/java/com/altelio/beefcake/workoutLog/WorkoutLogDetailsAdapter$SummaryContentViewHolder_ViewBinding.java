package com.altelio.beefcake.workoutLog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Sets the six summary text fields on the holder, in the order they are declared. Each is bound as
 * a TextView, so the adapter fills them with setText only.
 */
public class WorkoutLogDetailsAdapter$SummaryContentViewHolder_ViewBinding<T extends WorkoutLogDetailsAdapter.SummaryContentViewHolder>
  implements Unbinder
{
  protected T target;

  public WorkoutLogDetailsAdapter$SummaryContentViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.nrOfExercises = finder.a(source, 2131624554, "field 'nrOfExercises'", TextView.class);
    target.nrOfSets = finder.a(source, 2131624555, "field 'nrOfSets'", TextView.class);
    target.totalReps = finder.a(source, 2131624556, "field 'totalReps'", TextView.class);
    target.totalWeight = finder.a(source, 2131624483, "field 'totalWeight'", TextView.class);
    target.totalTime = finder.a(source, 2131624559, "field 'totalTime'", TextView.class);
    target.totalDistance = finder.a(source, 2131624560, "field 'totalDistance'", TextView.class);
  }
}
