/*
 * Walks through the set editor that an exercise log page opens. The page's set summary starts the
 * editor for a result with the exercise log id, and the test builds the editor from that intent.
 * It edits the list of sets, confirms, and feeds the result back to the page. Checks cover refused
 * adds, a selected row reflecting edits live, deletion, surviving a pause and resume, and the
 * stored and shown summaries afterwards.
 */
package com.altelio.beefcake.exerciseLogCreateEdit;

import static com.altelio.beefcake.exerciseLog.LogSeed.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exerciseLog.ExerciseLogActivity;
import com.altelio.beefcake.exerciseLog.LogSeed;
import com.altelio.beefcake.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ExerciseLogCreateEditActivityTest {
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void editsAndDeletesTheSetsOfAnExerciseLog() throws Exception {
        long workoutLogId = LogSeed.workoutLog("Push day", LogSeed.exercise("Bench press", 3, 3));
        // Two finished sets, 50 kg by 10 and 55 kg by 8, are stored before the screen opens.
        LogSeed.done(LogSeed.firstLog(workoutLogId), new Date(), 50, 10, 55, 8);

        // The page's set summary opens the editor.
        ExerciseLogActivity page = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        TextView sets = (TextView) page.findViewById(R.id.exercise_log_input_sets);
        assertEquals("Sets (2): 10x50kg | 8x55kg. Tap to edit.", sets.getText().toString());
        click(sets);
        // Robolectric records the intent instead of launching it; the same intent builds the
        // editor and later routes the result back.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LogSeed.firstLog(workoutLogId).getExerciseLog().getId(), request.intent.getLongExtra("exerciseLogId", 0));
        ActivityController<ExerciseLogCreateEditActivity> controller = Robolectric.buildActivity(ExerciseLogCreateEditActivity.class, request.intent).setup();
        ExerciseLogCreateEditActivity editor = controller.get();
        ListView list = editor.listView;
        assertTrue(row(list, 0).startsWith("10x50kg"));
        assertTrue(row(list, 1).startsWith("8x55kg"));

        // Adding needs every field: an empty weight is refused.
        type(editor, R.id.etSetReps, "6");
        click(editor.findViewById(R.id.exercise_log_add_button));
        assertEquals(editor.getString(R.string.error_enter_value), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getCount());
        // A lone "." is no number either.
        type(editor, R.id.etSetWeight, ".");
        click(editor.findViewById(R.id.exercise_log_add_button));
        // No toast is checked here, only that no row was added.
        assertEquals(2, list.getCount());

        // A tapped row fills the inputs, and edits go into that set.
        tapRow(list, 0);
        // Row 0's stored set, 50 kg by 10, fills the fields.
        assertEquals("50", ((TextView) editor.findViewById(R.id.etSetWeight)).getText().toString());
        assertEquals("10", ((TextView) editor.findViewById(R.id.etSetReps)).getText().toString());
        type(editor, R.id.etSetReps, "12");
        // Typing into a field updates the selected row at once, before OK.
        assertTrue(row(list, 0).startsWith("12x50kg"));
        type(editor, R.id.etSetWeight, ".");
        // An unparsable weight leaves the set's previous 50 kg in place.
        assertTrue(row(list, 0).startsWith("12x50kg"));
        tapRow(list, 1);
        click(editor.findViewById(R.id.exercise_log_delete_button));
        assertEquals(1, list.getCount());
        // After the delete, one row, 12x50kg, remains and delete is disabled.
        assertFalse(editor.findViewById(R.id.exercise_log_delete_button).isEnabled());
        // Leaving the app briefly keeps the unsaved changes.
        controller.pause().resume();
        assertEquals(1, list.getCount());

        click(editor.findViewById(R.id.exercise_log_ok_button));
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // OK stores the edited list, so the log now holds only 12x50kg.
        assertEquals("12x50kg", Utils.exerciseSummary(LogSeed.firstLog(workoutLogId), editor).trim());

        // Back on the page, the edited sets show.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        // Once the result is delivered, the page's summary shows the single edited set.
        assertEquals("Sets (1): 12x50kg. Tap to edit.", sets.getText().toString());
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static String row(ListView list, int position) {
        // Asks the adapter for a freshly inflated row and reads its first line, so rows can be
        // read without laying out the list.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.first_line)).getText().toString();
    }

    private static void tapRow(ListView list, int position) {
        // Simulates a row tap with a new row view, its position and the adapter's item id, which
        // is what the item click listener receives.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }
}
