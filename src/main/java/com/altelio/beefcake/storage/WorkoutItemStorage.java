/*
 * Stores and reads workout items in BC_WorkoutItem, each holding a workout id, an exercise id, a
 * sequence number and a creation time. Inserts build ContentValues and write the new row id back
 * onto the passed object. Single lookups go through QueryBuilder by _id, and the per-exercise and
 * per-workout lists run named SQL taken from dbAdapter.getQueries(). All reads share one cursor
 * mapper, so every query must return the five columns it reads.
 */
package com.altelio.beefcake.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IWorkoutItemStorage;
import com.altelio.beefcake.shared.WorkoutItem;

import java.util.Date;
import java.util.List;

public class WorkoutItemStorage implements IWorkoutItemStorage {

    private final DBAdapter dbAdapter;

    public WorkoutItemStorage(DBAdapter dbAdapter) {

        this.dbAdapter = dbAdapter;
    }

    @Override
    public void addWorkoutItem(WorkoutItem workoutItem) throws ObjectNotCreatedException {
        ContentValues cv = new ContentValues();

        cv.put("SequenceNumber", workoutItem.getSequenceNumber());
        cv.put("FK_Workout_ID", workoutItem.getWorkoutId());
        cv.put("FK_Exercise_ID", workoutItem.getExerciseId());
        // A null creation date is stored as 0, so reading it back gives a Date at the epoch (0
        // ms), not null.
        cv.put("Created", workoutItem.getCreated() == null ? 0 : workoutItem.getCreated().getTime());

        // insert() returns -1 on failure; otherwise it returns the new row id, which becomes the
        // item's id.
        long id = dbAdapter.getDatabase().insert("BC_WorkoutItem", null, cv);
        if (id == -1) {
            throw new ObjectNotCreatedException("WorkoutItem could not be created");
        }
        // The caller's object is changed in place, so it carries its database id after this call.
        workoutItem.setId(id);
    }

    @Override
    public WorkoutItem getWorkoutItem(long itemId) throws ObjectNotFoundException {
        // Each of these columns is read by cursorMapper.
        String [] cols = {"_id", "Created", "SequenceNumber", "FK_Workout_ID", "FK_Exercise_ID"};

        WorkoutItem workoutItem = QueryBuilder.create(dbAdapter.getDatabase(), cursorMapper)
            .query("BC_WorkoutItem",cols, "_id= ?", new String[] {String.valueOf(itemId)}, null)
            .first();

        // A null from first() is turned into ObjectNotFoundException.
        if (workoutItem == null)
        {
            // The id is formatted with %d, so itemId 7 gives "workout with id 7 not found".
            throw new ObjectNotFoundException(String.format("workout with id %d not found", itemId));
        }

        return workoutItem;

    }

    @Override
    public List<WorkoutItem> getItemsForExercise(long exerciseId) {

        String statementId = "R_BC_GetWorkoutItemsForExercise";
        // The SQL text is looked up by name in dbAdapter.getQueries(). It must take exactly one ?
        // argument, here the exercise id, and return every column cursorMapper reads.
        String query = dbAdapter.getQueries().get(statementId);
        return QueryBuilder.create(dbAdapter.getDatabase(), cursorMapper)
                .rawQuery(query, new String[] {String.valueOf(exerciseId)})
                .toList();
    }

    @Override
    public List<WorkoutItem> getItemsForWorkout(long workoutId) {

        String statementId = "R_BC_GetWorkoutItemsInWorkout";
        // Same contract as above, with the single ? bound to workoutId.
        String query = dbAdapter.getQueries().get(statementId);
        return QueryBuilder.create(dbAdapter.getDatabase(), cursorMapper)
                .rawQuery(query, new String[] {String.valueOf(workoutId)})
                .toList();
    }

    /**
     * Reads columns by name, so their order in a query does not matter. Created is read as
     * milliseconds and wrapped in a Date.
     */
    private static final QueryBuilder.CursorMapper<WorkoutItem> cursorMapper = new QueryBuilder.CursorMapper<WorkoutItem>() {

        @Override
        public WorkoutItem mapCursor(Cursor cursor) {
            WorkoutItem workoutItem = new WorkoutItem();
            workoutItem.setId(cursor.getLong(cursor.getColumnIndex("_id")));
            workoutItem.setCreated(new Date(cursor.getLong(cursor.getColumnIndex("Created"))));
            // SequenceNumber is read as an int, while the ids are read as longs.
            workoutItem.setSequenceNumber(cursor.getInt(cursor.getColumnIndex("SequenceNumber")));
            workoutItem.setWorkoutId(cursor.getLong(cursor.getColumnIndex("FK_Workout_ID")));
            workoutItem.setExerciseId(cursor.getLong(cursor.getColumnIndex("FK_Exercise_ID")));

            return workoutItem;
        }
    };
}
