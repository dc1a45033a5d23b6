/*
 * Storage operations on plain Exercise objects: lookup by id or by exercise log id, lists by
 * category or of all exercises, add, update, linking to a category, and two removal methods. Those
 * two, deleteExercise and purgeExercise, declare different exceptions.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.Exercise;

import java.util.List;

public interface IExerciseStorage {
    public Exercise getExercise(long id) throws ObjectNotFoundException;

    public List<Exercise> getExercisesByCategory(final long categoryId);

    public List<Exercise> getAllExercises();

    /**
     * Takes categoryId first, then exerciseId. Both are long, so a swapped call still compiles.
     */
    public void addExerciseToCategory(long categoryId, long exerciseId)
            throws ObjectNotCreatedException;

    public void addExercise(final Exercise exercise) throws ObjectNotCreatedException;

    public void deleteExercise(long _exerciseId) throws ObjectNotFoundException;

    public void updateExercise(Exercise _exercise) throws ObjectNotFoundException;

    public void purgeExercise(final long id) throws ObjectNotDeletedException;

    /**
     * Its parameter is an exercise log id, not the exercise id that getExercise takes.
     */
    public Exercise findExercise(long exerciseLogId) throws ObjectNotFoundException;
}
