/*
 * Sets the time fragment's hours, minutes and seconds fields to views found in source, and nulls
 * all three again on unbind.
 */
package com.altelio.beefcake.exerciseLog;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ExerciseSetTimeInputFragment_ViewBinding<T extends ExerciseSetTimeInputFragment> implements Unbinder {
    protected T target;

    public ExerciseSetTimeInputFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if the view is missing or is not an EditText. The quoted field name
        // is used in that error.
        target.etSetHours = finder.findRequiredViewAsType(source, 2131624238, "field 'etSetHours'", EditText.class);
        target.etSetMinutes = finder.findRequiredViewAsType(source, 2131624239, "field 'etSetMinutes'", EditText.class);
        target.etSetSeconds = finder.findRequiredViewAsType(source, 2131624240, "field 'etSetSeconds'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding is single-use. Because target is cleared at the end, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etSetHours = null;
        target.etSetMinutes = null;
        target.etSetSeconds = null;

        this.target = null;
    }
}
