/*
 * Contract for loading an item that needs no input and handing the result to a Callback instead of
 * returning it.
 */
package com.altelio.beefcake.util;

public interface ItemNoArgumentLoader<TItem> {
    void load(Callback<TItem> callback);

    interface Callback<T> {
        void onLoaded(T item);
    }
}
