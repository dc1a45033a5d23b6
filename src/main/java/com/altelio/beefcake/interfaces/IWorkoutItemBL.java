/*
 * Declares item operations keyed by a workout id: reading a workout's items as WorkoutItemExt and
 * saving a list of them, where saving may fail as not found, not deleted or not created.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.WorkoutItemExt;

import java.util.List;

public interface IWorkoutItemBL {

    void saveWorkoutItems(long workoutId, List<WorkoutItemExt> workoutItems) throws ObjectNotFoundException, ObjectNotDeletedException, ObjectNotCreatedException;

    List<WorkoutItemExt> getWorkoutItems(long workoutId) throws ObjectNotFoundException;
}
