/*
 * Tests the finish dialog opened from a workout log's details screen. Before each test, the paused
 * AsyncTask executor is replaced with one that runs each task at once, so background work started
 * by a click completes inside that click. After each test, the static PaidBilling.paid flag is
 * reset so a paid state does not leak into later tests. One test ticks the routine-saving and
 * empty-log options after the routine has changed. The other, with PaidBilling shadowing billing,
 * checks that the backup option appears and writes a file.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

import com.altelio.beefcake.billing.PaidBilling;
import static com.altelio.beefcake.exerciseLog.LogSeed.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exerciseLog.LogSeed;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FinishWorkoutLogDialogFragmentTest {
    @Before
    public void runTasksInline() {
        // Runnable::run makes every AsyncTask body run on the calling thread as soon as it is
        // submitted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void unpaid() {
        PaidBilling.paid = false;
    }

    @Test
    public void finishUpdatesTheRoutineCreatesOneAndDropsEmptyExerciseLogs() throws Exception {
        long routineId = LogSeed.routine("Push day", LogSeed.exercise("Bench press", 3, 3), LogSeed.exercise("Squat", 3, 3));
        long workoutLogId = LogSeed.start(routineId);
        // The routine has changed since the log was started.
        WorkoutExt routine = LogSeed.workoutBL().getWorkout(routineId, true);
        // The routine is cut down to its first item, Bench press, while the log still has exercise
        // logs for both exercises.
        routine.setWorkoutItems(Collections.singletonList(routine.getWorkoutItems().get(0)));
        LogSeed.workoutBL().updateWorkout(routine, true);
        // Only the first exercise log gets a set (50 and 10). This leaves the Squat log empty for
        // the delete option to remove.
        LogSeed.done(LogSeed.firstLog(workoutLogId), new Date(), 50, 10);

        WorkoutLogDetailsActivity details = LogSeed.details(workoutLogId);
        FinishWorkoutLogDialogFragment dialog = openFinishDialog(details);
        assertEquals(View.VISIBLE, dialog.saveChangesToCurrentRoutineContainer.getVisibility());
        assertEquals(View.VISIBLE, dialog.saveChangesToNewRoutineContainer.getVisibility());
        assertEquals(View.VISIBLE, dialog.deleteExerciseLogsWithEmptySetsContainer.getVisibility());
        assertEquals(View.GONE, dialog.shareToFacebookContainer.getVisibility());
        // Backing up is for Pro only.
        assertEquals(View.GONE, dialog.backupToDatabaseContainer.getVisibility());
        // The containers are clicked to tick their options, since the tests interact with the rows
        // rather than the checkboxes inside them.
        click(dialog.saveChangesToCurrentRoutineContainer);
        click(dialog.saveChangesToNewRoutineContainer);
        click(dialog.deleteExerciseLogsWithEmptySetsContainer);
        ok(dialog);
        assertEquals(details.getString(R.string.finishWorkoutDone), ShadowToast.getTextOfLatestToast());

        WorkoutLogExt finished = LogSeed.workoutLogBL().getWorkoutLog(workoutLogId, true);
        assertTrue(finished.getWorkoutLog().isFinished());
        // The empty Squat log is gone, leaving only Bench press.
        assertEquals(1, finished.getExerciseLogs().size());
        assertEquals("Bench press", finished.getExerciseLogs().get(0).getName());
        // The original routine goes back to two items, and the new routine also gets two. The
        // assertions expect the routine saves to see both exercise logs, the empty one included.
        assertEquals(2, LogSeed.workoutBL().getWorkout(routineId, true).getWorkoutItems().size());
        // The log now belongs to the new routine, named after it.
        WorkoutExt created = LogSeed.workoutBL().getWorkout(finished.getWorkout().getId(), true);
        assertNotEquals(routineId, created.getWorkout().getId());
        assertTrue(created.getWorkout().getName(), created.getWorkout().getName().contains("Push day"));
        assertEquals(2, created.getWorkoutItems().size());
    }

    @Test
    @Config(shadows = PaidBilling.class)
    public void aProAccountMayBackUpTheDatabaseOnFinish() throws Exception {
        // Set before anything is seeded so the shadowed billing reports a paid account from the
        // first check.
        PaidBilling.paid = true;
        long workoutLogId = LogSeed.workoutLog("Push day", LogSeed.exercise("Bench press", 3, 3));
        LogSeed.done(LogSeed.firstLog(workoutLogId), new Date(), 50, 10);
        WorkoutLogDetailsActivity details = LogSeed.details(workoutLogId);
        // The purchase check answers for the next time the status is asked.
        openFinishDialog(details).dismiss();
        // Idling delivers the purchase-check result posted to the main looper before the dialog is
        // opened a second time.
        ShadowLooper.idleMainLooper();

        FinishWorkoutLogDialogFragment dialog = openFinishDialog(details);
        assertEquals(View.VISIBLE, dialog.backupToDatabaseContainer.getVisibility());
        click(dialog.backupToDatabaseContainer);
        ok(dialog);
        // The backup is expected as exactly one non-empty file in the "beefcake" folder under
        // external storage.
        File[] backups = new File(Environment.getExternalStorageDirectory(), "beefcake").listFiles();
        assertEquals(1, backups.length);
        assertTrue(backups[0].length() > 0);
        assertTrue(LogSeed.workoutLogBL().getWorkoutLog(workoutLogId, false).getWorkoutLog().isFinished());
    }

    /**
     * Clicks the finish button, then scans the support fragment manager for the first fragment of
     * the dialog's type. If there is none, it fails with an AssertionError.
     */
    private static FinishWorkoutLogDialogFragment openFinishDialog(WorkoutLogDetailsActivity details) {
        click(details.findViewById(R.id.btnFinishWorkout));
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FinishWorkoutLogDialogFragment) {
                return (FinishWorkoutLogDialogFragment) fragment;
            }
        }
        throw new AssertionError("no finish dialog");
    }

    private static void ok(FinishWorkoutLogDialogFragment dialog) {
        // The dialog's Dialog is cast to the support AlertDialog so its positive button can be
        // clicked. This confirms the ticked options.
        click(((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
