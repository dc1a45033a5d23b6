/*
 * Manages workout templates and their ordered items, and closes or converts workout logs, working
 * through workout and item storage plus the exercise, exercise-log and workout-log layers. Writes
 * that touch several rows run in one SQLite transaction on the adapter's database, so that an
 * exception leaves nothing half-written: adding, updating or deleting a workout, and saving a log.
 * Item order is kept by setting each item's sequence number to its list index on every save.
 * syncWorkout reuses addWorkout and then updates the log outside that transaction.
 */
package com.altelio.beefcake.dataAccess;

import android.database.sqlite.SQLiteDatabase;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutItemStorage;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.interfaces.IWorkoutStorage;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.WearExerciseExt;
import com.altelio.beefcake.shared.WearWorkoutExt;
import com.altelio.beefcake.shared.WearWorkoutItemExt;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkoutBL implements IWorkoutBL {

    /**
     * Gives the SQLiteDatabase whose begin, mark-successful and end calls bracket the multi-row
     * writes below.
     */
    private final DBAdapter dbAdapter;
    private final IWorkoutStorage workoutStorage;
    private final IWorkoutItemStorage workoutItemStorage;
    private final IWorkoutLogBL workoutLogBL;
    private final IExerciseLogBL exerciseLogBL;
    private final IExerciseBL exerciseBL;

    public WorkoutBL(DBAdapter dbAdapter, IWorkoutStorage workoutStorage, IWorkoutItemStorage workoutItemStorage,
                     IExerciseLogBL exerciseLogBL, IWorkoutLogBL workoutLogBL, IExerciseBL exerciseBL) {

        this.dbAdapter = dbAdapter;
        this.workoutStorage = workoutStorage;
        this.workoutItemStorage = workoutItemStorage;
        this.exerciseLogBL = exerciseLogBL;
        this.workoutLogBL = workoutLogBL;
        this.exerciseBL = exerciseBL;
    }

    @Override
    public final void addWorkout(WorkoutExt workout) throws ObjectNotCreatedException {
        // A null name would throw NullPointerException here rather than ObjectNotCreatedException.
        if (workout.getWorkout().getName().equals(""))
            throw new ObjectNotCreatedException("Workout name cannot be empty");

        SQLiteDatabase db = dbAdapter.getDatabase();
        db.beginTransaction();
        try {
            // The workout is stored first because the loop reads getId right after this call. Each
            // item therefore gets whatever id storage leaves on the passed object.
            workoutStorage.addWorkout(workout.getWorkout());
            for (int x = 0; x < workout.getWorkoutItems().size(); x++) {
                workout.getWorkoutItems().get(x).setWorkoutId(workout.getWorkout().getId());
                // Sequence numbers follow list position: three items become 0, 1 and 2, whatever
                // values they held before.
                workout.getWorkoutItems().get(x).setSequenceNumber(x);
                workoutItemStorage.addWorkoutItem(workout.getWorkoutItems().get(x));
            }
            // Reached only when every insert succeeded. Otherwise endTransaction in the finally
            // block rolls back the workout and any items already added.
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public final WorkoutExt getWorkout(long id, boolean includeItems) throws ObjectNotFoundException {
        WorkoutExt workoutExt = new WorkoutExt();
        Workout workout = workoutStorage.getWorkout(id);
        workoutExt.setWorkout(workout);

        // When includeItems is false, the item list is left at WorkoutExt's own default.
        if (includeItems)
            workoutExt.setWorkoutItems(workoutItemStorage.getItemsForWorkout(workout.getId()));

        return workoutExt;
    }

    @Override
    public final void updateWorkout(WorkoutExt workout, boolean updateItems) throws ObjectNotFoundException, ObjectNotUpdatedException, ObjectNotDeletedException, ObjectNotCreatedException {
        if (workout.getWorkout().getName().equals(""))
            throw new ObjectNotUpdatedException("Workout name cannot be empty");

        SQLiteDatabase db = dbAdapter.getDatabase();
        db.beginTransaction();
        try {
            if (updateItems) {
                // Items are replaced wholesale: every stored item of the workout is deleted and
                // the passed list is inserted again with fresh sequence numbers, so an item left
                // out of the list is removed. With updateItems false, stored items are not
                // touched.
                workoutStorage.deleteWorkoutItems(workout.getWorkout().getId());
                for (int x = 0; x < workout.getWorkoutItems().size(); x++) {
                    workout.getWorkoutItems().get(x).setWorkoutId(workout.getWorkout().getId());
                    workout.getWorkoutItems().get(x).setSequenceNumber(x);
                    workoutItemStorage.addWorkoutItem(workout.getWorkoutItems().get(x));
                }
            }

            // The workout row is written after the items but in the same transaction, so a failure
            // here also undoes the item rewrite.
            workoutStorage.updateWorkout(workout.getWorkout());
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public final void deleteWorkout(long id) throws ObjectNotFoundException, ObjectNotDeletedException {
        SQLiteDatabase db = dbAdapter.getDatabase();
        db.beginTransaction();
        try {
            // Items and workout are removed in one transaction, so either both go or neither does.
            workoutStorage.deleteWorkoutItems(id);
            workoutStorage.deleteWorkout(id);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public final int count() {
        return workoutStorage.countWorkouts();
    }

    @Override
    public final List<WorkoutExt> getWorkoutsByFilter(boolean includeItems, WorkoutFilter filter) throws ObjectNotFoundException {
        List<WorkoutExt> workouts = new ArrayList<WorkoutExt>();
        WorkoutExt workout;
        for (Workout w : workoutStorage.getAllWorkouts()) {
            if (includeItems)
                workout = getWorkout(w.getId(), true);
            else {
                workout = new WorkoutExt();
                workout.setWorkout(w);
            }

            // Both flags true keeps all workouts; archived alone keeps archived ones; active alone
            // keeps the rest. Both false keeps none, because no branch adds. For example, new
            // WorkoutFilter(false) drops every archived workout.
            if (filter.includeArchived() && filter.includeActive())
                workouts.add(workout);
            else if (filter.includeArchived()) {
                if (workout.getWorkout().isArchived())
                    workouts.add(workout);
            }
            else if (filter.includeActive()) {
                if (!workout.getWorkout().isArchived())
                    workouts.add(workout);
            }

        }
        return workouts;
    }

    @Override
    public final long createWorkoutLogFromWorkout(long workoutId, Date started) throws ObjectNotFoundException, ObjectNotCreatedException {
        return workoutStorage.createWorkoutLogFromWorkout(workoutId, started);
    }

    @Override
    public final void saveWorkoutLog(WorkoutLogExt workoutLog, boolean deleteEmptyExercises) throws ObjectNotUpdatedException, ObjectNotFoundException, ObjectNotCreatedException, ObjectNotDeletedException {
        SQLiteDatabase db = dbAdapter.getDatabase();
        db.beginTransaction();
        try {
            for (ExerciseLog log : workoutLog.getExerciseLogs()) {
                // Each exercise log is reloaded by id, so the checks below see its stored set logs
                // rather than the copy held in workoutLog.
                ExerciseLogExt logEx = exerciseLogBL.getExerciseLog(log.getId());
                // A log with at least one set that is still in progress or not started is closed.
                // Its end becomes the finished time of the last set in list order, so sets
                // finished at 10:05 and then 10:12 give an end of 10:12.
                if (logEx.getExerciseSetLogs().size() > 0 && (logEx.getExerciseLog().isInProgress() || logEx.getExerciseLog().isNotStarted())) {
                    logEx.getExerciseLog().setEnd(logEx.getExerciseSetLogs().get(logEx.getExerciseSetLogs().size() - 1).getFinished());
                    exerciseLogBL.updateExerciseLog(logEx,false);
                }
                else if (deleteEmptyExercises && logEx.getExerciseSetLogs().size() == 0 && logEx.getExerciseLog().isNotStarted()) {
                    exerciseLogBL.deleteExerciseLog(logEx.getExerciseLog().getId());
                }
            }

            // The workout log's end is the current time, not its last set, and the log stops being
            // marked as planned.
            workoutLog.getWorkoutLog().setEnd(new Date());
            workoutLog.getWorkoutLog().setPlanned(false);
            workoutLogBL.updateWorkoutLog(workoutLog, false);

            // An exception in the loop or in the final update skips this mark, so none of the
            // exercise-log changes persist.
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public final List<WearWorkoutExt> getWearWorkouts() throws ObjectNotFoundException {
        WearWorkoutExt wearWorkoutExt;
        WearExerciseExt wearExercise;
        ExerciseExt exercise;
        ExerciseLogExt exerciseLog;
        WearWorkoutItemExt ext;
        List<ExerciseLogExt> logs;
        List<WearWorkoutExt> workouts = new ArrayList<WearWorkoutExt>();
        List<WearWorkoutItemExt> workoutItems;

        for (WorkoutExt w : getWorkoutsByFilter(true, new WorkoutFilter(false))) {
            wearWorkoutExt = new WearWorkoutExt();
            // Each object is added to its parent list before it is filled. The list holds the same
            // reference, so the setters that follow still show up through it.
            workouts.add(wearWorkoutExt);
            wearWorkoutExt.setWorkout(w.getWorkout());

            workoutItems = new ArrayList<WearWorkoutItemExt>();
            wearWorkoutExt.setWorkoutItems(workoutItems);

            for (WorkoutItem item : w.getWorkoutItems()) {
                ext = new WearWorkoutItemExt();
                workoutItems.add(ext);
                ext.setWorkoutItem(item);

                wearExercise = new WearExerciseExt();
                ext.setExercise(wearExercise);

                exercise = exerciseBL.getExercise(item.getExerciseId());
                wearExercise.setExercise(exercise.getExercise());
                wearExercise.setExerciseInputType(exercise.getExerciseInputType());
                wearExercise.setCategories(exercise.getCategories());
                wearExercise.setChecked(exercise.isChecked());

                // A null result leaves an empty list rather than a null one, so readers of
                // getExerciseLogExts need no null check.
                exerciseLog = exerciseLogBL.getLatestCompletedExerciseLog(exercise.getExercise().getId(), -1L);
                logs = new ArrayList<ExerciseLogExt>();
                if (exerciseLog != null) {
                    logs.add(exerciseLog);
                }
                wearExercise.setExerciseLogExts(logs);
            }
        }
        return workouts;
    }

    @Override
    public final void syncWorkout(long workoutLogId) throws ObjectNotFoundException, ObjectNotUpdatedException, ObjectNotCreatedException, ObjectNotDeletedException {
        WorkoutLogExt workoutLog = workoutLogBL.getWorkoutLog(workoutLogId, true);
        List<ExerciseLogExt> exerciseLogs = exerciseLogBL.getExerciseLogs(workoutLogId, true);

        Workout w = new Workout();
        w.setName(workoutLog.getWorkoutLog().getName());
        w.setCreated(Utils.now());
        w.setDescription(workoutLog.getWorkoutLog().getDescription());
        w.setColor(workoutLog.getWorkoutLog().getColor());

        List<WorkoutItem> items = new ArrayList<WorkoutItem>();
        for (ExerciseLogExt log : exerciseLogs) {
            if (log.getExercise() != null) {
                WorkoutItem item = new WorkoutItem();
                item.setCreated(Utils.now());
                item.setExerciseId(log.getExercise().getId());
                items.add(item);
            }
        }

        WorkoutExt workout = new WorkoutExt();
        workout.setWorkout(w);
        workout.setWorkoutItems(items);
        // addWorkout stamps the new workout id and the sequence numbers onto the items and commits
        // in its own transaction. An empty log name makes it throw before anything is written.
        addWorkout(workout);

        // The log is pointed at the new workout and saved after addWorkout has already committed.
        // If this update fails, the new workout stays stored.
        workoutLog.setWorkout(workout.getWorkout());
        workoutLogBL.updateWorkoutLog(workoutLog, true);
    }
}
