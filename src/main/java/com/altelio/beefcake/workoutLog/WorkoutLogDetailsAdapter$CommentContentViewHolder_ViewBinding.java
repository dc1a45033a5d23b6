/*
 * Finds the comment text and the change-comment button in the row view and stores them on the
 * holder, then nulls both on unbind.
 */
package com.altelio.beefcake.workoutLog;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class WorkoutLogDetailsAdapter$CommentContentViewHolder_ViewBinding<T extends WorkoutLogDetailsAdapter.CommentContentViewHolder>
  implements Unbinder
{
  protected T target;

  public WorkoutLogDetailsAdapter$CommentContentViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Each lookup is required, so a missing id or a view of another type stops binding with an
    // error naming the quoted field.
    target.comment = finder.findRequiredViewAsType(source, 2131624533, "field 'comment'", TextView.class);
    target.changeComment = finder.findRequiredViewAsType(source, 2131624534, "field 'changeComment'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.comment = null;
    target.changeComment = null;
    this.target = null;
  }
}
