/*
 * Exercises the exercise list screen end to end under Robolectric. The drawer's exercises item
 * swaps the list fragment into the main container. The test then seeds exercises through that
 * fragment's own business objects, reads the rendered screen as text through ScreenPrinter, and
 * checks what each category-spinner position shows. It ends by checking that a tapped row starts
 * the details screen and the add button starts the create/edit screen. The seeding happens after
 * the screen is built, so the list only shows it once the pause and resume cycle reloads it.
 */
package com.altelio.beefcake.exerciseList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.common.TestData;
import com.altelio.beefcake.exercise.ExerciseDetailsActivity;
import com.altelio.beefcake.exerciseCreateEdit.ExerciseCreateEditActivity;
import com.altelio.beefcake.main.MainActivity;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.shared.ExerciseExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The exercise list as the drawer opens it, filtered by category, uncategorized or archived. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseListFragmentTest {

    /**
     * Changes the category spinner and returns the screen text printed after the change; callers
     * look for row markers such as "- Plank" in that text.
     */
    private static String select(MainActivity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinner_categories)).setSelection(position);
        ScreenPrinter.print(activity);
        return ScreenPrinter.print(activity);
    }

    @Test
    public void filtersAndOpensExercises() throws Exception {
        TestData.prepare();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((NavigationView) activity.findViewById(R.id.left_drawer)).getMenu()
                .performIdentifierAction(R.id.nav_item_exercises, 0);
        // Runs the posted fragment transaction so the list fragment is in the container before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        ExerciseListFragment fragment = (ExerciseListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        CategoryExt legs = TestData.category("Legs", null);
        fragment.categoryBL.addCategory(legs);
        // Input type 3 combines the weight and reps bits, which is why the Squat row is expected
        // to read "Weight & Repetitions" under its Legs category.
        ExerciseExt squat = TestData.exercise("Squat", 3, false, legs.getCategory());
        fragment.exerciseBL.addExercise(squat);
        fragment.exerciseBL.addExercise(TestData.exercise("Plank", 3, false));
        fragment.exerciseBL.addExercise(TestData.exercise("Old press", 3, true));

        // Spinner: all, uncategorized, archived, then the categories.
        controller.pause().resume();
        String all = ScreenPrinter.print(activity);
        assertTrue(all, all.contains("- Old press") && all.contains("- Plank") && all.contains("- Squat\n- Legs - Weight & Repetitions"));
        String uncategorized = select(activity, 1);
        assertTrue(uncategorized, uncategorized.contains("- Plank") && !uncategorized.contains("- Squat"));
        String archived = select(activity, 2);
        assertTrue(archived, archived.contains("- Old press") && !archived.contains("- Plank"));
        // Position 3 is Legs because it is the only category added.
        String inLegs = select(activity, 3);
        assertTrue(inLegs, inLegs.contains("- Squat") && !inLegs.contains("- Plank"));

        // The filter survives coming back to the screen.
        controller.pause().resume();
        assertEquals(inLegs, ScreenPrinter.print(activity));

        ((RecyclerView) activity.findViewById(R.id.rv_exercises)).getChildAt(0).performClick();
        // With the Legs filter still applied only Squat is listed, so the first row's click must
        // start the details screen with Squat's id; the -1 default makes a missing extra fail the
        // check.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(squat.getExercise().getId(), details.getLongExtra("id", -1));
        activity.findViewById(R.id.btn_add_exercise).performClick();
        assertEquals(ExerciseCreateEditActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
    }
}
