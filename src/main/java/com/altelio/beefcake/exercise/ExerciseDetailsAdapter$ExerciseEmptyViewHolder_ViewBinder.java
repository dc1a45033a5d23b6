/*
 * Butter Knife entry for ExerciseEmptyViewHolder: bind casts target to that holder, so any other
 * type throws ClassCastException, and returns a ViewBinding that fills its view from source.
 */
package com.altelio.beefcake.exercise;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseDetailsAdapter$ExerciseEmptyViewHolder_ViewBinder implements ViewBinder {
    @Override public final Unbinder bind(final Finder finder, final Object target, Object source) {
        ExerciseDetailsAdapter.ExerciseEmptyViewHolder holder = (ExerciseDetailsAdapter.ExerciseEmptyViewHolder) target;
        return new ExerciseDetailsAdapter$ExerciseEmptyViewHolder_ViewBinding<>(holder, finder, source);
    }
}
