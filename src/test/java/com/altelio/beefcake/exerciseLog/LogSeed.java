/*
 * Builds test data through the app's business interfaces taken from AppGraph and opens screens the
 * way a user reaches them. Tests therefore exercise the real storage and navigation. In a typical
 * flow, exercise creates exercises, routine groups them, and start or workoutLog creates a workout
 * log. Then done fills an exercise log with finished sets, and details and openExercise bring up
 * the screens. Taps find views by visible text after a forced layout, and every click idles the
 * main looper so queued work finishes before the caller checks anything.
 */
package com.altelio.beefcake.exerciseLog;

import com.altelio.beefcake.dataAccess.AppGraph;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


/** Seeds data through the business classes of the app's Dagger graph and opens screens as the program does. */
public final class LogSeed {
    private LogSeed() {
    }

    /**
     * Each call fetches the instance from AppGraph again instead of holding it.
     */
    public static IWorkoutBL workoutBL() { return AppGraph.get(IWorkoutBL.class); }
    public static IWorkoutLogBL workoutLogBL() { return AppGraph.get(IWorkoutLogBL.class); }
    public static IExerciseBL exerciseBL() { return AppGraph.get(IExerciseBL.class); }
    public static IExerciseLogBL exerciseLogBL() { return AppGraph.get(IExerciseLogBL.class); }

    /** An exercise of the input type (bits: 1 weight, 2 reps, 4 distance, 8 time). */
    public static long exercise(String name, long inputType, int targetSets) throws Exception {
        ExerciseExt ext = new ExerciseExt();
        ext.setExercise(new Exercise());
        ext.getExercise().setName(name);
        ext.getExercise().setDescription("");
        ext.getExercise().setExerciseInputTypeId(inputType);
        ext.getExercise().setNrOfTargetSets(targetSets);
        ext.setCategories(new ArrayList<>());
        exerciseBL().addExercise(ext);
        // The id is read after addExercise, so this relies on the add setting it on the passed
        // object.
        return ext.getExercise().getId();
    }

    public static long routine(String name, long... exerciseIds) throws Exception {
        WorkoutExt ext = new WorkoutExt();
        ext.setWorkout(new Workout());
        ext.getWorkout().setName(name);
        ext.getWorkout().setDescription("");
        List<WorkoutItem> items = new ArrayList<>();
        // Items follow argument order; the tests index exercise logs by this order.
        for (long exerciseId : exerciseIds) {
            items.add(new WorkoutItem());
            items.get(items.size() - 1).setExerciseId(exerciseId);
        }
        ext.setWorkoutItems(items);
        workoutBL().addWorkout(ext);
        return ext.getWorkout().getId();
    }

    /** A workout log started from the routine, as the start dialog does. */
    public static long start(long routineId, Date day) throws Exception {
        return workoutBL().createWorkoutLogFromWorkout(routineId, day);
    }

    public static long start(long routineId) throws Exception {
        // Dates the workout log with the current time.
        return start(routineId, new Date());
    }

    public static long workoutLog(String name, long... exerciseIds) throws Exception {
        return start(routine(name, exerciseIds));
    }

    public static ExerciseLogExt firstLog(long workoutLogId) throws Exception {
        return exerciseLogBL().getExerciseLogs(workoutLogId, true).get(0);
    }

    /** Stores weight, reps pairs (kg) as the log's sets and marks it done at the time. */
    public static void done(ExerciseLogExt log, Date when, float... weightReps) throws Exception {
        List<ExerciseSetLog> sets = new ArrayList<>();
        // Reads the array as weight, reps pairs; an odd length throws
        // ArrayIndexOutOfBoundsException at the missing reps.
        for (int i = 0; i < weightReps.length; i += 2) {
            ExerciseSetLog set = new ExerciseSetLog();
            set.setExerciseLogId(log.getExerciseLog().getId());
            // Type 3 is weight plus reps, matching the Bench press exercises the tests create.
            set.setExerciseInputTypeId(3);
            set.setUnitWeightId(10);
            set.setWeight(weightReps[i]);
            set.setRepetitions((int) weightReps[i + 1]);
            // Created, finished, start and end all share one timestamp, so the log reads as
            // finished at that moment; tests use this to place logs on different past days.
            set.setCreated(when);
            set.setFinished(when);
            sets.add(set);
        }
        log.setExerciseSetLogs(sets);
        log.getExerciseLog().setStart(when);
        log.getExerciseLog().setEnd(when);
        exerciseLogBL().updateExerciseLog(log, true);
    }

    /** The workout log's details screen, as the lists open it. */
    public static WorkoutLogDetailsActivity details(long workoutLogId) {
        // The workout log id travels as the "id" extra, and setup runs create, start and resume
        // before returning.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutLogDetailsActivity.class);
        intent.putExtra("id", workoutLogId);
        return Robolectric.buildActivity(WorkoutLogDetailsActivity.class, intent).setup().get();
    }

    /** Taps the exercise on the details screen and opens the exercise log screen it starts. */
    public static ExerciseLogActivity openExercise(WorkoutLogDetailsActivity details, String exerciseName) {
        tap(details, exerciseName);
        // getNextStartedActivity hands over the intent the tap started, and the activity is built
        // from it rather than launched.
        return Robolectric.buildActivity(ExerciseLogActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
    }

    /** Clicks, then lets the main looper run (clicks through ButterKnife are debounced until then). */
    public static void click(View view) {
        view.performClick();
        // Idling the looper runs the posted click handling and whatever it queues.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the clickable view around the last shown view with the text. */
    public static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Lays out the window first so pending updates are applied before the search.
        layout(root);
        View view = find(root, text);
        // Climbs from the matched text to the nearest ancestor with a click listener, such as a
        // list row; if no visible text matched, view is null and this throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    public static void layout(View root) {
        ShadowLooper.idleMainLooper();
        // Measures and lays out at an exact 1080 by 1920 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Depth-first search that skips views which are not VISIBLE, along with their subtrees. Later
     * matches overwrite earlier ones, so the last visible match in child order wins.
     */
    private static View find(View view, String text) {
        View found = null;
        // contentEquals compares characters, so a styled or non-String CharSequence still matches.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found = view;
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View last = find(((ViewGroup) view).getChildAt(i), text);
                found = last != null ? last : found;
            }
        }
        return found;
    }
}
