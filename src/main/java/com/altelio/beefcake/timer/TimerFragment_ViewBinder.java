/*
 * Entry point that builds a TimerFragment_ViewBinding, which does all view lookups and listener
 * wiring for the fragment.
 */
package com.altelio.beefcake.timer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TimerFragment_ViewBinder implements ViewBinder<TimerFragment> {
  @Override
  public Unbinder bind(
      Finder finder,
      TimerFragment target,
      Object source) {
    return new TimerFragment_ViewBinding<>(target, finder, source);
  }
}
