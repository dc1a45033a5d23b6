/*
 * Tests the start-workout dialog, opened either from the main screen's floating button or by a
 * long press on a calendar cell. startFromFloatingButton builds the main screen, clicks the button
 * and idles so the dialog is showing. openedLog checks the saved toast, that the next started
 * screen is the log details, and the total log count. It then loads the log by the intent's id.
 * The tests cover an empty log, a log from a routine, a copy of an earlier log onto a calendar
 * day, and lists dismissed while still loading.
 */
package com.altelio.beefcake.workoutStartDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.altelio.beefcake.R;
import com.altelio.beefcake.calendar.CalendarView;
import com.altelio.beefcake.common.WorkoutColor;
import com.altelio.beefcake.main.MainActivity;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.workout.ScreenTest;
import com.altelio.beefcake.workout.Seed;
import com.altelio.beefcake.workout.Tap;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StartWorkoutDialogFragmentTest extends ScreenTest {
    /**
     * Compares dates by day only, because new logs start at the current time.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    private static MainActivity startFromFloatingButton() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start_workout_action_button).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Checks that the details of a new log opened, with logCount logs now stored, and returns it. */
    private static WorkoutLogExt openedLog(MainActivity main, int logCount) throws Exception {
        assertEquals("Workout log saved", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkoutLogDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(logCount, Seed.workoutLogBL().countWorkoutLogs());
        // The log is loaded by the id the details intent carries, so callers inspect exactly the
        // log the dialog opened.
        return Seed.workoutLogBL().getWorkoutLog(next.getLongExtra("id", 0), true);
    }

    @Test
    public void floatingButtonStartsAnEmptyLogToday() throws Exception {
        MainActivity main = startFromFloatingButton();
        Tap.dialogText("Empty workout log");

        WorkoutLog log = openedLog(main, 1).getWorkoutLog();
        assertEquals("New workout", log.getName());
        // An empty log is expected to take the default name "New workout" and the orange colour.
        assertEquals(WorkoutColor.ORANGE.getValue(), log.getColor());
        assertEquals(DAY.format(new Date()), DAY.format(log.getStart()));
        // Contrast with the copy placed on a calendar day in the third test, which is expected to
        // be planned.
        assertFalse(log.isPlanned());
    }

    @Test
    public void floatingButtonStartsALogFromARoutine() throws Exception {
        long squat = Seed.exercise("Squat");
        long routine = Seed.routine("Leg day", squat, Seed.exercise("Lunge"));
        MainActivity main = startFromFloatingButton();
        Tap.dialogText("Start from a workout");
        Tap.dialogText("Leg day");

        WorkoutLogExt log = openedLog(main, 1);
        assertEquals("Leg day", log.getWorkoutLog().getName());
        assertEquals(routine, log.getWorkout().getId());
        // Starting from the routine makes one exercise log per routine exercise, in routine order.
        assertEquals(2, log.getExerciseLogs().size());
        assertEquals("Squat", log.getExerciseLogs().get(0).getName());
        assertEquals(DAY.format(new Date()), DAY.format(log.getWorkoutLog().getStart()));
    }

    @Test
    public void calendarDayCopiesAnEarlierLogOntoThatDay() throws Exception {
        long routine = Seed.routine("Leg day", Seed.exercise("Squat"));
        // The earlier log starts 3 × 86400000 ms, three days, before now.
        long earlier = Seed.workoutBL().createWorkoutLogFromWorkout(routine, new Date(System.currentTimeMillis() - 3 * 86400000L));
        // The earlier log gets one set (80 and 8) so the test can check that copying carries set
        // logs over.
        Seed.set(Seed.workoutLogBL().getWorkoutLog(earlier, true).getExerciseLogs().get(0).getId(), 80, 8);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The last cell of the month grid always shows a day of the next month.
        ViewGroup calendar = find(main.getWindow().getDecorView());
        calendar.getChildAt(41).performLongClick();
        ShadowLooper.idleMainLooper();
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("startWorkout");
        // The chosen day is read back from the dialog's "date" argument in milliseconds, because
        // the day in that cell depends on the current date.
        Date day = new Date(dialog.getArguments().getLong("date"));
        Tap.dialogText("Copy a workout log");
        Tap.dialogText("Leg day");

        // Two logs are expected: the earlier one and its copy.
        WorkoutLogExt copy = openedLog(main, 2);
        assertTrue(copy.getWorkoutLog().getId() != earlier);
        assertEquals(DAY.format(day), DAY.format(copy.getWorkoutLog().getStart()));
        assertTrue(copy.getWorkoutLog().isPlanned());
        // The copy has its own exercise log holding one set, as the original did.
        assertEquals(1, Seed.exerciseSetLogBL().getExerciseSetLogs(copy.getExerciseLogs().get(0).getId()).size());
    }

    @Test
    public void aListClosedBeforeItsLoadEndsIsLeftAlone() throws Exception {
        long routine = Seed.routine("Leg day");
        long log = Seed.workoutBL().createWorkoutLogFromWorkout(routine, new Date());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each list comes out empty, as its routine or log is deleted while the menu shows.
        List<Runnable> loads = new ArrayList<Runnable>();
        // Pass 0 deletes the routine and opens "Start from a workout". Pass 1 deletes the log and
        // opens "Copy a workout log".
        for (int i = 0; i < 2; i++) {
            // Tasks run inline while the dialog opens, so the menu is fully shown before the
            // deletion.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            main.findViewById(R.id.start_workout_action_button).performClick();
            ShadowLooper.idleMainLooper();
            if (i == 0) {
                Seed.workoutBL().deleteWorkout(routine);
            } else {
                Seed.workoutLogBL().deleteWorkoutLog(log);
            }
            // From here, tasks are stored instead of run. The list load started by the tap stays
            // pending until after its dialog is dismissed.
            ShadowPausedAsyncTask.overrideExecutor(loads::add);
            Tap.dialogText(i == 0 ? "Start from a workout" : "Copy a workout log");
            ShadowDialog.getLatestDialog().dismiss();
            ShadowLooper.idleMainLooper();
        }
        // The deferred loads finish only now, with their dialogs already gone.
        for (Runnable load : loads) {
            load.run();
        }
        ShadowLooper.idleMainLooper();
        // No toast may appear, so a load that ends after its list was closed shows nothing.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search that returns the first CalendarView at or below the given view, or null
     * if there is none.
     */
    private static ViewGroup find(View view) {
        if (view instanceof CalendarView) {
            return (ViewGroup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
