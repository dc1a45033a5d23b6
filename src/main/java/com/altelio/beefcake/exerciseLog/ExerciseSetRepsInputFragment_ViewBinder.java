/*
 * Butter Knife's entry point for the reps fragment. It hands each bind call to a new
 * ExerciseSetRepsInputFragment_ViewBinding.
 */
package com.altelio.beefcake.exerciseLog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseSetRepsInputFragment_ViewBinder implements ViewBinder<ExerciseSetRepsInputFragment> {
    @Override
    public final Unbinder bind(Finder finder, ExerciseSetRepsInputFragment target, Object source) {
        return new ExerciseSetRepsInputFragment_ViewBinding(target, finder, source);
    }
}
