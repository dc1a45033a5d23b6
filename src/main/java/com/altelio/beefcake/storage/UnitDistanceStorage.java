/*
 * Reads and updates distance units in the BC_UnitDistance table through the database from
 * DBAdapter. One shared cursor mapper turns rows into UnitDistance objects for QueryBuilder, both
 * for the single-row lookup by _id and for the full list. Updates write Name and Abbreviation
 * through ContentValues and detect a missing row from the count of changed rows.
 */
package com.altelio.beefcake.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IUnitDistanceStorage;
import com.altelio.beefcake.shared.UnitDistance;

import java.util.List;

public class UnitDistanceStorage implements IUnitDistanceStorage {

    private static final String TABLE = "BC_UnitDistance";

    private static final String ID_COLUMN = "_id";
    private static final String NAME_COLUMN = "Name";
    private static final String ABBREVIATION_COLUMN = "Abbreviation";

    /**
     * Keys used in ContentValues for updates. They hold the same column names as NAME_COLUMN and
     * ABBREVIATION_COLUMN.
     */
    private static final String NAME = "Name";
    private static final String ABBR = "Abbreviation";

    private final DBAdapter dbAdapter;

    /**
     * Columns selected by both queries; the mapper reads exactly these three by name.
     */
    private static final String [] columns = {
            ID_COLUMN, NAME_COLUMN, ABBREVIATION_COLUMN
    };

    public UnitDistanceStorage(DBAdapter dbAdapter) {

        this.dbAdapter = dbAdapter;
    }

    /**
     * Holds no state, so one static instance serves all queries. The Abbreviation column fills the
     * symbol property.
     */
    private static final QueryBuilder.CursorMapper<UnitDistance> cursorMapper = new QueryBuilder.CursorMapper<UnitDistance>() {
            @Override
            public UnitDistance mapCursor(Cursor cursor) {
                UnitDistance unitDistance = new UnitDistance();
                unitDistance.setId(cursor.getLong(cursor.getColumnIndex(ID_COLUMN)));
                unitDistance.setName(cursor.getString(cursor.getColumnIndex(NAME_COLUMN)));
                unitDistance.setSymbol(cursor.getString(cursor.getColumnIndex(ABBREVIATION_COLUMN)));
                return unitDistance;
            }
    };

    @Override
    public UnitDistance getUnitDistance(long unitDistanceId) throws ObjectNotFoundException {
        // The id is bound as a ? argument rather than joined into the SQL text.
        return QueryBuilder.create(dbAdapter.getDatabase(), cursorMapper)
                .query(TABLE, columns, (ID_COLUMN + "= ?"), new String[]{String.valueOf(unitDistanceId)}, null)
                .first();
    }

    @Override
    public void updateUnitDistance(UnitDistance unitDistance) throws ObjectNotFoundException {
        ContentValues cv = new ContentValues();
        cv.put(NAME, unitDistance.getName());
        cv.put(ABBR, unitDistance.getSymbol());

        // update() returns the number of rows changed. For example, an id of 42 with no matching
        // row gives 0, which leads to the exception below.
        int updateCount = dbAdapter.getDatabase().update(TABLE, cv, ID_COLUMN + "= ?", new String[]{String.valueOf(unitDistance.getId())});
        if (updateCount == 0)
            throw new ObjectNotFoundException("UnitDistance was not found");
    }

    @Override
    public List<UnitDistance> getUnitDistances() {
        // No selection or ordering is passed, so all rows come back in whatever order the database
        // returns.
        return QueryBuilder.create(dbAdapter.getDatabase(), cursorMapper)
                .query(TABLE, columns, null, null, null)
                .toList();
    }
}
