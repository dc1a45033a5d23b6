/*
 * Source that returns an item built from an argument; its type parameters put the item first, the
 * reverse of ItemLoader.
 */
package com.altelio.beefcake.util;

public interface ItemProvider<TItem, TArgument> {
    TItem provide(TArgument argument);
}
