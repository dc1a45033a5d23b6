/*
 * Looks up the activity's comment field and toolbar by id when constructed and assigns them to its
 * fields. unbind clears both fields and can run only once.
 */
package com.altelio.beefcake.workoutLogComment;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class WorkoutLogCommentActivity_ViewBinding<T extends WorkoutLogCommentActivity> implements Unbinder {
  protected T target;

  public WorkoutLogCommentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups: a missing view, or one of the wrong type, fails here, and the
    // quoted field name appears in that error.
    target.editComment = finder.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.editComment = null;
    target.toolbar = null;
    this.target = null;
  }
}
