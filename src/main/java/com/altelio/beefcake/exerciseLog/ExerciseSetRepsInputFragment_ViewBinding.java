/*
 * Sets the reps fragment's text field and its minus and plus buttons to views found in source, and
 * nulls all three on unbind.
 */
package com.altelio.beefcake.exerciseLog;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ExerciseSetRepsInputFragment_ViewBinding<T extends ExerciseSetRepsInputFragment> implements Unbinder {
    protected T target;

    public ExerciseSetRepsInputFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if the view is absent or is not the expected widget type. The quoted
        // field name appears in that error.
        target.etSetReps = finder.findRequiredViewAsType(source, 2131624235, "field 'etSetReps'", EditText.class);
        target.repsMinus = finder.findRequiredViewAsType(source, 2131624234, "field 'repsMinus'", Button.class);
        target.repsPlus = finder.findRequiredViewAsType(source, 2131624237, "field 'repsPlus'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding is single-use. Since target is cleared at the end, a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etSetReps = null;
        target.repsMinus = null;
        target.repsPlus = null;

        this.target = null;
    }
}
