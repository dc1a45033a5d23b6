/*
 * Butter Knife entry for StatsFooterViewHolder: bind casts target to that holder and hands it,
 * with finder and source, to a new ViewBinding that is returned as the Unbinder.
 */
package com.altelio.beefcake.exercise;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseDetailsAdapter$StatsFooterViewHolder_ViewBinder implements ViewBinder {
    @Override public final Unbinder bind(final Finder finder, final Object target, Object source) {
        ExerciseDetailsAdapter.StatsFooterViewHolder holder = (ExerciseDetailsAdapter.StatsFooterViewHolder) target;
        return new ExerciseDetailsAdapter$StatsFooterViewHolder_ViewBinding<>(holder, finder, source);
    }
}
