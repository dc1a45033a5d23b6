/*
 * Connects ButterKnife's bind call to the CalendarViewHolder binding: bind casts the target to
 * that holder and returns a binding that has already filled its views.
 */
package com.altelio.beefcake.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainAdapter$CalendarViewHolder_ViewBinder implements ViewBinder
{
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source)
  {
    MainAdapter.CalendarViewHolder holder = (MainAdapter.CalendarViewHolder)target;
    return new MainAdapter$CalendarViewHolder_ViewBinding<>(holder, finder, source);
  }
}
