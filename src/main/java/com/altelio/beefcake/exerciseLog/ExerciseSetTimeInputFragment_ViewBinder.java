/*
 * Butter Knife's entry point for the time fragment. Each bind call returns a new binding that
 * fills the fragment's three fields.
 */
package com.altelio.beefcake.exerciseLog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseSetTimeInputFragment_ViewBinder implements ViewBinder<ExerciseSetTimeInputFragment> {
    @Override
    public final Unbinder bind(Finder finder, ExerciseSetTimeInputFragment target, Object source) {
        return new ExerciseSetTimeInputFragment_ViewBinding(target, finder, source);
    }
}
