/*
 * Connects ButterKnife's bind call to the StatsViewHolder binding: bind casts the target to that
 * holder and returns a binding that has already filled its five text views.
 */
package com.altelio.beefcake.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainAdapter$StatsViewHolder_ViewBinder implements ViewBinder
{
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source)
  {
    MainAdapter.StatsViewHolder holder = (MainAdapter.StatsViewHolder)target;
    return new MainAdapter$StatsViewHolder_ViewBinding<>(holder, finder, source);
  }
}
