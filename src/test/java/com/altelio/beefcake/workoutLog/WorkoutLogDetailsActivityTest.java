/*
 * Tests the workout log details screen, built with the log id as the "id" extra. Each test starts
 * from legDayLog, a log made from a two-exercise routine. It then checks the rendered text, the
 * intent from the start button, or a toolbar menu action, reading results back through Seed.
 */
package com.altelio.beefcake.workoutLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.exerciseLog.ExerciseLogActivity;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.workout.ScreenTest;
import com.altelio.beefcake.workout.Seed;
import com.altelio.beefcake.workout.Tap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

public class WorkoutLogDetailsActivityTest extends ScreenTest {
    /** Opens the details as the start dialog and the lists do. */
    static WorkoutLogDetailsActivity open(long logId) {
        return Robolectric.buildActivity(WorkoutLogDetailsActivity.class, new Intent().putExtra("id", logId)).setup().get();
    }

    /**
     * Menu actions go through the toolbar's menu, and the looper is idled so their work, any
     * dialog and any toast have happened before the test checks.
     */
    static void menu(WorkoutLogDetailsActivity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    private static long legDayLog() throws Exception {
        // Squat, in category Legs, comes first and Lunge second; the log starts one hour before
        // now.
        long routine = Seed.routine("Leg day", Seed.exercise("Squat", Seed.category("Legs")), Seed.exercise("Lunge"));
        return Seed.workoutBL().createWorkoutLogFromWorkout(routine, new Date(System.currentTimeMillis() - 3600000));
    }

    @Test
    public void showsInfoExercisesSummaryAndComment() throws Exception {
        long logId = legDayLog();
        WorkoutLogExt log = Seed.workoutLogBL().getWorkoutLog(logId, true);
        // One set of 5 repetitions at 100 on Squat gives 1 set, 5 repetitions and a weight of
        // 500.0 in the summary.
        Seed.set(log.getExerciseLogs().get(0).getId(), 100, 5);
        log.getWorkoutLog().setComment("Felt strong");
        Seed.workoutLogBL().updateWorkoutLog(log, false);

        String screen = ScreenPrinter.print(open(logId));
        assertTrue(screen, screen.contains("- Leg day\n- Start\n"));
        assertTrue(screen, screen.contains("- Workout\n- Leg day\n- Exercises\n- Squat\n- Legs - Weight & Repetitions\n- Lunge"));
        assertTrue(screen, screen.contains("- Sets\n- 1\n- Repetitions\n- 5\n- Weight\n- 500.0"));
        assertTrue(screen, screen.contains("- Comment\n- Felt strong"));
    }

    @Test
    public void startOpensTheFirstExercise() throws Exception {
        long logId = legDayLog();
        WorkoutLogDetailsActivity activity = open(logId);
        Tap.text(activity, "Start workout");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseLogActivity.class.getName(), next.getComponent().getClassName());
        long first = Seed.workoutLogBL().getWorkoutLog(logId, true).getExerciseLogs().get(0).getId();
        // The exercise screen gets the first exercise log's id and the log's id as separate
        // extras.
        assertEquals(first, next.getLongExtra("exerciseLogId", 0));
        assertEquals(logId, next.getLongExtra("workoutLogId", 0));
    }

    @Test
    public void duplicateAddsACopy() throws Exception {
        long logId = legDayLog();
        WorkoutLogDetailsActivity activity = open(logId);
        menu(activity, R.id.onmenuDuplicateWorkoutLog);
        assertEquals("Workout log was copied", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        List<WorkoutLogExt> logs = Seed.workoutLogBL().getWorkoutLogs();
        assertEquals(2, logs.size());
        // The test takes the first entry of getWorkoutLogs as the copy and checks that its id
        // differs from the original's.
        WorkoutLogExt copy = Seed.workoutLogBL().getWorkoutLog(logs.get(0).getWorkoutLog().getId(), true);
        assertTrue(copy.getWorkoutLog().getId() != logId);
        assertEquals("Leg day", copy.getWorkoutLog().getName());
        // The copy keeps the name and both exercise logs.
        assertEquals(2, copy.getExerciseLogs().size());
    }

    @Test
    public void createRoutineAddsARoutineWithTheLogsExercises() throws Exception {
        long logId = legDayLog();
        WorkoutLogExt log = Seed.workoutLogBL().getWorkoutLog(logId, false);
        log.getWorkoutLog().setName("My legs");
        // The log is renamed and its routine link cleared before saving, so the routine made from
        // it takes the log's name.
        log.setWorkout(null);
        Seed.workoutLogBL().updateWorkoutLog(log, true);

        WorkoutLogDetailsActivity activity = open(logId);
        menu(activity, R.id.onmenuCreateRoutineFromWorkoutLog);
        assertEquals("Routine was created", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Two routines are expected: the one legDayLog made and the new one.
        assertEquals(2, Seed.workoutBL().count());
        WorkoutExt routine = Seed.workoutBL().getWorkout(
                Seed.workoutLogBL().getWorkoutLog(logId, true).getWorkout().getId(), true);
        assertEquals("My legs", routine.getWorkout().getName());
        assertEquals(2, routine.getWorkoutItems().size());
    }

    @Test
    public void deleteAsksAndRemovesTheLog() throws Exception {
        long logId = legDayLog();
        WorkoutLogDetailsActivity activity = open(logId);
        menu(activity, R.id.onmenuDeleteWorkoutLog);
        // Deleting asks first; tapping Delete in the dialog removes the log, leaving none.
        Tap.dialogText("Delete");
        assertTrue(activity.isFinishing());
        assertEquals(0, Seed.workoutLogBL().countWorkoutLogs());
    }
}
