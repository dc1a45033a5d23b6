/*
 * Checks that exercises checked on the add screen are appended to an existing workout log. The log
 * is created from a one-exercise routine, and the add screen is opened from the button on the log
 * details. The test then checks both the stored exercise logs and a freshly built details screen.
 */
package com.altelio.beefcake.workoutAddExercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.workout.ScreenTest;
import com.altelio.beefcake.workout.Seed;
import com.altelio.beefcake.workout.Tap;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Date;
import java.util.List;

public class WorkoutLogAddExerciseActivityTest extends ScreenTest {
    @Test
    public void addsCheckedExercisesToTheLog() throws Exception {
        Seed.exercise("Squat", Seed.category("Legs"));
        Seed.exercise("Curl");
        // Only Lunge is in the routine, so the log starts with one exercise log, and Squat and
        // Curl are the candidates.
        long logId = Seed.workoutBL().createWorkoutLogFromWorkout(Seed.routine("Leg day", Seed.exercise("Lunge")), new Date());
        WorkoutLogDetailsActivity details = Robolectric.buildActivity(WorkoutLogDetailsActivity.class,
                new Intent().putExtra("id", logId)).setup().get();
        Tap.text(details, "Add exercise");
        Intent intent = shadowOf(details).getNextStartedActivity();

        WorkoutLogAddExerciseActivity activity = Robolectric.buildActivity(WorkoutLogAddExerciseActivity.class, intent).setup().get();
        Tap.text(activity, "Squat");
        Tap.text(activity, "Add (1) exercises to log");
        assertTrue(activity.isFinishing());

        List<ExerciseLog> logs = Seed.workoutLogBL().getWorkoutLog(logId, true).getExerciseLogs();
        // The added exercise follows the existing one and carries its category name, Legs.
        assertEquals(2, logs.size());
        assertEquals("Lunge", logs.get(0).getName());
        assertEquals("Squat", logs.get(1).getName());
        assertEquals("Legs", logs.get(1).getCategory());

        // A new details activity is built so the screen reflects the stored log.
        String screen = ScreenPrinter.print(Robolectric.buildActivity(WorkoutLogDetailsActivity.class,
                new Intent().putExtra("id", logId)).setup().get());
        assertTrue(screen, screen.contains("- Lunge\n- No category - Weight & Repetitions\n- Squat\n- Legs - Weight & Repetitions"));
    }
}
