/*
 * Fills the nine view fields of a StatsViewHolder from source and clears them on unbind. There are
 * four RelativeLayout containers, whose visibility the adapter toggles per input type, four
 * TextView values and the header title. All nine lookups are required, so the stats layout must
 * contain each id with a view of the matching type, or the constructor fails.
 */
package com.altelio.beefcake.exercise;

import com.altelio.beefcake.R;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ExerciseDetailsAdapter$StatsViewHolder_ViewBinding<T extends ExerciseDetailsAdapter.StatsViewHolder> implements Unbinder {
  protected T target;

  public ExerciseDetailsAdapter$StatsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // R.id.title is also used by the header and recent-row bindings; this lookup only searches
    // source, so the ids do not clash.
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'headerTitle'", TextView.class);
    target.weightContainer = finder.findRequiredViewAsType(source, com.altelio.beefcake.R.id.exercise_stats_weight_container, "field 'weightContainer'", RelativeLayout.class);
    target.repsContainer = finder.findRequiredViewAsType(source, com.altelio.beefcake.R.id.exercise_stats_reps_container, "field 'repsContainer'", RelativeLayout.class);
    target.timeContainer = finder.findRequiredViewAsType(source, com.altelio.beefcake.R.id.exercise_stats_time_container, "field 'timeContainer'", RelativeLayout.class);
    target.distanceContainer = finder.findRequiredViewAsType(source, com.altelio.beefcake.R.id.exercise_stats_distance_container, "field 'distanceContainer'", RelativeLayout.class);
    target.weight = finder.findRequiredViewAsType(source, com.altelio.beefcake.R.id.exercise_stats_badge_weight, "field 'weight'", TextView.class);
    target.reps = finder.findRequiredViewAsType(source, com.altelio.beefcake.R.id.exercise_stats_badge_reps, "field 'reps'", TextView.class);
    target.distance = finder.findRequiredViewAsType(source, com.altelio.beefcake.R.id.exercise_stats_badge_distance, "field 'distance'", TextView.class);
    // Unlike the other three values, time is found under the plain id time, so the stats layout
    // must carry that id.
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headerTitle = null;
    target.weightContainer = null;
    target.repsContainer = null;
    target.timeContainer = null;
    target.distanceContainer = null;
    target.weight = null;
    target.reps = null;
    target.distance = null;
    target.time = null;
    this.target = null;
  }
}
