/*
 * Provides whole-database helpers: an export of rows from a named query, per-table row counts, and
 * a reset that empties the exercise, workout and log tables. Both readers run named SQL from
 * DBAdapter.getQueries() through a raw cursor, copy the values out as strings, and close the
 * cursor in finally, including on an early return.
 */
package com.altelio.beefcake.storage;

import android.database.Cursor;
import android.util.Log;

import com.altelio.beefcake.common.TableInfo;
import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.interfaces.IMiscStorage;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MiscStorage implements IMiscStorage {

	private final DBAdapter dbAdapter;

	public MiscStorage(DBAdapter dbAdapter) {
		this.dbAdapter = dbAdapter;
	}
	
	@Override
	public List<String[]> getTableRows(){
		Cursor cursor = null;
		String query = dbAdapter.getQueries().get("R_BC_GetDataToExport");
		try {
			cursor = dbAdapter.getDatabase().rawQuery(query, null); // query

			int rows = cursor.getCount();
			// The row count is only logged; the result does not depend on it.
			Log.d(Utils.logTag,"Table rows --->" + rows);
			
			// An empty result gives an empty list with no header row. Otherwise the first entry of
			// the list holds the column names.
			if(!cursor.moveToFirst()){
				return new ArrayList<String[]>();
			}
			
			return readRows(cursor);
		} finally {
			if(cursor != null)
				cursor.close();
		}
	}
	
	// expects the cursor to be on its first row; the column names come first in the result
	private static List<String[]> readRows(Cursor cursor){
		List<String[]> allRows = new ArrayList<String[]>();
		
		final String[] columnNames = cursor.getColumnNames();
		
		allRows.add(columnNames);
		
		final int colCount = cursor.getColumnCount();
		
		do {
			// A do-while is needed because the cursor already sits on the first row; a
			// while(moveToNext()) loop would skip that row.
			allRows.add(readRow(cursor,colCount));
		} while(cursor.moveToNext());
		
		return allRows;		
	}

	private static String[] readRow(Cursor cursor,int columnCount) {
		
		String[] values = new String[columnCount];
		
		for (int i = 0; i < values.length; i++) {
			// Every value is read as text through getString, so numbers arrive in text form and
			// SQL NULL arrives as null.
			values[i] = cursor.getString(i);
		}
		
		return values;
	}

	@Override
	public List<TableInfo[]> getTableInfo() {
		Cursor cursor = null;
		List<TableInfo[]> result = new ArrayList<TableInfo[]>();
		String query = dbAdapter.getQueries().get("R_BC_GetNrOfRowInDatabaseTables");
		try {
			cursor = dbAdapter.getDatabase().rawQuery(query, null); // query
			
			final String[] columnNames = cursor.getColumnNames();
			
			// moveToNext from the starting position visits every row, including the first; an
			// empty result returns an empty list.
			while(cursor.moveToNext()){
				// Each row becomes exactly 15 TableInfo entries, each pairing a column name with
				// its value. The query must return at least 15 columns, since with fewer,
				// columnNames[i] throws ArrayIndexOutOfBoundsException; columns past the fifteenth
				// are dropped.
				TableInfo[] row = new TableInfo[15];
				for (int i = 0; i < row.length; i++) {
					row[i] = new TableInfo(columnNames[i], cursor.getString(i));
				}
				result.add(row);
			}
			return result;
		} finally {
			if(cursor != null)
				cursor.close();
		}
	}

	@Override
	public void resetMiscData() {
		// Every DELETE runs in one transaction, so a failure in any statement rolls back the whole
		// reset. Link tables are cleared before the tables they refer to. Removing a table's
		// sqlite_sequence row resets its AUTOINCREMENT counter, so new ids in the now empty table
		// start again from 1.
		dbAdapter.getDatabase().beginTransaction();
		try{
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_Exercise_Category;");
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_Category;");
			dbAdapter.getDatabase().execSQL("DELETE FROM sqlite_sequence WHERE name='BC_Category';");
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_Exercise_Group;");
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_Group;");
			dbAdapter.getDatabase().execSQL("DELETE FROM sqlite_sequence WHERE name='BC_Group';");
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_ExerciseLog_Exercise;");
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_WorkoutItem;");
			dbAdapter.getDatabase().execSQL("DELETE FROM sqlite_sequence WHERE name='BC_WorkoutItem';");
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_Exercise;");
			dbAdapter.getDatabase().execSQL("DELETE FROM sqlite_sequence WHERE name='BC_Exercise';");
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_WorkoutLog_Workout;");
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_Workout;");
			dbAdapter.getDatabase().execSQL("DELETE FROM sqlite_sequence WHERE name='BC_Workout';");
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_ExerciseSetLog;");
			dbAdapter.getDatabase().execSQL("DELETE FROM sqlite_sequence WHERE name='BC_ExerciseSetLog';");
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_ExerciseLog;");
			dbAdapter.getDatabase().execSQL("DELETE FROM sqlite_sequence WHERE name='BC_ExerciseLog';");
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_WorkoutLog;");
			dbAdapter.getDatabase().execSQL("DELETE FROM sqlite_sequence WHERE name='BC_WorkoutLog';");
			dbAdapter.getDatabase().setTransactionSuccessful();
		}finally{
			dbAdapter.getDatabase().endTransaction();
		}
		
	}

}
