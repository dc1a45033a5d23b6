/*
 * Binds the fragment's toolbar, category spinner and RecyclerView fields from its layout, and
 * sends clicks on the fab view to onFabClicked. The fab view is kept in fabButton only so that
 * unbind can drop the reference; the fragment has no field for it.
 */
package com.altelio.beefcake.workoutList;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutListFragment_ViewBinding<T extends WorkoutListFragment> implements Unbinder {
  private View fabButton;

  protected T target;

  public WorkoutListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerCategories = finder.findRequiredViewAsType(source, R.id.spinnerCategories, "field 'spinnerCategories'", Spinner.class);
    target.rvWorkouts = finder.findRequiredViewAsType(source, R.id.rvWorkouts, "field 'rvWorkouts'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.fab, "method 'onFabClicked'");
    fabButton = view;
    // DebouncingOnClickListener ignores further clicks within the same frame, so a quick double
    // tap starts the create screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.spinnerCategories = null;
    target.rvWorkouts = null;
    fabButton = null;
    this.target = null;
  }
}
