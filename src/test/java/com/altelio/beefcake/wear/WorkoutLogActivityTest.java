/*
 * Drives the watch app by itself with a routine payload built in code, covering how a workout
 * starts, prefills, logs and undoes sets, adds and deletes exercises, cancels, resumes after a
 * restart and runs the rest timer. Each test receives the templates through the watch service,
 * taps Push day on the launcher list and builds the log screen from the started intent. Pages of
 * the log screen follow the row times three plus column rule in WatchScreens, so each exercise row
 * takes three pages: its inputs, its set history and the workout summary with options. Assertions
 * check both the screen text and the log read back from file or from memory.
 */
package com.altelio.beefcake.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.Settings;
import com.altelio.beefcake.shared.WearExerciseExt;
import com.altelio.beefcake.shared.WearTemplateData;
import com.altelio.beefcake.shared.WearWorkoutExt;
import com.altelio.beefcake.shared.WearWorkoutItemExt;
import com.altelio.beefcake.shared.WearWorkoutLogExt;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The watch on its own: a workout started from a routine the phone sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WearApplication.class)
public class WorkoutLogActivityTest {

    /**
     * AsyncTasks run inline on the test thread, so each file write or read has finished before the
     * next assertion.
     */
    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Builds one library exercise; lastSets holds reps, weight pairs for a single last log, so 8,
     * 50, 6, 55 gives the two sets 8x50 and 6x55, and an odd count runs past the array at i + 1.
     */
    static WearExerciseExt exercise(long id, long inputType, String name, String category, int... lastSets) {
        WearExerciseExt ext = new WearExerciseExt();
        Exercise exercise = new Exercise(id, inputType, new Date(), name, "", false, null, 3, false);
        ext.setExercise(exercise);
        ext.setExerciseInputType(new ExerciseInputType(inputType, "type"));
        List<Category> categories = new ArrayList<>();
        // A null category leaves the list empty rather than holding a blank category.
        if (category != null) {
            Category c = new Category();
            c.setName(category);
            c.setCreated(new Date());
            categories.add(c);
        }
        ext.setCategories(categories);
        List<ExerciseLogExt> logs = new ArrayList<>();
        // With no pairs the exercise has no last log, which sends prefill to the settings'
        // defaults.
        if (lastSets.length > 0) {
            ExerciseLogExt last = new ExerciseLogExt();
            last.setExercise(exercise);
            last.setExerciseInputType(ext.getExerciseInputType());
            last.setExerciseLog(new ExerciseLog());
            List<ExerciseSetLog> sets = new ArrayList<>();
            for (int i = 0; i < lastSets.length; i += 2) {
                ExerciseSetLog set = new ExerciseSetLog();
                set.setRepetitions(lastSets[i]);
                set.setWeight(lastSets[i + 1]);
                sets.add(set);
            }
            last.setExerciseSetLogs(sets);
            logs.add(last);
        }
        ext.setExerciseLogExts(logs);
        return ext;
    }

    /** What the phone sends: Push day (Bench press, Pull-up), the library with Squat and Plank (timed), settings. */
    static byte[] templates(String prefill, boolean timer) {
        // Only Bench press has history, giving the prefill tests their values; Squat and Plank
        // exist only in the library for addExercise.
        WearExerciseExt bench = exercise(1, 3, "Bench press", "Chest", 8, 50, 6, 55);
        WearExerciseExt pullUp = exercise(2, 2, "Pull-up", null);
        WearExerciseExt squat = exercise(3, 3, "Squat", "Legs");
        WearExerciseExt plank = exercise(4, 8, "Plank", null);
        WearWorkoutExt push = new WearWorkoutExt();
        push.setWorkout(new Workout(5, new Date(), "Push day", "", 1, false, false));
        List<WearWorkoutItemExt> items = new ArrayList<>();
        for (WearExerciseExt ext : Arrays.asList(bench, pullUp)) {
            WearWorkoutItemExt item = new WearWorkoutItemExt();
            // The item's position is the list size before adding, so Bench press is 0 and Pull-up
            // is 1.
            item.setWorkoutItem(new WorkoutItem(new Date(), items.size(), ext.getExercise().getId()));
            item.setExercise(ext);
            items.add(item);
        }
        push.setWorkoutItems(items);
        WearTemplateData data = new WearTemplateData();
        // Wrapped in ArrayList so the lists can be changed after construction.
        data.setWorkoutExts(new ArrayList<>(Arrays.asList(push)));
        data.setExerciseExts(new ArrayList<>(Arrays.asList(bench, pullUp, squat, plank)));
        // Only the prefill mode and the timer flag vary between tests; the other settings stay
        // fixed, among them the default reps that Pull-up shows in prefillFollowsSettings.
        data.setSettings(new Settings(timer, 5, 1, true, true, true, true, false, "stop", prefill, 10, 40, "kg", "m", "2.5"));
        // Serialised to the bytes the watch service reads from a "/templatedata" message.
        return data.toDataMap().toByteArray();
    }

    /** Receives the templates, then taps Push day on the launcher list. */
    static WorkoutLogActivity startPushDay(String prefill, boolean timer) {
        // The list is started before the templates arrive, so the Push day row appears only after
        // delivery.
        WorkoutListActivity list = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        Robolectric.buildService(WearService.class).create().get()
                .onMessageReceived(WearServiceTest.fromPeer("/templatedata", templates(prefill, timer)));
        WatchScreens.tapRow(list, R.id.wearable_workout_list, "Push day");
        WorkoutLogActivity log = Robolectric.buildActivity(WorkoutLogActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Lets posted work such as the prefill run before the caller reads the screen.
        ShadowLooper.idleMainLooper();
        return log;
    }

    /**
     * Reads a text view on the log screen; the cast fails if the id names another kind of view.
     */
    static String text(WorkoutLogActivity log, int id) {
        return ((TextView) log.findViewById(id)).getText().toString();
    }

    @Test
    public void startWorkoutFromRoutine() {
        // "fs" prefills from the first set of the last log, 8 reps at 50.
        WorkoutLogActivity log = startPushDay("fs", false);
        // Row 0 is Bench press, prefilled with the first set of its last log.
        assertEquals("Bench press", text(log, R.id.tvExercise));
        assertEquals("8", text(log, R.id.tvReps));
        assertEquals("50.0", text(log, R.id.tvWeight));
        // Page 1, row 0's history, lists the last log's sets with its count.
        WatchScreens.showPage(log, 1);
        assertEquals("8x50.0 | 6x55.0 (2)", text(log, R.id.tvLastSets));
        WatchScreens.showPage(log, 2);
        // Page 2 shows the summary: no exercise done yet out of two.
        assertEquals("Push day", text(log, R.id.tvWorkoutName));
        assertEquals("0 / 2", text(log, R.id.tvNumberOfExercises));
        // Row 1 is Pull-up, which logs reps only.
        WatchScreens.showPage(log, 3);
        assertEquals("Pull-up", text(log, R.id.tvExercise));
        assertEquals(View.GONE, log.findViewById(R.id.llWeight).getVisibility());
        // The in-memory log copies Bench press's first category as a name.
        assertEquals("Chest", WearUtils.getWorkoutLogData().getExerciseLogExts().get(0).getExerciseLog().getCategory());
    }

    @Test
    public void logSetsWithPickersAndUndo() throws Exception {
        WorkoutLogActivity log = startPushDay("fs", false);
        // Tapping the reps box opens a picker for a result; pick taps the row and hands the result
        // back.
        log.findViewById(R.id.llReps).performClick();
        WatchScreens.pick(log, "12");
        log.findViewById(R.id.llWeight).performClick();
        WatchScreens.pick(log, "52.5");
        assertEquals("12", text(log, R.id.tvReps));
        assertEquals("52.5", text(log, R.id.tvWeight));

        // The chosen 12 and 52.5 become the first set, shown with its count in parentheses.
        log.findViewById(R.id.ivFinishSet).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("12x52.5 (1)", text(log, R.id.tvCurrentSets));
        // Read from the file, so this checks what was saved, not just the screen.
        ExerciseLogExt bench = WearUtils.readWorkoutLog(log).getExerciseLogExts().get(0);
        ExerciseSetLog set = bench.getExerciseSetLogs().get(0);
        assertEquals(12, set.getRepetitions());
        assertEquals(52.5f, set.getWeight(), 0f);
        assertEquals(3, set.getExerciseInputTypeId());
        // Unit ids are pinned as they are stored with the set.
        assertEquals(10, set.getUnitWeightId());
        assertEquals(10, set.getUnitDistanceId());

        // Undo removes the set from the screen and from the saved file.
        log.findViewById(R.id.ivUndoSet).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", text(log, R.id.tvCurrentSets));
        assertEquals(0, WearUtils.readWorkoutLog(log).getExerciseLogExts().get(0).getExerciseSetLogs().size());
    }

    @Test
    public void prefillFollowsSettings() {
        // "empty" ignores history and starts at zero.
        WorkoutLogActivity log = startPushDay("empty", false);
        assertEquals("0", text(log, R.id.tvReps));
        assertEquals("0.0", text(log, R.id.tvWeight));
        // Each call builds a new list and log screen; "ls" takes the last set, 6x55.
        log = startPushDay("ls", false);
        assertEquals("6", text(log, R.id.tvReps));
        assertEquals("55.0", text(log, R.id.tvWeight));
        // "fl": set n comes from set n of the last log while it has one.
        log = startPushDay("fl", false);
        assertEquals("8", text(log, R.id.tvReps));
        // Finishing set 1 moves the prefill to set 2 of the last log, 6x55.
        log.findViewById(R.id.ivFinishSet).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("6", text(log, R.id.tvReps));
        assertEquals("55.0", text(log, R.id.tvWeight));
        // Pull-up has no last log: the phone's defaults.
        WatchScreens.showPage(log, 3);
        assertEquals("10", text(log, R.id.tvReps));
    }

    @Test
    public void addExercise() throws Exception {
        WorkoutLogActivity log = startPushDay("fs", false);
        // The options sit on the summary page of row 0.
        WatchScreens.showPage(log, 2);
        log.findViewById(R.id.tvWorkoutOptions).performClick();
        WatchScreens.pick(log, "Add exercise");
        // Picking "Add exercise" starts the library list; it is built from that intent.
        ExerciseListActivity exercises = Robolectric.buildActivity(ExerciseListActivity.class,
                shadowOf(log).getNextStartedActivity()).setup().get();
        WatchScreens.tapRow(exercises, R.id.wearable_exercise_list, "Squat");
        assertEquals("Added Squat", ShadowToast.getTextOfLatestToast());

        WearWorkoutLogExt stored = WearUtils.readWorkoutLog(log);
        // Squat is appended after the two routine exercises, so it is row 2.
        assertEquals(3, stored.getExerciseLogExts().size());
        assertEquals("Squat", stored.getExerciseLogExts().get(2).getExerciseLog().getName());
        assertEquals("Legs", stored.getExerciseLogExts().get(2).getExerciseLog().getCategory());
        // Page 6 is row 2, column 0.
        WatchScreens.showPage(log, 6);
        assertEquals("Squat", text(log, R.id.tvExercise));
        // A timed exercise is added too, but only the phone logs it.
        WatchScreens.tapRow(exercises, R.id.wearable_exercise_list, "Plank");
        // Plank becomes row 3, whose first page is 9.
        WatchScreens.showPage(log, 9);
        assertEquals("Plank", text(log, R.id.tvExercise));
        // Plank's page shows the not-supported note in place of the set buttons.
        assertTrue(log.findViewById(R.id.tvNotSupported).isShown());
        assertFalse(log.findViewById(R.id.llExerciseSetButtons).isShown());
    }

    @Test
    public void deleteExerciseAfterConfirmation() throws Exception {
        WorkoutLogActivity log = startPushDay("fs", false);
        WatchScreens.showPage(log, 2);
        log.findViewById(R.id.tvWorkoutOptions).performClick();
        WatchScreens.pick(log, "Delete exercise");
        // Options are opened from row 0's page, so the question names Bench press; answering no
        // keeps both exercises.
        assertEquals("Delete Bench press?", WatchScreens.confirm(log, false));
        assertEquals(2, WearUtils.getWorkoutLogData().getExerciseLogExts().size());

        log.findViewById(R.id.tvWorkoutOptions).performClick();
        WatchScreens.pick(log, "Delete exercise");
        WatchScreens.confirm(log, true);
        assertEquals("Deleted Bench press", ShadowToast.getTextOfLatestToast());
        assertEquals(1, WearUtils.readWorkoutLog(log).getExerciseLogExts().size());
        assertEquals("Pull-up", WearUtils.readWorkoutLog(log).getExerciseLogExts().get(0).getExercise().getName());
        // The workout goes on with Pull-up as its only exercise.
        assertFalse(log.isFinishing());

        // Deleting the last exercise cancels the workout.
        log.findViewById(R.id.tvWorkoutOptions).performClick();
        WatchScreens.pick(log, "Delete exercise");
        // With one exercise left, the warning toast comes before the question is answered.
        assertEquals("Deleting the last exercise will also cancel the workout.", ShadowToast.getTextOfLatestToast());
        WatchScreens.confirm(log, true);
        assertEquals("Cancelled workout", ShadowToast.getTextOfLatestToast());
        assertTrue(log.isFinishing());
        // Cancelling removes the saved log file.
        assertFalse(WearUtils.hasWorkoutLogFile(log));
    }

    @Test
    public void cancelWorkoutAfterConfirmation() {
        WorkoutLogActivity log = startPushDay("fs", false);
        // One finished set makes sure a log file exists before cancelling.
        log.findViewById(R.id.ivFinishSet).performClick();
        WatchScreens.showPage(log, 2);
        log.findViewById(R.id.ivCancelWorkout).performClick();
        assertEquals("Cancel workout?", WatchScreens.confirm(log, false));
        assertFalse(log.isFinishing());
        // Answering no leaves the saved log in place.
        assertTrue(WearUtils.hasWorkoutLogFile(log));

        log.findViewById(R.id.ivCancelWorkout).performClick();
        WatchScreens.confirm(log, true);
        assertEquals("Cancelled workout", ShadowToast.getTextOfLatestToast());
        assertTrue(log.isFinishing());
        assertFalse(WearUtils.hasWorkoutLogFile(log));
        // Reopened, the watch lists the routines again.
        WorkoutListActivity list = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        // With no saved log the list starts nothing and stays on the routines.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void resumeStoredWorkoutAfterRestart() {
        WorkoutLogActivity log = startPushDay("fs", false);
        log.findViewById(R.id.ivFinishSet).performClick();
        // A restart loses what was in memory; the files stay.
        WearUtils.setWorkoutLogData(null);
        WorkoutListActivity list = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        // Finding the saved log, the list finishes and starts the log screen.
        assertTrue(list.isFinishing());
        WorkoutLogActivity resumed = Robolectric.buildActivity(WorkoutLogActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Bench press", text(resumed, R.id.tvExercise));
        assertEquals("8x50.0 (1)", text(resumed, R.id.tvCurrentSets));
        WatchScreens.showPage(resumed, 2);
        // Pull-up, not started yet, is still not counted as done.
        assertEquals("1 / 2", text(resumed, R.id.tvNumberOfExercises));
    }

    @Test
    public void restTimerCountsDownAfterASet() {
        // The second argument turns the rest timer on.
        WorkoutLogActivity log = startPushDay("fs", true);
        log.findViewById(R.id.ivFinishSet).performClick();
        ShadowLooper.idleMainLooper();
        // The countdown starts at 0:05 right after the set.
        assertEquals("0:05", text(log, R.id.tvTimer));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("0:04", text(log, R.id.tvTimer));
        // Five more seconds pass zero, and the timer text is cleared.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("", text(log, R.id.tvTimer));
        Vibrator vibrator = (Vibrator) log.getSystemService(Context.VIBRATOR_SERVICE);
        // At the end the watch vibrates in three pulses of 400 ms with 200 ms gaps.
        assertTrue(Arrays.equals(new long[] {0, 400, 200, 400, 200, 400}, shadowOf(vibrator).getPattern()));
    }
}
