/*
 * Drives the log create/edit form along two routes: from the log list's floating button to create
 * a log, and from the details screen's edit menu to change one. The helpers pickDate and pickTime
 * each click a field, take the newest dialog, set a value and press its positive button. The save
 * helper fires the toolbar's done item. Every helper idles the main looper after acting, so
 * dialogs are showing before they are fetched and their results are applied before the next step.
 * Each test ends by reading the log back through Seed.workoutLogBL().
 */
package com.altelio.beefcake.workoutLogCreateEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.common.WorkoutColor;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.workout.ScreenTest;
import com.altelio.beefcake.workout.Seed;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;
import com.altelio.beefcake.workoutLogList.WorkoutLogListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;

public class WorkoutLogCreateEditActivityTest extends ScreenTest {
    /**
     * Compares stored start and end times at minute precision, so seconds in the stored dates do
     * not matter. The same pattern parses the seeded times in the edit test.
     */
    private static final SimpleDateFormat MINUTE = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * The month argument is passed straight to DatePickerDialog.updateDate, which counts months
     * from zero. So (2024, 2, 5) becomes 2024-03-05, as the first test asserts.
     */
    private static void pickDate(WorkoutLogCreateEditActivity activity, int view, int year, int month, int day) {
        activity.findViewById(view).performClick();
        ShadowLooper.idleMainLooper();
        // The cast assumes the click opened a date dialog as the newest dialog. Any other dialog
        // type fails here with a ClassCastException.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void pickTime(WorkoutLogCreateEditActivity activity, int view, int hour, int minute) {
        activity.findViewById(view).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hours are on the 24-hour clock: (7, 30) is stored as 07:30 and (8, 15) as 08:15.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void save(WorkoutLogCreateEditActivity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        // Idles so the save and any screen it starts have happened before the test inspects the
        // store or the next intent.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void createsALogFromTheLogListButton() throws Exception {
        WorkoutLogListActivity list = Robolectric.buildActivity(WorkoutLogListActivity.class,
                new Intent().putExtra("workoutId", 0L)).setup().get();
        list.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();

        // The controller is kept, not just the activity, so the test can pause and resume the same
        // activity instance later.
        ActivityController<WorkoutLogCreateEditActivity> controller =
                Robolectric.buildActivity(WorkoutLogCreateEditActivity.class, intent).setup();
        WorkoutLogCreateEditActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.etWorkoutName)).setText("Morning run");
        // Zero-based month 2 is March, giving the start date 2024-03-05 that both time picks then
        // attach to.
        pickDate(activity, R.id.tvStartDate, 2024, 2, 5);
        pickTime(activity, R.id.tvStartTime, 7, 30);
        pickTime(activity, R.id.tvEndTime, 8, 15);
        activity.findViewById(R.id.ivColorPicker).performClick();
        // The swatch with id iv5 is picked from the colour dialog. The test expects it to be
        // stored as WorkoutColor.BLUE.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv5).performClick();
        // Leaving the screen and coming back keeps the chosen colour.
        controller.pause().resume();
        save(activity);

        // Exactly one stored log is expected: the one this form just saved.
        List<WorkoutLogExt> logs = Seed.workoutLogBL().getWorkoutLogs();
        assertEquals(1, logs.size());
        WorkoutLog log = logs.get(0).getWorkoutLog();
        assertEquals("Morning run", log.getName());
        assertEquals("2024-03-05 07:30", MINUTE.format(log.getStart()));
        assertEquals("2024-03-05 08:15", MINUTE.format(log.getEnd()));
        assertEquals(WorkoutColor.BLUE.getValue(), log.getColor());
        // After saving, the form starts the details screen for the new log's id and finishes
        // itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutLogDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(log.getId(), next.getLongExtra("id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editsTheInfoOfALogFromItsDetails() throws Exception {
        long routine = Seed.routine("Leg day", Seed.exercise("Squat"));
        // The seeded log starts at 07:30 on 2024-03-05 and gets an end of 08:30, so the form opens
        // with both start and end filled.
        long logId = Seed.workoutBL().createWorkoutLogFromWorkout(routine, MINUTE.parse("2024-03-05 07:30"));
        WorkoutLogExt stored = Seed.workoutLogBL().getWorkoutLog(logId, false);
        stored.getWorkoutLog().setEnd(MINUTE.parse("2024-03-05 08:30"));
        Seed.workoutLogBL().updateWorkoutLog(stored, false);
        WorkoutLogDetailsActivity details = Robolectric.buildActivity(WorkoutLogDetailsActivity.class,
                new Intent().putExtra("id", logId)).setup().get();
        ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.onmenuEditWorkoutInfo, 0);
        Intent intent = shadowOf(details).getNextStartedActivity();

        WorkoutLogCreateEditActivity activity = Robolectric.buildActivity(WorkoutLogCreateEditActivity.class, intent).setup().get();
        // The expected screen text uses a short numeric date and a 12-hour time with AM, as the
        // form renders them.
        String screen = ScreenPrinter.print(activity);
        assertTrue(screen, screen.contains("Workout\nLeg day\n") && screen.contains("Start\n3/5/24\n7:30 AM\nEnd\n3/5/24\n8:30 AM"));
        EditText name = (EditText) activity.findViewById(R.id.etWorkoutName);
        assertEquals("Leg day", name.getText().toString());
        name.setText("");
        // An empty name is refused with a message and the form stays open.
        save(activity);
        // The save is rejected with this exact toast, and the activity must not finish.
        assertEquals("Name of workout log cannot be null or empty", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Clearing the end keeps the name just typed.
        name.setText("Legs");
        // The end is cleared before the start date moves from the 5th to the 4th. The start keeps
        // its 07:30 time, as asserted below.
        activity.findViewById(R.id.btnClearEndDateAndTime).performClick();
        pickDate(activity, R.id.tvStartDate, 2024, 2, 4);
        save(activity);

        // The reload checks that editing the info left the routine link and the single exercise
        // log untouched.
        WorkoutLogExt log = Seed.workoutLogBL().getWorkoutLog(logId, true);
        assertEquals("Legs", log.getWorkoutLog().getName());
        assertEquals("2024-03-04 07:30", MINUTE.format(log.getWorkoutLog().getStart()));
        assertNull(log.getWorkoutLog().getEnd());
        assertEquals(routine, log.getWorkout().getId());
        assertEquals(1, log.getExerciseLogs().size());
        assertTrue(activity.isFinishing());
    }
}
