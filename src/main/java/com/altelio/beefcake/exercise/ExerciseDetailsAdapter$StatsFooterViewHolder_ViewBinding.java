/*
 * Fills moreStats of a StatsFooterViewHolder with the required Button R.id.button from source and
 * nulls it on unbind. It reads the same id as the recent footer binding, matching their shared
 * layout. unbind works once, then throws.
 */
package com.altelio.beefcake.exercise;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class ExerciseDetailsAdapter$StatsFooterViewHolder_ViewBinding<T extends ExerciseDetailsAdapter.StatsFooterViewHolder> implements Unbinder {
  protected T target;

  public ExerciseDetailsAdapter$StatsFooterViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.moreStats = finder.findRequiredViewAsType(source, R.id.button, "field 'moreStats'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.moreStats = null;
    this.target = null;
  }
}
