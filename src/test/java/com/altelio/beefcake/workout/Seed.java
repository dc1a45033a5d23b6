package com.altelio.beefcake.workout;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.dagger.DaggerAppComponent;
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

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Provider;

/** Seeds and reads back data through the business classes the app's Dagger graph provides. */
public final class Seed {
    private Seed() {
    }

    @SuppressWarnings("unchecked")
    private static <T> T provided(String name) {
        try {
            Object component = ((BeefcakeApplication) RuntimeEnvironment.getApplication()).getAppComponent();
            Field field = DaggerAppComponent.class.getDeclaredField(name);
            field.setAccessible(true);
            return ((Provider<T>) field.get(component)).get();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static IWorkoutBL workoutBL() { return provided("workoutBLProvided"); }
    public static IWorkoutLogBL workoutLogBL() { return provided("workoutLogBLProvided"); }
    public static IWorkoutItemBL workoutItemBL() { return provided("workoutItemBLProvided"); }
    public static IExerciseBL exerciseBL() { return provided("exerciseBLProvided"); }
    public static IExerciseSetLogBL exerciseSetLogBL() { return provided("exerciseSetLogBLProvided"); }
    public static ICategoryBL categoryBL() { return provided("categoryBLProvided"); }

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
        ext.setCategories(new ArrayList<>(Arrays.asList(categories)));
        exerciseBL().addExercise(ext);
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
        List<ExerciseSetLogExt> sets = new ArrayList<>(exerciseSetLogBL().getExerciseSetLogs(exerciseLogId));
        sets.add(ext);
        exerciseSetLogBL().saveExerciseSetLogs(exerciseLogId, sets);
    }
}
