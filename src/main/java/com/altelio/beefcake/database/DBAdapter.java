/*
 * Opens one writable SQLite database on first use and keeps the handle. On that first use it also
 * loads named SQL texts from asset files into a shared map and rebuilds a workout list view. The
 * nested helper builds a new database from two asset scripts. On a version change it runs numbered
 * migration steps in one transaction, copying the database file to external storage before the
 * last step. getQueries and any other caller go through the synchronized getDatabase, so the
 * helper, the query map and the view are all set up before the handle or the map is handed out.
 */
package com.altelio.beefcake.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.altelio.beefcake.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class DBAdapter {

    private final Context context;
    private final String databaseName;
    /**
     * Null until the first getDatabase call, which sets it to the writable handle; nothing in this
     * class closes or resets it, so later calls reuse that same handle.
     */
    private SQLiteDatabase database;
    /**
     * Built inside getDatabase with each value equal to its key, the base name of an asset file.
     * loadQueries then swaps each value for the SQL text of that file.
     */
    private Map<String, String> queries;

    /**
     * Opens the database first if needed, so the values are the SQL text loaded from assets.
     */
    public final Map<String, String> getQueries() {
        // The map itself is returned, not a copy, so a change a caller makes to it is seen by
        // every later caller of this adapter.
        getDatabase();
        return this.queries;
    }

    public DBAdapter(Context context)
    {
        // The backup step in DatabaseHelper copies the file named beefcake.db directly, which
        // matches the name passed here.
        this(context, "beefcake.db");
    }

    /**
     * Only stores its arguments; opening the database and building the query map wait until
     * getDatabase is first called.
     */
    private DBAdapter(Context context, String dbName)
    {
        this.context = context;
        this.databaseName = dbName;
    }

    /**
     * Each value is used as an asset base name with ".sql" appended, so the value
     * "BC_Workout_GetAllWorkouts" reads the asset BC_Workout_GetAllWorkouts.sql; the text read
     * replaces that value under the same key.
     */
    private void loadQueries() {
        try {
            for (Map.Entry<String, String> entry : this.queries.entrySet()) {
                String key = entry.getKey();
                // If the key is not null
                if (key != null) {
                    // Replace the entry with the query loaded from the /assets directory
                    InputStream inputStream = this.context.getResources().getAssets().open(this.queries.get(key) + ".sql");
                    String query = FileHelper.readText(inputStream);
                    // Replacing the value of a key that is already present does not change the
                    // HashMap's structure, so the loop can keep iterating without a
                    // ConcurrentModificationException.
                    this.queries.put(key, query);
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a missing asset, ends the loop at that entry and is only
            // printed. Entries not yet reached keep their base name as the value, and getDatabase
            // carries on unaware.
            ex.printStackTrace();
        }
    }

    /**
     * SQLiteOpenHelper calls onCreate when the file has no schema yet and onUpgrade when its
     * stored version is below DATABASE_VERSION; both run from getWritableDatabase in getDatabase.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * The stored version is passed to onUpgrade as oldVersion, and each migration block is
         * guarded by oldVersion < N. A new step therefore needs a new block for N and this value
         * raised to N.
         */
        private static final int DATABASE_VERSION = 13;

        private final Context context;

        public DatabaseHelper(Context context, String dbName)
        {
            // A null cursor factory makes queries return the framework's default cursors.
            super(context, dbName, null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Create statements
            String[] sql;

            // The schema script runs as one transaction. If any statement throws,
            // setTransactionSuccessful is skipped, endTransaction rolls back every schema
            // statement, and the exception is printed; the data script below is still attempted.
            try {
                InputStream inputStream = this.context.getResources().getAssets().open("beefcake.sql");
                sql = FileHelper.readStatements(inputStream);
                db.beginTransaction();
                try {
                    for (String command : sql) {
                        db.execSQL(command);
                        // Every executed statement is logged at error level, not only failing
                        // ones.
                        Log.e("DBAdapter", command);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The seed data runs in a separate transaction after the schema. A failure here rolls
            // back only the data, leaving the tables in place but unseeded.
            try {
                InputStream inputStream = this.context.getResources().getAssets().open("beefcake_data.sql");
                sql = FileHelper.readStatements(inputStream);

                // Set all the data to go along with the scheme
                db.beginTransaction();
                try {
                    for (String command : sql) {
                        db.execSQL(command);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onOpen(SQLiteDatabase sqLiteDatabase) {
            // Adds nothing to the base behaviour; opening needs no extra setup here.
            super.onOpen(sqLiteDatabase);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // All steps share one transaction and run in ascending order, each only when
            // oldVersion is below its number. For example, oldVersion 5 runs the steps for 6
            // through 13. An exception that escapes any step skips setTransactionSuccessful, so no
            // step of this upgrade is kept.
            Log.i("DBAdapter", "Upgrading DB from version " + oldVersion + " to " + newVersion);
            // Shared by the version 2 and version 5 steps; the outer finally closes whatever it
            // last held if an exception left it open.
            Cursor cursor = null;
            db.beginTransaction(); // Start the transaction
            try {
                if (oldVersion < 2) {
                    // If exercise 23 is linked to two categories, drop its link to category 7
                    int count = -1;
                    try {
                        cursor = db.rawQuery("SELECT COUNT(*) FROM BC_Exercise_Category WHERE FK_Exercise_ID = 23", null);
                        if (cursor.moveToFirst())
                            count = cursor.getInt(0);
                    } finally {
                        if (cursor != null)
                            cursor.close();
                        // Runs inside the finally, after the cursor is closed; if the count query
                        // threw, count is still -1 and nothing is deleted.
                        if (count == 2)
                            db.execSQL("DELETE FROM BC_Exercise_Category WHERE FK_Exercise_ID = 23 AND FK_Category_ID = 7");
                    }
                }
                if (oldVersion < 4) {
                    Log.i("DBAdapter", "Adding column Comment to BC_WorkoutLog");
                    // A failure here, such as the column already existing, is only logged, and the
                    // upgrade goes on without this column.
                    try {
                        db.execSQL("ALTER TABLE BC_WorkoutLog ADD COLUMN Comment nvarchar(500)");
                        Log.i("DBAdapter", "Successfully added column Comment to BC_WorkoutLog");
                    }
                    catch (Exception ex)
                    {
                        Log.e("DBAdapter", "Column Comment failed to be added to BC_WorkoutLog");
                    }
                }
                if (oldVersion < 5) {
                    // Set new workout item property 'SequenceNumber' based on order within
                    // workout selected by exercise name
                    try {
                        // Each workout's items are numbered 0, 1, 2… in exercise name order. Items
                        // for Squat, Bench and Curl get Bench 0, Curl 1, Squat 2. With the LEFT
                        // JOIN, an item with no matching exercise has a NULL name, which SQLite
                        // sorts first in ascending order, so it gets the lowest numbers.
                        cursor = db.rawQuery("SELECT _id FROM BC_Workout", null);
                        for (int i = 0; i < cursor.getCount(); i++) {
                            // Stops early if the cursor cannot reach a row that getCount reported.
                            if (!cursor.moveToPosition(i))
                                break;
                            long id = cursor.getLong(cursor.getColumnIndex("_id"));
                            Cursor c = null;
                            try {
                                // Query all workout items for this workout joined with the exercise
                                // names so that items can be ordered by their name
                                c = db.rawQuery(
                                        "SELECT wi._id FROM BC_WorkoutItem wi " +
                                                "LEFT JOIN BC_Exercise e ON e._id = wi.FK_Exercise_ID " +
                                                "WHERE wi.FK_Workout_ID = ? " +
                                                "ORDER BY e.Name ASC", new String[] { String.valueOf(id) });
                                for (int j = 0; j < c.getCount(); j++) {
                                    // j stays below getCount, so each moveToNext lands on the next
                                    // item row in name order.
                                    c.moveToNext();
                                    ContentValues cv = new ContentValues();
                                    cv.put("SequenceNumber", j);
                                    // The id is a long, so the concatenated where clause only ever
                                    // contains digits.
                                    db.update("BC_WorkoutItem", cv,
                                            "_id=" + c.getLong(c.getColumnIndex("_id")), null);
                                }
                            } finally {
                                if (c != null)
                                    c.close();
                            }
                        }
                    } finally {
                        if (cursor != null)
                            cursor.close();
                    }
                }
                if (oldVersion < 6) {
                    Log.i("DBAdapter", "Adding column Color to BC_Workout");
                    // The two columns are added independently; if one ALTER fails it is logged and
                    // the other is still tried.
                    try {
                        db.execSQL("ALTER TABLE BC_Workout ADD COLUMN Color integer NOT NULL DEFAULT 1");
                        Log.i("DBAdapter", "Successfully added column Color to BC_Workout");
                    }
                    catch (Exception ex)
                    {
                        Log.e("DBAdapter", "Column Color failed to be added to BC_Workout");
                    }
                    try {
                        db.execSQL("ALTER TABLE BC_WorkoutLog ADD COLUMN Color integer NOT NULL DEFAULT 1");
                        Log.i("DBAdapter", "Successfully added column Color to BC_WorkoutLog");
                    }
                    catch (Exception ex)
                    {
                        Log.e("DBAdapter", "Column Color failed to be added to BC_WorkoutLog");
                    }
                }
                if (oldVersion < 7) {
                    Log.i("DBAdapter", "Adding column SequenceNumber to BC_ExerciseLog");
                    // None of the statements in this step is wrapped in its own try, so any
                    // exception here rolls back the whole upgrade. Both new columns are added
                    // before the table is rebuilt below so that the copy can select them from the
                    // renamed table.
                    db.execSQL("ALTER TABLE BC_ExerciseLog ADD COLUMN SequenceNumber integer NOT NULL DEFAULT 0");

                    Log.i("DBAdapter", "Adding column FK_WorkoutItem_ID to BC_ExerciseLog");
                    db.execSQL("ALTER TABLE BC_ExerciseLog ADD COLUMN FK_WorkoutItem_ID integer");

                    Log.i("DBAdapter", "Drop table BC_WorkoutAdHocItem since it is not used anymore");
                    db.execSQL("DROP TABLE BC_WorkoutAdHocItem");

                    Log.i("DBAdapter", "Remove all connections for exercises belonging to Uncategorized in BC_Exercise_Category");
                    // Category links are removed before category 0 itself, so no link is left
                    // pointing at a deleted category.
                    db.execSQL("DELETE FROM BC_Exercise_Category WHERE FK_Category_ID = 0");

                    Log.i("DBAdapter", "Remove Uncategorized from BC_Category");
                    db.execSQL("DELETE FROM BC_Category WHERE _id = 0");

                    Log.i("DBAdapter", "Remove default datetime for Start column in BC_ExerciseLog");
                    // SQLite's ALTER TABLE cannot change a column's default, so the table is
                    // renamed, recreated with Start having no default, refilled and the old copy
                    // dropped.
                    db.execSQL("ALTER TABLE BC_ExerciseLog RENAME TO BC_ExerciseLog_TEMP");
                    db.execSQL(new StringBuilder()
                            .append("CREATE TABLE IF NOT EXISTS [BC_ExerciseLog] (")                                    // [BC_ExerciseLog]
                            .append("\"_id\"\t\tinteger PRIMARY KEY AUTOINCREMENT NOT NULL,")       //   [_id]
                            .append("\"FK_WorkoutLog_ID\"\t\tinteger NOT NULL,")                      //   [FK_WorkoutLog_ID]
                            .append("\"FK_ExerciseInputType_ID\"\t\tinteger NOT NULL,")              //   [FK_ExerciseInputType_ID]
                            .append("\"Start\"\t\tdatetime,")                                         //   [Start]
                            .append("\"End\"\t\tdatetime,")                                           //   [End]
                            .append("\"Name\"\t\tnvarchar(50) NOT NULL COLLATE NOCASE,")             //   [Name]
                            .append("\"Description\"\t\tnvarchar(500) COLLATE NOCASE,")                //   [Description]
                            .append("\"Category\"\t\tnvarchar(50) COLLATE NOCASE,")                   //   [Category]
                            .append("\"IsMultiSet\"\t\tbit NOT NULL DEFAULT 1,")                   //   [IsMultiSet]
                            .append("\"SequenceNumber\"\t\tinteger NOT NULL DEFAULT 0,")               //   [SequenceNumber]
                            .append("\"FK_WorkoutItem_ID\"\t\tinteger")
                            .append(",")
                            .append("FOREIGN KEY ([FK_ExerciseInputType_ID])").append("REFERENCES [BC_ExerciseInputType]([_id])").append(",")
                            .append("FOREIGN KEY ([FK_WorkoutLog_ID])").append("REFERENCES [BC_WorkoutLog]([_id])")
                            .append("FOREIGN KEY ([FK_WorkoutItem_ID])").append("REFERENCES [BC_WorkoutItem]([_id])")
                            .append(");").toString());
                    // _id values are copied as they are, so rows in other tables that point at
                    // exercise logs by _id still match.
                    db.execSQL(new StringBuilder()
                            .append("INSERT INTO BC_ExerciseLog (_id, FK_WorkoutLog_ID, FK_ExerciseInputType_ID, Start, End, Name, Description, Category, IsMultiSet, SequenceNumber, FK_WorkoutItem_ID)")
                            .append(" SELECT _id, FK_WorkoutLog_ID, FK_ExerciseInputType_ID, Start, End, Name, Description, Category, IsMultiSet, SequenceNumber, FK_WorkoutItem_ID FROM BC_ExerciseLog_TEMP")
                            .toString());
                    db.execSQL("DROP TABLE BC_ExerciseLog_TEMP");

                    Log.i("DBAdapter", "Adding column FK_ExerciseInputType_ID to BC_ExerciseSetLog");
                    db.execSQL("ALTER TABLE BC_ExerciseSetLog ADD COLUMN FK_ExerciseInputType_ID integer");

                    Log.i("DBAdapter", "Copy values for FK_ExerciseInputType_ID from BC_ExerciseLog to BC_ExerciseSetLog");
                    // Each set log takes the input type of its parent exercise log through a
                    // correlated subquery. A set log whose parent is missing gets NULL.
                    db.execSQL("UPDATE BC_ExerciseSetLog SET FK_ExerciseInputType_ID = (SELECT BC_ExerciseLog.FK_ExerciseInputType_ID FROM BC_ExerciseLog WHERE BC_ExerciseLog._id = BC_ExerciseSetLog.FK_ExerciseLog_ID)");

                    Log.i("DBAdapter", "Changing kilometer to meter for BC_UnitDistance.id=10 since that always has been the default");
                    db.execSQL("UPDATE BC_UnitDistance SET Name='Meters', Abbreviation='m' WHERE _id=10");
                    Log.i("DBAdapter", "Deleting miles to change its _id");
                    // Row 20 is deleted and inserted again as kilometres so that miles can take
                    // _id 40, next to feet at 30.
                    db.execSQL("DELETE FROM BC_UnitDistance WHERE _id=20");
                    Log.i("DBAdapter", "Adding kilometer, feet and miles");
                    db.execSQL("INSERT INTO BC_UnitDistance (_id, Name, Abbreviation) VALUES (20, 'Kilometers', 'km')");
                    db.execSQL("INSERT INTO BC_UnitDistance (_id, Name, Abbreviation) VALUES (30, 'Feet', 'ft')");
                    db.execSQL("INSERT INTO BC_UnitDistance (_id, Name, Abbreviation) VALUES (40, 'Miles', 'mi')");

                    Log.i("DBAdapter", "Changing Kilogram to Kilograms and lb to lbs");
                    db.execSQL("UPDATE BC_UnitWeight SET Name='Kilograms', Abbreviation='kg' WHERE _id=10");
                    db.execSQL("UPDATE BC_UnitWeight SET Name='Pounds', Abbreviation='lbs' WHERE _id=20");

                    Log.i("DBAdapter", "Fix faulty reference in BC_WorkoutLog_Workout");
                    // Same rename, recreate, copy and drop sequence as above, applied to this link
                    // table.
                    db.execSQL("ALTER TABLE BC_WorkoutLog_Workout RENAME TO BC_WorkoutLog_Workout_TEMP");
                    db.execSQL(new StringBuilder()
                            .append("CREATE TABLE IF NOT EXISTS [BC_WorkoutLog_Workout] (")                                    // [BC_WorkoutLog_Workout]
                            .append("\"FK_WorkoutLog_ID\"\tinteger NOT NULL,")                      //   [FK_WorkoutLog_ID]
                            .append("\"FK_Workout_ID\"\t\tinteger NOT NULL")
                            .append(",")
                            .append("FOREIGN KEY ([FK_Workout_ID])").append("REFERENCES [BC_Workout]([_id])")
                            .append("FOREIGN KEY ([FK_WorkoutLog_ID])").append("REFERENCES [BC_WorkoutLog]([_id])")
                            .append(");").toString());
                    db.execSQL(new StringBuilder()
                            .append("INSERT INTO BC_WorkoutLog_Workout (FK_WorkoutLog_ID, FK_Workout_ID)")
                            .append(" SELECT FK_WorkoutLog_ID, FK_Workout_ID FROM BC_WorkoutLog_Workout_TEMP")
                            .toString());
                    db.execSQL("DROP TABLE BC_WorkoutLog_Workout_TEMP");
                }
                if (oldVersion < 8) {
                    Log.i("DBAdapter", "Adding column Archived to BC_Exercise");
                    // SQLite only accepts ADD COLUMN with NOT NULL when a default is given; the
                    // default fills the column in every existing row.
                    db.execSQL("ALTER TABLE BC_Exercise ADD COLUMN Archived bit NOT NULL DEFAULT 0");
                }
                if (oldVersion < 9) {
                    Log.i("DBAdapter", "Adding column PicturePath to BC_Exercise");
                    db.execSQL("ALTER TABLE BC_Exercise ADD COLUMN PicturePath nvarchar(200) COLLATE NOCASE");
                }
                if (oldVersion < 10) {
                    Log.i("DBAdapter", "Adding column Archived to BC_Workout");
                    db.execSQL("ALTER TABLE BC_Workout ADD COLUMN Archived bit NOT NULL DEFAULT 0");
                }
                if (oldVersion < 11) {
                    Log.i("DBAdapter", "Adding column Planned to BC_WorkoutLog");
                    db.execSQL("ALTER TABLE BC_WorkoutLog ADD COLUMN Planned bit NOT NULL DEFAULT 0");
                }
                if (oldVersion < 12) {
                    Log.i("DBAdapter", "Adding column NrOfTargetSets to BC_Exercise");
                    db.execSQL("ALTER TABLE BC_Exercise ADD COLUMN NrOfTargetSets integer NOT NULL DEFAULT 0");
                }
                if (oldVersion < 13) {
                    // Make a backup before we start
                    try {
                        // Only IOException is caught: without a backup the step still runs, while
                        // any other exception from the copy escapes and rolls back the whole
                        // upgrade. The returned file is not used.
                        File backupFile = backupDatabase();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The new ids work as bit flags: Weight 1, Repetitions 2, Distance 4, Time 8.
                    // For example, 11 = 1 + 2 + 8 is Weight & Repetitions & Time. Id 10 (2 + 8)
                    // already exists, so it is renamed instead of inserted. These are plain
                    // INSERTs, so an existing row with any of these ids makes the step throw and
                    // the upgrade roll back.
                    Log.i("DBAdapter", "Changing input type id in BC_ExerciseSetLog and related to support any input combinations");

                    // Add all the new input types to support any combinations of Weight, Repetition, Distance and Time
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (1,  'Weight')");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (2,  'Repetitions')");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (3,  'Weight & Repetitions')");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (4,  'Distance')");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (5,  'Weight & Distance')");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (6,  'Repetitions & Distance')");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (7,  'Weight & Repetitions & Distance')");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (8,  'Time')");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (9,  'Weight & Time')");
                    db.execSQL("UPDATE BC_ExerciseInputType SET Name = 'Repetitions & Time' WHERE _id = 10");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (11, 'Weight & Repetitions & Time')");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (12, 'Distance & Time')");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (13, 'Weight & Distance & Time')");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (14, 'Repetitions & Distance & Time')");
                    db.execSQL("INSERT INTO BC_ExerciseInputType VALUES (15, 'Weight & Repetitions & Distance & Time')");

                    // Changes the id's for weight/repetitions, repetitions and distance/time in all tables
                    db.execSQL("UPDATE BC_Exercise SET FK_ExerciseInputType_ID = 3 WHERE FK_ExerciseInputType_ID = 10");
                    db.execSQL("UPDATE BC_Exercise SET FK_ExerciseInputType_ID = 2 WHERE FK_ExerciseInputType_ID = 20");
                    db.execSQL("UPDATE BC_Exercise SET FK_ExerciseInputType_ID = 12 WHERE FK_ExerciseInputType_ID = 60");

                    db.execSQL("UPDATE BC_ExerciseLog SET FK_ExerciseInputType_ID = 3 WHERE FK_ExerciseInputType_ID = 10");
                    db.execSQL("UPDATE BC_ExerciseLog SET FK_ExerciseInputType_ID = 2 WHERE FK_ExerciseInputType_ID = 20");
                    db.execSQL("UPDATE BC_ExerciseLog SET FK_ExerciseInputType_ID = 12 WHERE FK_ExerciseInputType_ID = 60");

                    db.execSQL("UPDATE BC_ExerciseSetLog SET FK_ExerciseInputType_ID = 3 WHERE FK_ExerciseInputType_ID = 10");
                    db.execSQL("UPDATE BC_ExerciseSetLog SET FK_ExerciseInputType_ID = 2 WHERE FK_ExerciseInputType_ID = 20");
                    db.execSQL("UPDATE BC_ExerciseSetLog SET FK_ExerciseInputType_ID = 12 WHERE FK_ExerciseInputType_ID = 60");

                    // Runs after every table has been remapped. Id 10 is kept because it now
                    // stands for Repetitions & Time.
                    db.execSQL("DELETE FROM BC_ExerciseInputType WHERE _id IN (20, 30, 40, 50, 60)");
                }

                // Reached only if no step threw.
                db.setTransactionSuccessful();
            } finally {
                // Commits every step if the transaction was marked successful above, otherwise
                // rolls all of them back.
                db.endTransaction();
                if (cursor != null)
                    cursor.close();
            }
        }

        /**
         * Copies the database file to a file named by Utils.backupFileName in a beefcake folder
         * under the external storage root, and returns that file.
         */
        private File backupDatabase() throws IOException, NullPointerException {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            String backupFileName = Utils.backupFileName();

            // Figures out where to store it
            File storageDir = Environment.getExternalStorageDirectory();
            File beefcakeStorageDir = new File(storageDir, "beefcake");
            File backupFile = new File(beefcakeStorageDir, backupFileName);

            // Make sure the folder structure exists
            File backupFolder = backupFile.getParentFile();
            // mkdirs returns false when the folders already exist, so the isDirectory check tells
            // that case apart from a real failure.
            boolean success = backupFolder.mkdirs();
            if (!success && !backupFolder.isDirectory()) {
                throw new IOException(String.format("Could not create folders for path %s", backupFile.getAbsolutePath()));
            }

            try {
                // Create streams and copy
                File db = this.context.getDatabasePath("beefcake.db");
                inputStream = new FileInputStream(db);
                outputStream = new FileOutputStream(backupFile);
                Utils.copyStream(inputStream, outputStream);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }

            return backupFile;
        }
    }

    /**
     * Synchronized, so two threads making the first call cannot open the database twice or build
     * the query map twice; later calls just return the stored handle.
     */
    public final synchronized SQLiteDatabase getDatabase() {
        if(this.database == null) {
            DatabaseHelper dbHelper = new DatabaseHelper(
                    this.context, this.databaseName);
            // Runs onCreate or onUpgrade before the queries and the view are set up, so columns
            // the view reads, such as Color and Archived, are already present.
            this.database = dbHelper.getWritableDatabase();

            // Each value starts equal to its key; loadQueries uses it as the asset name and
            // replaces it with the SQL text.
            Map<String, String> query_keys = new HashMap<>();
            query_keys.put("R_BC_GetExercisesForCategory", "R_BC_GetExercisesForCategory");
            query_keys.put("R_BC_GetExercisesWithNoCategory", "R_BC_GetExercisesWithNoCategory");
            query_keys.put("R_BC_GetWorkoutItemsForExercise", "R_BC_GetWorkoutItemsForExercise");
            query_keys.put("R_BC_GetCategoriesInExercise", "R_BC_GetCategoriesInExercise");
            query_keys.put("R_BC_GetWorkoutItemsInWorkout", "R_BC_GetWorkoutItemsInWorkout");
            query_keys.put("R_BC_CreateExerciseLogsForWorkoutLog", "R_BC_CreateExerciseLogsForWorkoutLog");
            query_keys.put("R_BC_AddExerciseLogsToExerciseForWorkoutLog", "R_BC_AddExerciseLogsToExerciseForWorkoutLog");
            query_keys.put("R_BC_GetWorkoutLogsForWorkout", "R_BC_GetWorkoutLogsForWorkout");
            query_keys.put("R_BC_GetWorkoutLogsWithNoWorkout", "R_BC_GetWorkoutLogsWithNoWorkout");
            query_keys.put("R_BC_GetWorkoutForWorkoutLog", "R_BC_GetWorkoutForWorkoutLog");
            query_keys.put("R_BC_GetLatestCompletedWorkoutLogForWorkout", "R_BC_GetLatestCompletedWorkoutLogForWorkout");
            query_keys.put("R_BC_GetExerciseForExerciseLog", "R_BC_GetExerciseForExerciseLog");
            query_keys.put("R_BC_GetExerciseLogsForExercise", "R_BC_GetExerciseLogsForExercise");
            query_keys.put("R_BC_GetExerciseLogsForExerciseStatsSummary", "R_BC_GetExerciseLogsForExerciseStatsSummary");
            query_keys.put("R_BC_GetLatestCompletedExerciseLogForExercise", "R_BC_GetLatestCompletedExerciseLogForExercise");
            query_keys.put("R_BC_GetLatestCompletedExerciseLogForWorkoutAndExercise", "R_BC_GetLatestCompletedExerciseLogForWorkoutAndExercise");
            query_keys.put("R_BC_GetDataToExport", "R_BC_GetDataToExport");
            query_keys.put("R_BC_GetNrOfRowInDatabaseTables", "R_BC_GetNrOfRowInDatabaseTables");
            query_keys.put("R_BC_GetExerciseSetLogStats", "R_BC_GetExerciseSetLogStats");
            query_keys.put("R_BC_GetExerciseSetLogStatsBetweenTwoDates", "R_BC_GetExerciseSetLogStatsBetweenTwoDates");
            query_keys.put("R_BC_GetExerciseSetLogStatsWithNoWorkout", "R_BC_GetExerciseSetLogStatsWithNoWorkout");
            query_keys.put("R_BC_GetExerciseSetLogStatsWithNoWorkoutBetweenTwoDates", "R_BC_GetExerciseSetLogStatsWithNoWorkoutBetweenTwoDates");
            query_keys.put("R_BC_GetExerciseSetLogStatsForWorkout", "R_BC_GetExerciseSetLogStatsForWorkout");
            query_keys.put("R_BC_GetExerciseSetLogStatsForWorkoutBetweenTwoDates", "R_BC_GetExerciseSetLogStatsForWorkoutBetweenTwoDates");
            query_keys.put("R_BC_GetOverallExerciseSetLogStats", "R_BC_GetOverallExerciseSetLogStats");

            query_keys.put("BC_Workout_GetAllWorkouts", "BC_Workout_GetAllWorkouts");
            query_keys.put("BC_Workout_GetAllWorkoutsArchived", "BC_Workout_GetAllWorkoutsArchived");

            // Must be assigned before loadQueries, which iterates this.queries.
            this.queries = query_keys;
            this.loadQueries();

            final SQLiteDatabase db = this.database;
            // The view is dropped and created on every first open, so its definition always
            // matches this code even if an older one was stored. LastDate is the Start of the
            // workout's latest log with a non-null END, or NULL if there is none; WorkoutItems
            // counts the workout's items.
            db.execSQL("DROP VIEW IF EXISTS BC_Workout_View_List");
            db.execSQL("CREATE VIEW BC_Workout_View_List AS " +
                    "SELECT w._id, w.Name, w.Color, " +
                        "(SELECT wl.Start FROM BC_WorkoutLog wl INNER JOIN BC_WorkoutLog_Workout wlw ON wlw.FK_WorkoutLog_ID = wl._id WHERE wlw.FK_Workout_ID = w._id AND wl.END IS NOT NULL ORDER BY wl.Start DESC LIMIT 1) AS LastDate, " +
                        "(SELECT COUNT(wi._id) FROM BC_WorkoutItem wi WHERE wi.FK_Workout_ID = w._id) AS WorkoutItems, " +
                        "w.Archived " +
                    "FROM BC_Workout w " +
                    "ORDER BY w.Name ASC");
        }
        // The map and view are only built inside the null check, so they are set up once per
        // adapter.
        return this.database;
    }

}
