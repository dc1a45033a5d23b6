/*
 * Wires the three views of a TitleDescriptionListAdapter ViewHolder: the constructor looks each
 * one up in source by id and stores it on the holder, and unbind sets them back to null.
 */
package com.altelio.beefcake.workoutStartDialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class TitleDescriptionListAdapter$ViewHolder_ViewBinding<T extends TitleDescriptionListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TitleDescriptionListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, putting the quoted
    // field name in the message.
    target.title = finder.findRequiredViewAsType(source, R.id.singledescription_title, "field 'title'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.singledescription_description, "field 'description'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.singletext_action_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.description = null;
    target.icon = null;
    this.target = null;
  }
}
