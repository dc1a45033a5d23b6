/*
 * Fills the single text field of an ExerciseEmptyViewHolder with the required TextView R.id.text
 * found in source, and nulls it on unbind. target also serves as the bound flag: once unbind
 * clears it, a second unbind throws.
 */
package com.altelio.beefcake.exercise;

import com.altelio.beefcake.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ExerciseDetailsAdapter$ExerciseEmptyViewHolder_ViewBinding<T extends ExerciseDetailsAdapter.ExerciseEmptyViewHolder> implements Unbinder {
  protected T target;

  public ExerciseDetailsAdapter$ExerciseEmptyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.text = null;
    this.target = null;
  }
}
