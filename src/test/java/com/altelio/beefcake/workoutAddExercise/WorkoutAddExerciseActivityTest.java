/*
 * Tests the screen that adds exercises to a routine. The first test reaches the screen through the
 * "Add exercise" button on the routine details. It filters by category and then by search text,
 * checks one exercise under each filter, and checks the order of the stored items. The second test
 * creates an exercise from the screen and hands the result back as the system would. Stored items
 * are read back through Seed.
 */
package com.altelio.beefcake.workoutAddExercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.widget.EditText;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.exerciseCreateEdit.ExerciseCreateEditActivity;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.workout.ScreenTest;
import com.altelio.beefcake.workout.Seed;
import com.altelio.beefcake.workout.Tap;
import com.altelio.beefcake.workout.WorkoutDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class WorkoutAddExerciseActivityTest extends ScreenTest {
    @Test
    public void addsCheckedExercisesPickedByCategoryAndText() throws Exception {
        long squat = Seed.exercise("Squat", Seed.category("Legs"));
        long bench = Seed.exercise("Bench press", Seed.category("Chest"));
        Seed.exercise("Curl");
        long routine = Seed.routine("Full body");
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class,
                new Intent().putExtra("workoutId", routine)).setup().get();
        // The intent started by the button is reused as it is, so the add screen gets whatever
        // extras the details screen put on it.
        Tap.text(details, "Add exercise");
        Intent intent = shadowOf(details).getNextStartedActivity();

        WorkoutAddExerciseActivity activity = Robolectric.buildActivity(WorkoutAddExerciseActivity.class, intent).setup().get();
        // Categories follow the "all" and "without category" entries, by name.
        activity.getSupportActionBar().setSelectedNavigationItem(3);
        // With index 0 for all and 1 for no category, categories sorted by name put Chest at 2 and
        // Legs at 3, so only Squat is listed.
        String screen = ScreenPrinter.print(activity);
        assertTrue(screen, screen.contains("Squat") && !screen.contains("Bench press"));
        Tap.text(activity, "Squat");
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu()
                .findItem(R.id.workout_add_exercise_action_search_view).getActionView();
        search.setIconified(false);
        // The query "ben" is set without submitting; the list narrows to Bench press, and the
        // already checked Squat is hidden.
        search.setQuery("ben", false);
        screen = ScreenPrinter.print(activity);
        assertTrue(screen, screen.contains("Bench press") && !screen.contains("Squat"));
        Tap.text(activity, "Bench press");
        // The squat checked under the category filter still counts while the text filter hides it.
        Tap.text(activity, "Add (2) exercises");

        // Bench press is expected first and Squat second, although Squat was checked first.
        List<WorkoutItem> items = Seed.workoutBL().getWorkout(routine, true).getWorkoutItems();
        assertEquals(2, items.size());
        assertEquals(bench, items.get(0).getExerciseId());
        assertEquals(squat, items.get(1).getExerciseId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewExerciseComesBackChecked() throws Exception {
        long routine = Seed.routine("Full body");
        Seed.exercise("Curl");
        Intent intent = new Intent().putExtra("workoutId", routine);
        ActivityController<WorkoutAddExerciseActivity> controller =
                Robolectric.buildActivity(WorkoutAddExerciseActivity.class, intent).setup();
        WorkoutAddExerciseActivity activity = controller.get();
        // The add screen is paused and stopped, as it would be while the create screen covers it.
        Tap.text(activity, "Create new exercise");
        controller.pause().stop();
        Intent createIntent = shadowOf(activity).getNextStartedActivity();

        ExerciseCreateEditActivity create = Robolectric.buildActivity(ExerciseCreateEditActivity.class, createIntent).setup().get();
        ((EditText) create.findViewById(R.id.et_exercise_name)).setText("Deadlift");
        create.findViewById(R.id.cb_exercise_weight).performClick();
        create.findViewById(R.id.btn_save).performClick();
        // The create screen's result code and intent are delivered to the add screen by hand, and
        // then it is restarted and resumed as on return.
        shadowOf(activity).receiveResult(createIntent, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        controller.restart().resume();

        String screen = ScreenPrinter.print(activity);
        // The new exercise is listed before Curl, with no category and the weight input type, and
        // the button count of 1 shows it came back checked.
        assertTrue(screen, screen.contains("- Deadlift\n- No category - Weight\n- Curl"));
        Tap.text(activity, "Add (1) exercises");
        List<WorkoutItem> items = Seed.workoutBL().getWorkout(routine, true).getWorkoutItems();
        assertEquals(1, items.size());
        assertEquals("Deadlift", Seed.exerciseBL().getExercise(items.get(0).getExerciseId()).getExercise().getName());
    }
}
