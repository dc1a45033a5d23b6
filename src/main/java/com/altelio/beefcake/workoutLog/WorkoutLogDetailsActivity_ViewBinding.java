/*
 * Looks up the activity's toolbar, list, sliding panel and three buttons from a source through a
 * Finder, stores them on the target and wires each button to a click handler on the activity. The
 * three clicked views are also kept here so unbind can detach their listeners. unbind then clears
 * every field it set and drops the target, so a binding can be released once only.
 */
package com.altelio.beefcake.workoutLog;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class WorkoutLogDetailsActivity_ViewBinding<T extends WorkoutLogDetailsActivity>
  implements Unbinder
{
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;
  private View initialAddExerciseView;
  private View startWorkoutView;
  private View finishWorkoutView;

  public WorkoutLogDetailsActivity_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;

    // findRequiredViewAsType fails if the view is absent or of another type; the quoted text names
    // the field in that error.
    target.toolbar = finder.findRequiredViewAsType(source, 2131624080, "field 'toolbar'", Toolbar.class);
    target.contentList = finder.findRequiredViewAsType(source, 2131624195, "field 'contentList'", RecyclerView.class);
    target.slidingLayout = finder.findRequiredViewAsType(source, 2131624211, "field 'slidingLayout'", SlidingUpPanelLayout.class);

    // The view is fetched once uncast so the same reference can be cast for the field and also
    // kept for its listener.
    View viewInitial = finder.findRequiredView(source, 2131624530, "field 'btnInitialAddExercise' and method 'onInitialAddExerciseClicked'");
    target.btnInitialAddExercise = finder.castView(viewInitial, 2131624530, "field 'btnInitialAddExercise'", Button.class);
    initialAddExerciseView = viewInitial;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls the handler once.
    initialAddExerciseView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onInitialAddExerciseClicked();
      }
    });
    View viewStart = finder.findRequiredView(source, 2131624531, "field 'btnStartWorkout' and method 'onStartWorkoutClicked'");
    target.btnStartWorkout = finder.castView(viewStart, 2131624531, "field 'btnStartWorkout'", Button.class);
    startWorkoutView = viewStart;
    startWorkoutView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onStartWorkoutClicked();
      }
    });

    View viewFinish = finder.findRequiredView(source, 2131624532, "field 'btnFinishWorkout' and method 'onFinishWorkoutClicked'");
    target.btnFinishWorkout = finder.castView(viewFinish, 2131624532, "field 'btnFinishWorkout'", Button.class);
    finishWorkoutView = viewFinish;
    finishWorkoutView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onFinishWorkoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.contentList = null;
    target.slidingLayout = null;
    target.btnInitialAddExercise = null;
    target.btnStartWorkout = null;
    target.btnFinishWorkout = null;
    // Listeners are removed so the views stop referencing the anonymous listeners, which hold the
    // target.
    initialAddExerciseView.setOnClickListener(null);
    initialAddExerciseView = null;
    startWorkoutView.setOnClickListener(null);
    startWorkoutView = null;
    finishWorkoutView.setOnClickListener(null);
    finishWorkoutView = null;
    this.target = null;
  }
}
