/*
 * Covers the exercise business logic: storing an exercise with categories and an input type,
 * lookup by category, and an edit that reaches existing exercise logs. It also covers archiving,
 * filtering by the archived flag, and rejection of an exercise with no input type. The exercise
 * helper is shared with the other data tests.
 */
package com.altelio.beefcake.dataAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExerciseBLTest {

    /**
     * Stores an exercise and returns it with its id filled in; the categories are copied into an
     * ArrayList, so callers can later change the list in place.
     */
    public static ExerciseExt exercise(String name, long inputTypeId, Category... categories) throws Exception {
        ExerciseExt ext = new ExerciseExt();
        ext.setExercise(new Exercise());
        ext.getExercise().setName(name);
        ext.getExercise().setExerciseInputTypeId(inputTypeId);
        ext.setCategories(new ArrayList<Category>(Arrays.asList(categories)));
        AppGraph.get(IExerciseBL.class).addExercise(ext);
        return ext;
    }

    @Test
    public void exerciseWithCategoriesAndInputTypeIsStoredAndArchived() throws Exception {
        IExerciseBL exerciseBL = AppGraph.get(IExerciseBL.class);
        Category legs = CategoryBLTest.category("Legs").getCategory();
        Category back = CategoryBLTest.category("Back").getCategory();
        long id = exercise("Deadlift", 3, legs, back).getExercise().getId();
        // Rowing has no categories and stays unarchived, so it is the only active exercise once
        // Deadlift is archived.
        exercise("Rowing", 12);

        ExerciseExt deadlift = exerciseBL.getExercise(id);
        assertEquals("Deadlift", deadlift.getExercise().getName());
        assertEquals("Weight & Repetitions", deadlift.getExerciseInputType().getName());
        assertTrue(ExerciseInputType.hasWeight(deadlift.getExerciseInputType().getId()));
        assertFalse(ExerciseInputType.hasTime(deadlift.getExerciseInputType().getId()));
        assertEquals(2, deadlift.getCategories().size());
        // Back is first although Legs was linked first, so an exercise's categories come back in
        // name order.
        assertEquals("Back", deadlift.getCategories().get(0).getName());
        assertEquals(1, exerciseBL.getExercisesByCategory(legs.getId()).size());

        // Editing relinks the categories and renames the exercise's logs.
        long logId = AppGraph.get(IWorkoutBL.class).createWorkoutLogFromWorkout(WorkoutBLTest.routine("Pull", deadlift), new Date());
        deadlift.getExercise().setName("Romanian deadlift");
        deadlift.setCategories(new ArrayList<Category>(Arrays.asList(legs)));
        // Called with true here; the checks after it show the new name and the single remaining
        // category copied into the existing exercise log.
        exerciseBL.updateExercise(deadlift, true);
        deadlift = exerciseBL.getExercise(id);
        assertEquals(1, deadlift.getCategories().size());
        ExerciseLog log = AppGraph.get(IExerciseLogBL.class).getExerciseLogs(logId, false).get(0).getExerciseLog();
        assertEquals("Romanian deadlift", log.getName());
        // The log keeps the category as plain text, here the name of the one linked category.
        assertEquals("Legs", log.getCategory());

        deadlift.getExercise().setArchived(true);
        exerciseBL.updateExercise(deadlift, false);
        assertTrue(exerciseBL.getExercise(id).getExercise().isArchived());
        // Archiving keeps the category link, yet the lookup by category on the next line no longer
        // returns the exercise.
        assertEquals(1, exerciseBL.getExercise(id).getCategories().size());
        assertEquals(0, exerciseBL.getExercisesByCategory(legs.getId()).size());
        // The flag decides whether archived exercises are included: false gives only Rowing, true
        // gives both.
        List<ExerciseExt> active = exerciseBL.getExercisesFiltered(new ExerciseFilter(false));
        assertEquals(1, active.size());
        assertEquals("Rowing", active.get(0).getExercise().getName());
        assertEquals(2, exerciseBL.getExercisesFiltered(new ExerciseFilter(true)).size());

        try {
            // Input type 0 is refused, and the count after it shows nothing was stored.
            exercise("No type", 0);
            fail("exercise without an input type added");
        } catch (ObjectNotCreatedException expected) {
        }
        assertEquals(2, exerciseBL.getExercisesFiltered(new ExerciseFilter(true)).size());
    }
}
