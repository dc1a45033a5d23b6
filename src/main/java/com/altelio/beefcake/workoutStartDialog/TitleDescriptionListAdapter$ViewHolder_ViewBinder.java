/*
 * Lets ButterKnife bind a TitleDescriptionListAdapter ViewHolder: the returned binding looks up
 * the views at once and later clears them on unbind.
 */
package com.altelio.beefcake.workoutStartDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TitleDescriptionListAdapter$ViewHolder_ViewBinder implements ViewBinder<TitleDescriptionListAdapter.ViewHolder> {
  @Override
  public final Unbinder bind(Finder finder, TitleDescriptionListAdapter.ViewHolder target, Object source) {
    return new TitleDescriptionListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
