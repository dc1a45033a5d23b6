/*
 * Looks up the title and description TextViews for one row holder and stores them in its fields,
 * then clears them again on unbind.
 */
package com.altelio.beefcake.exerciseList;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class ExerciseListAdapter$ExerciseViewHolder_ViewBinding<T extends ExerciseListAdapter.ExerciseViewHolder> implements Unbinder {
  protected T target;

  public ExerciseListAdapter$ExerciseViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails when the row layout lacks the id or when the view there is not a TextView.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.description = null;
    this.target = null;
  }
}
