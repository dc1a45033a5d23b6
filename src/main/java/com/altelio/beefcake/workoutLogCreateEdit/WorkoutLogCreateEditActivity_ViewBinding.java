/*
 * Connects the create-edit screen's widgets to the activity's fields and later disconnects them.
 * The constructor looks up each of eleven views in the source through the Finder and assigns it to
 * the matching field. unbind sets those same fields to null and drops the target, so each binding
 * can be unbound only once.
 */
package com.altelio.beefcake.workoutLogCreateEdit;

import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutLogCreateEditActivity_ViewBinding<T extends WorkoutLogCreateEditActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  public WorkoutLogCreateEditActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field text names the field in that error.
    target.etWorkoutName = (EditText) finder.findRequiredViewAsType(source, R.id.etWorkoutName, "field 'etWorkoutName'", EditText.class);
    target.etWorkoutDescription = (EditText) finder.findRequiredViewAsType(source, R.id.etWorkoutDescription, "field 'etWorkoutDescription'", EditText.class);
    target.spnWorkouts = (Spinner) finder.findRequiredViewAsType(source, R.id.spnWorkouts, "field 'spnWorkouts'", Spinner.class);
    target.ivColorPicker = (ImageView) finder.findRequiredViewAsType(source, R.id.ivColorPicker, "field 'ivColorPicker'", ImageView.class);
    target.tvStartDate = (TextView) finder.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvStartTime = (TextView) finder.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndDate = (TextView) finder.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvEndTime = (TextView) finder.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.btnClearEndDateAndTime = (ImageButton) finder.findRequiredViewAsType(source, R.id.btnClearEndDateAndTime, "field 'btnClearEndDateAndTime'", ImageButton.class);
    target.cbPlanned = (CheckBox) finder.findRequiredViewAsType(source, R.id.cbPlanned, "field 'cbPlanned'", CheckBox.class);
    target.toolbar = (Toolbar) finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etWorkoutName = null;
    target.etWorkoutDescription = null;
    target.spnWorkouts = null;
    target.ivColorPicker = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.btnClearEndDateAndTime = null;
    target.cbPlanned = null;
    target.toolbar = null;

    // Clearing the reference last makes any later unbind call fail at the null check above.
    this.target = null;
  }
}
