/*
 * Assigns the five feedback rows of FeedbackActivity by id from the given source, each of which
 * must exist and be a LinearLayout. It keeps the target so that unbind can clear those fields
 * exactly once.
 */
package com.altelio.beefcake.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.altelio.beefcake.R;

public class FeedbackActivity_ViewBinding<T extends com.altelio.beefcake.activity.FeedbackActivity> implements Unbinder {
  protected T target;

  public FeedbackActivity_ViewBinding(T target, Finder finder, Object source) {
    // The target is stored before the lookups, so unbind knows which object to clear.
    this.target = target;

    target.mEmail = finder.findRequiredViewAsType(source, R.id.mEmail, "field 'mEmail'", LinearLayout.class);
    target.mGithub = finder.findRequiredViewAsType(source, R.id.mGithub, "field 'mGithub'", LinearLayout.class);
    target.mGooglePlus = finder.findRequiredViewAsType(source, R.id.mGooglePlus, "field 'mGooglePlus'", LinearLayout.class);
    target.mGooglePlay = finder.findRequiredViewAsType(source, R.id.mGooglePlay, "field 'mGooglePlay'", LinearLayout.class);
    target.mInstabug = finder.findRequiredViewAsType(source, R.id.mInstabug, "field 'mInstabug'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEmail = null;
    target.mGithub = null;
    target.mGooglePlus = null;
    target.mGooglePlay = null;
    target.mInstabug = null;
    this.target = null;
  }
}
