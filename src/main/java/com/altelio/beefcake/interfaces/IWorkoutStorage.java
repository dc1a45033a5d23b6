/*
 * Declares persistence for plain Workout records: lookup by id, listing all, adding, counting,
 * updating, deleting, deleting a workout's items, finding the workout for a workout log id, and
 * creating a log from a workout.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.Workout;

import java.util.Date;
import java.util.List;

public interface IWorkoutStorage {
    
    /**
     * Takes a workout id and date like IWorkoutBL.createWorkoutLogFromWorkout, with the same checked exceptions.
     */
    long createWorkoutLogFromWorkout(long workoutId, Date workoutLogDate) throws ObjectNotFoundException, ObjectNotCreatedException;

    Workout getWorkout(long id) throws ObjectNotFoundException;

    List<Workout> getAllWorkouts();

    void addWorkout(Workout workout) throws ObjectNotCreatedException;

    int countWorkouts();

    void deleteWorkout(long id) throws ObjectNotFoundException;

    void updateWorkout(Workout workout) throws ObjectNotFoundException;

    void deleteWorkoutItems(long id) throws ObjectNotDeletedException;

    /**
     * Unlike getWorkout, declares no checked exception.
     */
    Workout findWorkout(long workoutLogId);
}
