/*
 * Looks up the toolbar and the content list in the given source as soon as it is constructed and
 * assigns them to the activity's fields. unbind later clears both fields and drops the activity
 * reference.
 */
package com.altelio.beefcake.workout;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutDetailsActivity_ViewBinding<T extends WorkoutDetailsActivity> implements Unbinder {
  protected T target;

  public WorkoutDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentList = finder.findRequiredViewAsType(source, R.id.contentList, "field 'contentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.contentList = null;
    this.target = null;
  }
}
