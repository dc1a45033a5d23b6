/*
 * Declares storage access for plain WorkoutItem records: lookup by id, adding one, and listing by
 * exercise id or workout id, where the two list methods declare no checked exceptions.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.WorkoutItem;

import java.util.List;

public interface IWorkoutItemStorage {
    
    WorkoutItem getWorkoutItem(long id) throws ObjectNotFoundException;

    void addWorkoutItem(WorkoutItem workoutItem) throws ObjectNotCreatedException;

    List<WorkoutItem> getItemsForExercise(long exerciseId);

    List<WorkoutItem> getItemsForWorkout(long workoutId);
}
