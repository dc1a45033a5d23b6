/*
 * Finds the add-exercise and rearrange-exercises buttons in the footer view, stores them on the
 * holder, and nulls both and the target on unbind.
 */
package com.altelio.beefcake.workoutLog;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutLogDetailsAdapter$ExerciseLogListFooterViewHolder_ViewBinding<T extends WorkoutLogDetailsAdapter.ExerciseLogListFooterViewHolder>
  implements Unbinder
{
  protected T target;

  public WorkoutLogDetailsAdapter$ExerciseLogListFooterViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Both lookups are required, so a missing id or a view that is not a Button stops binding with
    // an error naming the field.
    target.addExercise = finder.findRequiredViewAsType(source, 2131624474, "field 'addExercise'", Button.class);
    target.rearrangeExercises = finder.findRequiredViewAsType(source, 2131624475, "field 'rearrangeExercises'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.addExercise = null;
    target.rearrangeExercises = null;
    this.target = null;
  }
}
