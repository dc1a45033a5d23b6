/*
 * Declares the workout-log operations callers use, on WorkoutLogExt and WearWorkoutLogExt rather
 * than plain WorkoutLog. It covers reading single logs and lists by workout, date, recency or
 * missing workout, plus history, count and statistics. It also covers adding, copying, validating,
 * updating and deleting logs. Adding and updating take a linkWorkout flag next to the log.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.shared.WearWorkoutLogExt;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.statistics.common.WorkoutStatsSummary;

import java.util.Date;
import java.util.List;

public interface IWorkoutLogBL {

    WorkoutLogExt getWorkoutLog(long id, boolean loadExerciseLogs) throws ObjectNotFoundException;

    /**
     * Takes a date range plus two value ids, one for weight and one for distance, and returns a
     * WorkoutStatsSummary. Apart from countWorkoutLogs, it is the only method here that declares
     * no checked exception.
     */
    WorkoutStatsSummary getWorkoutStatistics(long workoutId, Date startDate, Date endDate, long weightValueId, long distanceValueId);

    List<WorkoutLogExt> getWorkoutLogs() throws ObjectNotFoundException;

    List<WorkoutLogExt> getWorkoutLogsForWorkout(long workoutId, boolean loadExerciseLogs, boolean onlyLastWorkouts, int limit) throws ObjectNotFoundException;

    List<WorkoutLogExt> getWorkoutLogsByDate(Date date) throws ObjectNotFoundException;

    List<WorkoutLogExt> getRecentWorkoutLogs(boolean limited, int limit) throws ObjectNotFoundException;

    void deleteWorkoutLog(long id) throws ObjectNotFoundException;

    void addWearWorkoutLog(WearWorkoutLogExt workoutLog) throws ObjectNotCreatedException;

    void addWorkoutLog(WorkoutLogExt workoutLog, boolean linkWorkout) throws ObjectNotCreatedException;

    boolean isWorkoutLogValid(WorkoutLogExt workoutLog) throws ObjectNotFoundException;

    /**
     * Returns a long and takes an existing log id and an includeSets flag; it can fail as not
     * created or not found.
     */
    long createWorkoutLog(long workoutLogId, boolean includeSets) throws ObjectNotCreatedException, ObjectNotFoundException;

    List<WorkoutLogExt> getWorkoutLogsWithoutWorkout() throws ObjectNotFoundException;

    List<WorkoutLogExt> getWorkoutLogHistory(long workoutId) throws ObjectNotFoundException;

    /**
     * Like IWorkoutBL.updateWorkout, it declares all four failure exceptions, so callers must
     * handle not-created and not-deleted as well.
     */
    void updateWorkoutLog(WorkoutLogExt workoutLog, boolean linkWorkout) throws ObjectNotFoundException, ObjectNotUpdatedException, ObjectNotCreatedException, ObjectNotDeletedException;

    int countWorkoutLogs();
}
