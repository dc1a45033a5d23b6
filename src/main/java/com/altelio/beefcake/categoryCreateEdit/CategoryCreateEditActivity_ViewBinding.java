/*
 * Looks up the activity's two text fields and two buttons by resource id and stores them in its
 * fields; unbind nulls them again.
 */
package com.altelio.beefcake.categoryCreateEdit;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class CategoryCreateEditActivity_ViewBinding<T extends CategoryCreateEditActivity> implements Unbinder {
  protected T target;

  public CategoryCreateEditActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type, and the quoted
    // field name goes into that error.
    target.etCategoryName = finder.findRequiredViewAsType(source, 2131624121, "field 'etCategoryName'", EditText.class);
    target.etCategoryDescription = finder.findRequiredViewAsType(source, 2131624123, "field 'etCategoryDescription'", EditText.class);
    target.btnCancel = finder.findRequiredViewAsType(source, 2131624134, "field 'btnCancel'", Button.class);
    target.btnSave = finder.findRequiredViewAsType(source, 2131624135, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etCategoryName = null;
    target.etCategoryDescription = null;
    target.btnCancel = null;
    target.btnSave = null;
    this.target = null;
  }
}
