/*
 * Callback through which FilePickerFragment hands the tapped file to its host activity.
 */
package com.altelio.beefcake.exportImport;

import java.io.File;

public abstract interface OnFilePickedListener
{
  public abstract void onFilePicked(File file);
}
