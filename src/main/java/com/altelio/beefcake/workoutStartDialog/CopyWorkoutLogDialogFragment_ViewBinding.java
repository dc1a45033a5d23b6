/*
 * Sets and clears the fragment's cbCopyIncludingSets check box for Butter Knife.
 */
package com.altelio.beefcake.workoutStartDialog;

import android.support.design.R;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class CopyWorkoutLogDialogFragment_ViewBinding<T extends CopyWorkoutLogDialogFragment> implements Unbinder {
  protected T target;

  public CopyWorkoutLogDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no CheckBox with this id, which is the same
    // design-library checkbox id the fragment looks up.
    target.cbCopyIncludingSets = finder.findRequiredViewAsType(source, R.id.checkbox, "field 'cbCopyIncludingSets'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbCopyIncludingSets = null;

    this.target = null;
  }
}
