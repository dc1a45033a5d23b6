/*
 * Reads the items that make up a workout and pairs each stored item with its exercise in a
 * WorkoutItemExt. Saving replaces a workout's whole item list inside one transaction on the
 * adapter's database and renumbers the items by list position.
 */
package com.altelio.beefcake.dataAccess;

import android.database.sqlite.SQLiteDatabase;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseStorage;
import com.altelio.beefcake.interfaces.IWorkoutItemBL;
import com.altelio.beefcake.interfaces.IWorkoutItemStorage;
import com.altelio.beefcake.interfaces.IWorkoutStorage;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.shared.WorkoutItemExt;

import java.util.ArrayList;
import java.util.List;

public class WorkoutItemBL implements IWorkoutItemBL
{
    private final DBAdapter dbAdapter;
    private final IWorkoutItemStorage workoutItemStorage;
    private final IExerciseStorage exerciseStorage;
    private final IWorkoutStorage workoutStorage;

    public WorkoutItemBL(DBAdapter dbAdapter, IWorkoutItemStorage workoutItemStorage, IExerciseStorage exerciseStorage,
                         IWorkoutStorage workoutStorage)
    {
        this.dbAdapter = dbAdapter;
        this.workoutItemStorage = workoutItemStorage;
        this.exerciseStorage = exerciseStorage;
        this.workoutStorage = workoutStorage;
    }

    /**
     * Finds items that point to one exercise. Each hit is fetched again by its own id before its
     * exercise is loaded, so every result costs two more storage reads, and any
     * ObjectNotFoundException stops the whole list.
     */
    public final List<WorkoutItemExt> getItemsForExercise(long exerciseId) throws ObjectNotFoundException
    {
        List<WorkoutItemExt> workoutItems = new ArrayList<WorkoutItemExt>();

        for(WorkoutItem logItem : workoutItemStorage.getItemsForExercise(exerciseId))
        {
            long itemId = logItem.getId();
            WorkoutItem workoutItem = workoutItemStorage.getWorkoutItem(itemId);
            Exercise exercise = exerciseStorage.getExercise(workoutItem.getExerciseId());
            workoutItems.add(new WorkoutItemExt(workoutItem, exercise));
        }

        return workoutItems;
    }

    @Override
    public final List<WorkoutItemExt> getWorkoutItems(long workoutId) throws ObjectNotFoundException
    {
        List<WorkoutItemExt> workoutItems = new ArrayList<WorkoutItemExt>();

        // Items keep the order storage returns them in, and each one is paired with its exercise
        // through its own lookup.
        List<WorkoutItem> logItems = workoutItemStorage.getItemsForWorkout(workoutId);

        for(WorkoutItem logItem : logItems)
        {
            Exercise exercise = exerciseStorage.getExercise(logItem.getExerciseId());
            workoutItems.add(new WorkoutItemExt(logItem, exercise));
        }

        return workoutItems;
    }

    @Override
    public final void saveWorkoutItems(long workoutId, List<WorkoutItemExt> workoutItems) throws ObjectNotFoundException, ObjectNotDeletedException, ObjectNotCreatedException
    {
        SQLiteDatabase db = dbAdapter.getDatabase();
        db.beginTransaction();
        try
        {
            // Every stored item of the workout is removed first and then the passed list is
            // inserted, so an empty list leaves the workout with no items. Each item is inserted
            // with the workout id it already carries; only the sequence number is set here.
            workoutStorage.deleteWorkoutItems(workoutId);
            for(int x = 0; x<workoutItems.size();x++ )
            {
                // Sequence numbers are rewritten to list indices. Moving the third item to the
                // front gives it 0 and shifts the other two to 1 and 2.
                workoutItems.get(x).getWorkoutItem().setSequenceNumber(x);
                workoutItemStorage.addWorkoutItem(workoutItems.get(x).getWorkoutItem());
            }
            // Skipped on any exception, so endTransaction rolls back the delete together with any
            // inserts already made.
            db.setTransactionSuccessful();
        }
        finally
        {
            db.endTransaction();
        }
    }
}
