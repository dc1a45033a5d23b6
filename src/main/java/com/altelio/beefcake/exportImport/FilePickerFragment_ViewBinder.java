/*
 * Binds a FilePickerFragment's views by creating a FilePickerFragment_ViewBinding from the finder,
 * fragment and source, and returns it so the caller can unbind later.
 */
package com.altelio.beefcake.exportImport;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilePickerFragment_ViewBinder
  implements ViewBinder<FilePickerFragment>
{
  @Override
  public final Unbinder bind(Finder finder, FilePickerFragment target, Object source)
  {
    return new FilePickerFragment_ViewBinding(target, finder, source);
  }
}
