/*
 * Finishes a workout log according to a bit mask of options, using the business-logic objects and
 * database manager passed to the constructor. finish loads the log with its details and then works
 * in a fixed order. It may rewrite the linked routine's items from the logged exercises, and it
 * may create a new routine from the log through createRoutineFromWorkoutLog. It then always saves
 * the log through the workout logic, and finally may export the database. Each optional step calls
 * Utils.trackCustomEvent with its own label. Exceptions from any step reach the caller, and later
 * steps are then skipped.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

import android.content.Context;

import com.altelio.beefcake.R;
import com.altelio.beefcake.database.DatabaseManager;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkoutLogFinisher {

    private final Context context;
    private final IWorkoutLogBL workoutLogBL;
    private final IWorkoutBL workoutBL;
    private final IExerciseLogBL exerciseLogBL;
    private final DatabaseManager databaseManager;

    public WorkoutLogFinisher(Context context, IWorkoutLogBL workoutLogBL, IWorkoutBL workoutBL,
                              IExerciseLogBL exerciseLogBL, DatabaseManager databaseManager) {
        this.context = context;
        this.workoutLogBL = workoutLogBL;
        this.workoutBL = workoutBL;
        this.exerciseLogBL = exerciseLogBL;
        this.databaseManager = databaseManager;
    }

    // Flag bits: 1 save to current routine, 2 save to new routine, 4 delete exercise logs with empty sets, 8 create backup
    public final void finish(long workoutLogId, int flags) throws ObjectNotFoundException, IOException, ObjectNotUpdatedException, ObjectNotCreatedException, ObjectNotDeletedException {
        // The log's linked routine, read from this object, decides whether option 1 can apply.
        WorkoutLogExt workoutLog = workoutLogBL.getWorkoutLog(workoutLogId, true);

        // Replace the items of the current routine with the logged exercises
        if (workoutLog.getWorkout() != null &&
            (flags & 1) != 0) {
            Utils.trackCustomEvent(context, "Finish workout: saveWorkoutChangesToCurrentRoutine");

            // Example: logs for bench, one entry without an exercise, and squat give two new
            // items, bench then squat, each stamped with the current time.
            List<ExerciseLogExt> exerciseLogs = exerciseLogBL.getExerciseLogs(workoutLog.getWorkoutLog().getId(), true);
            WorkoutExt workoutExt = workoutBL.getWorkout(workoutLog.getWorkout().getId(), true);

            List<WorkoutItem> workoutItems = new ArrayList<>();
            for (ExerciseLogExt exerciseLog : exerciseLogs) {
                // A log with no exercise produces no item, so the routine can end up with fewer
                // items than there are logs, or with none.
                if (exerciseLog.getExercise() == null) continue;

                WorkoutItem workoutItem = new WorkoutItem();
                workoutItem.setCreated(Utils.now());
                workoutItem.setExerciseId(exerciseLog.getExercise().getId());
                workoutItems.add(workoutItem);
            }
            workoutExt.setWorkoutItems(workoutItems);
            workoutBL.updateWorkout(workoutExt, true);
        }

        // This step is independent of option 1, so flags 3 both rewrite the current routine and
        // create a new one. Unlike option 1, it does not need the log to have a routine.
        if ((flags & 2) != 0) {
            Utils.trackCustomEvent(context, "Finish workout: saveWorkoutChangesToNewRoutine");
            createRoutineFromWorkoutLog(workoutLogId);
        }

        boolean deleteExerciseLogsWithEmptySets = (flags & 4) != 0;
        // The save runs for any flags value; flags 0 only saves. Bit 4 is passed on to
        // saveWorkoutLog as its boolean.
        workoutBL.saveWorkoutLog(workoutLog, deleteExerciseLogsWithEmptySets);
        if (deleteExerciseLogsWithEmptySets) {
            Utils.trackCustomEvent(context, "Finish workout: deleteExerciseLogsWithEmptySets");
        }

        // The export comes last, after the save, so an IOException here arrives after all the
        // database calls above have run.
        if ((flags & 8) != 0) {
            Utils.trackCustomEvent(context, "Finish workout: create db backup");
            databaseManager.exportDatabase();
        }
    }

    /**
     * Builds a new routine from the log, copying its description and color, with one item per
     * logged exercise in log order. After addWorkout stores it, this separately loaded copy of the
     * log is pointed at that routine object and updated.
     */
    private void createRoutineFromWorkoutLog(long workoutLogId) throws ObjectNotFoundException, ObjectNotCreatedException, ObjectNotUpdatedException, ObjectNotDeletedException {
        WorkoutLogExt workoutLog = workoutLogBL.getWorkoutLog(workoutLogId, true);
        List<ExerciseLogExt> exerciseLogs = exerciseLogBL.getExerciseLogs(workoutLogId, true);

        Workout workout = new Workout();
        // Example: prefix string P and log name Leg day give the name "P Leg day @ " followed by
        // the current date and time, formatted for the locale.
        workout.setName(String.format(
                "%s %s @ %s",
                context.getString(R.string.workout_log_finish_dialog_routine_name_prefix),
                workoutLog.getWorkoutLog().getName(),
                Utils.formatDateTimeLocalized(context, new Date())));
        workout.setCreated(Utils.now());
        workout.setDescription(workoutLog.getWorkoutLog().getDescription());
        workout.setColor(workoutLog.getWorkoutLog().getColor());

        List<WorkoutItem> workoutItems = new ArrayList<>();
        for (ExerciseLogExt exerciseLog : exerciseLogs) {
            if (exerciseLog.getExercise() == null) continue;

            WorkoutItem workoutItem = new WorkoutItem();
            workoutItem.setCreated(Utils.now());
            workoutItem.setExerciseId(exerciseLog.getExercise().getId());
            workoutItems.add(workoutItem);
        }

        WorkoutExt workoutExt = new WorkoutExt();
        workoutExt.setWorkout(workout);
        workoutExt.setWorkoutItems(workoutItems);

        workoutBL.addWorkout(workoutExt);
        workoutLog.setWorkout(workoutExt.getWorkout());
        workoutLogBL.updateWorkoutLog(workoutLog, true);
    }
}
