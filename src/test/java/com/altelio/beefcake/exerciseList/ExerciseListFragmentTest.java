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
import com.altelio.beefcake.exercise.ExerciseDetailsActivity;
import com.altelio.beefcake.exerciseCreateEdit.ExerciseCreateEditActivity;
import com.altelio.beefcake.main.MainActivity;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The exercise list as the drawer opens it, filtered by category, uncategorized or archived. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseListFragmentTest {

    private ExerciseListFragment fragment;

    @Before
    public void runBackgroundWorkInOrder() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private ExerciseExt addExercise(String name, Category category, boolean archived) throws Exception {
        ExerciseExt exercise = new ExerciseExt();
        exercise.setExercise(new Exercise());
        exercise.getExercise().setName(name);
        exercise.getExercise().setExerciseInputTypeId(3);
        exercise.getExercise().setArchived(archived);
        List<Category> categories = new ArrayList<>();
        if (category != null) {
            categories.add(category);
        }
        exercise.setCategories(categories);
        fragment.exerciseBL.addExercise(exercise);
        return exercise;
    }

    private String select(MainActivity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinner_categories)).setSelection(position);
        ScreenPrinter.print(activity);
        return ScreenPrinter.print(activity);
    }

    @Test
    public void filtersAndOpensExercises() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((NavigationView) activity.findViewById(R.id.left_drawer)).getMenu()
                .performIdentifierAction(R.id.nav_item_exercises, 0);
        ShadowLooper.idleMainLooper();
        fragment = (ExerciseListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        CategoryExt legs = new CategoryExt();
        legs.setCategory(new Category());
        legs.getCategory().setName("Legs");
        fragment.categoryBL.addCategory(legs);
        ExerciseExt squat = addExercise("Squat", legs.getCategory(), false);
        addExercise("Plank", null, false);
        addExercise("Old press", null, true);

        controller.pause().resume();
        String all = ScreenPrinter.print(activity);
        System.out.println(all);
        assertTrue(all, all.contains("- Old press") && all.contains("- Plank") && all.contains("- Squat"));
        String uncategorized = select(activity, 1);
        assertTrue(uncategorized, uncategorized.contains("- Plank") && !uncategorized.contains("- Squat"));
        String archived = select(activity, 2);
        assertTrue(archived, archived.contains("- Old press") && !archived.contains("- Plank"));
        String inLegs = select(activity, 3);
        assertTrue(inLegs, inLegs.contains("- Squat") && !inLegs.contains("- Plank"));

        // The filter survives coming back to the screen.
        controller.pause().resume();
        assertEquals(inLegs, ScreenPrinter.print(activity));

        ((RecyclerView) activity.findViewById(R.id.rv_exercises)).getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(squat.getExercise().getId(), details.getLongExtra("id", -1));

        activity.findViewById(R.id.btn_add_exercise).performClick();
        assertEquals(ExerciseCreateEditActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
