/*
 * Exercise operations on ExerciseExt: lookup by id, lists by category or by a filter object, a
 * list of WearExerciseExt, and add and update.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.dataAccess.ExerciseFilter;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.WearExerciseExt;

import java.util.List;

public interface IExerciseBL {
    public ExerciseExt getExercise(final long exerciseId) throws ObjectNotFoundException;

    public List<ExerciseExt> getExercisesByCategory(final long categoryId) throws ObjectNotFoundException;

    public List<WearExerciseExt> getWearExercises() throws ObjectNotFoundException;

    /**
     * The parameter is the ExerciseFilter from the dataAccess package, not the adapter Filter
     * subclass of the same name in the filter package.
     */
    public List<ExerciseExt> getExercisesFiltered(final ExerciseFilter _exerciseFilter)
            throws ObjectNotFoundException;

    void addExercise(final ExerciseExt exercise) throws ObjectNotCreatedException, ObjectNotFoundException;

    /**
     * Declares four exception kinds, not-found, not-updated, not-deleted and not-created, so
     * callers must catch or declare every one of them.
     */
    void updateExercise(final ExerciseExt _exerciseExt, final boolean synchronize)
            throws ObjectNotFoundException, ObjectNotUpdatedException, ObjectNotDeletedException, ObjectNotCreatedException;
}
