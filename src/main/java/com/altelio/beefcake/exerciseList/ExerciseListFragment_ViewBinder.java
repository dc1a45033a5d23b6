/*
 * Binds the exercise list fragment's views by creating a binding object for the given target and
 * view source.
 */
package com.altelio.beefcake.exerciseList;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExerciseListFragment_ViewBinder implements ViewBinder<ExerciseListFragment> {
  @Override
  public Unbinder bind(Finder finder, ExerciseListFragment target, Object source) {
    return new ExerciseListFragment_ViewBinding<>(target, finder, source);
  }
}
