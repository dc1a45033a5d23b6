/*
 * Sets and clears the toolbar field of FilePickerActivity. The constructor looks the view up by
 * resource ID; unbind nulls the field and the stored target.
 */
package com.altelio.beefcake.exportImport;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class FilePickerActivity_ViewBinding<T extends FilePickerActivity> implements Unbinder {
  protected T target;

  public FilePickerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a Toolbar; the string names
    // the field in that error.
    target.toolbar = finder.findRequiredViewAsType(source, 2131624080, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    this.target = null;
  }
}
