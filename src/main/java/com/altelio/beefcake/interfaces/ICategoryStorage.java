/*
 * Storage operations on plain Category objects: lookup and deletion by long id, add, update, and a
 * list of the categories tied to one exercise id.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.Category;

import java.util.List;

/**
 * Category operations on Category. getAllCategories and getCategoriesForExercise declare no checked
 * exception.
 */
public interface ICategoryStorage {
    public Category getCategory(long categoryId) throws ObjectNotFoundException;

    public List<Category> getAllCategories();

    public void addCategory(Category category) throws ObjectNotCreatedException;

    public void deleteCategory(long _categoryId) throws ObjectNotFoundException;

    /**
     * Takes an exercise id, not a category id. It is the only method here keyed by another entity.
     */
    public List<Category> getCategoriesForExercise(long exerciseId);

    /**
     * Unlike ICategoryBL.updateCategory, declares only ObjectNotFoundException.
     */
    public void updateCategory(Category _category) throws ObjectNotFoundException;
}
