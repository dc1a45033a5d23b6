/*
 * Fills the stats card's five TextViews at construction (title, weight, reps, distance, time),
 * each looked up by id inside source. The holder is kept so that unbind can null every field and
 * then drop it.
 */
package com.altelio.beefcake.main;

import com.altelio.beefcake.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainAdapter$StatsViewHolder_ViewBinding<T extends MainAdapter.StatsViewHolder>
  implements Unbinder
{
  protected T target;
  
  public MainAdapter$StatsViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // A missing view or one of the wrong type fails the lookup, and the error names the field. A
    // failure stops the constructor, so the later fields stay unassigned.
    this.target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    this.target.weight = finder.findRequiredViewAsType(source, 2131624156, "field 'weight'", TextView.class);
    this.target.reps = finder.findRequiredViewAsType(source, 2131624160, "field 'reps'", TextView.class);
    this.target.distance = finder.findRequiredViewAsType(source, 2131624168, "field 'distance'", TextView.class);
    this.target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled last, a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.weight = null;
    target.reps = null;
    target.distance = null;
    target.time = null;
    this.target = null;
  }
}
