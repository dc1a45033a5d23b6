/*
 * Butter Knife's entry point for the weight fragment. It delegates each bind call to a new
 * ExerciseSetWeightInputFragment_ViewBinding.
 */
package com.altelio.beefcake.exerciseLog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseSetWeightInputFragment_ViewBinder implements ViewBinder<ExerciseSetWeightInputFragment> {
    @Override
    public final Unbinder bind(Finder finder, ExerciseSetWeightInputFragment target, Object source) {
        return new ExerciseSetWeightInputFragment_ViewBinding(target, finder, source);
    }
}
