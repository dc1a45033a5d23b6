/*
 * Applies the business rules for categories. It sits between callers that work with CategoryExt
 * wrappers and an ICategoryStorage that holds plain Category records. Writes unwrap the Category,
 * reject an empty name, then delegate to storage. Reads wrap each stored Category in a fresh
 * CategoryExt, and storage's ObjectNotFoundException passes straight through to the caller.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.ICategoryStorage;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;

import java.util.ArrayList;
import java.util.List;

public class CategoryBL implements ICategoryBL {

    private ICategoryStorage categoryStorage;

    public CategoryBL(ICategoryStorage categoryStorage) {
        this.categoryStorage = categoryStorage;
    }

    @Override
    public final void addCategory(CategoryExt category) throws ObjectNotCreatedException {
        // Only the exact empty string is refused; a name made of spaces passes. A null name would
        // throw NullPointerException from equals rather than the checked exception.
        if (category.getCategory().getName().equals(""))
            throw new ObjectNotCreatedException("Category name cannot be empty");
        categoryStorage.addCategory(category.getCategory());
    }

    @Override
    public final CategoryExt getCategory(long categoryId) throws ObjectNotFoundException {
        CategoryExt catExt = new CategoryExt();
        Category category;

        category = categoryStorage.getCategory(categoryId);

        catExt.setCategory(category);
        return catExt;
    }

    @Override
    public final void updateCategory(CategoryExt category) throws ObjectNotFoundException, ObjectNotUpdatedException {
        // Same name rule as addCategory; when it fails, the storage update is never called.
        if (category.getCategory().getName().equals(""))
            throw new ObjectNotUpdatedException("Category name cannot be empty");
        categoryStorage.updateCategory(category.getCategory());
    }

    @Override
    public final void deleteCategory(long categoryId) throws ObjectNotFoundException {
        categoryStorage.deleteCategory(categoryId);
    }

    @Override
    public final List<CategoryExt> getAllCategories() throws ObjectNotFoundException {
        List<CategoryExt> returnList = new ArrayList<CategoryExt>();

        List<Category> catList = categoryStorage.getAllCategories();

        // Each category is fetched again by id through getCategory, so n categories cost n + 1
        // storage calls. An error on any single lookup aborts the whole list, and no partial
        // result is returned.
        for (Category cat : catList) {
            returnList.add(this.getCategory(cat.getId()));
        }

        return returnList;
    }
}
