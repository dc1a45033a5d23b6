package com.altelio.beefcake.exerciseLog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.dagger.DaggerAppComponent;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Provider;

/** Seeds workout logs through the app's business classes and opens them as the program does. */
public final class LogSeed {
    private LogSeed() {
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
    public static IExerciseBL exerciseBL() { return provided("exerciseBLProvided"); }
    public static IExerciseLogBL exerciseLogBL() { return provided("exerciseLogBLProvided"); }

    /** Adds an exercise of the given input type (bits: 1 weight, 2 reps, 4 distance, 8 time). */
    public static long exercise(String name, long inputType, int targetSets) throws Exception {
        Exercise exercise = new Exercise();
        exercise.setName(name);
        exercise.setDescription("");
        exercise.setExerciseInputTypeId(inputType);
        exercise.setNrOfTargetSets(targetSets);
        ExerciseExt ext = new ExerciseExt();
        ext.setExercise(exercise);
        ext.setCategories(new ArrayList<>());
        exerciseBL().addExercise(ext);
        return exercise.getId();
    }

    /** Adds a routine holding the exercises in that order. */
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

    /** Starts a workout log of today from the routine, as the start dialog does. */
    public static long start(long routineId) throws Exception {
        return start(routineId, new Date());
    }

    public static long start(long routineId, Date day) throws Exception {
        return workoutBL().createWorkout(routineId, day);
    }

    /** Adds a routine of the exercises and starts a workout log from it. */
    public static long workoutLog(String name, long... exerciseIds) throws Exception {
        return start(routine(name, exerciseIds));
    }

    /** Stores weight x reps sets (kg) in an exercise log and marks it done at the given time. */
    public static void done(ExerciseLogExt log, Date when, float... weightReps) throws Exception {
        List<ExerciseSetLog> sets = new ArrayList<>();
        for (int i = 0; i < weightReps.length; i += 2) {
            ExerciseSetLog set = new ExerciseSetLog();
            set.setExerciseLogId(log.getExerciseLog().getId());
            set.setExerciseInputTypeId(3);
            set.setUnitWeightId(10);
            set.setWeight(weightReps[i]);
            set.setRepetitions((int) weightReps[i + 1]);
            set.setCreated(when);
            set.setFinished(when);
            sets.add(set);
        }
        log.setExerciseSetLogs(sets);
        log.getExerciseLog().setStart(when);
        log.getExerciseLog().setEnd(when);
        exerciseLogBL().updateExerciseLog(log, true);
    }

    /** Opens the workout log's details screen, as the lists do. */
    public static WorkoutLogDetailsActivity details(long workoutLogId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutLogDetailsActivity.class);
        intent.putExtra("id", workoutLogId);
        return Robolectric.buildActivity(WorkoutLogDetailsActivity.class, intent).setup().get();
    }

    /** Taps the exercise row on the details screen and opens the exercise log screen it starts. */
    public static ExerciseLogActivity openExercise(WorkoutLogDetailsActivity details, String exerciseName) {
        tap(details, exerciseName);
        Intent next = shadowOf(details).getNextStartedActivity();
        return Robolectric.buildActivity(ExerciseLogActivity.class, next).setup().get();
    }

    /** Clicks the nearest clickable view around the (last shown) text. */
    public static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        layout(root);
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void layout(View root) {
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        View found = null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View last = find(group.getChildAt(i), text);
                found = last != null ? last : found;
            }
        }
        return found;
    }
}
