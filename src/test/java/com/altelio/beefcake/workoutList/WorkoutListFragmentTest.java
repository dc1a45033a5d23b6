/*
 * Exercises the routine list inside the main activity. One active and one archived routine are
 * seeded, the list is reached through the drawer, and the category spinner switches between active
 * and archived routines. The test also checks that the chosen filter survives a pause and resume.
 * Finally, it checks that tapping a row opens the details with that routine's id.
 */
package com.altelio.beefcake.workoutList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.Spinner;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.main.MainActivity;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.workout.ScreenTest;
import com.altelio.beefcake.workout.Seed;
import com.altelio.beefcake.workout.Tap;
import com.altelio.beefcake.workout.WorkoutDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class WorkoutListFragmentTest extends ScreenTest {
    @Test
    public void listsActiveOrArchivedRoutinesAndOpensOne() throws Exception {
        long bench = Seed.exercise("Bench press");
        Seed.routine("Push day", bench);
        long legs = Seed.routine("Old legs");
        // Old legs is archived through updateWorkout, so it is left out of the default list.
        WorkoutExt archived = Seed.workoutBL().getWorkout(legs, true);
        archived.getWorkout().setArchived(true);
        Seed.workoutBL().updateWorkout(archived, false);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((NavigationView) activity.findViewById(R.id.left_drawer)).getMenu()
                .performIdentifierAction(R.id.nav_item_workouts, 0);
        ShadowLooper.idleMainLooper();
        String screen = ScreenPrinter.print(activity);
        // The default list shows only the active routine, with its exercise count.
        assertTrue(screen, screen.contains("Push day") && screen.contains("Exercises: 1"));
        assertFalse(screen, screen.contains("Old legs"));

        ((Spinner) activity.findViewById(R.id.spinnerCategories)).setSelection(1);
        screen = ScreenPrinter.print(activity);
        // After choosing spinner position 1, the screen shows Archived and the archived routine
        // only.
        assertTrue(screen, screen.contains("Archived") && screen.contains("Old legs"));
        assertFalse(screen, screen.contains("Push day"));

        // Coming back to the screen keeps the chosen filter.
        controller.pause().resume();
        screen = ScreenPrinter.print(activity);
        assertTrue(screen, screen.contains("Old legs") && !screen.contains("Push day"));

        // Tap clicks the row that shows the name; the started intent carries the routine id as
        // "workoutId".
        Tap.text(activity, "Old legs");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(legs, next.getLongExtra("workoutId", 0));
    }
}
