/*
 * Drives the exercise details screen under Robolectric, with data seeded through business layer
 * objects. The field graph is an activity that is built but never set up; the details component
 * injects it so the tests can reach exerciseBl and workoutBl to add rows and check results. open()
 * starts a real screen for an exercise id, menu() fires a toolbar item and drains the main looper,
 * and opened() takes the next started intent and checks its target. PickedImages answers the
 * gallery query that the picture test's pick result leads to, returning a file path written
 * beforehand.
 */
package com.altelio.beefcake.exercise;

import static com.altelio.beefcake.common.TestData.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.common.TestData;
import com.altelio.beefcake.dataAccess.ExerciseFilter;
import com.altelio.beefcake.exerciseCreateEdit.ExerciseCreateEditActivity;
import com.altelio.beefcake.exerciseLogList.ExerciseLogListActivity;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.statistics.StatisticsExerciseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.imageio.ImageIO;

/** An exercise's details as its list row opens them ("id"), with the toolbar menu's actions. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseDetailsActivityTest {

    /**
     * get() without setup runs no lifecycle, so no layout or loading happens; the instance only
     * holds injected fields.
     */
    private final ExerciseDetailsActivity graph = Robolectric.buildActivity(ExerciseDetailsActivity.class).get();

    @Before
    public void setUp() throws Exception {
        TestData.prepare();
        app().getAppComponent().getExerciseDetailsComponent().inject(graph);
    }

    /**
     * Input type 3 shows on screen as Weight & Repetitions. The id is read back from the object
     * after addExercise.
     */
    private long addSquat() throws Exception {
        ExerciseExt squat = TestData.exercise("Squat", 3, false);
        squat.getExercise().setDescription("Deep and slow");
        squat.getExercise().setNrOfTargetSets(4);
        graph.exerciseBl.addExercise(squat);
        return squat.getExercise().getId();
    }

    private ActivityController<ExerciseDetailsActivity> open(long id) {
        return Robolectric.buildActivity(ExerciseDetailsActivity.class,
                new Intent(app(), ExerciseDetailsActivity.class).putExtra("id", id)).setup();
    }

    private static void menu(ExerciseDetailsActivity activity, int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        // Menu actions may post work, and idling the looper runs it before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsInfoStatsAndRecentLogsAndRunsTheMenu() throws Exception {
        long id = addSquat();
        // A routine that contains the squat makes the delete dialog list that routine later.
        WorkoutExt legDay = new WorkoutExt();
        legDay.setWorkout(new Workout());
        legDay.getWorkout().setName("Leg day");
        WorkoutItem item = new WorkoutItem();
        item.setExerciseId(id);
        legDay.setWorkoutItems(new ArrayList<>(Collections.singletonList(item)));
        graph.workoutBl.addWorkout(legDay);
        long now = System.currentTimeMillis();
        // The log ran from three hours ago to two hours ago at 60 and 5. The Recent row shows 2
        // hours ago, which matches the log's end.
        ExerciseLogExt log = TestData.exerciseLog("Squat", new Date(now - 3 * 3600000L), new Date(now - 2 * 3600000L), 60, 5);
        // Linking the exercise makes the saved log appear in this exercise's stats and recent
        // list.
        log.setExercise(graph.exerciseBl.getExercise(id).getExercise());
        TestData.exerciseLogBL().saveExerciseLog(log, true);

        ActivityController<ExerciseDetailsActivity> controller = open(id);
        ExerciseDetailsActivity activity = controller.get();
        String screen = ScreenPrinter.print(activity);
        assertTrue(screen, screen.contains("- Squat\n- All - \n- Weight & Repetitions\n- Target sets\n- 4\n- Deep and slow"));
        // The stats show only weight and repetitions; no distance appears because the input type
        // has none.
        assertTrue(screen, screen.contains("- 60kg\n- Weight\n- 5\n- Repetitions") && !screen.contains("Distance"));
        assertTrue(screen, screen.contains("- Recent\n- 2 hours ago\n- 5x60kg"));

        // Both More buttons open the exercise's statistics and its log list.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.content_list);
        // Child 2 holds the stats section's button and the last child holds the recent section's.
        // Changing the order of the list's sections moves these indexes.
        list.getChildAt(2).findViewById(R.id.button).performClick();
        assertEquals(id, opened(activity, StatisticsExerciseActivity.class).getLongExtra("exerciseId", -1));
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.button).performClick();
        assertEquals(id, opened(activity, ExerciseLogListActivity.class).getLongExtra("exerciseId", -1));

        menu(activity, R.id.editExercise);
        assertEquals(id, opened(activity, ExerciseCreateEditActivity.class).getLongExtra("exerciseId", -1));

        // Archiving finishes the screen, so the delete check below opens a new one.
        menu(activity, R.id.archiveExercise);
        assertTrue(graph.exerciseBl.getExercise(id).getExercise().isArchived());
        assertTrue(activity.isFinishing());

        activity = open(id).get();
        menu(activity, R.id.deleteExercise);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = ((TextView) dialog.findViewById(R.id.content)).getText().toString();
        // The message ends with the routines that use the exercise, one per line after a blank
        // line.
        assertTrue(message, message.endsWith("\n\n - Leg day"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // After confirming, the screen closes and the exercise is gone from the default filtered
        // list.
        assertTrue(graph.exerciseBl.getExercisesFiltered(new ExerciseFilter()).isEmpty());
    }

    @Test
    public void addsAndRemovesAPicture() throws Exception {
        long id = addSquat();
        // A real 40 by 30 PNG on disk gives the screen a file it can decode at the stored path.
        File picture = File.createTempFile("squat", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        PickedImages.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(PickedImages.class, "media");

        ActivityController<ExerciseDetailsActivity> controller = open(id);
        ExerciseDetailsActivity activity = controller.get();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.deleteImage).isVisible());

        // Add picture asks for storage access, then lets the user pick an image.
        menu(activity, R.id.addPicture);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is delivered directly with request code 1, and the activity answers it by
        // starting the pick intent asserted next.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result carries a content URI, but what gets stored is the file path the provider
        // returns for it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(picture.getAbsolutePath(), graph.exerciseBl.getExercise(id).getExercise().getPicturePath());

        // After a pause and resume, the screen shows the stored picture, the menu offers deleting
        // it, and Add picture keeps its title.
        controller.pause().resume();
        ScreenPrinter.print(activity);
        ImageView shown = (ImageView) activity.findViewById(R.id.exercise_details_picture);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertNotNull(shown.getDrawable());
        assertTrue(menu.findItem(R.id.deleteImage).isVisible());
        assertEquals(activity.getString(R.string.lbl_add_picture), menu.findItem(R.id.addPicture).getTitle().toString());

        menu(activity, R.id.deleteImage);
        ScreenPrinter.print(activity);
        // Deleting stores an empty string, not null, and hides both the picture and the delete
        // item.
        assertEquals("", graph.exerciseBl.getExercise(id).getExercise().getPicturePath());
        assertEquals(View.GONE, activity.findViewById(R.id.exercise_details_picture).getVisibility());
        assertFalse(menu.findItem(R.id.deleteImage).isVisible());
    }

    /** The gallery as ACTION_PICK's result URI reaches it: one image row with its file path. */
    public static class PickedImages extends ContentProvider {
        /**
         * The field is static because Robolectric creates the provider itself. The test writes the
         * path before registering it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Always reports PNG, matching the file the picture test writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Each call removes one intent from the started queue, so calls must follow the actions in the
     * order the screens were started.
     */
    private static Intent opened(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
