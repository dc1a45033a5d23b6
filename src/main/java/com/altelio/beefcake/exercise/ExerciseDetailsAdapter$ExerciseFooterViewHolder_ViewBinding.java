/*
 * Fills recentMore of an ExerciseFooterViewHolder with the required Button R.id.button from source
 * and nulls it on unbind. The stats footer binding looks up the same id, since the adapter
 * inflates both holders from one layout. A second unbind throws.
 */
package com.altelio.beefcake.exercise;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class ExerciseDetailsAdapter$ExerciseFooterViewHolder_ViewBinding<T extends ExerciseDetailsAdapter.ExerciseFooterViewHolder> implements Unbinder {
  protected T target;

  public ExerciseDetailsAdapter$ExerciseFooterViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recentMore = finder.findRequiredViewAsType(source, R.id.button, "field 'recentMore'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recentMore = null;
    this.target = null;
  }
}
