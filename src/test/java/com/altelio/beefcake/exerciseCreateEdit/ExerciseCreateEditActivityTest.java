/*
 * Drives the exercise form under Robolectric in create and edit mode. A first form is built only
 * to reach its injected categoryBL and add a Legs category; a second form is then built so that
 * its category spinner lists it. The create pass shows that saving without an input type is
 * refused, then saves with weight and distance. The exercise id comes back in the result intent
 * and feeds the edit pass, which checks the loaded fields and saves changes.
 */
package com.altelio.beefcake.exerciseCreateEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.altelio.beefcake.R;
import com.altelio.beefcake.common.TestData;
import com.altelio.beefcake.shared.ExerciseExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The exercise form: empty from the list's Add button, filled from the details' Edit ("exerciseId"). */
@RunWith(RobolectricTestRunner.class)
public class ExerciseCreateEditActivityTest {

    /**
     * Ticks or clears an input-type box. The boxes together decide the stored input type id.
     */
    private static void check(Activity form, int box, boolean checked) {
        ((CheckBox) form.findViewById(box)).setChecked(checked);
    }

    private static boolean checked(Activity form, int box) {
        return ((CheckBox) form.findViewById(box)).isChecked();
    }

    @Test
    public void createsThenEditsAnExercise() throws Exception {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), ExerciseCreateEditActivity.class);
        ExerciseCreateEditActivity form = Robolectric.buildActivity(ExerciseCreateEditActivity.class, add).setup().get();
        // The first form loaded its category list before Legs existed, so a new form is needed to
        // offer it.
        form.categoryBL.addCategory(TestData.category("Legs", null));
        form = Robolectric.buildActivity(ExerciseCreateEditActivity.class, add).setup().get();

        // Without an input type nothing is stored and the form stays.
        ((EditText) form.findViewById(R.id.et_exercise_name)).setText("Sled push");
        form.findViewById(R.id.btn_save).performClick();
        assertFalse(form.isFinishing());
        assertEquals("Must select at least one input type", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_exercise_description)).setText("Low and fast");
        ((Spinner) form.findViewById(R.id.sp_exercise_category)).setSelection(1);
        ((Spinner) form.findViewById(R.id.sp_exercise_target_sets)).setSelection(3);
        check(form, R.id.cb_exercise_weight, true);
        check(form, R.id.cb_exercise_distance, true);
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        long id = shadowOf(form).getResultIntent().getLongExtra("exerciseId", -1);
        ExerciseExt stored = form.exerciseBL.getExercise(id);
        assertEquals("Sled push", stored.getExercise().getName());
        assertEquals("Low and fast", stored.getExercise().getDescription());
        assertEquals("Legs", stored.getCategories().get(0).getName());
        // Weight and distance ticked give 5. The other asserted ids fit weight 1, repetitions 2,
        // distance 4 and time 8.
        assertEquals(5, stored.getExercise().getExerciseInputTypeId());
        assertEquals(3, stored.getExercise().getNrOfTargetSets());

        // Edit shows what is stored; saving writes the changes.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ExerciseCreateEditActivity.class).putExtra("exerciseId", id);
        ActivityController<ExerciseCreateEditActivity> controller = Robolectric.buildActivity(ExerciseCreateEditActivity.class, edit).setup();
        form = controller.get();
        assertEquals("Sled push", ((EditText) form.findViewById(R.id.et_exercise_name)).getText().toString());
        // The loaded form restores the same spinner positions and boxes that were saved.
        assertEquals(1, ((Spinner) form.findViewById(R.id.sp_exercise_category)).getSelectedItemPosition());
        assertEquals(3, ((Spinner) form.findViewById(R.id.sp_exercise_target_sets)).getSelectedItemPosition());
        assertTrue(checked(form, R.id.cb_exercise_weight) && checked(form, R.id.cb_exercise_distance));
        assertFalse(checked(form, R.id.cb_exercise_repetitions) || checked(form, R.id.cb_exercise_time));
        ((EditText) form.findViewById(R.id.et_exercise_name)).setText("Sled drag");
        ((Spinner) form.findViewById(R.id.sp_exercise_category)).setSelection(0);
        check(form, R.id.cb_exercise_distance, false);
        check(form, R.id.cb_exercise_time, true);
        // Leaving the app briefly keeps the unsaved edits.
        controller.pause().resume();
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(form.isFinishing());
        stored = form.exerciseBL.getExercise(id);
        assertEquals("Sled drag", stored.getExercise().getName());
        assertTrue(stored.getCategories().isEmpty());
        // Weight is kept and distance is swapped for time: 1 + 8 = 9.
        assertEquals(9, stored.getExercise().getExerciseInputTypeId());
    }
}
