/*
 * Assigns the activity's toolbar and content_list views when constructed and clears them on
 * unbind. Construction requires each id to be found in source with the expected type. Unbind nulls
 * both fields and its own target, so a second unbind throws.
 */
package com.altelio.beefcake.exercise;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class ExerciseDetailsActivity_ViewBinding<T extends ExerciseDetailsActivity> implements Unbinder {
  protected T target;

  public ExerciseDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentList = finder.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.contentList = null;

    this.target = null;
  }
}
