/*
 * Drives the main screen under Robolectric from the drawer to the category list. It stores one
 * category directly through the fragment's business-logic object and creates a second one through
 * the add form. It then checks that both rows are on screen and that tapping a row starts the
 * details screen for that category. The form is built from the very intent the list started, so it
 * sees whatever extras the list put in it.
 */
package com.altelio.beefcake.categoryList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.category.CategoryDetailsActivity;
import com.altelio.beefcake.categoryCreateEdit.CategoryCreateEditActivity;
import com.altelio.beefcake.common.TestData;
import com.altelio.beefcake.main.MainActivity;
import com.altelio.beefcake.shared.CategoryExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The category list as the drawer opens it: rows, Add (creates one), a row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListFragmentTest {

    @Test
    public void listsAddsAndOpensCategories() throws Exception {
        // Must run before the activity is built, so background loads run at once and the button
        // clicks below are not swallowed by a debounce left over from an earlier test.
        TestData.prepare();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((NavigationView) activity.findViewById(R.id.left_drawer)).getMenu()
                .performIdentifierAction(R.id.nav_item_categories, 0);
        // Runs the posted work, such as the fragment change the menu action starts, so the
        // container holds the list fragment when it is looked up below.
        ShadowLooper.idleMainLooper();
        CategoryListFragment fragment = (CategoryListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        CategoryExt legs = TestData.category("Legs", "Lower body");
        // Legs skips the form, so only Arms goes through the add path; addCategory writes the new
        // id into this object, and the last assertion relies on that id.
        fragment.categoryBL.addCategory(legs);

        // Add opens the empty form; saving stores the category and closes the form.
        activity.findViewById(R.id.btnAddCategory).performClick();
        // Robolectric records the started intent instead of opening the form, so the form is built
        // by hand on the next lines from that intent.
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryCreateEditActivity.class.getName(), add.getComponent().getClassName());
        CategoryCreateEditActivity form = Robolectric.buildActivity(CategoryCreateEditActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.etCategoryName)).setText("Arms");
        ((EditText) form.findViewById(R.id.etCategoryDescription)).setText("Biceps and triceps");
        form.findViewById(R.id.btnSave).performClick();
        assertTrue(form.isFinishing());
        assertEquals("Category added", ShadowToast.getTextOfLatestToast());

        // Arms was stored while the list stayed on screen; the test relies on the list picking it
        // up when the activity resumes.
        controller.pause().resume();
        String screen = ScreenPrinter.print(activity);
        // Arms comes before Legs because the list is in name order, with each name followed by its
        // description; the screen text is the failure message.
        assertTrue(screen, screen.contains("- Arms\n- Biceps and triceps\n- Legs\n- Lower body"));

        ((RecyclerView) activity.findViewById(R.id.rvCategories)).getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryDetailsActivity.class.getName(), details.getComponent().getClassName());
        // A default of -1 makes a missing extra fail instead of matching some id.
        assertEquals(legs.getCategory().getId(), details.getLongExtra("categoryId", -1));
    }
}
