/*
 * Declares persistence for plain WorkoutLog records. It covers lookup, lists without a workout, by
 * workout, by date or by state, adding, counting, updating, deleting, and linking or unlinking a
 * log and a workout.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.WorkoutLog;

import java.util.Date;
import java.util.List;

/**
 * Storage contract for WorkoutLog; getWorkoutLog declares no ObjectNotFoundException, while
 * delete and update do.
 */
public interface IWorkoutLogStorage {
    
    WorkoutLog getWorkoutLog(long id);

    List<WorkoutLog> getWorkoutLogsWithoutWorkout();

    /**
     * This method and getWorkoutLogsByState each pair a boolean flag with an int limit.
     */
    List<WorkoutLog> getWorkoutLogsByWorkout(long workoutId, boolean onlyLastWorkouts, int limit);

    List<WorkoutLog> findWorkoutLogsByDate(Date date);

    List<WorkoutLog> getWorkoutLogsByState(boolean limited, int limit);

    /**
     * Takes the workout id first and the log id second, and reports a failed link as
     * ObjectNotCreatedException.
     */
    void linkWorkoutLog(long workoutId, long workoutLogId) throws ObjectNotCreatedException;

    void addWorkoutLog(WorkoutLog workoutLog) throws ObjectNotCreatedException;

    int countWorkoutLogs();

    void deleteWorkoutLog(long id) throws ObjectNotFoundException;

    void updateWorkoutLog(WorkoutLog workoutLog) throws ObjectNotFoundException;

    /**
     * Removes only the log's links to workouts. Reports failure as ObjectNotDeletedException.
     */
    void unlinkWorkoutLog(long id) throws ObjectNotDeletedException;
}
