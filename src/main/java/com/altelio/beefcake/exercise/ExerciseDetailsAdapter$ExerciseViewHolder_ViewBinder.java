/*
 * Butter Knife entry for ExerciseViewHolder: bind casts target to that holder and returns a new
 * ViewBinding, which fills the row's views from source through finder.
 */
package com.altelio.beefcake.exercise;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseDetailsAdapter$ExerciseViewHolder_ViewBinder implements ViewBinder {
    @Override public final Unbinder bind(final Finder finder, final Object target, Object source) {
        ExerciseDetailsAdapter.ExerciseViewHolder holder = (ExerciseDetailsAdapter.ExerciseViewHolder) target;
        return new ExerciseDetailsAdapter$ExerciseViewHolder_ViewBinding<>(holder, finder, source);
    }
}
