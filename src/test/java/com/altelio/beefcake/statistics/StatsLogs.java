/*
 * Test helper that seeds the app's database through the business-layer interfaces and reads back
 * what the stats screens drew. The seeding calls build on each other. category and exercise return
 * ids that routine takes. session and freeSession each create a workout log and pass it to finish,
 * which adds timed exercise logs and sets and then closes the log. The static helpers build dates
 * and set arrays for those calls. The readers idle Robolectric's main looper, then turn an
 * activity's views, chart dataset or pie data into lists or strings for tests to compare.
 */
package com.altelio.beefcake.statistics;

import com.altelio.beefcake.dataAccess.AppGraph;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;


/**
 * Stores categories, exercises, routines and finished workout logs through the BL classes of the
 * app's Dagger graph, the way the screens store them; and reads back the tables the stats screens
 * draw.
 */
public final class StatsLogs {

    /**
     * Public so tests can query or seed through the same business-layer objects directly; each is
     * fetched from AppGraph when a StatsLogs is constructed.
     */
    public final IWorkoutBL workoutBL = AppGraph.get(IWorkoutBL.class);
    public final IWorkoutLogBL workoutLogBL = AppGraph.get(IWorkoutLogBL.class);
    public final IExerciseBL exerciseBL = AppGraph.get(IExerciseBL.class);
    public final IExerciseLogBL exerciseLogBL = AppGraph.get(IExerciseLogBL.class);
    private final ICategoryBL categoryBL = AppGraph.get(ICategoryBL.class);

    /**
     * The id is read from the same CategoryExt after addCategory returns, so this depends on the
     * business layer writing the new id into the object it was given.
     */
    public long category(String name) throws Exception {
        CategoryExt category = new CategoryExt();
        category.setCategory(new Category());
        category.getCategory().setName(name);
        category.getCategory().setCreated(new Date());
        categoryBL.addCategory(category);
        return category.getCategory().getId();
    }

    /** An exercise with a bit-flag input type id (3 weight and reps, 8 time, 12 distance and time). */
    public long exercise(String name, long inputTypeId, Long categoryId) throws Exception {
        ExerciseExt exercise = new ExerciseExt();
        exercise.setExercise(new Exercise());
        exercise.getExercise().setName(name);
        exercise.getExercise().setExerciseInputTypeId(inputTypeId);
        exercise.getExercise().setCreated(new Date());
        List<Category> categories = new ArrayList<Category>();
        // A null categoryId leaves the category list empty; otherwise a Category holding only the
        // id links the exercise to an existing category.
        if (categoryId != null) {
            Category category = new Category();
            category.setId(categoryId);
            categories.add(category);
        }
        exercise.setCategories(categories);
        exerciseBL.addExercise(exercise);
        return exercise.getExercise().getId();
    }

    /**
     * Each WorkoutItem gets its exercise's index in the argument list along with the id; with no
     * ids the routine has no items.
     */
    public long routine(String name, long... exerciseIds) throws Exception {
        WorkoutExt workout = new WorkoutExt();
        workout.setWorkout(new Workout());
        workout.getWorkout().setName(name);
        workout.getWorkout().setCreated(new Date());
        List<WorkoutItem> items = new ArrayList<WorkoutItem>();
        for (int i = 0; i < exerciseIds.length; i++) {
            items.add(new WorkoutItem(new Date(), i, exerciseIds[i]));
        }
        workout.setWorkoutItems(items);
        workoutBL.addWorkout(workout);
        return workout.getWorkout().getId();
    }

    /**
     * Starts the routine at start, logs the sets of each exercise in item order (one array per
     * exercise log, each set {weight kg, reps, seconds, metres}) and finishes the log after the
     * given minutes.
     */
    public long session(long routineId, Date start, int minutes, float[][]... setsPerExercise) throws Exception {
        // The business layer creates the log from the routine at start; finish then pairs the i-th
        // sets array with the i-th exercise log of that log.
        long workoutLogId = workoutBL.createWorkoutLogFromWorkout(routineId, start);
        return finish(workoutLogId, start, minutes, setsPerExercise);
    }

    /** A log started without a routine, to which one exercise is added, then logged and finished. */
    public long freeSession(String name, long exerciseId, Date start, int minutes, float[]... sets) throws Exception {
        WorkoutLogExt workoutLog = new WorkoutLogExt();
        workoutLog.setWorkoutLog(new WorkoutLog());
        workoutLog.getWorkoutLog().setName(name);
        workoutLog.getWorkoutLog().setStart(start);
        workoutLogBL.addWorkoutLog(workoutLog, false);
        // Read back so the exercise log carries the stored exercise's name and input type.
        ExerciseExt exercise = exerciseBL.getExercise(exerciseId);
        ExerciseLogExt log = new ExerciseLogExt();
        log.setExerciseLog(new ExerciseLog());
        log.getExerciseLog().setExerciseId(exerciseId);
        log.getExerciseLog().setName(exercise.getExercise().getName());
        log.getExerciseLog().setExerciseInputTypeId(exercise.getExercise().getExerciseInputTypeId());
        log.getExerciseLog().setWorkoutLogId(workoutLog.getWorkoutLog().getId());
        log.setExercise(exercise.getExercise());
        log.setExerciseSetLogs(new ArrayList<ExerciseSetLog>());
        // Saved with no sets. finish adds them, and wrapping sets in a one-element outer array
        // sends them to this log's only exercise log.
        exerciseLogBL.saveExerciseLogs(workoutLog.getWorkoutLog().getId(), new ArrayList<ExerciseLogExt>(Collections.singletonList(log)));
        return finish(workoutLog.getWorkoutLog().getId(), start, minutes, new float[][][] {sets});
    }

    /**
     * There must be at least as many exercise logs as sets arrays, or logs.get throws
     * IndexOutOfBoundsException; exercise logs beyond the arrays are left without sets.
     */
    private long finish(long workoutLogId, Date start, int minutes, float[][][] setsPerExercise) throws Exception {
        WorkoutLogExt workoutLog = workoutLogBL.getWorkoutLog(workoutLogId, true);
        List<ExerciseLog> logs = new ArrayList<ExerciseLog>(workoutLog.getExerciseLogs());
        for (int i = 0; i < setsPerExercise.length; i++) {
            ExerciseLogExt log = exerciseLogBL.getExerciseLog(logs.get(i).getId());
            // Exercise log i is placed i minutes after start: the third (i = 2) gets start plus
            // 120000 ms. Its start, its end, and every set's created and finished time all share
            // that instant.
            Date time = new Date(start.getTime() + i * 60000L);
            log.getExerciseLog().setStart(time);
            for (float[] set : setsPerExercise[i]) {
                ExerciseSetLog setLog = new ExerciseSetLog();
                setLog.setExerciseLogId(log.getExerciseLog().getId());
                setLog.setExerciseInputTypeId(log.getExerciseLog().getExerciseInputTypeId());
                setLog.setUnitWeightId(10);
                setLog.setUnitDistanceId(10);
                setLog.setWeight(set[0]);
                // Reps and seconds travel as floats in the set array and are truncated back to int
                // here, so 10.9 becomes 10.
                setLog.setRepetitions((int) set[1]);
                setLog.setTime((int) set[2]);
                setLog.setDistance(set[3]);
                setLog.setCreated(time);
                setLog.setFinished(time);
                log.getExerciseSetLogs().add(setLog);
            }
            log.getExerciseLog().setEnd(time);
            exerciseLogBL.updateExerciseLog(log, true);
        }
        // minutes is multiplied by a long, so the arithmetic is done in long: 45 minutes gives
        // start plus 2700000 ms.
        workoutLog.getWorkoutLog().setEnd(new Date(start.getTime() + minutes * 60000L));
        workoutLog.getWorkoutLog().setPlanned(false);
        workoutLogBL.updateWorkoutLog(workoutLog, false);
        return workoutLogId;
    }

    /** Day of the current month at 10:00. */
    public static Date thisMonth(int day) {
        // Keeps the current year and month in the default time zone. Calendar is lenient by
        // default, so a day past the month's end rolls over: day 31 in a 30-day month gives the
        // 1st of the next month.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, 10);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date day(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes the milliseconds and every field that set leaves alone, so equal
        // arguments give equal Dates; month is shifted from 1-based to Calendar's 0-based field.
        cal.clear();
        cal.set(year, month - 1, day, 10, 0, 0);
        return cal.getTime();
    }

    public static float[] set(float weight, int reps, int seconds, float metres) {
        // The order matches what finish reads: weight, reps, seconds, metres.
        return new float[] {weight, reps, seconds, metres};
    }

    public static float[][] sets(float[]... sets) {
        return sets;
    }

    /** The nth visible view showing the text, in layout order. */
    public static View withText(View root, String text, int nth) {
        // nth counts from zero; found.get throws IndexOutOfBoundsException when fewer views match.
        List<View> found = new ArrayList<View>();
        collect(root, text, found);
        return found.get(nth);
    }

    /**
     * Walks the tree depth first, each parent before its children, so matches come in layout
     * order. A view that isn't VISIBLE is skipped along with its whole subtree. contentEquals
     * accepts any CharSequence, so styled text matches when its characters are equal.
     */
    private static void collect(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The rows of the table a TableHandler drew into the container, header row first. */
    public static List<List<String>> table(Activity activity, int containerId) {
        // Runs the main looper's pending messages first, so work the screen posted has drawn the
        // table before it is read.
        ShadowLooper.idleMainLooper();
        ViewGroup container = (ViewGroup) activity.findViewById(containerId);
        List<List<String>> rows = new ArrayList<List<String>>();
        GridLayout grid = (GridLayout) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        int columns = grid.getColumnCount();
        // Children are read in row-major chunks of columns, leaving out each row's last column: 12
        // children in 4 columns give 3 rows of 3 strings.
        for (int i = 0; i < grid.getChildCount(); i += columns) {
            List<String> row = new ArrayList<String>();
            for (int c = 0; c < columns - 1; c++) {
                row.add(String.valueOf(((TextView) grid.getChildAt(i + c)).getText()));
            }
            rows.add(row);
        }
        return rows;
    }

    /** The chart the container shows: its kind, its series titles and the rounded y values of the first. */
    public static String chart(Activity activity, int containerId) {
        ShadowLooper.idleMainLooper();
        GraphicalView chart = (GraphicalView) ((ViewGroup) activity.findViewById(containerId)).getChildAt(0);
        XYMultipleSeriesDataset dataset = chart.getDataset();
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < dataset.getSeriesCount(); i++) {
            titles.add(dataset.getSeriesAt(i).getTitle());
        }
        List<Double> values = new ArrayList<Double>();
        // Only the first series' values are listed, each rounded to two decimals: 12.345 gives
        // Math.round(1234.5) / 100.0 = 12.35.
        for (int i = 0; i < dataset.getSeriesAt(0).getItemCount(); i++) {
            values.add(Math.round(dataset.getSeriesAt(0).getY(i) * 100) / 100.0);
        }
        // A non-null bar type reads as a bar chart; a result looks like "bars [title] [12.35] up
        // to 20.0".
        return (chart.getBarType() != null ? "bars " : "lines ") + titles + " " + values
                + " up to " + Math.round(chart.getRenderer().getYAxisMax() * 100) / 100.0;
    }

    /** The pie's slice labels and its entries, x index = rounded value. */
    public static String pie(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        PieChart pie = (PieChart) activity.findViewById(id);
        List<String> slices = new ArrayList<String>();
        // Each entry becomes "xIndex=value" with two decimals, so an entry at index 1 worth 33.333
        // gives "1=33.33"; the x labels' list comes first.
        for (Entry entry : pie.getData().getDataSet().getEntries()) {
            slices.add(entry.getXIndex() + "=" + Math.round(entry.getVal() * 100) / 100.0);
        }
        return pie.getData().getXVals() + " " + slices;
    }
}
