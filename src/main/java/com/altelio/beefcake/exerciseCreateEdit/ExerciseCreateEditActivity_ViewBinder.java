/*
 * Connects ButterKnife's bind call to this activity: bind builds an
 * ExerciseCreateEditActivity_ViewBinding, which assigns the views at once and is returned as the
 * Unbinder that clears them.
 */
package com.altelio.beefcake.exerciseCreateEdit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseCreateEditActivity_ViewBinder implements ViewBinder<ExerciseCreateEditActivity> {
  @Override
  public Unbinder bind(Finder finder, ExerciseCreateEditActivity target, Object source) {
    return new ExerciseCreateEditActivity_ViewBinding<>(target, finder, source);
  }
}
