/*
 * Connects ButterKnife's bind call to the HeaderViewHolder binding: bind casts the target to that
 * holder and returns a binding that has already filled its title.
 */
package com.altelio.beefcake.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainAdapter$HeaderViewHolder_ViewBinder implements ViewBinder
{
  @Override
  public final Unbinder bind(Finder finder, Object target, Object source)
  {
    MainAdapter.HeaderViewHolder holder = (MainAdapter.HeaderViewHolder)target;
    return new MainAdapter$HeaderViewHolder_ViewBinding<>(holder, finder, source);
  }
}
