/*
 * Stores single exercise sets in the BC_ExerciseSetLog table and reads them back, either as plain
 * set rows or as joined statistics rows. Inserts build ContentValues from an ExerciseSetLog and
 * write the new row id back into that same object. Reads go through QueryBuilder with one of two
 * static cursor mappers: logMapper for table rows, and statsMapper for the rows of named SQL
 * queries fetched from DBAdapter.getQueries(). Dates are written with Utils.formatDateTime and
 * read back with Utils.parseDateTime, so both sides rely on the same text format. Each call takes
 * the database from the shared DBAdapter at the moment it runs.
 */
package com.altelio.beefcake.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseSetLogStorage;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.statistics.common.ExerciseSetLogStats;
import com.altelio.beefcake.util.Utils;

import java.util.Date;
import java.util.List;

public class ExerciseSetLogStorage implements IExerciseSetLogStorage {
	
	/**
	 * The table and column names are shared by the insert, the projection and logMapper, so
	 * renaming a column here changes all three together.
	 */
	private static final String ESL_TABLE = "BC_ExerciseSetLog";
	private static final String ESL_FK_COL_EL = "FK_ExerciseLog_ID";
	private static final String ESL_COL_FINISHED = "Finished";
	private static final String ESL_COL_WEIGHT = "Weight";
	private static final String ESL_COL_REPETITIONS = "Repetitions";
	private static final String ESL_COL_TIME = "Time";
	private static final String ESL_COL_DISTANCE = "Distance";
	private final DBAdapter dbAdapter;

	/**
	 * Projection used by both set lookups. logMapper finds each value by name through
	 * getColumnIndex, so the order of entries does not matter, but every column the mapper reads
	 * has to be listed here.
	 */
	private static final String[] exerciseSetLogColumns = new String[] { "_id",
																		ESL_FK_COL_EL,
																		"FK_ExerciseInputType_ID",
																		"FK_UnitWeight_ID",
																		"FK_UnitWeight_ID",
																		"FK_UnitDistance_ID",
																		ESL_COL_FINISHED,
																		ESL_COL_WEIGHT,
																		ESL_COL_REPETITIONS,
																		ESL_COL_TIME,
																		ESL_COL_DISTANCE };

	/**
	 * Builds a new ExerciseSetLog from the cursor's current row only; it never moves the cursor.
	 */
	private static final QueryBuilder.CursorMapper<ExerciseSetLog> logMapper = new QueryBuilder.CursorMapper<ExerciseSetLog>() {
		@Override
		public ExerciseSetLog mapCursor(Cursor c) {
			ExerciseSetLog esl = new ExerciseSetLog();
			esl.setId(c.getLong(c.getColumnIndex("_id")));
			esl.setExerciseLogId(c.getLong(c
					.getColumnIndex(ESL_FK_COL_EL)));
			esl.setExerciseInputTypeId(c.getLong(c
					.getColumnIndex("FK_ExerciseInputType_ID")));
			esl.setUnitWeightId(c.getLong(c
					.getColumnIndex("FK_UnitWeight_ID")));
			esl.setUnitDistanceId(c.getLong(c
					.getColumnIndex("FK_UnitDistance_ID")));
			String finished = c.getString(c
					.getColumnIndex(ESL_COL_FINISHED));
			// A NULL Finished column leaves the finished date unset, which mirrors
			// addExerciseSetLog storing NULL for a set that has no finished date.
			if(finished != null){
				esl.setFinished(Utils.parseDateTime(finished));
			}
			esl.setWeight(c.getFloat(c
					.getColumnIndex(ESL_COL_WEIGHT)));
			esl.setRepetitions(c.getInt(c
					.getColumnIndex(ESL_COL_REPETITIONS)));
			esl.setTime(c.getInt(c
					.getColumnIndex(ESL_COL_TIME)));
			esl.setDistance(c.getFloat(c
					.getColumnIndex(ESL_COL_DISTANCE)));

			return esl;
		}
	};
	
	/**
	 * Maps one row of the stats queries by alias (Workout_Id, ExerciseLog_Id,
	 * ExerciseSetLog_Weight and the rest). Every stats method below feeds its named query into
	 * this one mapper, so each of those queries must return all of these aliases.
	 */
	private static final QueryBuilder.CursorMapper<ExerciseSetLogStats> statsMapper = new QueryBuilder.CursorMapper<ExerciseSetLogStats>() {
		@Override
		public ExerciseSetLogStats mapCursor(Cursor c) {
			ExerciseSetLogStats stats = new ExerciseSetLogStats();
			stats.setRoutineId(c.getLong(c.getColumnIndex("Workout_Id")));
			stats.setWorkoutName(c.getString(c.getColumnIndex("Workout_Name")));
			stats.setWorkoutLogId(c.getLong(c.getColumnIndex("WorkoutLog_Id")));
			stats.setNotes(c.getString(c.getColumnIndex("WorkoutLog_Name")));
			stats.setWorkoutLogColor(c.getInt(c.getColumnIndex("WorkoutLog_Color")));
			String wStarted = c.getString(c.getColumnIndex("WorkoutLog_Start"));
			// Each of the four date columns is parsed only when it is not NULL; a missing value
			// leaves that field as a new ExerciseSetLogStats has it.
			if(wStarted != null)
				stats.setDate(Utils.parseDateTime(wStarted));
			String wFinished = c.getString(c.getColumnIndex("WorkoutLog_End"));
			if(wFinished != null)
				stats.setEndDate(Utils.parseDateTime(wFinished));
			stats.setExerciseId(c.getLong(c.getColumnIndex("Exercise_Id")));
			stats.setExerciseName(c.getString(c.getColumnIndex("Exercise_Name")));
			stats.setExerciseLogId(c.getLong(c.getColumnIndex("ExerciseLog_Id")));
			stats.setComment(c.getString(c.getColumnIndex("ExerciseLog_Name")));
			stats.setCategory(c.getString(c.getColumnIndex("ExerciseLog_Category")));
			stats.setExerciseLogInputTypeId(c.getLong(c.getColumnIndex("ExerciseLog_ExerciseInputTypeId")));
			String eStarted = c.getString(c.getColumnIndex("ExerciseLog_Start"));
			if(eStarted != null)
				stats.setExerciseLogStart(Utils.parseDateTime(eStarted));
			String eFinished = c.getString(c.getColumnIndex("ExerciseLog_End"));
			if(eFinished != null)
				stats.setExerciseLogEnd(Utils.parseDateTime(eFinished));
			stats.setLogId(c.getLong(c.getColumnIndex("ExerciseSetLog_Id")));
			stats.setLoad(c.getFloat(c.getColumnIndex("ExerciseSetLog_Weight")));
			stats.setReps(c.getInt(c.getColumnIndex("ExerciseSetLog_Repetitions")));
			stats.setElapsed(c.getLong(c.getColumnIndex("ExerciseSetLog_Time")));
			stats.setDistance(c.getFloat(c.getColumnIndex("ExerciseSetLog_Distance")));
			stats.setWeightUnitId(c.getLong(c.getColumnIndex("ExerciseSetLog_WeightUnitId")));
			stats.setDistanceUnitId(c.getLong(c.getColumnIndex("ExerciseSetLog_DistanceUnitId")));
			String eslFinished = c.getString(c.getColumnIndex("ExerciseSetLog_Finished"));
			if(eslFinished != null)
				stats.setFinishedDate(Utils.parseDateTime(eslFinished));
			return stats;
		}
	};
	
	public ExerciseSetLogStorage(DBAdapter dbAdapter) {
		this.dbAdapter = dbAdapter;
	}

	@Override
	public void addExerciseSetLog(ExerciseSetLog exerciseSetLog) throws ObjectNotCreatedException {
		// Every column except _id is written; _id is assigned by the database and read back from
		// insert.
		ContentValues cv = new ContentValues();
		cv.put(ESL_FK_COL_EL, exerciseSetLog.getExerciseLogId());
		cv.put("FK_ExerciseInputType_ID", exerciseSetLog.getExerciseInputTypeId());
		cv.put("FK_UnitWeight_ID",exerciseSetLog.getUnitWeightId());
		cv.put("FK_UnitDistance_ID",exerciseSetLog.getUnitDistanceId());
		// A missing finished date is stored as SQL NULL, and a present one as text from
		// Utils.formatDateTime.
		if(exerciseSetLog.getFinished() == null){
			cv.putNull(ESL_COL_FINISHED);
		} else { 
			cv.put(ESL_COL_FINISHED, Utils.formatDateTime(exerciseSetLog.getFinished()));
		}
		cv.put(ESL_COL_WEIGHT, exerciseSetLog.getWeight());
		cv.put(ESL_COL_REPETITIONS, exerciseSetLog.getRepetitions());
		cv.put(ESL_COL_TIME, exerciseSetLog.getTime());
		cv.put(ESL_COL_DISTANCE, exerciseSetLog.getDistance());
		long id = dbAdapter.getDatabase().insert(ESL_TABLE, null, cv);
		// SQLiteDatabase.insert returns -1 when the row could not be inserted. That value becomes
		// an ObjectNotCreatedException, and the caller's object keeps its previous id.
		if(id == -1){
			throw new ObjectNotCreatedException("ExerciseSetLog could not be created");
		}
		// The caller's object is updated in place with the new row id, so it can be used for later
		// lookups without reloading.
		exerciseSetLog.setId(id);
	}

	/**
	 * Looks up one set by primary key. A null result from first() is turned into
	 * ObjectNotFoundException.
	 */
	@Override
	public ExerciseSetLog getExerciseSetLog(long id) throws ObjectNotFoundException {
		ExerciseSetLog exerciseSetLog = QueryBuilder.create(dbAdapter.getDatabase(), logMapper).query(ESL_TABLE,
				exerciseSetLogColumns, "_id= ?", new String[] { String.valueOf(id) }, null).first();
		if(exerciseSetLog == null){
			throw new ObjectNotFoundException("Exercise could not be found");
		}
		return exerciseSetLog;
	}

	@Override
	public List<ExerciseSetLog> getExerciseSetLogsByExerciseLogId(long id) {
		// Passes null as the last argument, the position where getAllExercises passes its sort
		// order, so the sets come back in whatever order SQLite yields.
		return QueryBuilder.create(dbAdapter.getDatabase(), logMapper).query(
				ESL_TABLE, exerciseSetLogColumns,
				ESL_FK_COL_EL + "= ?", new String[] { String.valueOf(id) },
				null).toList();
	}

	@Override
	public List<ExerciseSetLogStats> getAllExerciseSetLogStats() {
		// The stored query runs with an empty argument array, so its SQL must contain no ?
		// placeholders.
		String query = dbAdapter.getQueries().get("R_BC_GetExerciseSetLogStats");
		return QueryBuilder.create(dbAdapter.getDatabase(), statsMapper).rawQuery(query,new String[]{}).toList();
	}

	@Override
	public List<ExerciseSetLogStats> getExerciseSetLogStatsBetween(Date start, Date end) {
		String query = dbAdapter.getQueries().get("R_BC_GetExerciseSetLogStatsBetweenTwoDates");
		// Start and end are formatted with Utils.formatDateTime and bound as the first and second
		// ? of the stored query, in that order. The query therefore compares dates as text in that
		// same format.
		return QueryBuilder.create(dbAdapter.getDatabase(), statsMapper).rawQuery(query,new String[]{Utils.formatDateTime(start),Utils.formatDateTime(end)}).toList();
	}

	@Override
	public List<ExerciseSetLogStats> getExerciseSetLogStatsWithNoWorkout() {
		String query = dbAdapter.getQueries().get("R_BC_GetExerciseSetLogStatsWithNoWorkout");
		// Like getAllExerciseSetLogStats, this stored query is run with no bound values.
		return QueryBuilder.create(dbAdapter.getDatabase(), statsMapper).rawQuery(query, null).toList();
	}

	@Override
	public List<ExerciseSetLogStats> getExerciseSetLogStatsWithNoWorkoutBetween(Date start, Date end) {
		String query = dbAdapter.getQueries().get("R_BC_GetExerciseSetLogStatsWithNoWorkoutBetweenTwoDates");
		return QueryBuilder.create(dbAdapter.getDatabase(), statsMapper).rawQuery(query,new String[]{Utils.formatDateTime(start),Utils.formatDateTime(end)}).toList();
	}

	@Override
	public List<ExerciseSetLogStats> getExerciseSetLogStatsForWorkout(long id) {
		String query = dbAdapter.getQueries().get("R_BC_GetExerciseSetLogStatsForWorkout");
		// The workout id is bound as its decimal text; for example, 7 becomes "7".
		return QueryBuilder.create(dbAdapter.getDatabase(), statsMapper).rawQuery(query,new String[]{String.valueOf(id)}).toList();
	}

	@Override
	public List<ExerciseSetLogStats> getExerciseSetLogStatsForWorkoutBetween(Date start, Date end, long id) {
		String query = dbAdapter.getQueries().get("R_BC_GetExerciseSetLogStatsForWorkoutBetweenTwoDates");
		// Arguments are bound in the order start, end, id, so the stored query must place its ?
		// marks in that same order.
		return QueryBuilder.create(dbAdapter.getDatabase(), statsMapper).rawQuery(query,new String[]{Utils.formatDateTime(start),Utils.formatDateTime(end),String.valueOf(id)}).toList();
	}

}
