/*
 * Connects FilePickerActivity to ButterKnife: bind creates a FilePickerActivity_ViewBinding, which
 * sets the toolbar and returns the Unbinder that clears it.
 */
package com.altelio.beefcake.exportImport;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilePickerActivity_ViewBinder implements ViewBinder<FilePickerActivity> {
  @Override
  public Unbinder bind(Finder finder, FilePickerActivity target, Object source) {
    return new FilePickerActivity_ViewBinding<>(target, finder, source);
  }
}
