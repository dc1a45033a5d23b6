/*
 * Checks the database that DBAdapter opens: a fresh install and an upgrade from schema version 12
 * both end at version 13 with 15 input type rows. Each test gets DBAdapter and the business layers
 * from AppGraph. The upgrade test writes and closes a version 12 file under the app's database
 * path before its first DBAdapter call, because the assertions expect that opening to upgrade the
 * existing file. Raw counts go through the count helper, which reads the first column of a one-row
 * query.
 */
package com.altelio.beefcake.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.altelio.beefcake.dataAccess.AppGraph;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseInputTypeBL;
import com.altelio.beefcake.interfaces.IExerciseSetLogBL;
import com.altelio.beefcake.interfaces.IUnitDistanceBL;
import com.altelio.beefcake.interfaces.IUnitWeightBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseSetLogExt;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutLogExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

    @Test
    public void freshInstallCreatesSchemaDefaultDataAndQueries() throws Exception {
        DBAdapter dbAdapter = AppGraph.get(DBAdapter.class);
        // The query map is the first call: it has to open the database itself.
        Map<String, String> queries = dbAdapter.getQueries();
        // There are 27 named queries. The key is passed as the assertion message, so a failing
        // query is named. (?s) lets . match newlines, so a query spread over several lines still
        // passes if it starts with SELECT or INSERT followed by a space.
        assertEquals(27, queries.size());
        for (Map.Entry<String, String> query : queries.entrySet()) {
            assertTrue(query.getKey(), query.getValue().trim().matches("(?s)^(SELECT|INSERT) .*"));
        }

        SQLiteDatabase db = dbAdapter.getDatabase();
        assertEquals(13, db.getVersion());
        // In LIKE an underscore matches any single character, so it is escaped with a backslash
        // and the ESCAPE clause; the Java string \\_ reaches SQLite as \_. The BC_ prefix also
        // leaves out sqlite_sequence, which AUTOINCREMENT tables add. The 15 tables match the 15
        // created in the version 12 test.
        assertEquals(15, count(db, "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name LIKE 'BC\\_%' ESCAPE '\\'"));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM sqlite_master WHERE type='view' AND name='BC_Workout_View_List'"));

        IExerciseInputTypeBL inputTypes = AppGraph.get(IExerciseInputTypeBL.class);
        assertEquals("Weight & Repetitions", inputTypes.getExerciseInputType(3).getExerciseInputType().getName());
        assertEquals("Distance & Time", inputTypes.getExerciseInputType(12).getExerciseInputType().getName());
        // The asserted ids fit one bit per input: 3 is Weight & Repetitions, 12 is Distance &
        // Time, and the form test stores 5 for weight plus distance and 9 for weight plus time.
        // That gives weight 1, repetitions 2, distance 4 and time 8. Four bits have 15 non-empty
        // combinations, one row each.
        assertEquals(15, count(db, "SELECT COUNT(*) FROM BC_ExerciseInputType"));
        // Unit ids 10, 20 and 40 are the same ids the version 12 script below inserts.
        assertEquals("kg", AppGraph.get(IUnitWeightBL.class).getUnitWeight(10).getUnitWeight().getSymbol());
        assertEquals("lbs", AppGraph.get(IUnitWeightBL.class).getUnitWeight(20).getUnitWeight().getSymbol());
        assertEquals(4, AppGraph.get(IUnitDistanceBL.class).getUnitDistances().size());
        assertEquals("mi", AppGraph.get(IUnitDistanceBL.class).getUnitDistance(40).getUnitDistance().getSymbol());
    }

    /** A version 12 database, as an install from before the input-type bit flags left it. */
    @Test
    public void version12DatabaseIsUpgradedInPlaceKeepingItsRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The adapter has to find this exact file and keep its rows, as the later reads of the
        // Heavy comment and the Leg day routine show.
        File file = context.getDatabasePath("beefcake.db");
        // The databases folder may not exist yet, and SQLite does not create parent folders when
        // it opens a file.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Version 12 keeps input types as ids 10 to 60 in six rows and stores datetimes as text.
        // The rows cover all 15 tables: two exercises in one routine, one workout log, two
        // exercise logs and one set log for each exercise log.
        String[] v12 = {
                "CREATE TABLE BC_ExerciseInputType (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Name nvarchar(50) NOT NULL)",
                "CREATE TABLE BC_UnitWeight (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Name nvarchar(50) NOT NULL, Abbreviation nvarchar(10) NOT NULL)",
                "CREATE TABLE BC_UnitDistance (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Name nvarchar(50) NOT NULL, Abbreviation nvarchar(10) NOT NULL)",
                "CREATE TABLE BC_Category (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Created integer, Name nvarchar(50) NOT NULL, Description nvarchar(500))",
                "CREATE TABLE BC_Exercise (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, FK_ExerciseInputType_ID integer NOT NULL, Created integer, Name nvarchar(50) NOT NULL, Description nvarchar(500), Archived bit NOT NULL DEFAULT 0, PicturePath nvarchar(200), NrOfTargetSets integer NOT NULL DEFAULT 0)",
                "CREATE TABLE BC_Exercise_Category (FK_Exercise_ID integer NOT NULL, FK_Category_ID integer NOT NULL)",
                "CREATE TABLE BC_Group (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Created integer, Name nvarchar(50) NOT NULL, Description nvarchar(500))",
                "CREATE TABLE BC_Exercise_Group (FK_Exercise_ID integer NOT NULL, FK_Group_ID integer NOT NULL)",
                "CREATE TABLE BC_Workout (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Created integer, Name nvarchar(50) NOT NULL, Description nvarchar(500), Color integer NOT NULL DEFAULT 1, Archived bit NOT NULL DEFAULT 0)",
                "CREATE TABLE BC_WorkoutItem (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Created integer, SequenceNumber integer NOT NULL DEFAULT 0, FK_Workout_ID integer NOT NULL, FK_Exercise_ID integer NOT NULL)",
                "CREATE TABLE BC_WorkoutLog (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Name nvarchar(50) NOT NULL, Description nvarchar(500), Start datetime, End datetime, Comment nvarchar(500), Color integer NOT NULL DEFAULT 1, Planned bit NOT NULL DEFAULT 0)",
                "CREATE TABLE BC_WorkoutLog_Workout (FK_WorkoutLog_ID integer NOT NULL, FK_Workout_ID integer NOT NULL)",
                "CREATE TABLE BC_ExerciseLog (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, FK_WorkoutLog_ID integer NOT NULL, FK_ExerciseInputType_ID integer NOT NULL, Start datetime, End datetime, Name nvarchar(50) NOT NULL, Description nvarchar(500), Category nvarchar(50), IsMultiSet bit NOT NULL DEFAULT 1, SequenceNumber integer NOT NULL DEFAULT 0, FK_WorkoutItem_ID integer)",
                "CREATE TABLE BC_ExerciseLog_Exercise (FK_ExerciseLog_ID integer NOT NULL, FK_Exercise_ID integer NOT NULL)",
                "CREATE TABLE BC_ExerciseSetLog (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, FK_ExerciseLog_ID integer NOT NULL, FK_UnitWeight_ID integer, FK_UnitDistance_ID integer, Finished datetime, Weight real, Repetitions integer, Time integer, Distance real, FK_ExerciseInputType_ID integer)",
                "INSERT INTO BC_ExerciseInputType VALUES (10, 'Weight and repetitions'), (20, 'Repetitions'), (30, 'Time'), (40, 'Repetitions and time'), (50, 'Distance'), (60, 'Distance and time')",
                "INSERT INTO BC_UnitWeight VALUES (10, 'Kilograms', 'kg'), (20, 'Pounds', 'lbs')",
                "INSERT INTO BC_UnitDistance VALUES (10, 'Meters', 'm'), (20, 'Kilometers', 'km'), (30, 'Feet', 'ft'), (40, 'Miles', 'mi')",
                "INSERT INTO BC_Category VALUES (1, 1262304000000, 'Legs', NULL)",
                "INSERT INTO BC_Exercise VALUES (1, 10, 1262304000000, 'Squat', NULL, 0, NULL, 5), (2, 60, 1262304000000, 'Run', NULL, 0, NULL, 0)",
                "INSERT INTO BC_Exercise_Category VALUES (1, 1)",
                "INSERT INTO BC_Workout VALUES (1, 1262304000000, 'Leg day', NULL, 3, 0)",
                "INSERT INTO BC_WorkoutItem VALUES (1, 1262304000000, 0, 1, 1), (2, 1262304000000, 1, 1, 2)",
                "INSERT INTO BC_WorkoutLog VALUES (1, 'Leg day', NULL, '2012-03-04 10:00:00', '2012-03-04 11:00:00', 'Heavy', 3, 0)",
                "INSERT INTO BC_WorkoutLog_Workout VALUES (1, 1)",
                "INSERT INTO BC_ExerciseLog VALUES (1, 1, 10, '2012-03-04 10:00:00', '2012-03-04 10:30:00', 'Squat', NULL, 'Legs', 1, 0, 1), (2, 1, 60, '2012-03-04 10:30:00', '2012-03-04 11:00:00', 'Run', NULL, NULL, 1, 1, 2)",
                "INSERT INTO BC_ExerciseLog_Exercise VALUES (1, 1), (2, 2)",
                "INSERT INTO BC_ExerciseSetLog VALUES (1, 1, 10, NULL, '2012-03-04 10:10:00', 100, 5, 0, 0, 10), (2, 2, NULL, 20, '2012-03-04 11:00:00', 0, 0, 1800, 5, 60)",
        };
        for (String sql : v12) {
            old.execSQL(sql);
        }
        // The file is left at version 12 and closed before DBAdapter opens it; the next assertion
        // expects DBAdapter to report 13.
        old.setVersion(12);
        old.close();

        SQLiteDatabase db = AppGraph.get(DBAdapter.class).getDatabase();
        assertEquals(13, db.getVersion());
        // The six old input type rows become the full set of 15.
        assertEquals(15, count(db, "SELECT COUNT(*) FROM BC_ExerciseInputType"));

        ExerciseExt squat = AppGraph.get(IExerciseBL.class).getExercise(1);
        // Old type 10, weight and repetitions, now reads as 3, and old type 60, distance and time,
        // as 12. The category link survives.
        assertEquals("Weight & Repetitions", squat.getExerciseInputType().getName());
        assertEquals("Legs", squat.getCategories().get(0).getName());
        assertEquals("Distance & Time", AppGraph.get(IExerciseBL.class).getExercise(2).getExerciseInputType().getName());

        WorkoutExt workout = AppGraph.get(IWorkoutBL.class).getWorkout(1, true);
        assertEquals(2, workout.getWorkoutItems().size());
        WorkoutLogExt log = AppGraph.get(IWorkoutLogBL.class).getWorkoutLog(1, true);
        assertEquals("Heavy", log.getWorkoutLog().getComment());
        assertEquals("Leg day", log.getWorkout().getName());
        List<ExerciseLog> exerciseLogs = log.getExerciseLogs();
        // Exercise logs carry their own input type, remapped the same way: 10 to 3 and 60 to 12.
        assertEquals(3, exerciseLogs.get(0).getExerciseInputTypeId());
        assertEquals(12, exerciseLogs.get(1).getExerciseInputTypeId());

        // The argument is an exercise log id. Set log 2 belongs to exercise log 2, the run, and
        // its time, input type and text finish time are all read back.
        List<ExerciseSetLogExt> run = AppGraph.get(IExerciseSetLogBL.class).getExerciseSetLogs(2);
        assertEquals(1800, run.get(0).getExerciseSetLog().getTime());
        assertEquals(12, run.get(0).getExerciseSetLog().getExerciseInputTypeId());
        assertNotNull(run.get(0).getExerciseSetLog().getFinished());
        assertEquals(100f, AppGraph.get(IExerciseSetLogBL.class).getExerciseSetLogs(1).get(0).getExerciseSetLog().getWeight(), 0f);
    }

    /**
     * Expects a query that returns one row. The cursor is closed in finally even when reading
     * fails.
     */
    private static long count(SQLiteDatabase db, String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        try {
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }
}
