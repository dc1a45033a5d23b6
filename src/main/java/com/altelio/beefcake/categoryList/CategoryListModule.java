/*
 * Binds the two list interfaces to concrete types: ItemProvider to CategoryItemProvider and
 * ItemLoader to AsyncTaskItemLoader. Each method returns the instance it receives unchanged.
 */
package com.altelio.beefcake.categoryList;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemProvider;

import java.util.List;

public class CategoryListModule {

    public static ItemProvider<List<CategoryItem>, Long> provideCategoryItemProvider(
            CategoryItemProvider implementation
    ){
        return implementation;
    }

    public static ItemLoader<Long, List<CategoryItem>> provideCategoryItemLoader(
        AsyncTaskItemLoader<Long, List<CategoryItem>> implementation
    ) {
        return implementation;
    }
}
