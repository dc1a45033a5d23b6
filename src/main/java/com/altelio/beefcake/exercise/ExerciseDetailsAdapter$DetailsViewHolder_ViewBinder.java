/*
 * Butter Knife entry for DetailsViewHolder: bind casts target to that holder and returns a new
 * ViewBinding, which looks up the holder's views in source through finder.
 */
package com.altelio.beefcake.exercise;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseDetailsAdapter$DetailsViewHolder_ViewBinder implements ViewBinder {
    @Override public final Unbinder bind(final Finder finder, final Object target, Object source) {
        ExerciseDetailsAdapter.DetailsViewHolder holder = (ExerciseDetailsAdapter.DetailsViewHolder) target;
        return new ExerciseDetailsAdapter$DetailsViewHolder_ViewBinding<>(holder, finder, source);
    }
}
