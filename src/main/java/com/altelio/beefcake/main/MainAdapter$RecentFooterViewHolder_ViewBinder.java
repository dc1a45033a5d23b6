/*
 * Connects ButterKnife's bind call to the RecentFooterViewHolder binding: bind casts the target to
 * that holder and returns a binding that has already filled its button.
 */
package com.altelio.beefcake.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainAdapter$RecentFooterViewHolder_ViewBinder implements ViewBinder
{
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source)
  {
    MainAdapter.RecentFooterViewHolder holder = (MainAdapter.RecentFooterViewHolder)target;
    return new MainAdapter$RecentFooterViewHolder_ViewBinding<>(holder, finder, source);
  }
}
