/*
 * Tests the rearrange screen for a routine's exercises. The test seeds a routine of three
 * exercises and opens the screen from the routine details screen. It moves the first row to the
 * end, removes Lunge and saves, then checks the stored workout items by exercise id in their new
 * order.
 */
package com.altelio.beefcake.workoutSortRemoveExercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.shared.WorkoutItemExt;
import com.altelio.beefcake.workout.ScreenTest;
import com.altelio.beefcake.workout.Seed;
import com.altelio.beefcake.workout.Tap;
import com.altelio.beefcake.workout.WorkoutDetailsActivity;
import com.mobeta.android.dslv.DragSortListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class WorkoutSortRemoveExerciseActivityTest extends ScreenTest {
    @Test
    public void reordersAndRemovesExercisesOnSave() throws Exception {
        // The exercise ids are kept so the stored items can be checked by id rather than by
        // displayed name.
        long squat = Seed.exercise("Squat");
        long lunge = Seed.exercise("Lunge");
        long press = Seed.exercise("Leg press");
        long routine = Seed.routine("Leg day", squat, lunge, press);
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class,
                new Intent().putExtra("workoutId", routine)).setup().get();
        Tap.text(details, "Rearrange");
        Intent intent = shadowOf(details).getNextStartedActivity();

        WorkoutSortRemoveExerciseActivity activity = Robolectric.buildActivity(WorkoutSortRemoveExerciseActivity.class, intent).setup().get();
        String screen = ScreenPrinter.print(activity);
        assertTrue(screen, screen.contains("- Squat\n- No category - Weight & Repetitions\n- Remove\n- Lunge"));
        // A finished drag of the first row onto the last.
        ((DragSortListView) activity.findViewById(R.id.exercise_list)).moveItem(0, 2);
        // After the move the rows read Lunge, Leg press, Squat. Removing Lunge leaves Leg press,
        // then Squat.
        Tap.inRow(activity, "Lunge", R.id.remove);
        screen = ScreenPrinter.print(activity);
        assertTrue(screen, screen.contains("- Leg press\n- No category - Weight & Repetitions\n- Remove\n- Squat"));
        Tap.text(activity, "Save");

        // Read from the store after Save: exactly two items remain, in the order left on the
        // screen.
        List<WorkoutItemExt> items = Seed.workoutItemBL().getWorkoutItems(routine);
        assertEquals(2, items.size());
        assertEquals(press, items.get(0).getWorkoutItem().getExerciseId());
        assertEquals(squat, items.get(1).getWorkoutItem().getExerciseId());
        assertTrue(activity.isFinishing());
    }
}
