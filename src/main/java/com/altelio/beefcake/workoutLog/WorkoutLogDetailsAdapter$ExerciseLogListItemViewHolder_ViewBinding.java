package com.altelio.beefcake.workoutLog;

import android.support.design.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutLogDetailsAdapter$ExerciseLogListItemViewHolder_ViewBinding<T extends WorkoutLogDetailsAdapter.ExerciseLogListItemViewHolder>
  implements Unbinder
{
  protected T target;

  public WorkoutLogDetailsAdapter$ExerciseLogListItemViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.title = finder.a(source, R.id.title, "field 'title'", TextView.class);
    target.description = finder.a(source, 2131624203, "field 'description'", TextView.class);
    target.description2 = finder.a(source, 2131624346, "field 'description2'", TextView.class);
    target.statusIcon = finder.a(source, 2131624535, "field 'statusIcon'", ImageView.class);
  }
}
