/*
 * Fills the header holder's title using the support design library's title id, and clears it on
 * unbind.
 */
package com.altelio.beefcake.workoutLog;

import android.support.design.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutLogDetailsAdapter$HeaderViewHolder_ViewBinding<T extends WorkoutLogDetailsAdapter.HeaderViewHolder>
  implements Unbinder
{
  protected T target;

  public WorkoutLogDetailsAdapter$HeaderViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind works; later calls find the target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    this.target = null;
  }
}
