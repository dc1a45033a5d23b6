package com.altelio.beefcake.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.categoryCreateEdit.CategoryCreateEditActivity;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

/** A category's details as its list row opens them: shown, edited, deleted. */
@RunWith(RobolectricTestRunner.class)
public class CategoryDetailsActivityTest {

    @Test
    public void showsEditsAndDeletesCategory() throws Exception {
        CategoryDetailsActivity graph = Robolectric.buildActivity(CategoryDetailsActivity.class).get();
        ((BeefcakeApplication) RuntimeEnvironment.getApplication()).getAppComponent().getUiComponent()
                .injectCategoryDetailsActivity(graph);
        CategoryExt legs = new CategoryExt();
        legs.setCategory(new Category());
        legs.getCategory().setName("Legs");
        legs.getCategory().setDescription("Lower body");
        graph.categoryBL.addCategory(legs);
        long id = legs.getCategory().getId();
        ExerciseExt squat = new ExerciseExt();
        squat.setExercise(new Exercise());
        squat.getExercise().setName("Squat");
        squat.getExercise().setExerciseInputTypeId(3);
        squat.setCategories(new ArrayList<>(Collections.singletonList(legs.getCategory())));
        graph.exerciseBL.addExercise(squat);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailsActivity.class).putExtra("categoryId", id);
        ActivityController<CategoryDetailsActivity> controller = Robolectric.buildActivity(CategoryDetailsActivity.class, open).setup();
        CategoryDetailsActivity activity = controller.get();
        assertEquals("Legs", ((TextView) activity.findViewById(R.id.tvCategoryName)).getText().toString());
        assertEquals("Lower body", ((TextView) activity.findViewById(R.id.tvCategoryDescription)).getText().toString());

        // Edit opens the form filled with the category; saving updates it and the details show it.
        shadowOf(activity).clickMenuItem(R.id.mi_edit);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryCreateEditActivity.class.getName(), edit.getComponent().getClassName());
        CategoryCreateEditActivity form = Robolectric.buildActivity(CategoryCreateEditActivity.class, edit).setup().get();
        EditText name = (EditText) form.findViewById(R.id.etCategoryName);
        assertEquals("Legs", name.getText().toString());
        name.setText("Lower legs");
        form.findViewById(R.id.btnSave).performClick();
        assertTrue(form.isFinishing());
        controller.pause().resume();
        assertEquals("Lower legs", ((TextView) activity.findViewById(R.id.tvCategoryName)).getText().toString());

        // Delete names the category's exercises, and Yes deletes it.
        shadowOf(activity).clickMenuItem(R.id.mi_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = ((TextView) dialog.findViewById(R.id.tvDialogMessage)).getText().toString();
        assertTrue(message, message.endsWith("\n\n - Squat"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        try {
            graph.categoryBL.getCategory(id);
            throw new AssertionError("category kept");
        } catch (ObjectNotFoundException expected) {
        }
    }
}
