/*
 * Binds a FileListHolder's views by passing the finder, holder and source to a new
 * FilePickerFragment$FileListHolder_ViewBinding, which does the lookups and is returned for later
 * unbinding.
 */
package com.altelio.beefcake.exportImport;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilePickerFragment$FileListHolder_ViewBinder
  implements ViewBinder<FilePickerFragment.FileListHolder>
{
  @Override
  public final Unbinder bind(Finder finder, FilePickerFragment.FileListHolder target, Object source)
  {
    return new FilePickerFragment$FileListHolder_ViewBinding(target, finder, source);
  }
}
