/*
 * Runs the category business logic that the app injects through add, rename, read-back, listing,
 * delete and rejection of a nameless category. Deleting a category that an exercise links to
 * leaves the exercise in place with an empty category list. The category helper is shared with the
 * other data tests.
 */
package com.altelio.beefcake.dataAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryBLTest {

    /**
     * Stores a category with only a name and returns the same object, which now carries the id set
     * by addCategory; an empty name makes it throw ObjectNotCreatedException.
     */
    public static CategoryExt category(String name) throws Exception {
        CategoryExt ext = new CategoryExt();
        ext.setCategory(new Category());
        ext.getCategory().setName(name);
        AppGraph.get(ICategoryBL.class).addCategory(ext);
        return ext;
    }

    @Test
    public void addEditListAndDeleteCategories() throws Exception {
        ICategoryBL categoryBL = AppGraph.get(ICategoryBL.class);
        CategoryExt legs = category("Legs");
        CategoryExt chest = category("Chest");
        // A positive id shows that the add wrote the new key back into the object passed in.
        assertTrue(legs.getCategory().getId() > 0);

        legs.getCategory().setName("Quads");
        legs.getCategory().setDescription("Front of the thigh");
        categoryBL.updateCategory(legs);
        // Read back from storage rather than from the edited object, so the check covers what
        // updateCategory actually saved.
        CategoryExt stored = categoryBL.getCategory(legs.getCategory().getId());
        assertEquals("Quads", stored.getCategory().getName());
        assertEquals("Front of the thigh", stored.getCategory().getDescription());

        List<CategoryExt> all = categoryBL.getAllCategories();
        assertEquals(2, all.size());
        // Chest comes first although it was added second, so the list is in name order, not
        // insertion order.
        assertEquals("Chest", all.get(0).getCategory().getName());
        assertEquals("Quads", all.get(1).getCategory().getName());

        // Deleting a category also drops its exercises' links to it.
        ExerciseExt squat = new ExerciseExt();
        squat.setExercise(new Exercise());
        squat.getExercise().setName("Squat");
        squat.getExercise().setExerciseInputTypeId(3);
        squat.setCategories(Collections.singletonList(legs.getCategory()));
        AppGraph.get(IExerciseBL.class).addExercise(squat);
        categoryBL.deleteCategory(legs.getCategory().getId());
        assertEquals(1, categoryBL.getAllCategories().size());
        // The exercise itself survives the delete; only its link to the deleted category is gone.
        assertEquals(0, AppGraph.get(IExerciseBL.class).getExercise(squat.getExercise().getId()).getCategories().size());

        try {
            categoryBL.getCategory(legs.getCategory().getId());
            fail("deleted category found");
        } catch (ObjectNotFoundException expected) {
        }
        try {
            category("");
            fail("category without a name added");
        } catch (ObjectNotCreatedException expected) {
        }
        // Still one category, so the failed add left no row behind.
        assertEquals(1, categoryBL.getAllCategories().size());
    }
}
