/*
 * Butter Knife's entry point for the distance fragment. Each bind call builds a new binding that
 * fills the fragment's view fields from source.
 */
package com.altelio.beefcake.exerciseLog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseSetDistanceInputFragment_ViewBinder implements ViewBinder<ExerciseSetDistanceInputFragment> {
    @Override
    public final Unbinder bind(Finder finder, ExerciseSetDistanceInputFragment target, Object source) {
        return new ExerciseSetDistanceInputFragment_ViewBinding(target, finder, source);
    }
}
