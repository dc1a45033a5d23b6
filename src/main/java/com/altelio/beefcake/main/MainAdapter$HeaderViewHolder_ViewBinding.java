package com.altelio.beefcake.main;

import android.support.design.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainAdapter$HeaderViewHolder_ViewBinding<T extends MainAdapter.HeaderViewHolder> implements Unbinder
{
  protected T target;
  
  public MainAdapter$HeaderViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    this.target.title = finder.a(source, R.id.title, "field 'title'", TextView.class);
  }
}
