/*
 * Sets the weight fragment's text field, unit spinner and minus and plus buttons to views found in
 * source, and nulls all four on unbind.
 */
package com.altelio.beefcake.exerciseLog;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ExerciseSetWeightInputFragment_ViewBinding<T extends ExerciseSetWeightInputFragment> implements Unbinder {
    protected T target;

    public ExerciseSetWeightInputFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if its view is absent or has a different widget type. The quoted
        // field name identifies the failing field in that error.
        target.etSetWeight = finder.findRequiredViewAsType(source, 2131624242, "field 'etSetWeight'", EditText.class);
        target.spUnitWeights = finder.findRequiredViewAsType(source, 2131624243, "field 'spUnitWeights'", Spinner.class);
        target.weightMinus = finder.findRequiredViewAsType(source, 2131624241, "field 'weightMinus'", Button.class);
        target.weightPlus = finder.findRequiredViewAsType(source, 2131624244, "field 'weightPlus'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding works only once. Because target is cleared at the end, a second call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etSetWeight = null;
        target.spUnitWeights = null;
        target.weightMinus = null;
        target.weightPlus = null;

        this.target = null;
    }
}
