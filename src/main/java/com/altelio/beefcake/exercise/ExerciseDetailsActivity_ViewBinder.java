/*
 * Connects ButterKnife's bind call to this activity by creating a
 * ExerciseDetailsActivity_ViewBinding that finds views in source and assigns them to target.
 */
package com.altelio.beefcake.exercise;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseDetailsActivity_ViewBinder implements ViewBinder<ExerciseDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, final ExerciseDetailsActivity target, Object source) {
    return new ExerciseDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
