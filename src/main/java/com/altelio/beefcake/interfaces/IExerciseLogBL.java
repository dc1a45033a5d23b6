/*
 * Operations on ExerciseLogExt: lookups by id, by exercise or within a workout log, saving a
 * workout log's whole list or one log, updates, deletion by id, and a per-exercise
 * ExerciseStatsSummary. The loadSets and cascade flags are chosen by the caller on each call.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.statistics.common.ExerciseStatsSummary;

import java.util.List;

public interface IExerciseLogBL {
    public ExerciseLogExt getExerciseLog(final long id) throws ObjectNotFoundException;

    public ExerciseLogExt getLatestCompletedExerciseLog(final long exerciseId, final long currentExerciseLogId) throws ObjectNotFoundException;

    /**
     * Takes a workoutLogId on top of the two ids used by getLatestCompletedExerciseLog.
     */
    public ExerciseLogExt findExerciseLog(final long workoutLogId, final long currentExerciseLogId, final long exerciseId)
            throws ObjectNotFoundException;

    public List<ExerciseLogExt> getExerciseLogs(final long workoutLogId, final boolean loadSets)
            throws ObjectNotFoundException;

    /**
     * The workout log id is passed separately from the list. Missing, create and update failures
     * are all declared.
     */
    public void saveExerciseLogs(final long workoutLogId, final List<ExerciseLogExt> exerciseLogExts)
            throws ObjectNotFoundException, ObjectNotCreatedException, ObjectNotUpdatedException;

    /**
     * Unlike updateExerciseLog, declares only ObjectNotCreatedException.
     */
    public void saveExerciseLog(final ExerciseLogExt _exerciseLogExt, final boolean cascade) throws ObjectNotCreatedException;

    public List<ExerciseLogExt> getFinishedExerciseLogsForExercise(final long exerciseId, final boolean loadSets)
            throws ObjectNotFoundException;

    public void deleteExerciseLog(final long id) throws ObjectNotFoundException;

    public void updateExerciseLog(final ExerciseLogExt _exerciseLogExt, final boolean cascade)
            throws ObjectNotFoundException, ObjectNotUpdatedException, ObjectNotCreatedException;

    /**
     * The only method in this interface that declares no checked exception.
     */
    public ExerciseStatsSummary getExerciseStats(final long exerciseId);
}
