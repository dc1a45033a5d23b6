/*
 * Looks up the info block's eleven views: the expand-collapse button, the collapsible details
 * container, the name, description and color views, and the start, end, duration and routine
 * texts. The constructor stores each one on the holder. Unbind nulls them all and then the target,
 * after which a further unbind throws.
 */
package com.altelio.beefcake.workoutLog;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutLogDetailsAdapter$WorkoutLogInfoContentViewHolder_ViewBinding<T extends WorkoutLogDetailsAdapter.WorkoutLogInfoContentViewHolder>
  implements Unbinder
{
  protected T target;

  public WorkoutLogDetailsAdapter$WorkoutLogInfoContentViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Each lookup checks the type it is given: ImageButton for the toggle, RelativeLayout for the
    // container. A missing id or a view of another type fails here, and the error names the field.
    target.expandCollapse = finder.findRequiredViewAsType(source, 2131624537, "field 'expandCollapse'", ImageButton.class);
    target.workoutDetailsContainer = finder.findRequiredViewAsType(source, 2131624538, "field 'workoutDetailsContainer'", RelativeLayout.class);
    target.tvWorkoutName = finder.findRequiredViewAsType(source, 2131624478, "field 'tvWorkoutName'", TextView.class);
    target.tvWorkoutDescription = finder.findRequiredViewAsType(source, 2131624479, "field 'tvWorkoutDescription'", TextView.class);
    target.ivWorkoutColor = finder.findRequiredViewAsType(source, 2131624477, "field 'ivWorkoutColor'", ImageView.class);
    target.startDate = finder.findRequiredViewAsType(source, 2131624540, "field 'startDate'", TextView.class);
    target.startTime = finder.findRequiredViewAsType(source, 2131624542, "field 'startTime'", TextView.class);
    target.endDate = finder.findRequiredViewAsType(source, 2131624544, "field 'endDate'", TextView.class);
    target.endTime = finder.findRequiredViewAsType(source, 2131624546, "field 'endTime'", TextView.class);
    target.duration = finder.findRequiredViewAsType(source, 2131624548, "field 'duration'", TextView.class);
    target.routine = finder.findRequiredViewAsType(source, 2131624550, "field 'routine'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already cleared, so a repeated unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.expandCollapse = null;
    target.workoutDetailsContainer = null;
    target.tvWorkoutName = null;
    target.tvWorkoutDescription = null;
    target.ivWorkoutColor = null;
    target.startDate = null;
    target.startTime = null;
    target.endDate = null;
    target.endTime = null;
    target.duration = null;
    target.routine = null;
    this.target = null;
  }
}
