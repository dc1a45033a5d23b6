/*
 * Reads and writes exercises in BC_Exercise, and manages their links to categories, workouts and
 * exercise logs. Writes copy the editable fields of an Exercise into ContentValues. Reads map rows
 * back through the single static exerciseMapper, whether they come from a plain table query or
 * from a named SQL query in DBAdapter.getQueries(). Deleting an exercise first removes the link
 * rows that point to it, all inside one transaction.
 */
package com.altelio.beefcake.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.QueryBuilder;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseStorage;
import com.altelio.beefcake.shared.Exercise;

import java.util.Date;
import java.util.List;

public class ExerciseStorage implements IExerciseStorage {

	private final DBAdapter dbAdapter;
	
	/**
	 * Created is read as a long and wrapped in a Date, so the column is read as milliseconds since
	 * the epoch. Archived is read as an integer, and any value above zero counts as archived.
	 */
	private static final QueryBuilder.CursorMapper<Exercise> exerciseMapper = new QueryBuilder.CursorMapper<Exercise>() {
		@Override
		public Exercise mapCursor(Cursor c) {
			Exercise ex = new Exercise();
			ex.setId(c.getLong(c.getColumnIndex("_id")));
			ex.setExerciseInputTypeId(c.getLong(c.getColumnIndex("FK_ExerciseInputType_ID")));
			final long createdLong = c.getLong(c.getColumnIndex("Created"));
			ex.setCreated(new Date(createdLong));
			ex.setName(c.getString(c.getColumnIndex("Name")));
			ex.setDescription(c.getString(c.getColumnIndex("Description")));
			ex.setArchived(c.getInt(c.getColumnIndex("Archived")) > 0);
			ex.setPicturePath(c.getString(c.getColumnIndex("PicturePath")));
			ex.setNrOfTargetSets(c.getInt(c.getColumnIndex("NrOfTargetSets")));
			return ex;
		}
	};

	public ExerciseStorage(DBAdapter dbAdapter) {
		this.dbAdapter = dbAdapter;
	}

	@Override
	public void addExercise(Exercise exercise) throws ObjectNotCreatedException {
		ContentValues cv = new ContentValues();
		// Neither _id nor Created is written here; the id comes back from insert.
		cv.put("FK_ExerciseInputType_ID", exercise.getExerciseInputTypeId());
		cv.put("Name", exercise.getName());
		cv.put("Description", exercise.getDescription());
		// The boolean is stored through ContentValues.put(String, Boolean), and the mapper reads
		// it back as an integer greater than zero.
		cv.put("Archived", exercise.isArchived());
		cv.put("PicturePath", exercise.getPicturePath());
		cv.put("NrOfTargetSets", exercise.getNrOfTargetSets());
		long id = dbAdapter.getDatabase().insert("BC_Exercise", null, cv);
		if(id == -1){
			throw new ObjectNotCreatedException("Exercise could not be created");
		}
		exercise.setId(id);
	}

	@Override
	public Exercise getExercise(long id) throws ObjectNotFoundException {
		final String[] columns = new String[] { "_id", "FK_ExerciseInputType_ID",
				"Created", "Name", "Description", "Archived", "PicturePath","NrOfTargetSets" };
		return QueryBuilder.create(dbAdapter.getDatabase(), exerciseMapper).query("BC_Exercise", columns,
				"_id= ?", new String[] { String.valueOf(id) }, null).first();
	}

	@Override
	public void updateExercise(Exercise exercise) throws ObjectNotFoundException {
		ContentValues cv = new ContentValues();
		cv.put("FK_ExerciseInputType_ID", exercise.getExerciseInputTypeId());
		cv.put("Name", exercise.getName());
		cv.put("Description", exercise.getDescription());
		cv.put("Archived", exercise.isArchived());
		cv.put("PicturePath", exercise.getPicturePath());
		cv.put("NrOfTargetSets", exercise.getNrOfTargetSets());

		// update returns the number of rows changed, so 0 means no row has this id, and that is
		// reported as ObjectNotFoundException. Created is not among the values, so an update
		// leaves it as stored.
		int cnt = dbAdapter.getDatabase().update("BC_Exercise", cv, "_id= ?",
				new String[] { String.valueOf(exercise.getId()) });
		if (cnt == 0) {
			throw new ObjectNotFoundException("Exercise was not found");
		}
	}

	@Override
	public void deleteExercise(long id) throws ObjectNotFoundException {
		// All four deletes share one transaction. If the exercise row is missing, the exception
		// skips setTransactionSuccessful, and endTransaction then rolls back the link deletes as
		// well, so nothing is removed.
		dbAdapter.getDatabase().beginTransaction();
		try{
			// remove the rows that refer to the exercise before the exercise itself
			dbAdapter.getDatabase().delete("BC_ExerciseLog_Exercise",
					"FK_Exercise_ID= ?",
					new String[] { String.valueOf(id) });
			
			dbAdapter.getDatabase().delete("BC_WorkoutItem",
					"FK_Exercise_ID= ?",
					new String[] { String.valueOf(id) });
			
			dbAdapter.getDatabase().delete("BC_Exercise_Category", 
					"FK_Exercise_ID= ?",
					new String[] { String.valueOf(id) });
			
			int cnt = dbAdapter.getDatabase().delete("BC_Exercise", "_id= ?",
					new String[] { String.valueOf(id) });
			if (cnt == 0) {
				throw new ObjectNotFoundException("Exercise was not found");
			}
			dbAdapter.getDatabase().setTransactionSuccessful();
		}finally{
			dbAdapter.getDatabase().endTransaction();
		}
	}

	@Override
	public List<Exercise> getAllExercises() {
		final String[] columns = new String[] { "_id", "FK_ExerciseInputType_ID",
				"Created", "Name", "Description", "Archived", "PicturePath", "NrOfTargetSets" };
		// Has no filter and sorts by Name ascending, so archived exercises are included.
		return QueryBuilder.create(dbAdapter.getDatabase(), exerciseMapper).query("BC_Exercise", columns, null,
				null, "Name ASC").toList();
	}

	@Override
	public List<Exercise> getExercisesByCategory(long categoryId) {
		String query = dbAdapter.getQueries().get("R_BC_GetExercisesForCategory"); 
		// The category id is the single bound argument of R_BC_GetExercisesForCategory, whose rows
		// must carry the columns that exerciseMapper reads.
		return QueryBuilder.create(dbAdapter.getDatabase(), exerciseMapper).rawQuery(query,new String[]{String.valueOf(categoryId)}).toList();
	}
	
	@Override
	public void addExerciseToCategory(long categoryId, long exerciseId) throws ObjectNotCreatedException{
		ContentValues cv = new ContentValues();
		cv.put("FK_Exercise_ID", exerciseId);
		cv.put("FK_Category_ID", categoryId);
		// insert returns -1 when the link row could not be written, and that becomes
		// ObjectNotCreatedException.
		long result = dbAdapter.getDatabase().insert("BC_Exercise_Category" , null, cv);
		if(result == -1){
			throw new ObjectNotCreatedException("Could not add category to exercise");
		}
	}

	@Override
	public void purgeExercise(long exerciseToDeleteId) throws ObjectNotDeletedException{
		// Removes only the exercise's category links; the exercise row and its other links stay,
		// and the delete count is not checked.
		dbAdapter.getDatabase().delete("BC_Exercise_Category", 
				"FK_Exercise_ID= ?", new String[]{String.valueOf(exerciseToDeleteId)});
	}
	
	@Override
	public Exercise findExercise(long exerciseLogId) throws ObjectNotFoundException{
		String query = dbAdapter.getQueries().get("R_BC_GetExerciseForExerciseLog");
		// Looks up the exercise through an exercise log id, not an exercise id; the stored query
		// must return the columns that exerciseMapper reads.
		return QueryBuilder.create(dbAdapter.getDatabase(), exerciseMapper)
				.rawQuery(query, new String[]{String.valueOf(exerciseLogId)})
				.first();
	}

}
