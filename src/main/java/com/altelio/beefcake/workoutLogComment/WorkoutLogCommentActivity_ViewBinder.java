/*
 * Butter Knife entry point that binds a WorkoutLogCommentActivity by creating a
 * WorkoutLogCommentActivity_ViewBinding, which it also returns as the Unbinder.
 */
package com.altelio.beefcake.workoutLogComment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkoutLogCommentActivity_ViewBinder implements ViewBinder<WorkoutLogCommentActivity> {
  @Override
  public final Unbinder bind(Finder finder, WorkoutLogCommentActivity target, Object source) {
    return new WorkoutLogCommentActivity_ViewBinding<>(target, finder, source);
  }
}
