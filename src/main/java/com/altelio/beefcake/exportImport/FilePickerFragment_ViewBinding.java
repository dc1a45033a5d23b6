/*
 * Finds the fragment's required RecyclerView in the constructor and stores it in fileList. unbind
 * then nulls that field and the held target.
 */
package com.altelio.beefcake.exportImport;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class FilePickerFragment_ViewBinding<T extends FilePickerFragment>
  implements Unbinder
{
  protected T target;
  
  public FilePickerFragment_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.fileList = finder.findRequiredViewAsType(source, 2131624082, "field 'fileList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.fileList = null;
    this.target = null;
  }
}
