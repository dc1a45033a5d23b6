/*
 * Fills headerTitle of an ExerciseHeaderViewHolder with the required TextView R.id.title from
 * source and nulls it on unbind. The lookup is confined to source, so the same id in other rows'
 * layouts does not interfere. A second unbind throws.
 */
package com.altelio.beefcake.exercise;

import com.altelio.beefcake.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ExerciseDetailsAdapter$ExerciseHeaderViewHolder_ViewBinding<T extends ExerciseDetailsAdapter.ExerciseHeaderViewHolder> implements Unbinder {
  protected T target;

  public ExerciseDetailsAdapter$ExerciseHeaderViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headerTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headerTitle = null;
    this.target = null;
  }
}
