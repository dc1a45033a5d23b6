/*
 * Tests the workout log list screen: listing every log or one routine's history, and opening a log
 * from the list. The log helper builds a WorkoutLog directly, with a start a given number of days
 * back and, when finished, an end equal to its start. It stores the log through addWorkoutLog and
 * returns its id. Tapping a finished log from an earlier day opens it at once. Tapping today's
 * finished log asks for confirmation, then clears its end and opens it.
 */
package com.altelio.beefcake.workoutLogList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.workout.ScreenTest;
import com.altelio.beefcake.workout.Seed;
import com.altelio.beefcake.workout.Tap;
import com.altelio.beefcake.workout.WorkoutDetailsActivity;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Date;

public class WorkoutLogListActivityTest extends ScreenTest {
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86400000.
     */
    private static final long DAY = 86400000L;

    private static long log(String name, long daysAgo, boolean finished) throws Exception {
        WorkoutLog log = new WorkoutLog();
        log.setName(name);
        // For example, daysAgo = 1 puts the start 86400000 ms before now, and 0 puts it at the
        // current instant.
        log.setStart(new Date(System.currentTimeMillis() - daysAgo * DAY));
        // A finished log gets a zero-length span (end equal to start). An unfinished one has no
        // end.
        log.setEnd(finished ? log.getStart() : null);
        WorkoutLogExt ext = new WorkoutLogExt();
        ext.setWorkoutLog(log);
        Seed.workoutLogBL().addWorkoutLog(ext, false);
        // The id is read from the same object after adding it, so the test relies on addWorkoutLog
        // setting the id on it.
        return log.getId();
    }

    @Test
    public void listsAllLogsOrARoutinesHistory() throws Exception {
        long routine = Seed.routine("Leg day", Seed.exercise("Squat"));
        // The routine's log is started two days back, and the ad hoc run one day back.
        Seed.workoutBL().createWorkoutLogFromWorkout(routine, new Date(System.currentTimeMillis() - 2 * DAY));
        log("Evening run", 1, true);

        // As the main screen's recent "More" opens it.
        WorkoutLogListActivity all = Robolectric.buildActivity(WorkoutLogListActivity.class,
                new Intent().putExtra("workoutId", 0L)).setup().get();
        String screen = ScreenPrinter.print(all);
        assertTrue(screen, screen.contains("- Evening run\n") && screen.contains("- Leg day\n"));

        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class,
                new Intent().putExtra("workoutId", routine)).setup().get();
        Tap.text(details, "More logs");
        Intent intent = shadowOf(details).getNextStartedActivity();
        WorkoutLogListActivity history = Robolectric.buildActivity(WorkoutLogListActivity.class, intent).setup().get();
        screen = ScreenPrinter.print(history);
        // The routine history shows only the routine's log with its exercise count, here "1
        // exercises", and leaves out the log built outside the routine.
        assertTrue(screen, screen.contains("- Leg day\n") && screen.contains("- 1 exercises"));
        assertFalse(screen, screen.contains("Evening run"));
    }

    @Test
    public void aFinishedLogOfTodayCanBeReopened() throws Exception {
        long today = log("Morning run", 0, true);
        long yesterday = log("Evening run", 1, true);
        WorkoutLogListActivity list = Robolectric.buildActivity(WorkoutLogListActivity.class,
                new Intent().putExtra("workoutId", 0L)).setup().get();

        Tap.text(list, "Evening run");
        // getNextStartedActivity consumes the intent it returns. So the later call sees only what
        // the second tap started.
        assertEquals(yesterday, shadowOf(list).getNextStartedActivity().getLongExtra("id", 0));

        Tap.text(list, "Morning run");
        Tap.dialogText("OK");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkoutLogDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(today, next.getLongExtra("id", 0));
        // Confirming reopens today's log: its end is cleared before the details screen is shown.
        // Yesterday's log stays finished.
        assertNull(Seed.workoutLogBL().getWorkoutLog(today, false).getWorkoutLog().getEnd());
        assertTrue(Seed.workoutLogBL().getWorkoutLog(yesterday, false).getWorkoutLog().isFinished());
    }
}
