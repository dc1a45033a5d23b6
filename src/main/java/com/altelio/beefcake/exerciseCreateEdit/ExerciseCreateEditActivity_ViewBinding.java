/*
 * Assigns each view field of ExerciseCreateEditActivity from the layout when constructed, and sets
 * them all back to null in unbind. findRequiredViewAsType looks a view up by id and casts it to
 * the given class. The quoted field name is used in the error raised when a view is missing or has
 * the wrong type. An instance unbinds only once.
 */
package com.altelio.beefcake.exerciseCreateEdit;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class ExerciseCreateEditActivity_ViewBinding<T extends ExerciseCreateEditActivity> implements Unbinder {
  protected T target;

  public ExerciseCreateEditActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all ten ids or construction fails on
    // the first missing one.
    target.spExerciseCategory = finder.findRequiredViewAsType(source, R.id.sp_exercise_category, "field 'spExerciseCategory'", Spinner.class);
    target.cbWeight = finder.findRequiredViewAsType(source, R.id.cb_exercise_weight, "field 'cbWeight'", CheckBox.class);
    target.cbRepetitions = finder.findRequiredViewAsType(source, R.id.cb_exercise_repetitions, "field 'cbRepetitions'", CheckBox.class);
    target.cbDistance = finder.findRequiredViewAsType(source, R.id.cb_exercise_distance, "field 'cbDistance'", CheckBox.class);
    target.cbTime = finder.findRequiredViewAsType(source, R.id.cb_exercise_time, "field 'cbTime'", CheckBox.class);
    target.etExerciseName = finder.findRequiredViewAsType(source, R.id.et_exercise_name, "field 'etExerciseName'", EditText.class);
    target.etExerciseDescription = finder.findRequiredViewAsType(source, R.id.et_exercise_description, "field 'etExerciseDescription'", EditText.class);
    target.spTargetSets = finder.findRequiredViewAsType(source, R.id.sp_exercise_target_sets, "field 'spTargetSets'", Spinner.class);
    target.btnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSave = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spExerciseCategory = null;
    target.cbWeight = null;
    target.cbRepetitions = null;
    target.cbDistance = null;
    target.cbTime = null;
    target.etExerciseName = null;
    target.etExerciseDescription = null;
    target.spTargetSets = null;
    target.btnCancel = null;
    target.btnSave = null;

    // Dropping the reference means the binding no longer holds on to the activity.
    this.target = null;
  }
}
