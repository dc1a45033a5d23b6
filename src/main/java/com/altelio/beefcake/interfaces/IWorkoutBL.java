/*
 * Declares the workout operations callers use on top of storage, all on the extended shared types.
 * They cover counting, reading one workout or a filtered list with optional items, adding,
 * updating and deleting. They also make a workout log from a workout, save a log, list
 * WearWorkoutExt entries and sync from a log id. Failures come back as the checked ObjectNotFound,
 * NotCreated, NotUpdated and NotDeleted exceptions.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.dataAccess.WorkoutFilter;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.shared.WearWorkoutExt;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutLogExt;

import java.util.Date;
import java.util.List;

public interface IWorkoutBL {
    int count();

    long createWorkoutLogFromWorkout(long workoutId, Date workoutLogDate) throws ObjectNotFoundException, ObjectNotCreatedException;

    WorkoutExt getWorkout(long id, boolean loadItems) throws ObjectNotFoundException;

    List<WorkoutExt> getWorkoutsByFilter(boolean includeItems, WorkoutFilter filter) throws ObjectNotFoundException;

    void deleteWorkout(long id) throws ObjectNotFoundException, ObjectNotDeletedException;

    void addWorkout(WorkoutExt workout) throws ObjectNotCreatedException;

    /**
     * Besides not-found and not-updated, callers must also handle not-deleted and not-created
     * here, so an update can fail in any of four ways.
     */
    void updateWorkout(WorkoutExt workout, boolean updateWorkoutItems) throws ObjectNotFoundException, ObjectNotUpdatedException, ObjectNotDeletedException, ObjectNotCreatedException;

    void saveWorkoutLog(WorkoutLogExt workoutLog, boolean deleteEmptyExercises) throws ObjectNotUpdatedException, ObjectNotFoundException, ObjectNotCreatedException, ObjectNotDeletedException;

    List<WearWorkoutExt> getWearWorkouts() throws ObjectNotFoundException;

    void syncWorkout(long workoutLogId) throws ObjectNotFoundException, ObjectNotUpdatedException, ObjectNotCreatedException, ObjectNotDeletedException;
}
