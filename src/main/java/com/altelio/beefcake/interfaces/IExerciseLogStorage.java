/*
 * Storage operations on plain ExerciseLog objects: lookups by id, by exercise or within a workout,
 * lists for stats or for a workout log, add, update and delete, linking an exercise to a log, and
 * removing a log's set logs. Only the single-id lookup and the add, delete, link and update
 * methods declare checked exceptions.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.ExerciseLog;

import java.util.List;

public interface IExerciseLogStorage {
    public ExerciseLog getExerciseLog(long id) throws ObjectNotFoundException;

    /**
     * Declares no ObjectNotFoundException, unlike the method of the same name in IExerciseLogBL.
     */
    public ExerciseLog getLatestCompletedExerciseLog(final long exerciseId, final long currentExerciseLogId);

    /**
     * The last two ids come in the order exerciseId then currentExerciseLogId, the reverse of
     * IExerciseLogBL.findExerciseLog, so a caller passing values from one to the other must swap
     * them.
     */
    public ExerciseLog findExerciseLog(final long workoutId, final long exerciseId, final long currentExerciseLogId);

    public void addExerciseLog(ExerciseLog exerciseLog) throws ObjectNotCreatedException;

    public void deleteExerciseLog(long _exerciseLogId) throws ObjectNotFoundException;

    public void linkExerciseToExerciseLog(final long exerciseId, final long exerciseLogId) throws ObjectNotCreatedException;

    public void updateExerciseLog(ExerciseLog _exerciseLog) throws ObjectNotFoundException;

    public List<ExerciseLog> getExerciseLogsByExerciseId(final long exerciseId);

    public List<ExerciseLog> getExerciseLogsForExerciseStats(final long exerciseId);

    public List<ExerciseLog> getExerciseLogsForWorkoutLog(final long workoutLogId);

    public void deleteExerciseSetLogs(final long exerciseLogId);
}
