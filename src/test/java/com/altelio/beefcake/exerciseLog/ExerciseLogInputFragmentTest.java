/*
 * Drives the per-exercise input page of the exercise log screen by typing into its fields,
 * pressing finish or undo, and switching pager pages. Each test then checks what the business
 * layer stored, the page's set summary and the tab icons. Every test seeds a routine and workout
 * log through LogSeed and opens the screen by tapping the exercise name. Views are looked up
 * inside the pager page currently shown, because every page inflates the same field ids. That is
 * why tests call show before typing into another exercise's page.
 */
package com.altelio.beefcake.exerciseLog;

import static com.altelio.beefcake.exerciseLog.LogSeed.click;
import static com.altelio.beefcake.exerciseLog.LogSeed.exercise;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExerciseLogInputFragmentTest {
    @Before
    public void runTasksInline() {
        // Runs AsyncTasks inline so each click's save and reload complete before the next
        // assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void anEmptyFieldShowsToastAndStoresNothing() throws Exception {
        long workoutLogId = LogSeed.workoutLog("Mixed", exercise("Bench press", 3, 3), exercise("Run", 12, 1), exercise("Plank", 8, 1));
        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        // Reps without weight; time without distance; no time at all.
        type(activity, R.id.etSetReps, "8");
        // Bench press has type 3, weight and reps, so reps alone is incomplete.
        finishSetRefused(activity);
        show(activity, 1);
        // Page 1 is Run, type 12, which needs both a distance and a time.
        type(activity, R.id.etSetMinutes, "30");
        finishSetRefused(activity);
        show(activity, 2);
        // Page 2 is Plank, type 8, finished with its time fields left empty.
        finishSetRefused(activity);

        // A refused set must neither be stored nor start any exercise log.
        for (ExerciseLogExt log : LogSeed.exerciseLogBL().getExerciseLogs(workoutLogId, true)) {
            assertEquals(0, log.getExerciseSetLogs().size());
            assertTrue(log.getExerciseLog().isNotStarted());
        }
        assertEquals("No sets yet", setsText(activity));
    }

    @Test
    public void aFinishedSetIsStoredForEachInputType() throws Exception {
        // One exercise per input type, so page i holds the exercise whose type is types[i] below.
        long workoutLogId = LogSeed.workoutLog("Mixed", exercise("Curl", 1, 3), exercise("Pull-up", 2, 3), exercise("Bench press", 3, 3),
                exercise("Rowing", 4, 3), exercise("Plank", 8, 3), exercise("Run", 12, 3));
        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Curl");
        type(activity, R.id.etSetWeight, "12.5");
        click(activity.btnFinishSet);
        show(activity, 1);
        type(activity, R.id.etSetReps, "10");
        click(activity.btnFinishSet);
        show(activity, 2);
        type(activity, R.id.etSetWeight, "52.5");
        type(activity, R.id.etSetReps, "8");
        click(activity.btnFinishSet);
        show(activity, 3);
        type(activity, R.id.etSetDistance, "500");
        click(activity.btnFinishSet);
        show(activity, 4);
        type(activity, R.id.etSetMinutes, "1");
        type(activity, R.id.etSetSeconds, "30");
        click(activity.btnFinishSet);
        show(activity, 5);
        // Selecting spinner index 1 switches the distance unit, which the summary shows as km;
        // page 3 kept the default and shows m.
        type(activity, R.id.etSetDistance, "5");
        ((Spinner) page(activity).findViewById(R.id.spUnitDistances)).setSelection(1);
        type(activity, R.id.etSetMinutes, "25");
        click(activity.btnFinishSet);
        assertEquals("Sets (1): 5.0km 25:00. Tap to edit.", setsText(activity));

        // Expected formats: weight alone, bare reps, reps x weight, distance with one decimal,
        // time as mm:ss, and distance then time.
        String[] summaries = {"12.5kg", "10", "8x52.5kg", "500.0m", "01:30", "5.0km 25:00"};
        long[] types = {1, 2, 3, 4, 8, 12};
        List<ExerciseLogExt> logs = LogSeed.exerciseLogBL().getExerciseLogs(workoutLogId, true);
        for (int i = 0; i < logs.size(); i++) {
            assertEquals(1, logs.get(i).getExerciseSetLogs().size());
            // The stored set carries the exercise's input type id.
            assertEquals(types[i], logs.get(i).getExerciseSetLogs().get(0).getExerciseInputTypeId());
            assertEquals(summaries[i], Utils.exerciseSummary(logs.get(i), activity).trim());
        }
    }

    @Test
    public void aPageShownAgainKeepsOnePanelPerInputAndLogsWhatIsTyped() throws Exception {
        long workoutLogId = LogSeed.workoutLog("Mixed", exercise("Curl", 1, 3), exercise("Bench press", 3, 3), exercise("Plank", 8, 3),
                exercise("Rowing", 4, 3), exercise("Run", 12, 3));
        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        // The pager detaches the third page here and attaches it again.
        show(activity, 0);
        show(activity, 2);
        // Counting the time-input child fragments of the reattached page catches a second panel
        // added on reattachment; Plank, type 8, should have exactly one.
        int timePanels = 0;
        for (Fragment child : pageFragment(activity).getChildFragmentManager().getFragments()) {
            timePanels += child instanceof ExerciseSetTimeInputFragment ? 1 : 0;
        }
        assertEquals(1, timePanels);
        type(activity, R.id.etSetMinutes, "1");
        type(activity, R.id.etSetSeconds, "30");
        click(activity.btnFinishSet);
        // Index 2 is Plank, so the typed time must have been logged through the single remaining
        // panel.
        assertEquals("01:30", Utils.exerciseSummary(LogSeed.exerciseLogBL().getExerciseLogs(workoutLogId, true).get(2), activity).trim());
    }

    @Test
    public void setsStartTheExerciseAndWorkoutLogAndTheTargetFinishesTheExercise() throws Exception {
        long workoutLogId = LogSeed.workoutLog("Push day", exercise("Bench press", 3, 2), exercise("Squat", 3, 2));
        WorkoutLogDetailsActivity details = LogSeed.details(workoutLogId);
        // Before any set the workout log counts as not started, so the details screen offers start
        // but not finish.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnStartWorkout).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btnFinishWorkout).getVisibility());
        ExerciseLogActivity activity = LogSeed.openExercise(details, "Bench press");
        assertFalse(activity.btnUndoSet.isEnabled());

        type(activity, R.id.etSetWeight, "50");
        type(activity, R.id.etSetReps, "10");
        // The first set starts both the exercise log and its workout log.
        click(activity.btnFinishSet);
        assertTrue(LogSeed.firstLog(workoutLogId).getExerciseLog().isInProgress());
        assertTrue(activity.btnUndoSet.isEnabled());
        assertEquals(R.drawable.ic_status_running, ExerciseLogActivityTest.iconOf(activity, 0));
        // A newly built details screen reads the workout log as started, so finish replaces start.
        details = LogSeed.details(workoutLogId);
        assertEquals(View.GONE, details.findViewById(R.id.btnStartWorkout).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnFinishWorkout).getVisibility());

        // The exercise's second (target) set finishes it.
        click(activity.btnFinishSet);
        // With a target of 2 sets, the second stored set marks the exercise log finished and turns
        // its tab icon to done.
        assertEquals(2, LogSeed.firstLog(workoutLogId).getExerciseSetLogs().size());
        assertTrue(LogSeed.firstLog(workoutLogId).getExerciseLog().isFinished());
        assertEquals(R.drawable.ic_status_done, ExerciseLogActivityTest.iconOf(activity, 0));
    }

    @Test
    public void prefillsFromTheLastLogOfAnyOrTheSameRoutine() throws Exception {
        long bench = exercise("Bench press", 3, 3);
        long push = LogSeed.routine("Push day", bench);
        long pull = LogSeed.routine("Pull day", bench);
        // One day in milliseconds; push was done two days ago and pull one day ago, so pull holds
        // the latest Bench press log.
        long day = 24 * 3600 * 1000L;
        LogSeed.done(LogSeed.firstLog(LogSeed.start(push)), new Date(System.currentTimeMillis() - 2 * day), 50, 10, 55, 8);
        LogSeed.done(LogSeed.firstLog(LogSeed.start(pull)), new Date(System.currentTimeMillis() - day), 70, 6);
        long workoutLogId = LogSeed.start(push);

        // By default: the exercise's latest log, whatever the routine.
        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        // Pull's only set, 70 kg by 6, fills weight and reps, and the weight shows without a
        // decimal.
        assertEquals("70 6", fields(activity));

        // Same routine: that routine's latest log, set by set.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("preload_exercise_set_from_same_routine", true).commit();
        // commit writes the preference synchronously, so the screen opened next reads it.
        activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        // Push's last log had 50x10 then 55x8, and no set is logged yet, so the first of them is
        // offered.
        assertEquals("50 10", fields(activity));
        click(activity.btnFinishSet);
        activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        // One set is logged now, so the second set of push's last log is offered.
        assertEquals("55 8", fields(activity));
    }

    @Test
    public void weightStepsByThePreferredDeltaAndRepsByOne() throws Exception {
        // The delta is stored as a string preference.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("weight_delta", "2.5").commit();
        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(LogSeed.workoutLog("Push day", exercise("Bench press", 3, 3))), "Bench press");
        View page = page(activity);
        int[] steps = {R.id.weightPlus, R.id.weightPlus, R.id.repsPlus, R.id.repsPlus, R.id.repsMinus};
        // Fields start empty. Weight plus gives 2.5 and then 5, shown without ".0". Reps plus from
        // empty gives 1 and then 2, and reps minus brings it back to 1.
        String[] shown = {"2.5 ", "5 ", "5 1", "5 2", "5 1"};
        for (int i = 0; i < steps.length; i++) {
            page.findViewById(steps[i]).performClick();
            assertEquals(shown[i], fields(activity));
        }
        // Neither goes below 0.
        for (int i = 0; i < 3; i++) {
            page.findViewById(R.id.weightMinus).performClick();
            page.findViewById(R.id.repsMinus).performClick();
        }
        // Traced: weight goes 5, 2.5, 0, 0 and reps go 1, 0, 0, so both are held at zero.
        assertEquals("0 0", fields(activity));
    }

    @Test
    public void undoRemovesTheLastSet() throws Exception {
        long workoutLogId = LogSeed.workoutLog("Push day", exercise("Bench press", 3, 3));
        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        type(activity, R.id.etSetWeight, "50");
        type(activity, R.id.etSetReps, "10");
        click(activity.btnFinishSet);
        type(activity, R.id.etSetWeight, "55");
        click(activity.btnFinishSet);

        // Undo drops the later set, so only the 10x50kg set remains and the log stays in progress.
        click(activity.btnUndoSet);
        assertEquals("10x50kg", Utils.exerciseSummary(LogSeed.firstLog(workoutLogId), activity).trim());
        assertTrue(LogSeed.firstLog(workoutLogId).getExerciseLog().isInProgress());
        assertEquals("Sets (1): 10x50kg. Tap to edit.", setsText(activity));
        assertTrue(activity.btnUndoSet.isEnabled());

        // Removing the last remaining set returns the log to not started and disables undo.
        click(activity.btnUndoSet);
        assertEquals(0, LogSeed.firstLog(workoutLogId).getExerciseSetLogs().size());
        assertTrue(LogSeed.firstLog(workoutLogId).getExerciseLog().isNotStarted());
        assertEquals("No sets yet", setsText(activity));
        assertFalse(activity.btnUndoSet.isEnabled());
    }

    private static void finishSetRefused(ExerciseLogActivity activity) {
        // Clears earlier toasts so the assertion sees the one this click raises.
        ShadowToast.reset();
        click(activity.btnFinishSet);
        assertEquals(activity.getString(R.string.error_enter_value), ShadowToast.getTextOfLatestToast());
    }

    private static void show(ExerciseLogActivity activity, int position) {
        activity.vpExerciseLog.setCurrentItem(position);
        // Idling the looper lets the pager create or reattach the page fragment before it is
        // looked up.
        ShadowLooper.idleMainLooper();
    }

    /** The page shown. */
    private static Fragment pageFragment(ExerciseLogActivity activity) {
        // Uses the tag format FragmentPagerAdapter gives its pages, with the current position as
        // item id; the lookup returns null if that page is not attached.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpExerciseLog + ":" + activity.vpExerciseLog.getCurrentItem());
    }

    /** The view of the page shown. */
    private static View page(ExerciseLogActivity activity) {
        return pageFragment(activity).getView();
    }

    private static void type(ExerciseLogActivity activity, int field, String text) {
        ((TextView) page(activity).findViewById(field)).setText(text);
    }

    /** The page's weight and reps fields. */
    private static String fields(ExerciseLogActivity activity) {
        // Empty fields leave a bare side around the space, as in "2.5 ".
        return ((TextView) page(activity).findViewById(R.id.etSetWeight)).getText() + " " + ((TextView) page(activity).findViewById(R.id.etSetReps)).getText();
    }

    private static String setsText(ExerciseLogActivity activity) {
        return ((TextView) page(activity).findViewById(R.id.exercise_log_input_sets)).getText().toString();
    }
}
