/*
 * Looks up the fragment's toolbar, category spinner and exercise RecyclerView and stores them in
 * its fields. It also wires the add button to onAddExerciseClicked. unbind undoes both by clearing
 * the fields and the click listener.
 */
package com.altelio.beefcake.exerciseList;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class ExerciseListFragment_ViewBinding<T extends ExerciseListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the add button.
   */
  private View view;

  public ExerciseListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerCategories = finder.findRequiredViewAsType(source, R.id.spinner_categories, "field 'spinnerCategories'", Spinner.class);
    target.rvExercises = finder.findRequiredViewAsType(source, R.id.rv_exercises, "field 'rvExercises'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_add_exercise, "method 'onAddExerciseClicked'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap starts the create screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddExerciseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.spinnerCategories = null;
    target.rvExercises = null;
    view.setOnClickListener(null);
    view = null;
    this.target = null;
  }
}
