/*
 * Contract for loading an item for a given argument and handing the result to a Callback instead
 * of returning it.
 */
package com.altelio.beefcake.util;

public interface ItemLoader<TArgument, TItem> {
    void load(TArgument argument, Callback<TItem> callback);

    interface Callback<T> {
        void onLoaded(T item);
    }
}
