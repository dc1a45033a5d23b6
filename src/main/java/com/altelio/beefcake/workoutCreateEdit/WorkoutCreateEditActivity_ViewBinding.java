/*
 * Binds the five views of WorkoutCreateEditActivity into its fields and can clear them again. The
 * constructor looks each view up by id in source, typed to its field. unbind nulls those fields
 * and drops the target, so it can run only once.
 */
package com.altelio.beefcake.workoutCreateEdit;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutCreateEditActivity_ViewBinding<T extends WorkoutCreateEditActivity> implements Unbinder {

  protected T target;  

  public WorkoutCreateEditActivity_ViewBinding(T target, Finder finder, Object source) {  
    this.target = target;    
    // The quoted name labels the field in the lookup's error if the view is missing or of the
    // wrong type.
    target.etWorkoutName = finder.findRequiredViewAsType(source, R.id.et_workout_name, "field 'etWorkoutName'", EditText.class);  
    target.etWorkoutDescription = finder.findRequiredViewAsType(source, R.id.et_workout_description, "field 'etWorkoutDescription'", EditText.class);  
    target.ivColorPicker = finder.findRequiredViewAsType(source, R.id.iv_color_picker, "field 'ivColorPicker'", ImageView.class);  
    target.btnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);  
    target.btnSave = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);  
  }  
  
  @Override
  public void unbind() {  
    T target = this.target;    
    // A second unbind throws because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }    
    target.etWorkoutName = null;    
    target.etWorkoutDescription = null;    
    target.ivColorPicker = null;    
    target.btnCancel = null;    
    target.btnSave = null;    
    this.target = null;
  }
}
