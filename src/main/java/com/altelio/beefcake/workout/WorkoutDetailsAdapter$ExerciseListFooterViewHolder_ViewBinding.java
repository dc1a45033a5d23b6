/*
 * Binds the exercise footer holder's two buttons from source when constructed and clears them on
 * unbind. Each lookup throws if source has no matching view of type Button, and the message names
 * the field.
 */
package com.altelio.beefcake.workout;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutDetailsAdapter$ExerciseListFooterViewHolder_ViewBinding<T extends WorkoutDetailsAdapter.ExerciseListFooterViewHolder> implements Unbinder {
  protected T target;

  public WorkoutDetailsAdapter$ExerciseListFooterViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnAddExercise = finder.findRequiredViewAsType(source, R.id.btnAddExercise, "field 'btnAddExercise'", Button.class);
    target.btnRearrangeExercises = finder.findRequiredViewAsType(source, R.id.btnRearrangeExercises, "field 'btnRearrangeExercises'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnAddExercise = null;
    target.btnRearrangeExercises = null;
    this.target = null;
  }
}
