package com.altelio.beefcake.exerciseLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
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
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void anEmptyFieldShowsToastAndStoresNothing() throws Exception {
        long bench = LogSeed.exercise("Bench press", 3, 3);
        long run = LogSeed.exercise("Run", 12, 1);
        long plank = LogSeed.exercise("Plank", 8, 1);
        long workoutLogId = LogSeed.workoutLog("Mixed", bench, run, plank);
        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        String enterValue = activity.getString(R.string.error_enter_value);

        // Reps given, weight left empty.
        reps(activity).etSetReps.setText("8");
        finishSet(activity, enterValue);
        // Time given, distance left empty.
        show(activity, 1);
        time(activity).etSetMinutes.setText("30");
        finishSet(activity, enterValue);
        // No time field given.
        show(activity, 2);
        finishSet(activity, enterValue);

        for (ExerciseLogExt log : LogSeed.exerciseLogBL().getExerciseLogs(workoutLogId, true)) {
            assertEquals(0, log.getExerciseSetLogs().size());
            assertTrue(log.getExerciseLog().isNotStarted());
        }
        assertEquals("No sets yet", setsText(activity).getText().toString());
    }

    @Test
    public void aFinishedSetIsStoredForEachInputType() throws Exception {
        long curl = LogSeed.exercise("Curl", 1, 3);
        long pullUp = LogSeed.exercise("Pull-up", 2, 3);
        long bench = LogSeed.exercise("Bench press", 3, 3);
        long rowing = LogSeed.exercise("Rowing", 4, 3);
        long plank = LogSeed.exercise("Plank", 8, 3);
        long run = LogSeed.exercise("Run", 12, 3);
        long workoutLogId = LogSeed.workoutLog("Mixed", curl, pullUp, bench, rowing, plank, run);
        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Curl");

        weight(activity).etSetWeight.setText("12.5");
        finishSet(activity);
        show(activity, 1);
        reps(activity).etSetReps.setText("10");
        finishSet(activity);
        show(activity, 2);
        weight(activity).etSetWeight.setText("52.5");
        reps(activity).etSetReps.setText("8");
        finishSet(activity);
        show(activity, 3);
        distance(activity).etSetDistance.setText("500");
        finishSet(activity);
        show(activity, 4);
        time(activity).etSetMinutes.setText("1");
        time(activity).etSetSeconds.setText("30");
        finishSet(activity);
        show(activity, 5);
        distance(activity).etSetDistance.setText("5");
        distance(activity).spUnitDistances.setSelection(1);
        time(activity).etSetMinutes.setText("25");
        finishSet(activity);
        assertEquals("Sets (1): 5.0km 25:00. Tap to edit.", setsText(activity).getText().toString());

        String[] summaries = {"12.5kg", "10", "8x52.5kg", "500.0m", "01:30", "5.0km 25:00"};
        long[] types = {1, 2, 3, 4, 8, 12};
        List<ExerciseLogExt> logs = LogSeed.exerciseLogBL().getExerciseLogs(workoutLogId, true);
        for (int i = 0; i < logs.size(); i++) {
            ExerciseLogExt stored = LogSeed.exerciseLogBL().getExerciseLog(logs.get(i).getExerciseLog().getId());
            assertEquals(1, stored.getExerciseSetLogs().size());
            assertEquals(types[i], stored.getExerciseSetLogs().get(0).getExerciseInputTypeId());
            assertEquals(summaries[i], Utils.exerciseSummary(stored, activity).trim());
        }
    }

    @Test
    public void setsStartTheExerciseAndWorkoutLogAndTheTargetFinishesTheExercise() throws Exception {
        long bench = LogSeed.exercise("Bench press", 3, 2);
        long squat = LogSeed.exercise("Squat", 3, 2);
        long workoutLogId = LogSeed.workoutLog("Push day", bench, squat);
        WorkoutLogDetailsActivity details = LogSeed.details(workoutLogId);
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnStartWorkout).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btnFinishWorkout).getVisibility());
        ExerciseLogActivity activity = LogSeed.openExercise(details, "Bench press");
        long benchLogId = LogSeed.exerciseLogBL().getExerciseLogs(workoutLogId, true).get(0).getExerciseLog().getId();
        assertFalse(activity.btnUndoSet.isEnabled());

        weight(activity).etSetWeight.setText("50");
        reps(activity).etSetReps.setText("10");
        finishSet(activity);
        ExerciseLogExt stored = LogSeed.exerciseLogBL().getExerciseLog(benchLogId);
        assertTrue(stored.getExerciseLog().isInProgress());
        assertTrue(activity.btnUndoSet.isEnabled());
        assertEquals(R.drawable.ic_status_running, ExerciseLogActivityTest.iconOf(activity.tabs, 0));
        assertTrue(LogSeed.workoutLogBL().getWorkoutLog(workoutLogId, false).getWorkoutLog().isInProgress());

        details = LogSeed.details(workoutLogId);
        assertEquals(View.GONE, details.findViewById(R.id.btnStartWorkout).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnFinishWorkout).getVisibility());

        // The exercise's second (target) set finishes it.
        finishSet(activity);
        stored = LogSeed.exerciseLogBL().getExerciseLog(benchLogId);
        assertEquals(2, stored.getExerciseSetLogs().size());
        assertTrue(stored.getExerciseLog().isFinished());
        assertEquals(R.drawable.ic_status_done, ExerciseLogActivityTest.iconOf(activity.tabs, 0));
    }

    @Test
    public void prefillsFromTheLastLogOfAnyOrTheSameRoutine() throws Exception {
        long bench = LogSeed.exercise("Bench press", 3, 3);
        long push = LogSeed.routine("Push day", bench);
        long pull = LogSeed.routine("Pull day", bench);
        long day = 24 * 3600 * 1000L;
        LogSeed.done(firstLog(LogSeed.start(push)), new Date(System.currentTimeMillis() - 2 * day), 50, 10, 55, 8);
        LogSeed.done(firstLog(LogSeed.start(pull)), new Date(System.currentTimeMillis() - day), 70, 6);
        long workoutLogId = LogSeed.start(push);

        // Any routine (default): the latest log of the exercise.
        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        assertEquals("70", weight(activity).etSetWeight.getText().toString());
        assertEquals("6", reps(activity).etSetReps.getText().toString());

        // Same routine: the latest log of this routine, set by set.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("preload_exercise_set_from_same_routine", true).commit();
        activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        assertEquals("50", weight(activity).etSetWeight.getText().toString());
        assertEquals("10", reps(activity).etSetReps.getText().toString());
        finishSet(activity);
        activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        assertEquals("55", weight(activity).etSetWeight.getText().toString());
        assertEquals("8", reps(activity).etSetReps.getText().toString());
    }

    @Test
    public void weightStepsByThePreferredDeltaAndRepsByOne() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("weight_delta", "2.5").commit();
        long bench = LogSeed.exercise("Bench press", 3, 3);
        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(LogSeed.workoutLog("Push day", bench)), "Bench press");
        ExerciseSetWeightInputFragment weight = weight(activity);
        ExerciseSetRepsInputFragment reps = reps(activity);

        weight.weightPlus.performClick();
        assertEquals("2.5", weight.etSetWeight.getText().toString());
        weight.weightPlus.performClick();
        assertEquals("5", weight.etSetWeight.getText().toString());
        weight.weightMinus.performClick();
        weight.weightMinus.performClick();
        weight.weightMinus.performClick();
        assertEquals("0", weight.etSetWeight.getText().toString());

        reps.repsPlus.performClick();
        reps.repsPlus.performClick();
        assertEquals("2", reps.etSetReps.getText().toString());
        reps.repsMinus.performClick();
        reps.repsMinus.performClick();
        reps.repsMinus.performClick();
        assertEquals("0", reps.etSetReps.getText().toString());
    }

    @Test
    public void undoRemovesTheLastSet() throws Exception {
        long bench = LogSeed.exercise("Bench press", 3, 3);
        long workoutLogId = LogSeed.workoutLog("Push day", bench);
        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        long benchLogId = firstLog(workoutLogId).getExerciseLog().getId();
        weight(activity).etSetWeight.setText("50");
        reps(activity).etSetReps.setText("10");
        finishSet(activity);
        weight(activity).etSetWeight.setText("55");
        reps(activity).etSetReps.setText("8");
        finishSet(activity);

        click(activity.btnUndoSet);
        ExerciseLogExt stored = LogSeed.exerciseLogBL().getExerciseLog(benchLogId);
        assertEquals(1, stored.getExerciseSetLogs().size());
        assertEquals(50f, stored.getExerciseSetLogs().get(0).getWeight(), 0f);
        assertTrue(stored.getExerciseLog().isInProgress());
        assertEquals("Sets (1): 10x50kg. Tap to edit.", setsText(activity).getText().toString());
        assertTrue(activity.btnUndoSet.isEnabled());

        click(activity.btnUndoSet);
        stored = LogSeed.exerciseLogBL().getExerciseLog(benchLogId);
        assertEquals(0, stored.getExerciseSetLogs().size());
        assertTrue(stored.getExerciseLog().isNotStarted());
        assertEquals("No sets yet", setsText(activity).getText().toString());
        assertFalse(activity.btnUndoSet.isEnabled());
    }

    private static ExerciseLogExt firstLog(long workoutLogId) throws Exception {
        return LogSeed.exerciseLogBL().getExerciseLogs(workoutLogId, true).get(0);
    }

    private static void finishSet(ExerciseLogActivity activity) {
        click(activity.btnFinishSet);
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void finishSet(ExerciseLogActivity activity, String toast) {
        ShadowToast.reset();
        click(activity.btnFinishSet);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static void show(ExerciseLogActivity activity, int position) {
        activity.vpExerciseLog.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
    }

    static ExerciseLogInputFragment page(ExerciseLogActivity activity) {
        return (ExerciseLogInputFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpExerciseLog + ":" + activity.vpExerciseLog.getCurrentItem());
    }

    private static Fragment input(ExerciseLogActivity activity, int container) {
        return page(activity).getChildFragmentManager().findFragmentById(container);
    }

    static ExerciseSetWeightInputFragment weight(ExerciseLogActivity activity) {
        return (ExerciseSetWeightInputFragment) input(activity, R.id.exercise_log_input_weight);
    }

    static ExerciseSetRepsInputFragment reps(ExerciseLogActivity activity) {
        return (ExerciseSetRepsInputFragment) input(activity, R.id.exercise_log_input_reps);
    }

    static ExerciseSetDistanceInputFragment distance(ExerciseLogActivity activity) {
        return (ExerciseSetDistanceInputFragment) input(activity, R.id.exercise_log_input_distance);
    }

    static ExerciseSetTimeInputFragment time(ExerciseLogActivity activity) {
        return (ExerciseSetTimeInputFragment) input(activity, R.id.exercise_log_input_time);
    }

    static TextView setsText(ExerciseLogActivity activity) {
        return (TextView) page(activity).getView().findViewById(R.id.exercise_log_input_sets);
    }
}
