/*
 * Stores exercise log entries in BC_ExerciseLog, together with their link rows in
 * BC_ExerciseLog_Exercise and their set rows in BC_ExerciseSetLog. Add and update write the same
 * field set. Start and End are written through Utils.formatDateTime, come back through
 * Utils.parseDateTime in CURSOR_MAPPER, and are stored as NULL when null. A workout item id of 0
 * is also stored as NULL. Single-row reads and writes throw when nothing matches, while the search
 * methods run named SQL from the adapter's query map and return null or a list instead.
 * getStartTimeOrDefault supplies the current log's start time as a bound parameter to two of those
 * searches.
 */
package com.altelio.beefcake.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseLogStorage;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.util.Utils;

import java.util.List;

public class ExerciseLogStorage implements IExerciseLogStorage {

    /**
     * These are the columns the mapper reads. Any raw query used with CURSOR_MAPPER must return
     * the same names.
     */
    private static final String[] COLUMNS = new String[] { "_id", "FK_ExerciseInputType_ID","Name", "Description", "FK_WorkoutLog_ID", "Start", "End", "Category", "SequenceNumber", "FK_WorkoutItem_ID" };

    private static final QueryBuilder.CursorMapper<ExerciseLog> CURSOR_MAPPER = new QueryBuilder.CursorMapper<ExerciseLog>() {
        @Override
        public ExerciseLog mapCursor(Cursor input) {

            ExerciseLog result = new ExerciseLog();
            result.setId(input.getLong(input.getColumnIndex("_id")));
            result.setExerciseInputTypeId(input.getLong(input.getColumnIndex("FK_ExerciseInputType_ID")));
            result.setName(input.getString(input.getColumnIndex("Name")));
            result.setDescription(input.getString(input.getColumnIndex("Description")));
            result.setWorkoutLogId(input.getLong(input.getColumnIndex("FK_WorkoutLog_ID")));

            // When Start or End is NULL, setStart or setEnd is not called at all, so null is never
            // passed to parseDateTime.
            String start = input.getString(input.getColumnIndex("Start"));
            if (start != null)
                result.setStart(Utils.parseDateTime(start));

            String end = input.getString(input.getColumnIndex("End"));
            if (end != null)
                result.setEnd(Utils.parseDateTime(end));

            result.setCategory(input.getString(input.getColumnIndex("Category")));
            result.setSequenceNumber(input.getInt(input.getColumnIndex("SequenceNumber")));
            // A NULL FK_WorkoutItem_ID reads back as 0 through getLong, the value that
            // addExerciseLog and updateExerciseLog store as NULL.
            result.setWorkoutItemId(input.getLong(input.getColumnIndex("FK_WorkoutItem_ID")));

            return result;
        }
    };

    private final DBAdapter dbAdapter;

    public ExerciseLogStorage(DBAdapter dbAdapter) { this.dbAdapter = dbAdapter; }

    @Override
    public final void addExerciseLog(ExerciseLog exerciseLog) throws ObjectNotCreatedException {
        ContentValues values = new ContentValues();
        // The foreign keys are stored exactly as given. Only FK_WorkoutItem_ID gets the 0-to-NULL
        // treatment further down.
        values.put("FK_ExerciseInputType_ID", exerciseLog.getExerciseInputTypeId());
        values.put("Name", exerciseLog.getName());
        values.put("Description", exerciseLog.getDescription());
        values.put("FK_WorkoutLog_ID", exerciseLog.getWorkoutLogId());

        // A missing start is stored as SQL NULL, and the mapper's null check then leaves it unset
        // when the row is read back.
        if (exerciseLog.getStart() == null)
            values.putNull("Start");
        else
            values.put("Start", Utils.formatDateTime(exerciseLog.getStart()));

        if (exerciseLog.getEnd() == null)
            values.putNull("End");
        else
            values.put("End", Utils.formatDateTime(exerciseLog.getEnd()));

        values.put("Category", exerciseLog.getCategory());
        values.put("SequenceNumber", exerciseLog.getSequenceNumber());

        // Zero marks a log with no workout item, so the column gets SQL NULL instead of 0.
        if (exerciseLog.getWorkoutItemId() == 0)
            values.putNull("FK_WorkoutItem_ID");
        else
            values.put("FK_WorkoutItem_ID", exerciseLog.getWorkoutItemId());

        long insertedId = dbAdapter.getDatabase().insert("BC_ExerciseLog", null, values);
        if (insertedId == -1)
            throw new ObjectNotCreatedException("ExerciseLog could not be created");

        // The row id returned by the insert is copied into the log that was passed in.
        exerciseLog.setId(insertedId);
    }

    @Override
    public final ExerciseLog getExerciseLog(long exerciseLogId) throws ObjectNotFoundException {
        // first() returns null when nothing matches, and that null becomes ObjectNotFoundException
        // here. getStartTimeOrDefault relies on this exception to pick its fallback.
        ExerciseLog result = QueryBuilder.create(dbAdapter.getDatabase(), CURSOR_MAPPER).query("BC_ExerciseLog", COLUMNS, "_id= ?", new String[] {String.valueOf(exerciseLogId)}, null).first();
        if (result == null)
            throw new ObjectNotFoundException("Exercise could not be found");

        return result;
    }

    @Override
    public final void updateExerciseLog(ExerciseLog exerciseLog) throws ObjectNotFoundException {
        ContentValues values = new ContentValues();
        values.put("FK_ExerciseInputType_ID", exerciseLog.getExerciseInputTypeId());
        values.put("Name", exerciseLog.getName());
        values.put("Description", exerciseLog.getDescription());
        values.put("FK_WorkoutLog_ID", exerciseLog.getWorkoutLogId());

        if (exerciseLog.getStart() == null)
            values.putNull("Start");
        else
            values.put("Start", Utils.formatDateTime(exerciseLog.getStart()));

        if (exerciseLog.getEnd() == null)
            values.putNull("End");
        else
            values.put("End", Utils.formatDateTime(exerciseLog.getEnd()));

        if (exerciseLog.getCategory() == null)
            values.putNull("Category");
        else
            values.put("Category", exerciseLog.getCategory());

        values.put("SequenceNumber", exerciseLog.getSequenceNumber());
        // As in addExerciseLog, a workout item id of 0 is stored as NULL.
        if (exerciseLog.getWorkoutItemId() == 0)
            values.putNull("FK_WorkoutItem_ID");
        else
            values.put("FK_WorkoutItem_ID", exerciseLog.getWorkoutItemId());

        // The row is found by exerciseLog.getId(). Every listed column is overwritten from the
        // object, so any field left unset on the passed log replaces the stored value.
        int affected = dbAdapter.getDatabase().update("BC_ExerciseLog", values, "_id= ?", new String[] {String.valueOf(exerciseLog.getId())});
        if (affected == 0)
            throw new ObjectNotFoundException("ExerciseLog was not found");
    }

    @Override
    public final void deleteExerciseLog(long exerciseLogId) throws ObjectNotFoundException {
        // The link rows, the set rows and the log row are deleted in one transaction. The child
        // rows go first, so none is left pointing at the removed log.
        dbAdapter.getDatabase().beginTransaction();
        try
        {
            dbAdapter.getDatabase().delete("BC_ExerciseLog_Exercise", "FK_ExerciseLog_ID= ?", new String[] {String.valueOf(exerciseLogId)});
            dbAdapter.getDatabase().delete("BC_ExerciseSetLog", "FK_ExerciseLog_ID= ?", new String[] {String.valueOf(exerciseLogId)});
            int affected = dbAdapter.getDatabase().delete("BC_ExerciseLog", "_id= ?", new String[] {String.valueOf(exerciseLogId)});
            // Throwing before setTransactionSuccessful makes endTransaction roll back the child
            // deletions, so a missing log leaves the database unchanged.
            if (affected == 0)
                throw new ObjectNotFoundException("ExerciseLog was not found");

            dbAdapter.getDatabase().setTransactionSuccessful();
        } finally {
            dbAdapter.getDatabase().endTransaction();
        }
    }

    @Override
    public final ExerciseLog getLatestCompletedExerciseLog(long exerciseId, long currentExerciseLogId) {
        // Binds, in this order, the exercise id, the current log id and the current log's start
        // time, so the named SQL must take exactly these three parameters. When nothing matches it
        // returns null rather than throwing.
        String sql = dbAdapter.getQueries().get("R_BC_GetLatestCompletedExerciseLogForExercise");
        return QueryBuilder.create(dbAdapter.getDatabase(), CURSOR_MAPPER).rawQuery(sql, new String[] {String.valueOf(exerciseId), String.valueOf(currentExerciseLogId), getStartTimeOrDefault(currentExerciseLogId)}).first();
    }

    /**
     * Returns the log's formatted start time. If no row has that id, or the log has no start, it
     * returns the fixed fallback string instead.
     */
    private String getStartTimeOrDefault(long exerciseLogId) {
        String start = "3000-01-01 01:01";

        try {
            ExerciseLog exLog = getExerciseLog(exerciseLogId);
            if (exLog.getStart() != null)
                start = Utils.formatDateTime(exLog.getStart());
        } catch (ObjectNotFoundException ignored) { }

        return start;
    }

    @Override
    public final List<ExerciseLog> getExerciseLogsByExerciseId(long exerciseId) {
        String sql = dbAdapter.getQueries().get("R_BC_GetExerciseLogsForExercise");
        // The second bound parameter is always the literal "-1", not a value from the caller.
        return QueryBuilder.create(dbAdapter.getDatabase(), CURSOR_MAPPER).rawQuery(sql, new String[] {String.valueOf(exerciseId), "-1"}).toList();
    }

    @Override
    public final List<ExerciseLog> getExerciseLogsForExerciseStats(long exerciseId) {
        String sql = dbAdapter.getQueries().get("R_BC_GetExerciseLogsForExerciseStatsSummary");
        return QueryBuilder.create(dbAdapter.getDatabase(), CURSOR_MAPPER).rawQuery(sql, new String[] {String.valueOf(exerciseId)}).toList();
    }

    @Override
    public final ExerciseLog findExerciseLog(long workoutId, long exerciseId, long currentExerciseLogId) {
        String sql = dbAdapter.getQueries().get("R_BC_GetLatestCompletedExerciseLogForWorkoutAndExercise");
        // Follows the same pattern as getLatestCompletedExerciseLog, but binds workoutId first, so
        // the SQL takes four parameters. It returns null when nothing matches.
        return QueryBuilder.create(dbAdapter.getDatabase(), CURSOR_MAPPER).rawQuery(sql, new String[] {String.valueOf(workoutId), String.valueOf(exerciseId), String.valueOf(currentExerciseLogId), getStartTimeOrDefault(currentExerciseLogId) }).first();
    }

    @Override
    public final List<ExerciseLog> getExerciseLogsForWorkoutLog(long workoutLogId) {
        // A plain table query by workout log, ordered by SequenceNumber ascending.
        return QueryBuilder.create(dbAdapter.getDatabase(), CURSOR_MAPPER).query("BC_ExerciseLog", COLUMNS, "FK_WorkoutLog_ID= ?", new String[] {String.valueOf(workoutLogId)}, "SequenceNumber ASC").toList();
    }

    /**
     * Inserts a link row into BC_ExerciseLog_Exercise and throws when insert returns -1.
     */
    @Override
    public final void linkExerciseToExerciseLog(long exerciseId, long exerciseLogId) throws ObjectNotCreatedException {
        ContentValues values = new ContentValues();
        values.put("FK_Exercise_ID", exerciseId);
        values.put("FK_ExerciseLog_ID", exerciseLogId);

        long result = dbAdapter.getDatabase().insert("BC_ExerciseLog_Exercise", null, values);
        if (result == -1)
            throw new ObjectNotCreatedException("Could not add exerciseLog to exercise");
    }

    @Override
    public final void deleteExerciseSetLogs(long exerciseLogId) {
        // Removes every set row of the log, outside any transaction and without checking how many
        // rows were deleted, so a log with no sets is not treated as an error.
        dbAdapter.getDatabase().delete("BC_ExerciseSetLog", "FK_ExerciseLog_ID= ?", new String[] { String.valueOf(exerciseLogId) });
    }
}
