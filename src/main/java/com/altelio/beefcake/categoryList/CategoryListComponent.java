/*
 * Injection entry point for the category list screen: inject fills a CategoryListFragment's
 * injected fields.
 */
package com.altelio.beefcake.categoryList;

public interface CategoryListComponent {
    void inject(CategoryListFragment categoryListFragment);
}
