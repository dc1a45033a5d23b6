/*
 * ButterKnife binding for MainFragment. The constructor looks up the required toolbar and list
 * views, failing if one is missing, and routes taps on the start-workout button to onFabClicked.
 * unbind reverses this by clearing those fields and the listener and releasing the target.
 */
package com.altelio.beefcake.main;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  private View fabView;

  public MainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentList = finder.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.start_workout_action_button, "method 'onFabClicked'");
    fabView = view;
    // The debouncing listener ignores further taps until the next frame after one is handled, so a
    // quick double tap opens the start dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is set to null at the end, so a second unbind returns here without touching fabView.
    if (target == null) {
      return;
    }
    target.toolbar = null;
    target.contentList = null;
    fabView.setOnClickListener(null);
    fabView = null;
    target = null;
  }
}
