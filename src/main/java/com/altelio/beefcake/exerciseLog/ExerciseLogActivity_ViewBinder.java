/*
 * Builds the view binding for an ExerciseLogActivity, and the returned Unbinder is that binding,
 * which later clears the fields it set.
 */
package com.altelio.beefcake.exerciseLog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseLogActivity_ViewBinder implements ViewBinder<ExerciseLogActivity> {
    @Override
    public final Unbinder bind(Finder finder, final ExerciseLogActivity target, Object source) {
        return new ExerciseLogActivity_ViewBinding<>(target, finder, source);
    }
}
