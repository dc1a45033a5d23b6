/*
 * Connects ButterKnife's bind call to the StatsFooterViewHolder binding: bind casts the target to
 * that holder and returns a binding that has already filled its button.
 */
package com.altelio.beefcake.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainAdapter$StatsFooterViewHolder_ViewBinder implements ViewBinder
{
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source)
  {
    MainAdapter.StatsFooterViewHolder holder = (MainAdapter.StatsFooterViewHolder)target;
    return new MainAdapter$StatsFooterViewHolder_ViewBinding<>(holder, finder, source);
  }
}
