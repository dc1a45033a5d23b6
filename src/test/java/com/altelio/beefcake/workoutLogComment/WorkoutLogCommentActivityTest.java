/*
 * Checks that a log's comment can be edited from its details screen. The test seeds a workout log
 * from a routine and stores a comment on it, then opens the details screen and taps "Change
 * comment". The intent that tap starts is replayed into the comment screen. There the test checks
 * the stored text is prefilled, types a new one, saves through the toolbar, and reads the log back
 * from the store.
 */
package com.altelio.beefcake.workoutLogComment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.workout.ScreenTest;
import com.altelio.beefcake.workout.Seed;
import com.altelio.beefcake.workout.Tap;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

public class WorkoutLogCommentActivityTest extends ScreenTest {
    @Test
    public void changesTheCommentFromTheDetails() throws Exception {
        long logId = Seed.workoutBL().createWorkoutLogFromWorkout(Seed.routine("Leg day"), new Date());
        // The log is read, changed and written back through the same business-logic object, so the
        // comment is in the store before any screen is built.
        WorkoutLogExt log = Seed.workoutLogBL().getWorkoutLog(logId, false);
        log.getWorkoutLog().setComment("Knee hurt");
        Seed.workoutLogBL().updateWorkoutLog(log, false);
        WorkoutLogDetailsActivity details = Robolectric.buildActivity(WorkoutLogDetailsActivity.class,
                new Intent().putExtra("id", logId)).setup().get();
        Tap.text(details, "Change comment");
        // Replaying the exact intent the details screen started gives the comment screen the same
        // extras a real tap would, including the log id.
        Intent intent = shadowOf(details).getNextStartedActivity();

        WorkoutLogCommentActivity activity = Robolectric.buildActivity(WorkoutLogCommentActivity.class, intent).setup().get();
        EditText comment = (EditText) activity.findViewById(R.id.edit_comment);
        // Idling the main looper runs queued main-thread work before the field is read, so the
        // prefilled text is in place when it is asserted.
        ShadowLooper.idleMainLooper();
        assertEquals("Knee hurt", comment.getText().toString());
        comment.setText("Knee fine again");
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0);
        // Idles again so the work queued by the save item has run before finishing and the stored
        // comment are checked.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals("Knee fine again", Seed.workoutLogBL().getWorkoutLog(logId, false).getWorkoutLog().getComment());
    }
}
