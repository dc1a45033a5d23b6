/*
 * Drives the routine details screen end to end. Routines, categories, logs and sets are seeded
 * through Seed, and the activity is built with the routine id as the "workoutId" extra. The tests
 * then check its rendered text, menu actions and started intents. Menu items are clicked through
 * the Robolectric shadow, and each change is verified by reading the business layer back rather
 * than the screen.
 */
package com.altelio.beefcake.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.dataAccess.WorkoutFilter;
import com.altelio.beefcake.exercise.ExerciseDetailsActivity;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

public class WorkoutDetailsActivityTest extends ScreenTest {
    /** Opens the details as the routine list does. */
    static WorkoutDetailsActivity open(long workoutId) {
        Intent intent = new Intent().putExtra("workoutId", workoutId);
        return Robolectric.buildActivity(WorkoutDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsInfoExercisesRecentLogsAndStats() throws Exception {
        long squat = Seed.exercise("Squat", Seed.category("Legs"));
        long routine = Seed.routine("Leg day", squat, Seed.exercise("Lunge"));
        // The log starts one hour (3600000 ms) before now, and its end is set to now below, which
        // the screen shows as "(60 minutes)".
        long logId = Seed.workoutBL().createWorkoutLogFromWorkout(routine, new Date(System.currentTimeMillis() - 3600000));
        WorkoutLogExt log = Seed.workoutLogBL().getWorkoutLog(logId, true);
        // One set of 5 repetitions at 100 gives the total weight of 500.0 checked below; only
        // Squat, the first exercise log, gets a set.
        Seed.set(log.getExerciseLogs().get(0).getId(), 100, 5);
        log.getWorkoutLog().setEnd(new Date());
        Seed.workoutLogBL().updateWorkoutLog(log, false);

        WorkoutDetailsActivity activity = open(routine);
        String screen = ScreenPrinter.print(activity);
        assertTrue(screen, screen.contains("Leg day\n- Exercises\n- Squat\n- Legs - Weight & Repetitions\n- Lunge"));
        assertTrue(screen, screen.contains("(60 minutes)\n- 2 exercises"));
        assertTrue(screen, screen.contains("Total weight\n- 500.0\n- Total duration (h)\n"));
        // With one log and a set only on Squat, the statistics expect one workout and one
        // exercise.
        assertTrue(screen, screen.contains("- Workouts\n- 1\n- Exercises\n- 1\n"));

        Tap.text(activity, "Squat");
        // getNextStartedActivity removes the intent it returns, so the second call below sees only
        // the intent from the second tap.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(squat, next.getLongExtra("id", 0));
        Tap.text(activity, "2 exercises");
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutLogDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(logId, next.getLongExtra("id", 0));
    }

    @Test
    public void copyAddsACopyWithTheSameExercises() throws Exception {
        long squat = Seed.exercise("Squat");
        long routine = Seed.routine("Leg day", squat);
        WorkoutDetailsActivity activity = open(routine);

        shadowOf(activity).clickMenuItem(R.id.menu_item_copy);

        WorkoutExt copy = null;
        // The copy is found by the name the screen gives it, "Copy of" plus the original name, and
        // then loaded with getWorkout(..., true) to get its items.
        for (WorkoutExt workout : Seed.workoutBL().getWorkoutsByFilter(false, new WorkoutFilter(false))) {
            if (workout.getWorkout().getName().equals("Copy of Leg day")) {
                copy = Seed.workoutBL().getWorkout(workout.getWorkout().getId(), true);
            }
        }
        assertTrue(copy != null && copy.getWorkout().getId() != routine);
        assertEquals(1, copy.getWorkoutItems().size());
        assertEquals(squat, copy.getWorkoutItems().get(0).getExerciseId());
        // Copying also closes the details screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void archiveTogglesTheArchivedFlag() throws Exception {
        long routine = Seed.routine("Leg day");
        WorkoutDetailsActivity activity = open(routine);
        String screen = ScreenPrinter.print(activity);
        // A routine with no exercises and no logs shows both empty texts.
        assertTrue(screen, screen.contains("- No exercises yet\n") && screen.contains("- No workout logs yet\n"));
        shadowOf(activity).clickMenuItem(R.id.menu_item_archive);
        assertTrue(Seed.workoutBL().getWorkout(routine, false).getWorkout().isArchived());

        // A new activity is built so its menu title is taken from the stored, now archived,
        // routine.
        activity = open(routine);
        assertEquals("Unarchive", shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_archive).getTitle());
        shadowOf(activity).clickMenuItem(R.id.menu_item_archive);
        assertFalse(Seed.workoutBL().getWorkout(routine, false).getWorkout().isArchived());
    }

    @Test
    public void deleteAsksAndRemovesTheRoutine() throws Exception {
        long routine = Seed.routine("Leg day");
        WorkoutDetailsActivity activity = open(routine);
        shadowOf(activity).clickMenuItem(R.id.menu_item_delete);
        Tap.dialogText("Delete");
        assertTrue(activity.isFinishing());
        assertEquals(0, Seed.workoutBL().count());
    }

    @Test
    public void aRoutineDeletedWhileAwayClosesTheScreen() throws Exception {
        long routine = Seed.routine("Leg day");
        ActivityController<WorkoutDetailsActivity> controller = Robolectric.buildActivity(WorkoutDetailsActivity.class,
                new Intent().putExtra("workoutId", routine)).setup();
        // The routine is deleted behind the running screen, and pausing then resuming makes the
        // screen load it again. The looper is idled so the failed load can show the toast and
        // finish the activity.
        Seed.workoutBL().deleteWorkout(routine);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("Workout could not be loaded", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
    }
}
