/*
 * Connects ButterKnife's bind call to the RecentViewHolder binding: bind casts the target to that
 * holder and returns a binding that has already filled all its views.
 */
package com.altelio.beefcake.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainAdapter$RecentViewHolder_ViewBinder implements ViewBinder
{
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source)
  {
    MainAdapter.RecentViewHolder holder = (MainAdapter.RecentViewHolder)target;
    return new MainAdapter$RecentViewHolder_ViewBinding<>(holder, finder, source);
  }
}
