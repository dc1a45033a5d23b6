/*
 * Reads an ExerciseInputTypeExt by id and writes one back. Update declares
 * ObjectNotUpdatedException in addition to ObjectNotFoundException.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.shared.ExerciseInputTypeExt;

public interface IExerciseInputTypeBL {
    ExerciseInputTypeExt getExerciseInputType(long id) throws ObjectNotFoundException;

    void updateExerciseInputType(final ExerciseInputTypeExt _exerciseInputTypeExt)
            throws ObjectNotFoundException, ObjectNotUpdatedException;
}
