/*
 * Connects ButterKnife's bind call to the CalendarFooterViewHolder binding: bind casts the target
 * to that holder and returns a binding whose constructor has already filled its button.
 */
package com.altelio.beefcake.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainAdapter$CalendarFooterViewHolder_ViewBinder implements ViewBinder
{
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source)
  {
    MainAdapter.CalendarFooterViewHolder holder = (MainAdapter.CalendarFooterViewHolder)target;
    return new MainAdapter$CalendarFooterViewHolder_ViewBinding<>(holder, finder, source);
  }
}
