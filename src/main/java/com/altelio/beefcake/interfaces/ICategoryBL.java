/*
 * Category operations on CategoryExt objects, with lookup and deletion by long id. Unlike the
 * getAllCategories of ICategoryStorage, which declares no checked exception, the getAllCategories
 * here may throw ObjectNotFoundException.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.shared.CategoryExt;

import java.util.List;

public interface ICategoryBL {
    public CategoryExt getCategory(long categoryId) throws ObjectNotFoundException;

    public List<CategoryExt> getAllCategories() throws ObjectNotFoundException;

    public void addCategory(CategoryExt category) throws ObjectNotCreatedException;

    public void deleteCategory(long _categoryId) throws ObjectNotFoundException;

    /**
     * Declares both ObjectNotFoundException and ObjectNotUpdatedException, so callers must catch
     * or declare each of them.
     */
    public void updateCategory(CategoryExt _categoryExt) throws ObjectNotFoundException, ObjectNotUpdatedException;
}
