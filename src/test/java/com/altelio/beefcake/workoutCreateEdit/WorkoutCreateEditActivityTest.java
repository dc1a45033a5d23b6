/*
 * Covers creating a routine from the list's floating button and editing one from its details menu.
 * Each test builds the create and edit activity from the intent the previous screen started, fills
 * the fields, pauses and resumes it, and taps Save. It then checks the toast, that the screen
 * finishes, and the stored routine.
 */
package com.altelio.beefcake.workoutCreateEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.altelio.beefcake.R;
import com.altelio.beefcake.common.WorkoutColor;
import com.altelio.beefcake.dataAccess.WorkoutFilter;
import com.altelio.beefcake.main.MainActivity;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.workout.ScreenTest;
import com.altelio.beefcake.workout.Seed;
import com.altelio.beefcake.workout.Tap;
import com.altelio.beefcake.workout.WorkoutDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

public class WorkoutCreateEditActivityTest extends ScreenTest {
    @Test
    public void createsARoutineFromTheListButton() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.left_drawer)).getMenu()
                .performIdentifierAction(R.id.nav_item_workouts, 0);
        // The drawer action switches to the routine list; idling the looper lets the list show
        // before the floating button is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        ActivityController<WorkoutCreateEditActivity> controller = Robolectric.buildActivity(WorkoutCreateEditActivity.class, intent).setup();
        WorkoutCreateEditActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_workout_name)).setText("Pull day");
        ((EditText) activity.findViewById(R.id.et_workout_description)).setText("Back and biceps");
        activity.findViewById(R.id.iv_color_picker).performClick();
        // The colour picker opens as a dialog, taken as the latest one shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.iv_color_blue).performClick();
        // Leaving the app briefly keeps the chosen colour.
        controller.pause().resume();
        Tap.text(activity, "Save");

        assertEquals("Workout created", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        List<WorkoutExt> workouts = Seed.workoutBL().getWorkoutsByFilter(false, new WorkoutFilter(false));
        assertEquals(1, workouts.size());
        Workout stored = workouts.get(0).getWorkout();
        assertEquals("Pull day", stored.getName());
        assertEquals("Back and biceps", stored.getDescription());
        // The stored colour is compared with the value of WorkoutColor.BLUE.
        assertEquals(WorkoutColor.BLUE.getValue(), stored.getColor());
    }

    @Test
    public void editsARoutineAndOffersToRenameItsLogs() throws Exception {
        long routine = Seed.routine("Leg day", Seed.exercise("Squat"));
        // A log made from the routine keeps the old name, which the dialog after saving offers to
        // change.
        long logId = Seed.workoutBL().createWorkoutLogFromWorkout(routine, new Date());
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class,
                new Intent().putExtra("workoutId", routine)).setup().get();
        shadowOf(details).clickMenuItem(R.id.menu_item_edit);
        Intent intent = shadowOf(details).getNextStartedActivity();

        ActivityController<WorkoutCreateEditActivity> controller = Robolectric.buildActivity(WorkoutCreateEditActivity.class, intent).setup();
        WorkoutCreateEditActivity activity = controller.get();
        EditText name = (EditText) activity.findViewById(R.id.et_workout_name);
        // The edit screen opens with the stored name filled in.
        assertEquals("Leg day", name.getText().toString());
        name.setText("Legs");
        controller.pause().resume();
        Tap.text(activity, "Save");
        // The rename is already stored, and the routine's single item is kept, before the log
        // dialog is answered.
        assertEquals("Legs", Seed.workoutBL().getWorkout(routine, true).getWorkout().getName());
        assertEquals(1, Seed.workoutBL().getWorkout(routine, true).getWorkoutItems().size());

        // Confirming the dialog renames the existing log to the new routine name, after which the
        // screen closes.
        Tap.dialogText("OK");
        assertEquals("Legs", Seed.workoutLogBL().getWorkoutLog(logId, false).getWorkoutLog().getName());
        assertTrue(activity.isFinishing());
    }
}
