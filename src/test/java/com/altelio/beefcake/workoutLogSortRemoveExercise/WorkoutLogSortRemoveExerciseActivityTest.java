/*
 * Tests the rearrange screen for a log's exercise logs. The test starts a log from a
 * three-exercise routine and records one set on the first exercise log. It reaches the screen
 * through the details screen's "Rearrange" tap, moves the first row to the end, deletes Lunge and
 * saves. It then checks the stored order and that the moved exercise log kept its set.
 */
package com.altelio.beefcake.workoutLogSortRemoveExercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.workout.ScreenTest;
import com.altelio.beefcake.workout.Seed;
import com.altelio.beefcake.workout.Tap;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;
import com.mobeta.android.dslv.DragSortListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Date;
import java.util.List;

public class WorkoutLogSortRemoveExerciseActivityTest extends ScreenTest {
    @Test
    public void reordersAndRemovesExerciseLogsOnSave() throws Exception {
        long routine = Seed.routine("Leg day", Seed.exercise("Squat"), Seed.exercise("Lunge"), Seed.exercise("Leg press"));
        long logId = Seed.workoutBL().createWorkoutLogFromWorkout(routine, new Date());
        // One set of 5 repetitions at 100 kg is shown as "5x100kg  (500kg)", where 5 × 100 = 500.
        // Lunge, which has no sets, shows the "No sets logged" text.
        Seed.set(Seed.workoutLogBL().getWorkoutLog(logId, true).getExerciseLogs().get(0).getId(), 100, 5);
        WorkoutLogDetailsActivity details = Robolectric.buildActivity(WorkoutLogDetailsActivity.class,
                new Intent().putExtra("id", logId)).setup().get();
        Tap.text(details, "Rearrange");
        Intent intent = shadowOf(details).getNextStartedActivity();

        WorkoutLogSortRemoveExerciseActivity activity = Robolectric.buildActivity(WorkoutLogSortRemoveExerciseActivity.class, intent).setup().get();
        String screen = ScreenPrinter.print(activity);
        assertTrue(screen, screen.contains("- Squat\n- 5x100kg  (500kg)\n- =\n- Lunge\n- No sets logged - Weight & Repetitions"));
        ((DragSortListView) activity.findViewById(R.id.exercise_log_list)).moveItem(0, 2);
        // Deleting Lunge leaves Leg press, then Squat. The screen is expected to show this before
        // anything is saved.
        Tap.inRow(activity, "Lunge", R.id.delete);
        screen = ScreenPrinter.print(activity);
        assertTrue(screen, screen.contains("- Leg press\n- No sets logged - Weight & Repetitions\n- =\n- Squat") && !screen.contains("Lunge"));
        Tap.text(activity, "Save");

        assertTrue(activity.isFinishing());
        List<ExerciseLog> logs = Seed.workoutLogBL().getWorkoutLog(logId, true).getExerciseLogs();
        assertEquals(2, logs.size());
        assertEquals("Leg press", logs.get(0).getName());
        assertEquals("Squat", logs.get(1).getName());
        // Squat still has its one set after moving, so reordering and saving keep the set logs of
        // surviving exercise logs.
        assertEquals(1, Seed.exerciseSetLogBL().getExerciseSetLogs(logs.get(1).getId()).size());
    }
}
