/*
 * Looks up a FileListHolder's title and description TextViews in the constructor and stores them
 * in the holder's fields. unbind clears both fields and the held target, so the views are no
 * longer reachable through this binding.
 */
package com.altelio.beefcake.exportImport;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class FilePickerFragment$FileListHolder_ViewBinding<T extends FilePickerFragment.FileListHolder>
  implements Unbinder
{
  protected T target;
  
  public FilePickerFragment$FileListHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.title = finder.findRequiredViewAsType(source, 2131624083, "field 'title'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, 2131624084, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.description = null;
    this.target = null;
  }
}
