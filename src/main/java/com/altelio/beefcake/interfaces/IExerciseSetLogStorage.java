/*
 * Storage set log operations: lookup by id, list by exercise log id, add one, and the same six
 * ExerciseSetLogStats queries as IExerciseSetLogBL. Here the unfiltered query is named
 * getAllExerciseSetLogStats.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.statistics.common.ExerciseSetLogStats;

import java.util.Date;
import java.util.List;

public interface IExerciseSetLogStorage {

    /**
     * The only lookup here that declares ObjectNotFoundException. The list and stats queries
     * declare none.
     */
    public ExerciseSetLog getExerciseSetLog(long id) throws ObjectNotFoundException;

    public List<ExerciseSetLog> getExerciseSetLogsByExerciseLogId(final long exerciseLogId);

    public List<ExerciseSetLogStats> getAllExerciseSetLogStats();

    public List<ExerciseSetLogStats> getExerciseSetLogStatsWithNoWorkout();

    public List<ExerciseSetLogStats> getExerciseSetLogStatsForWorkout(long _workoutId);

    public List<ExerciseSetLogStats> getExerciseSetLogStatsBetween(final Date _startDate, final Date _endDate);

    public List<ExerciseSetLogStats> getExerciseSetLogStatsForWorkoutBetween(final Date _startDate, final Date _endDate, final long _workoutId);

    public List<ExerciseSetLogStats> getExerciseSetLogStatsWithNoWorkoutBetween(final Date _startDate, final Date _endDate);

    /**
     * Adds a single set log. Saving a whole list is offered only by
     * IExerciseSetLogBL.saveExerciseSetLogs.
     */
    public void addExerciseSetLog(ExerciseSetLog exerciseSetLog) throws ObjectNotCreatedException;
}
