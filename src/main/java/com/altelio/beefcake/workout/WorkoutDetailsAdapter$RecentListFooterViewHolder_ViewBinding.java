/*
 * Fills the recent footer holder's btnMoreRecent Button from source and clears it on unbind. The
 * lookup throws when source lacks that view or the view is not a Button.
 */
package com.altelio.beefcake.workout;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutDetailsAdapter$RecentListFooterViewHolder_ViewBinding<T extends WorkoutDetailsAdapter.RecentListFooterViewHolder> implements Unbinder {
  protected T target;

  public WorkoutDetailsAdapter$RecentListFooterViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnMoreRecent = finder.findRequiredViewAsType(source, R.id.btnMoreRecent, "field 'btnMoreRecent'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled after the field, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnMoreRecent = null;
    this.target = null;
  }
}
