/*
 * Checks the debug table listing, the data reset and the CSV export of the misc business logic.
 * The listing comes back as a single group of 15 tables, and each table's title holds its row
 * count as text. The reset empties the user-data tables but keeps the input-type and unit rows,
 * and ids start again afterwards. The export gives a header row followed by one row per logged
 * set.
 */
package com.altelio.beefcake.dataAccess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.altelio.beefcake.common.TableInfo;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IMiscBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MiscBLTest {

    /**
     * Maps each table name to its title, which these assertions read as a row count; the group and
     * table counts are pinned, so adding or removing a table fails here.
     */
    private static Map<String, String> tableCounts() {
        List<TableInfo[]> info = AppGraph.get(IMiscBL.class).getTableInfo();
        assertEquals(1, info.size());
        Map<String, String> counts = new HashMap<String, String>();
        for (TableInfo table : info.get(0)) {
            counts.put(table.getTableName(), table.getTitle());
        }
        assertEquals(15, counts.size());
        return counts;
    }

    @Test
    public void debugTableCountsAndTheReset() throws Exception {
        // The counts below show what the two helpers store: two exercises, two routine items, and
        // one finished log with two exercise logs and two sets.
        long workoutId = WorkoutLogBLTest.twoExerciseRoutine();
        WorkoutLogBLTest.finishedLog(workoutId, WorkoutLogBLTest.day(2017, 3, 5, 10));
        CategoryBLTest.category("Legs");

        Map<String, String> counts = tableCounts();
        assertEquals("1", counts.get("BC_Category"));
        assertEquals("2", counts.get("BC_Exercise"));
        // The 15 input types are present without the test adding any, so they come with the
        // database itself.
        assertEquals("15", counts.get("BC_ExerciseInputType"));
        assertEquals("2", counts.get("BC_WorkoutItem"));
        assertEquals("1", counts.get("BC_WorkoutLog"));
        assertEquals("2", counts.get("BC_ExerciseLog"));
        assertEquals("2", counts.get("BC_ExerciseLog_Exercise"));
        assertEquals("2", counts.get("BC_ExerciseSetLog"));
        assertEquals("0", counts.get("BC_Group"));

        AppGraph.get(IMiscBL.class).resetMiscData();

        counts = tableCounts();
        // These are the tables the reset must empty; the input-type and unit tables checked after
        // the loop keep their rows.
        for (String table : new String[] { "BC_Category", "BC_Exercise", "BC_Exercise_Category", "BC_Workout",
                "BC_WorkoutItem", "BC_WorkoutLog", "BC_WorkoutLog_Workout", "BC_ExerciseLog",
                "BC_ExerciseLog_Exercise", "BC_ExerciseSetLog" }) {
            assertEquals(table, "0", counts.get(table));
        }
        assertEquals("15", counts.get("BC_ExerciseInputType"));
        assertEquals("2", counts.get("BC_UnitWeight"));
        assertEquals("4", counts.get("BC_UnitDistance"));
        // The business-logic views agree with the table counts, so nothing is served from a cache.
        assertEquals(0, AppGraph.get(IWorkoutBL.class).count());
        assertEquals(0, AppGraph.get(ICategoryBL.class).getAllCategories().size());
        // The ids start again from 1.
        assertEquals(1, CategoryBLTest.category("Chest").getCategory().getId());
    }

    @Test
    public void csvExportRowsAreOnePerSetAfterAHeader() throws Exception {
        long workoutId = WorkoutLogBLTest.twoExerciseRoutine();
        WorkoutLogBLTest.finishedLog(workoutId, WorkoutLogBLTest.day(2017, 3, 5, 10));

        List<String[]> rows = AppGraph.get(IMiscBL.class).getTableRows();
        // Two sets give two data rows after the header.
        assertEquals(3, rows.size());
        assertArrayEquals(new String[] { "WorkoutStart", "WorkoutEnd", "Workout", "WorkoutComment", "Exercise",
                "Category", "InputType", "SetFinished", "Weight", "WeightUnit", "Repetitions", "TimeSeconds",
                "Distance", "DistanceUnit" }, rows.get(0));
        String[] first = rows.get(1);
        // Columns follow the header: 0 is the workout start, 2 the workout name, 4 the exercise, 6
        // the input type, 7 the set finish time, 8 the weight, 9 the weight unit and 10 the
        // repetitions.
        assertEquals("2017-03-05 10:00:00", first[0]);
        assertEquals("Leg day", first[2]);
        assertEquals("Squat", first[4]);
        assertEquals("Weight & Repetitions", first[6]);
        assertEquals("2017-03-05 10:00:00", first[7]);
        // The weight is parsed as a float, so both "100" and "100.0" pass.
        assertEquals(100f, Float.parseFloat(first[8]), 0f);
        assertEquals("kg", first[9]);
        assertEquals("5", first[10]);
        // The second row is the set finished a minute later, with 110 as its weight.
        assertEquals("2017-03-05 10:01:00", rows.get(2)[7]);
        assertEquals(110f, Float.parseFloat(rows.get(2)[8]), 0f);
    }
}
