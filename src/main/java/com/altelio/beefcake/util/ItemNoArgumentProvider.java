/*
 * Source that returns an item with no input; the AsyncTask loader calls provide on a background
 * thread.
 */
package com.altelio.beefcake.util;

public interface ItemNoArgumentProvider<TItem> {
    TItem provide();
}
