/*
 * Stores workout logs in the BC_WorkoutLog table through the injected DBAdapter, and turns every
 * row it reads into a WorkoutLog with the shared workoutLogMapper. Inserts and updates build
 * ContentValues, and reads go through QueryBuilder or stored SQL fetched by key from
 * dbAdapter.getQueries(). Dates are written as text with Utils.formatDateTime and parsed back with
 * Utils.parseDateTime, and a null date stays null both ways. Links to workouts live in
 * BC_WorkoutLog_Workout: linkWorkoutLog adds them, and unlinkWorkoutLog and deleteWorkoutLog
 * remove them. Deletion runs in one transaction, so an unknown log id leaves the child tables
 * untouched.
 */
package com.altelio.beefcake.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IWorkoutLogStorage;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.util.Utils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class WorkoutLogStorage implements IWorkoutLogStorage {

	/**
	 * Looks up each column by name, so any query it maps must return all eight columns. The table
	 * queries in this class list them explicitly.
	 */
	private static final QueryBuilder.CursorMapper<WorkoutLog> workoutLogMapper = new QueryBuilder.CursorMapper<WorkoutLog>(){
		@Override
		public WorkoutLog mapCursor(Cursor cursor) {
			WorkoutLog workoutLog = new WorkoutLog();
			
			workoutLog.setId(cursor.getLong(cursor.getColumnIndex("_id")));
			workoutLog.setName(cursor.getString(cursor.getColumnIndex("Name")));
			workoutLog.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
			workoutLog.setColor(cursor.getInt(cursor.getColumnIndex("Color")));

			// Start and End may be NULL. They are parsed only when present, so a missing date
			// stays null on the object and never reaches parseDateTime.
			String start = cursor.getString(cursor.getColumnIndex("Start"));
			if (start != null) {
				workoutLog.setStart(Utils.parseDateTime(start));
			}
			String end = cursor.getString(cursor.getColumnIndex("End"));
			if (end != null) { 
				workoutLog.setEnd(Utils.parseDateTime(end));
			}
			
			workoutLog.setComment(cursor.getString(cursor.getColumnIndex("Comment")));
			// Planned is read as an integer, and any value above zero becomes true. This matches
			// the 1 or 0 that SQLite stores for the boolean put in addWorkoutLog.
			workoutLog.setPlanned(cursor.getInt(cursor.getColumnIndex("Planned")) > 0);
			return workoutLog;
		}
	};
	
	private final DBAdapter dbAdapter;

	@Inject
	public WorkoutLogStorage(DBAdapter dbAdapter) {
		this.dbAdapter = dbAdapter;
	}

	@Override
	public void addWorkoutLog(WorkoutLog workoutLog)
			throws ObjectNotCreatedException {
		ContentValues values = new ContentValues();
		values.put("Name", workoutLog.getName());
		values.put("Description", workoutLog.getDescription());
		values.put("Color", workoutLog.getColor());
		
		// A null date is written as an explicit NULL rather than passed to formatDateTime.
		if (workoutLog.getStart() == null) {
			values.putNull("Start");
		} else {
			values.put("Start", Utils.formatDateTime(workoutLog.getStart()));
		}
		if (workoutLog.getEnd() == null) {
			values.putNull("End");
		} else {
			values.put("End", Utils.formatDateTime(workoutLog.getEnd()));
		}
		
		values.put("Comment", workoutLog.getComment());
		values.put("Planned", workoutLog.isPlanned());

		long id = dbAdapter.getDatabase().insertOrThrow("BC_WorkoutLog", null, values);
		if (id == -1) {
			throw new ObjectNotCreatedException("WorkoutLog could not be created");
		}
		// The new row id is copied back onto the object, so callers can use workoutLog.getId()
		// after this returns.
		workoutLog.setId(id);
	}

	@Override
	public WorkoutLog getWorkoutLog(long id) {
		String selection = "_id= ?";
		String[] selectionArgs = new String[] { String.valueOf(id) };
		return QueryBuilder.create(dbAdapter.getDatabase(), workoutLogMapper)
			.query("BC_WorkoutLog",
				new String[] { "_id", "Name", "Description", "Color", "Start", "End", "Comment", "Planned" },
				selection, selectionArgs, null)
			.first();
	}

	@Override
	public void updateWorkoutLog(WorkoutLog workoutLog)
			throws ObjectNotFoundException {
		// Every column is rewritten from the object, including NULL for a cleared Start or End, so
		// a partly filled WorkoutLog overwrites the stored values.
		ContentValues values = new ContentValues();
		values.put("Name", workoutLog.getName());
		values.put("Description", workoutLog.getDescription());
        values.put("Color", workoutLog.getColor());
        
		if (workoutLog.getStart() == null) {
			values.putNull("Start");
		} else {
			values.put("Start", Utils.formatDateTime(workoutLog.getStart()));
		}
		if (workoutLog.getEnd() == null) {
			values.putNull("End");
		} else  {
			values.put("End", Utils.formatDateTime(workoutLog.getEnd()));
		}
		
		values.put("Comment", workoutLog.getComment());
		values.put("Planned", workoutLog.isPlanned());

		String selection = "_id= ?";
		String[] selectionArgs = new String[] { String.valueOf(workoutLog.getId()) };
		// The row is matched by the object's id. Zero rows changed means no such id, which raises
		// ObjectNotFoundException.
		if (dbAdapter.getDatabase().update("BC_WorkoutLog", values, selection, selectionArgs) == 0) {
			throw new ObjectNotFoundException("WorkoutLog was not found");
		}
	}
	
	/**
	 * Removes the log and the rows that hang off it in one transaction, in this order: workout
	 * links, exercise-log links, set logs, exercise logs, then the log itself. Child rows go before
	 * the rows they reference.
	 */
	@Override
	public void deleteWorkoutLog(long workoutLogId) throws ObjectNotFoundException {
		dbAdapter.getDatabase().beginTransaction();
		try {
			String deleteWhereClause = "FK_WorkoutLog_ID= ?";		
			dbAdapter.getDatabase().delete("BC_WorkoutLog_Workout", deleteWhereClause, new String[] {String.valueOf(workoutLogId)});
			
			// Both subquery deletes must run before BC_ExerciseLog is cleared, because they find
			// the exercise-log ids by selecting from BC_ExerciseLog. Run afterwards, they would
			// match nothing.
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_ExerciseLog_Exercise WHERE "
							+ "FK_ExerciseLog_ID IN (SELECT "
							+ "_id FROM BC_ExerciseLog WHERE "
							+ "FK_WorkoutLog_ID= ?)", new String[] {String.valueOf(workoutLogId)});
			dbAdapter.getDatabase().execSQL("DELETE FROM BC_ExerciseSetLog WHERE "
							+ "FK_ExerciseLog_ID IN (SELECT "
							+ "_id FROM BC_ExerciseLog WHERE "
							+ "FK_WorkoutLog_ID= ?)", new String[] {String.valueOf(workoutLogId)});
			deleteWhereClause = "FK_WorkoutLog_ID= ?";		
			dbAdapter.getDatabase().delete("BC_ExerciseLog", deleteWhereClause, new String[] {String.valueOf(workoutLogId)});

			deleteWhereClause = "_id= ?";		
			int deleteCount = dbAdapter.getDatabase().delete("BC_WorkoutLog", deleteWhereClause, new String[] {String.valueOf(workoutLogId)});
			// Throwing here skips setTransactionSuccessful, so endTransaction rolls back the child
			// deletions above and an unknown id changes nothing.
			if (deleteCount == 0) {
				throw new ObjectNotFoundException("WorkoutLog was not found");				
			}
			
			dbAdapter.getDatabase().setTransactionSuccessful();	
		} finally {
			dbAdapter.getDatabase().endTransaction();
		}
	}

	/**
	 * Orders by Start, newest first. When limited is true, limit is appended as a LIMIT on the number
	 * of rows; otherwise every log is returned.
	 */
	@Override
	public List<WorkoutLog> getWorkoutLogsByState(boolean limited, int limit) {
		// Example: limited true with limit 5 gives the order clause "Start DESC LIMIT 5".
		return QueryBuilder.create(dbAdapter.getDatabase(), workoutLogMapper)
			.query("BC_WorkoutLog",
					new String[] { "_id", "Name", "Description", "Color", "Start", "End", "Comment", "Planned" },
					null, null, 
					"Start DESC" + (limited ? " LIMIT " + limit: ""))
			.toList();		
	}
	
	@Override
	public List<WorkoutLog> getWorkoutLogsByWorkout(long workoutId, boolean onlyLastWorkouts, int max) {
		String sqlFile = dbAdapter.getQueries().get("R_BC_GetWorkoutLogsForWorkout");
		// The stored query is bound to the workout id and a count. When onlyLastWorkouts is false,
		// the literal 10000000 is bound in place of max.
		return QueryBuilder.create(dbAdapter.getDatabase(), workoutLogMapper)
				.rawQuery(sqlFile, new String[] {
					String.valueOf(workoutId), 
					onlyLastWorkouts ? String.valueOf(max) : "10000000"})
				.toList();	
	}
	
	@Override
	public List<WorkoutLog> getWorkoutLogsWithoutWorkout() {
		String sqlFile = dbAdapter.getQueries().get("R_BC_GetWorkoutLogsWithNoWorkout");
		return QueryBuilder.create(dbAdapter.getDatabase(), workoutLogMapper)
				.rawQuery(sqlFile, new String[] {})
				.toList();	
	}

	@Override
	public void linkWorkoutLog(long workoutId, long workoutLogId) throws ObjectNotCreatedException {
		ContentValues values = new ContentValues();
		values.put("FK_Workout_ID", workoutId);
		values.put("FK_WorkoutLog_ID", workoutLogId);
		
		// insert reports failure by returning -1 rather than throwing, and this check turns that
		// into ObjectNotCreatedException.
		long id = dbAdapter.getDatabase().insert("BC_WorkoutLog_Workout", null, values);
		if (id == -1) {
			throw new ObjectNotCreatedException("Could not add workoutLog to workout");
		}
	}
	
	@Override
	public void unlinkWorkoutLog(long workoutLogId) throws ObjectNotDeletedException {		
		String whereClause = "FK_WorkoutLog_ID= ?";		
		// Removes every workout link for the log. The deleted count is not checked, so an unlinked
		// or unknown id is not an error.
		dbAdapter.getDatabase().delete("BC_WorkoutLog_Workout", whereClause, new String[] {String.valueOf(workoutLogId)});
	}
	
	@Override
	public List<WorkoutLog> findWorkoutLogsByDate(Date start) {
		// The day is matched by a text BETWEEN from its first to its last second, built from
		// Utils.formatDate. For example, a date formatted as D matches Start values from "D
		// 00:00:00" through "D 23:59:59", newest first.
		return QueryBuilder.create(dbAdapter.getDatabase(), workoutLogMapper)
			.query("BC_WorkoutLog",
				new String[] { "_id", "Name", "Description", "Color", "Start", "End", "Comment", "Planned" },
				"Start BETWEEN '" + Utils.formatDate(start) + " 00:00:00' AND '" + Utils.formatDate(start) + " 23:59:59'", 
				null, 
				"Start DESC")
			.toList();		
	}
	
	@Override
	public int countWorkoutLogs() {
		int count = 0;
		Cursor cursor = null;
		try {
			cursor = dbAdapter.getDatabase().rawQuery(String.format("SELECT count(*) FROM %s", "BC_WorkoutLog"), null);
			// SELECT count(*) yields one row, but moveToFirst is still checked; without a row the
			// result stays 0. The finally block closes the cursor on every path.
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}
}
