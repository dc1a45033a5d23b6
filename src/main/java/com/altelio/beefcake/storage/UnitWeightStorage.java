/*
 * Reads and updates weight units in the BC_UnitWeight table through the database from DBAdapter. A
 * shared static cursor mapper turns rows into UnitWeight objects for QueryBuilder, in both the
 * lookup by _id and the full list. Updates write Name and Abbreviation and use the count of
 * changed rows to detect an unknown id.
 */
package com.altelio.beefcake.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IUnitWeightStorage;
import com.altelio.beefcake.shared.UnitWeight;

import java.util.List;

public class UnitWeightStorage implements IUnitWeightStorage {

    private static final String TABLE = "BC_UnitWeight";

    private static final String ID_COLUMN = "_id";
    private static final String NAME_COLUMN = "Name";
    private static final String ABBREVIATION_COLUMN = "Abbreviation";

    /**
     * ContentValues keys for updates, equal in value to NAME_COLUMN and ABBREVIATION_COLUMN.
     */
    private static final String NAME = "Name";
    private static final String ABBR = "Abbreviation";

    private final DBAdapter dbAdapter;

    /**
     * Columns selected by both queries, matching what the mapper reads by name.
     */
    private static final String [] columns = {
            ID_COLUMN, NAME_COLUMN, ABBREVIATION_COLUMN
    };

    public UnitWeightStorage(DBAdapter dbAdapter) {

        this.dbAdapter = dbAdapter;
    }

    /**
     * One static, stateless mapper shared by all queries. The Abbreviation column becomes the
     * symbol property.
     */
    private static final QueryBuilder.CursorMapper<UnitWeight> cursorMapper = new QueryBuilder.CursorMapper<UnitWeight>() {
        @Override
        public UnitWeight mapCursor(Cursor cursor) {
            UnitWeight unitWeight = new UnitWeight();
            unitWeight.setId(cursor.getLong(cursor.getColumnIndex(ID_COLUMN)));
            unitWeight.setName(cursor.getString(cursor.getColumnIndex(NAME_COLUMN)));
            unitWeight.setSymbol(cursor.getString(cursor.getColumnIndex(ABBREVIATION_COLUMN)));
            return unitWeight;
        }
    };

    @Override
    public UnitWeight getUnitWeight(long id) throws ObjectNotFoundException {
        // The id goes in as a bound ? argument, not as text concatenated into the SQL.
        return QueryBuilder.create(dbAdapter.getDatabase(), cursorMapper)
                .query(TABLE, columns, (ID_COLUMN + "= ?"), new String[]{String.valueOf(id)}, null)
                .first();
    }

    @Override
    public void updateUnitWeight(UnitWeight unitWeight) throws ObjectNotFoundException {
        ContentValues cv = new ContentValues();
        cv.put(NAME, unitWeight.getName());
        cv.put(ABBR, unitWeight.getSymbol());

        // A changed-row count of 0 means no row has this id. For example, id 5 missing from the
        // table gives 0 and the exception below.
        int updateCount = dbAdapter.getDatabase().update(TABLE, cv, ID_COLUMN + "= ?", new String[]{String.valueOf(unitWeight.getId())});
        if (updateCount == 0)
            throw new ObjectNotFoundException("UnitWeight was not found");
    }

    @Override
    public List<UnitWeight> getUnitWeights() {
        // With no selection or order, every row is returned in the database's own order.
        return QueryBuilder.create(dbAdapter.getDatabase(), cursorMapper)
                .query(TABLE, columns, null, null, null)
                .toList();
    }
}
