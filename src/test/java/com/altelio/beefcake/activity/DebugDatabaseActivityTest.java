/*
 * Drives the database debug screen: it first shows every table empty, the seed button fills each
 * table with fixed row counts, and the reset button empties them again while the two unit weight
 * rows remain.
 */
package com.altelio.beefcake.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.altelio.beefcake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugDatabaseActivityTest {

    @Test
    public void seedFillsTablesAndResetEmptiesThem() {
        DebugDatabaseActivity activity = Robolectric.buildActivity(DebugDatabaseActivity.class).setup().get();
        TextView output = (TextView) activity.findViewById(R.id.output);
        // The counts are read from the output text, one "table: count" line per table.
        assertTrue(output.getText().toString(), output.getText().toString().contains("BC_Category: 0\n"));

        activity.findViewById(R.id.btn_seed).performClick();
        String seeded = output.getText().toString();
        for (String count : new String[]{"BC_Category: 10", "BC_Exercise: 100", "BC_Exercise_Category: 100",
                "BC_Workout: 10", "BC_WorkoutItem: 100", "BC_WorkoutLog: 200", "BC_ExerciseLog: 2000",
                "BC_ExerciseSetLog: 6000", "BC_UnitWeight: 2"}) {
            // The trailing newline makes each count exact; "BC_Exercise: 100" would otherwise also
            // match a count of 1000.
            assertTrue(seeded, seeded.contains(count + "\n"));
        }

        activity.findViewById(R.id.btn_reset).performClick();
        String reset = output.getText().toString();
        // BC_UnitWeight keeps its 2 rows after reset, as it had before seeding.
        for (String count : new String[]{"BC_Category: 0", "BC_Exercise: 0", "BC_Workout: 0", "BC_WorkoutLog: 0",
                "BC_ExerciseLog: 0", "BC_ExerciseSetLog: 0", "BC_UnitWeight: 2"}) {
            assertTrue(reset, reset.contains(count + "\n"));
        }
    }
}
