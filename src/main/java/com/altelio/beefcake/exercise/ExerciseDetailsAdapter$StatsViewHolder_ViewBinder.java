/*
 * Butter Knife entry for StatsViewHolder: bind casts target to that holder and returns a new
 * ViewBinding, which fills its nine view fields from source.
 */
package com.altelio.beefcake.exercise;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseDetailsAdapter$StatsViewHolder_ViewBinder implements ViewBinder {
    @Override public final Unbinder bind(final Finder finder, final Object target, Object source) {
        ExerciseDetailsAdapter.StatsViewHolder holder = (ExerciseDetailsAdapter.StatsViewHolder) target;
        return new ExerciseDetailsAdapter$StatsViewHolder_ViewBinding<>(holder, finder, source);
    }
}
