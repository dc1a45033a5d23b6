/*
 * Fills the six view fields of a DetailsViewHolder from views found in source, and clears them
 * again on unbind. The constructor does every lookup at once and each one is required, so a layout
 * that lacks one of the six ids, or holds a view of another type there, fails while binding rather
 * than later when a field is used. A binding can be unbound once.
 */
package com.altelio.beefcake.exercise;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class ExerciseDetailsAdapter$DetailsViewHolder_ViewBinding<T extends ExerciseDetailsAdapter.DetailsViewHolder> implements Unbinder {
  protected T target;

  public ExerciseDetailsAdapter$DetailsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.exerciseName = finder.findRequiredViewAsType(source, R.id.exercise_details_name, "field 'exerciseName'", TextView.class);
    target.exerciseCategory = finder.findRequiredViewAsType(source, R.id.exercise_details_category, "field 'exerciseCategory'", TextView.class);
    target.exerciseInputType = finder.findRequiredViewAsType(source, R.id.exercise_details_input_type, "field 'exerciseInputType'", TextView.class);
    target.exerciseNrOfTargetSets = finder.findRequiredViewAsType(source, R.id.exercise_details_nr_of_target_sets, "field 'exerciseNrOfTargetSets'", TextView.class);
    target.exerciseDescription = finder.findRequiredViewAsType(source, R.id.exercise_details_description, "field 'exerciseDescription'", TextView.class);
    target.exercisePicture = finder.findRequiredViewAsType(source, R.id.exercise_details_picture, "field 'exercisePicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: unbind nulls it as its last step, so a second call lands
    // here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.exerciseName = null;
    target.exerciseCategory = null;
    target.exerciseInputType = null;
    target.exerciseNrOfTargetSets = null;
    target.exerciseDescription = null;
    target.exercisePicture = null;
    this.target = null;
  }
}
