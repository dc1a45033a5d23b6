/*
 * Looks up and renames exercise input types stored in BC_ExerciseInputType. Reads use QueryBuilder
 * with the _id and Name columns and a mapper that fills a new ExerciseInputType. Writes change
 * only Name. Id 0 is answered by a fixed placeholder without touching the database, and any other
 * id with no row raises ObjectNotFoundException.
 */
package com.altelio.beefcake.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseInputTypeStorage;
import com.altelio.beefcake.shared.ExerciseInputType;

public class ExerciseInputTypeStorage implements IExerciseInputTypeStorage {

    private static final String[] COLUMNS = new String[] { "_id", "Name" };

    private static final QueryBuilder.CursorMapper<ExerciseInputType> CURSOR_MAPPER = new QueryBuilder.CursorMapper<ExerciseInputType>() {
        @Override
        public ExerciseInputType mapCursor(Cursor input) {
            ExerciseInputType result = new ExerciseInputType();
            result.setId(input.getLong(input.getColumnIndex("_id")));
            result.setName(input.getString(input.getColumnIndex("Name")));

            return result;
        }
    };

    private final DBAdapter dbAdapter;

    public ExerciseInputTypeStorage(DBAdapter dbAdapter) { this.dbAdapter = dbAdapter; }

    @Override
    public final ExerciseInputType getExerciseInputType(long inputTypeId) throws ObjectNotFoundException {
        ExerciseInputType result;

        // Id 0 never reaches the query. It returns a fresh ExerciseInputType with id 0 and the
        // name "No type", so the table needs no row with id 0.
        if (inputTypeId == 0)
            result = new ExerciseInputType(0, "No type");
        else {
            result = QueryBuilder.create(dbAdapter.getDatabase(), CURSOR_MAPPER).query("BC_ExerciseInputType", COLUMNS, "_id= ?", new String[] {String.valueOf(inputTypeId)}, null).first();
            if (result == null)
                throw new ObjectNotFoundException("ExerciseInputType could not be found");
        }

        return result;
    }

    @Override
    public final void updateExerciseInputType(ExerciseInputType inputType) throws ObjectNotFoundException {
        ContentValues values = new ContentValues();
        values.put("Name", inputType.getName());

        // Unlike the getter, this method gives id 0 no special case. Updating the placeholder goes
        // to the database like any other id and throws unless a row with that id exists.
        int affected = dbAdapter.getDatabase().update("BC_ExerciseInputType", values, "_id= ?", new String[] {String.valueOf(inputType.getId())});
        if (affected == 0)
            throw new ObjectNotFoundException("ExerciseInputType was not found");
    }
}
