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

    /**
     * Of all the methods here, only saving declares ObjectNotCreatedException.
     */
    public void saveExerciseSetLogs(final long exerciseLogId, final List<ExerciseSetLogExt> exerciseSetLogs) throws
            ObjectNotCreatedException;


    /**
     * None of the stats methods here declare checked exceptions.
     */
    public List<ExerciseSetLogStats> getExerciseSetLogStats();

    public List<ExerciseSetLogStats> getExerciseSetLogStatsSummary();

    List<ExerciseSetLogStats> getExerciseSetLogStatsByLogId(long _exerciseLogId);

    List<ExerciseSetLogStats> getExerciseSetLogStatsBetween(Date _startDate, Date _endDate);

    List<ExerciseSetLogStats> getExerciseSetLogStatsByExercise(Date _startDate, Date _endDate, long _exerciseId);

    List<ExerciseSetLogStats> getExerciseSetLogStatsByDateRange(Date _startDate, Date _endDate);

}
