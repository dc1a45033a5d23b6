/*
 * Fills the exercise row holder's title, two description texts and status icon from the row view,
 * and releases all four on unbind.
 */
package com.altelio.beefcake.workoutLog;

import android.support.design.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutLogDetailsAdapter$ExerciseLogListItemViewHolder_ViewBinding<T extends WorkoutLogDetailsAdapter.ExerciseLogListItemViewHolder>
  implements Unbinder
{
  protected T target;

  public WorkoutLogDetailsAdapter$ExerciseLogListItemViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // The title id comes from the support design library's resources, and the other three ids are
    // plain numbers. Each lookup fails if its view is missing or of the wrong type.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, 2131624203, "field 'description'", TextView.class);
    target.description2 = finder.findRequiredViewAsType(source, 2131624346, "field 'description2'", TextView.class);
    target.statusIcon = finder.findRequiredViewAsType(source, 2131624535, "field 'statusIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so throwing limits the clearing to a single call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.description = null;
    target.description2 = null;
    target.statusIcon = null;
    this.target = null;
  }
}
