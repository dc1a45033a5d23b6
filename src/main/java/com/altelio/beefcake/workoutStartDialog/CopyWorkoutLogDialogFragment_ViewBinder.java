/*
 * Butter Knife entry point that binds a CopyWorkoutLogDialogFragment by creating its ViewBinding
 * and returning it as the Unbinder.
 */
package com.altelio.beefcake.workoutStartDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CopyWorkoutLogDialogFragment_ViewBinder implements ViewBinder<CopyWorkoutLogDialogFragment> {

  @Override
  public final Unbinder bind(Finder finder, CopyWorkoutLogDialogFragment target, Object source) {
    return new CopyWorkoutLogDialogFragment_ViewBinding<>(target, finder, source);
  }
}
