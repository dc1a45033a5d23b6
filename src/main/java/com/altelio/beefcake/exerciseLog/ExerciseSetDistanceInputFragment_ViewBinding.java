/*
 * Sets the distance fragment's etSetDistance and spUnitDistances fields to views found in source,
 * and nulls them again on unbind.
 */
package com.altelio.beefcake.exerciseLog;

import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ExerciseSetDistanceInputFragment_ViewBinding<T extends ExerciseSetDistanceInputFragment> implements Unbinder {
    protected T target;

    public ExerciseSetDistanceInputFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or has another type. The quoted
        // text names the field in that error.
        target.etSetDistance = finder.findRequiredViewAsType(source, 2131624230, "field 'etSetDistance'", EditText.class);
        target.spUnitDistances = finder.findRequiredViewAsType(source, 2131624231, "field 'spUnitDistances'", Spinner.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding works once. Because target is cleared below, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etSetDistance = null;
        target.spUnitDistances = null;

        this.target = null;
    }
}
