/*
 * Creates the view binding for a FeedbackActivity target; any other target type fails at the cast
 * with ClassCastException.
 */
package com.altelio.beefcake.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackActivity_ViewBinder implements ViewBinder {
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source) {
    FeedbackActivity activity = (FeedbackActivity) target;
    return new FeedbackActivity_ViewBinding<>(activity, finder, source);
  }
}
