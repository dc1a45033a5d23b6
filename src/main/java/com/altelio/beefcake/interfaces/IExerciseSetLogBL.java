/*
 * Set log operations: list the ExerciseSetLogExt objects of one exercise log, save a list of them
 * for that log, and six ExerciseSetLogStats queries. The queries cover all rows, rows without a
 * workout, and rows for one workout, and each of these also comes limited to a date range.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.ExerciseSetLogExt;
import com.altelio.beefcake.statistics.common.ExerciseSetLogStats;

import java.util.Date;
import java.util.List;

public interface IExerciseSetLogBL {

    public List<ExerciseSetLogExt> getExerciseSetLogs(final long _exerciseLogId)
            throws ObjectNotFoundException;

    public void saveExerciseSetLogs(final long exerciseLogId, final List<ExerciseSetLogExt> exerciseSetLogs) throws
            ObjectNotCreatedException;


    /**
     * Unfiltered stats query. None of the stats queries declares a checked exception.
     */
    public List<ExerciseSetLogStats> getExerciseSetLogStats();

    public List<ExerciseSetLogStats> getExerciseSetLogStatsWithNoWorkout();

    List<ExerciseSetLogStats> getExerciseSetLogStatsForWorkout(long _workoutId);

    List<ExerciseSetLogStats> getExerciseSetLogStatsBetween(Date _startDate, Date _endDate);

    List<ExerciseSetLogStats> getExerciseSetLogStatsForWorkoutBetween(Date _startDate, Date _endDate, long _workoutId);

    List<ExerciseSetLogStats> getExerciseSetLogStatsWithNoWorkoutBetween(Date _startDate, Date _endDate);

}
