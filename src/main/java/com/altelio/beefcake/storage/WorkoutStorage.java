/*
 * Stores workouts in BC_Workout through the injected DBAdapter and maps rows to Workout objects
 * with workoutMapper. Besides insert, update, lookup and delete, it turns a workout into a new
 * workout log in one transaction. That step copies the workout's name, description and color into
 * BC_WorkoutLog, links the two in BC_WorkoutLog_Workout, and runs two stored queries for the log's
 * exercise logs. Deleting a workout removes only its links and leaves its logs in place. Stored
 * SQL is fetched by key from dbAdapter.getQueries().
 */
package com.altelio.beefcake.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IWorkoutStorage;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.util.Utils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class WorkoutStorage implements IWorkoutStorage {

	private static final QueryBuilder.CursorMapper<Workout> workoutMapper = new QueryBuilder.CursorMapper<Workout>(){
		@Override
		public Workout mapCursor(Cursor cursor) {
			Workout workout = new Workout();
			
			workout.setId(cursor.getLong(cursor.getColumnIndex("_id")));
			// Created is read as a long and wrapped in a Date, so the column is taken as
			// milliseconds since the epoch.
			workout.setCreated(new Date(cursor.getLong(cursor.getColumnIndex("Created"))));
			workout.setName(cursor.getString(cursor.getColumnIndex("Name")));
			workout.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
			workout.setColor(cursor.getInt(cursor.getColumnIndex("Color")));
			// Archived is read as an integer, and any value above zero means archived.
			workout.setArchived(cursor.getInt(cursor.getColumnIndex("Archived")) > 0);
			
			return workout;			
		}		
	};
	
	private final DBAdapter dbAdapter;

	@Inject
	public WorkoutStorage(DBAdapter dbAdapter) {
		this.dbAdapter = dbAdapter;
	}

	@Override
	public void addWorkout(Workout workout) throws ObjectNotCreatedException {
		ContentValues values = new ContentValues();
		values.put("Name", workout.getName());
		values.put("Description", workout.getDescription());
		values.put("Color", workout.getColor());
		values.put("Archived", workout.isArchived());
		
		// Created is not written here, so the row gets whatever the table supplies for it. insert
		// returns -1 on failure.
		long id = dbAdapter.getDatabase().insert("BC_Workout", null, values);
		if (id == -1) {
			throw new ObjectNotCreatedException("Workout could not be created");
		}
		workout.setId(id);	
	}

	@Override
	public Workout getWorkout(long id) throws ObjectNotFoundException {
		String selection = "_id= ?";
		String[] selectionArgs = new String[] { String.valueOf(id) };
		return QueryBuilder.create(dbAdapter.getDatabase(), workoutMapper)
			.query("BC_Workout", new String[] { "_id", "Created", "Name", "Description", "Color", "Archived" },
				selection, selectionArgs, null)
			.first();
	}
	
	@Override
	public void updateWorkout(Workout workout) throws ObjectNotFoundException {
		// Created is not among the updated columns, so it keeps its stored value.
		ContentValues values = new ContentValues();
		values.put("Name", workout.getName());
		values.put("Description", workout.getDescription());
		values.put("Color", workout.getColor());
		values.put("Archived", workout.isArchived());

		String selection = "_id= ?";
		String[] selectionArgs = new String[] { String.valueOf(workout.getId()) };
		if (dbAdapter.getDatabase().update("BC_Workout", values, selection, selectionArgs) == 0) {
			throw new ObjectNotFoundException("Workout was not found");
		}
	}
	
	@Override
	public void deleteWorkout(long workoutId) throws ObjectNotFoundException {
		dbAdapter.getDatabase().beginTransaction();

		try {
			// Only the link rows are deleted first; the workout logs themselves stay in
			// BC_WorkoutLog.
			String deleteWhereClause = "FK_Workout_ID= ?";		
			dbAdapter.getDatabase().delete("BC_WorkoutLog_Workout", deleteWhereClause, new String[] {String.valueOf(workoutId)});

			deleteWhereClause = "_id= ?";		
			int deleteCount = dbAdapter.getDatabase().delete("BC_Workout", deleteWhereClause, new String[] {String.valueOf(workoutId)});
			
			// Throwing skips setTransactionSuccessful, so the link deletions above roll back when
			// the id is unknown.
			if (deleteCount == 0) {
				throw new ObjectNotFoundException("Workout was not found");
			}
			
			dbAdapter.getDatabase().setTransactionSuccessful();	
		} finally {
			dbAdapter.getDatabase().endTransaction();
		}
	}
	
	@Override
	public List<Workout> getAllWorkouts() {
		return QueryBuilder.create(dbAdapter.getDatabase(), workoutMapper)
			.query("BC_Workout", new String[] { "_id", "Created", "Name", "Description", "Color", "Archived" },
				null, null, "Name ASC")
			.toList();		
	}
	
	@Override
	public long createWorkoutLogFromWorkout(long id, Date date) throws ObjectNotFoundException, ObjectNotCreatedException {
		long workoutLogId = 0;
		
		// The workout is read before the transaction opens, so a missing id fails here without
		// writing anything.
		Workout workout = QueryBuilder.create(dbAdapter.getDatabase(), workoutMapper)
				.query("BC_Workout", new String[] { "_id", "Created", "Name", "Description", "Color", "Archived" },
					"_id= ?", 
					new String[] {String.valueOf(id)}, 
					null)
				.first();
		if (workout == null) {
			throw new ObjectNotFoundException("Workout could not be found");
		}

		dbAdapter.getDatabase().beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("Name", workout.getName());
			values.put("Description", workout.getDescription());
			values.put("Color", workout.getColor());
			// Only Start is set from date; End, Comment and Planned are left to the table.
			values.put("Start", Utils.formatDateTime(date)); // same as for WorkoutLog 
			
			workoutLogId = (int)dbAdapter.getDatabase().insert("BC_WorkoutLog", null, values);
			// Any exception from here through the stored queries leaves the transaction unmarked.
			// endTransaction then rolls back the log, the link and any exercise rows.
			if (workoutLogId == -1) {
				throw new ObjectNotCreatedException("WorkoutLog could not be created");
			}
			
			values = new ContentValues();
			values.put("FK_Workout_ID", id);
			values.put("FK_WorkoutLog_ID", workoutLogId);

			long excId = dbAdapter.getDatabase().insert("BC_WorkoutLog_Workout", null, values);
			if (excId == -1) {
				throw new ObjectNotCreatedException("Could not add workoutLog to workout");
			}
						
			// Create the exercise logs for the new workout log and link them to their exercises
			String createExerciseLogs = dbAdapter.getQueries().get("R_BC_CreateExerciseLogsForWorkoutLog").replaceFirst("\\?", String.valueOf(workoutLogId));
			// The first "?" in the stored text was replaced with the log id as a literal, because
			// execSQL is called here without bind arguments.
			dbAdapter.getDatabase().execSQL(createExerciseLogs);
			
			String linkExerciseLogs = dbAdapter.getQueries().get("R_BC_AddExerciseLogsToExerciseForWorkoutLog").replaceFirst("\\?", String.valueOf(workoutLogId));
			dbAdapter.getDatabase().execSQL(linkExerciseLogs);
			
			dbAdapter.getDatabase().setTransactionSuccessful();	
		} finally {
			dbAdapter.getDatabase().endTransaction();
		}
		return workoutLogId;
	}
	
	@Override
	public void deleteWorkoutItems(long workoutId) throws ObjectNotDeletedException {		
		String whereClause = "FK_Workout_ID= ?";		
		// Deletes all items of the workout without checking the count, so a workout with no items
		// is not an error.
		dbAdapter.getDatabase().delete("BC_WorkoutItem", whereClause, new String[] {String.valueOf(workoutId)});
	}
	
	@Override
	public Workout findWorkout(long workoutLogId) {
		String sqlFile = dbAdapter.getQueries().get("R_BC_GetWorkoutForWorkoutLog");
		// The stored query is bound to the log id and must return the six columns that
		// workoutMapper reads.
		return QueryBuilder.create(dbAdapter.getDatabase(), workoutMapper)
				.rawQuery(sqlFile, new String[] { String.valueOf(workoutLogId) })
				.first();
	}
	
	@Override
	public int countWorkouts() {
		int count = 0;
		Cursor cursor = null;
		// Counts only rows whose Archived is 0. The result stays 0 if the cursor is null or empty.
		String sql = String.format("SELECT count(*) FROM %s WHERE %s = 0", "BC_Workout", "Archived");
		try {
			cursor = dbAdapter.getDatabase().rawQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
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
