/*
 * Connects ExerciseLogActivity to its layout. The constructor looks up the pager, tabs, toolbar,
 * sliding panel and two buttons by id and stores them in the activity's fields. It routes button
 * clicks to onFinishSetClicked and onUndoSetClicked. unbind reverses all of this and may run only
 * once.
 */
package com.altelio.beefcake.exerciseLog;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ExerciseLogActivity_ViewBinding<T extends ExerciseLogActivity> implements Unbinder {
    protected T target;
    private View btnFinishSetView;
    private View btnUndoSetView;

    public ExerciseLogActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // A missing view, or one of the wrong type, fails here with an error naming the quoted
        // field, instead of leaving a null behind.
        target.vpExerciseLog = finder.findRequiredViewAsType(source, 2131624214, "field 'vpExerciseLog'", ViewPager.class);
        target.tabs = finder.findRequiredViewAsType(source, 2131624213, "field 'tabs'", TabLayout.class);
        target.toolbar = finder.findRequiredViewAsType(source, 2131624080, "field 'toolbar'", Toolbar.class);
        target.slidingLayout = finder.findRequiredViewAsType(source, 2131624211, "field 'slidingLayout'", SlidingUpPanelLayout.class);
        View view = finder.findRequiredView(source, 2131624216, "field 'btnFinishSet' and method 'onFinishSetClicked'");
        target.btnFinishSet = finder.castView(view, 2131624216, "field 'btnFinishSet'", Button.class);
        // The raw view is kept so unbind can detach its listener after the activity's field is
        // cleared.
        this.btnFinishSetView = view;
        // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
        // reaches onFinishSetClicked once.
        this.btnFinishSetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onFinishSetClicked();
            }
        });
        view = finder.findRequiredView(source, 2131624215, "field 'btnUndoSet' and method 'onUndoSetClicked'");
        target.btnUndoSet = finder.castView(view, 2131624215, "field 'btnUndoSet'", Button.class);
        this.btnUndoSetView = view;
        this.btnUndoSetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onUndoSetClicked();
            }
        });
    }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared binding has no target, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.vpExerciseLog = null;
    target.tabs = null;
    target.toolbar = null;
    target.slidingLayout = null;
    target.btnFinishSet = null;
    target.btnUndoSet = null;
    // Removing the listeners stops the buttons from calling into an activity whose bindings are
    // gone.
    btnFinishSetView.setOnClickListener(null);
    btnFinishSetView = null;
    btnUndoSetView.setOnClickListener(null);
    btnUndoSetView = null;
    this.target = null;
  }
}
