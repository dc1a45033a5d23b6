/*
 * Lets ButterKnife bind this fragment. bind creates a FinishWorkoutLogDialogFragment_ViewBinding,
 * which wires the target's views from source, and returns it as the Unbinder.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A {@link ViewBinder} to bind views for {@link FinishWorkoutLogDialogFragment}.
 */
public final class FinishWorkoutLogDialogFragment_ViewBinder implements ViewBinder<FinishWorkoutLogDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, FinishWorkoutLogDialogFragment target, Object source) {
    return new FinishWorkoutLogDialogFragment_ViewBinding<>(target, finder, source);
  }
}
