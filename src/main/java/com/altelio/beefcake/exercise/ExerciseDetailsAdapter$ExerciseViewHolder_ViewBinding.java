/*
 * Fills title and description of an ExerciseViewHolder, which is one recent-item row, with the
 * required TextViews R.id.title and R.id.items_list_summary from source, and nulls both on unbind.
 * Both ids must exist in the row layout as TextViews, or the constructor fails. A second unbind
 * throws.
 */
package com.altelio.beefcake.exercise;

import com.altelio.beefcake.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ExerciseDetailsAdapter$ExerciseViewHolder_ViewBinding<T extends ExerciseDetailsAdapter.ExerciseViewHolder> implements Unbinder {
  protected T target;

  public ExerciseDetailsAdapter$ExerciseViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, com.altelio.beefcake.R.id.items_list_summary, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.description = null;
    this.target = null;
  }
}
