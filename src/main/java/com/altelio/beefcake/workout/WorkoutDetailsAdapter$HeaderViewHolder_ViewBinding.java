package com.altelio.beefcake.workout;

import android.support.design.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutDetailsAdapter$HeaderViewHolder_ViewBinding<T extends WorkoutDetailsAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  public WorkoutDetailsAdapter$HeaderViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.a(source, R.id.title, "field 'title'", TextView.class);
  }
}
