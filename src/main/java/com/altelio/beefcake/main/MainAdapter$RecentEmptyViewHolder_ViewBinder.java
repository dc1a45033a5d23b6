/*
 * Connects ButterKnife's bind call to the RecentEmptyViewHolder binding: bind casts the target to
 * that holder and returns a binding that has already filled its text view.
 */
package com.altelio.beefcake.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainAdapter$RecentEmptyViewHolder_ViewBinder implements ViewBinder
{
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source)
  {
    MainAdapter.RecentEmptyViewHolder holder = (MainAdapter.RecentEmptyViewHolder)target;
    return new MainAdapter$RecentEmptyViewHolder_ViewBinding<>(holder, finder, source);
  }
}
