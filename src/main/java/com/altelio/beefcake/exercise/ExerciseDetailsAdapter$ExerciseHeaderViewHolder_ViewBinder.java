/*
 * Butter Knife entry for ExerciseHeaderViewHolder: bind casts target to that holder and hands it,
 * with finder and source, to a new ViewBinding that is returned as the Unbinder.
 */
package com.altelio.beefcake.exercise;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseDetailsAdapter$ExerciseHeaderViewHolder_ViewBinder implements ViewBinder {
    @Override public final Unbinder bind(final Finder finder, final Object target, Object source) {
        ExerciseDetailsAdapter.ExerciseHeaderViewHolder holder = (ExerciseDetailsAdapter.ExerciseHeaderViewHolder) target;
        return new ExerciseDetailsAdapter$ExerciseHeaderViewHolder_ViewBinding<>(holder, finder, source);
    }
}
