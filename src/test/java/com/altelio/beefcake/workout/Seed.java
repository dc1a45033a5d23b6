/*
 * Builds test data by calling the app's business interfaces, each fetched from AppGraph, and reads
 * it back the same way. The creation helpers fill the required fields, call the add method, then
 * return the id found on the object they passed in. The tests chain them this way: an exercise id
 * goes into routine, and an exercise log id taken from a loaded log goes into set. Every helper
 * declares Exception, so a failure in the business layer ends the test.
 */
package com.altelio.beefcake.workout;

import com.altelio.beefcake.dataAccess.AppGraph;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseSetLogBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutItemBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.ExerciseSetLogExt;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;


/** Seeds and reads back data through the business classes the app's Dagger graph provides. */
public final class Seed {
    private Seed() {
    }

    /**
     * Each accessor looks its interface up in AppGraph on every call; nothing is cached here.
     */
    public static IWorkoutBL workoutBL() { return AppGraph.get(IWorkoutBL.class); }
    public static IWorkoutLogBL workoutLogBL() { return AppGraph.get(IWorkoutLogBL.class); }
    public static IWorkoutItemBL workoutItemBL() { return AppGraph.get(IWorkoutItemBL.class); }
    public static IExerciseBL exerciseBL() { return AppGraph.get(IExerciseBL.class); }
    public static IExerciseSetLogBL exerciseSetLogBL() { return AppGraph.get(IExerciseSetLogBL.class); }
    public static ICategoryBL categoryBL() { return AppGraph.get(ICategoryBL.class); }

    /**
     * Adds a category with the given name and an empty description, then returns the Category held
     * by the wrapper after addCategory, ready to pass to exercise.
     */
    public static Category category(String name) throws Exception {
        CategoryExt ext = new CategoryExt();
        ext.setCategory(new Category());
        ext.getCategory().setName(name);
        ext.getCategory().setDescription("");
        categoryBL().addCategory(ext);
        return ext.getCategory();
    }

    /** Adds an exercise of input type 3 (weight and repetitions), in the given categories. */
    public static long exercise(String name, Category... categories) throws Exception {
        Exercise exercise = new Exercise();
        exercise.setName(name);
        exercise.setDescription("");
        exercise.setExerciseInputTypeId(3);
        ExerciseExt ext = new ExerciseExt();
        ext.setExercise(exercise);
        // The varargs array is copied into a new ArrayList, so calling with no categories gives an
        // empty list rather than null.
        ext.setCategories(new ArrayList<>(Arrays.asList(categories)));
        exerciseBL().addExercise(ext);
        // The id is read from the same Exercise object after addExercise returns, so it is
        // whatever that call left on it.
        return exercise.getId();
    }

    /** Adds a routine holding the given exercises in that order. */
    public static long routine(String name, long... exerciseIds) throws Exception {
        Workout workout = new Workout();
        workout.setName(name);
        workout.setDescription("");
        WorkoutExt ext = new WorkoutExt();
        ext.setWorkout(workout);
        List<WorkoutItem> items = new ArrayList<>();
        // Items keep the order of the arguments; with no ids the routine is saved with an empty
        // item list.
        for (long exerciseId : exerciseIds) {
            WorkoutItem item = new WorkoutItem();
            item.setExerciseId(exerciseId);
            items.add(item);
        }
        ext.setWorkoutItems(items);
        workoutBL().addWorkout(ext);
        return workout.getId();
    }

    /** Logs one finished set in kilograms on the exercise log. */
    public static void set(long exerciseLogId, float weight, int reps) throws Exception {
        ExerciseSetLog set = new ExerciseSetLog();
        set.setExerciseLogId(exerciseLogId);
        set.setExerciseInputTypeId(3);
        set.setUnitWeightId(10);
        set.setUnitDistanceId(10);
        set.setCreated(new Date());
        set.setFinished(new Date());
        set.setWeight(weight);
        set.setRepetitions(reps);
        ExerciseSetLogExt ext = new ExerciseSetLogExt();
        ext.setExerciseSetLog(set);
        // The stored sets are copied into a new list before the new set is appended, and the whole
        // list goes to saveExerciseSetLogs in one call. The list returned by getExerciseSetLogs is
        // left unchanged, and calling set twice on one log passes both sets the second time.
        List<ExerciseSetLogExt> sets = new ArrayList<>(exerciseSetLogBL().getExerciseSetLogs(exerciseLogId));
        sets.add(ext);
        exerciseSetLogBL().saveExerciseSetLogs(exerciseLogId, sets);
    }
}
