/*
 * Read-only view of one category row: its id, name and description, as the category list shows
 * them.
 */
package com.altelio.beefcake.categoryList;

public interface CategoryItem {
    long getId();
    String getName();
    String getDescription();
}
