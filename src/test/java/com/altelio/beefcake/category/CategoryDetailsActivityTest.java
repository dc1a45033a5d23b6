/*
 * Covers the category details screen opened with a "categoryId" extra. It checks that the saved
 * name and description are shown. The edit form is filled from the category, keeps an unsaved
 * change across pause and resume, and saves it back. The delete dialog lists the category's
 * exercises, and confirming it removes the category. Data is added through business objects
 * injected into an activity that is never set up.
 */
package com.altelio.beefcake.category;

import static com.altelio.beefcake.common.TestData.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.categoryCreateEdit.CategoryCreateEditActivity;
import com.altelio.beefcake.common.TestData;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.CategoryExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** A category's details as its list row opens them ("categoryId"): shown, edited, deleted. */
@RunWith(RobolectricTestRunner.class)
public class CategoryDetailsActivityTest {

    /**
     * Reads the current text of a TextView on the details screen.
     */
    private static String text(CategoryDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEditsAndDeletesCategory() throws Exception {
        // Never set up; injecting it gives access to categoryBL and exerciseBL over the same data
        // the screens use.
        CategoryDetailsActivity graph = Robolectric.buildActivity(CategoryDetailsActivity.class).get();
        app().getAppComponent().getUiComponent().injectCategoryDetailsActivity(graph);
        CategoryExt legs = TestData.category("Legs", "Lower body");
        // addCategory assigns the id read on the next line.
        graph.categoryBL.addCategory(legs);
        long id = legs.getCategory().getId();
        // Links one exercise to the category so the delete dialog has a name to list.
        graph.exerciseBL.addExercise(TestData.exercise("Squat", 3, false, legs.getCategory()));

        ActivityController<CategoryDetailsActivity> controller = Robolectric.buildActivity(CategoryDetailsActivity.class,
                new Intent(app(), CategoryDetailsActivity.class).putExtra("categoryId", id)).setup();
        CategoryDetailsActivity activity = controller.get();
        assertEquals("Legs", text(activity, R.id.tvCategoryName));
        assertEquals("Lower body", text(activity, R.id.tvCategoryDescription));

        // Edit opens the form filled with the category; saving updates it and the details show it.
        shadowOf(activity).clickMenuItem(R.id.mi_edit);
        // The edit menu starts the create-edit form; its intent is built into a real activity
        // next.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryCreateEditActivity.class.getName(), edit.getComponent().getClassName());
        ActivityController<CategoryCreateEditActivity> formController = Robolectric.buildActivity(CategoryCreateEditActivity.class, edit).setup();
        CategoryCreateEditActivity form = formController.get();
        EditText name = (EditText) form.findViewById(R.id.etCategoryName);
        assertEquals("Legs", name.getText().toString());
        // Leaving the app briefly keeps the unsaved edit.
        name.setText("Lower legs");
        // Pausing and resuming must not reload the form over the edited text.
        formController.pause().resume();
        form.findViewById(R.id.btnSave).performClick();
        // A successful save closes the form.
        assertTrue(form.isFinishing());
        // Resuming the details screen reloads the category, so the new name is shown.
        controller.pause().resume();
        assertEquals("Lower legs", text(activity, R.id.tvCategoryName));

        // Delete names the category's exercises, and Yes deletes it.
        shadowOf(activity).clickMenuItem(R.id.mi_delete);
        // The delete confirmation is the latest alert dialog shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = ((TextView) dialog.findViewById(R.id.tvDialogMessage)).getText().toString();
        // The exercise names follow a blank line, each as " - name".
        assertTrue(message, message.endsWith("\n\n - Squat"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the deletion's posted work finish before the screen's state is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // Reaching the throw means the category still exists; ObjectNotFoundException is the
        // expected outcome.
        try {
            graph.categoryBL.getCategory(id);
            throw new AssertionError("category kept");
        } catch (ObjectNotFoundException expected) {
        }
    }
}
