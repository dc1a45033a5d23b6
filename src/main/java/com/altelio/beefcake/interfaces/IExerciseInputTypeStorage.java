/*
 * Reads a plain ExerciseInputType by id and writes one back. Update declares only
 * ObjectNotFoundException.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.ExerciseInputType;

public interface IExerciseInputTypeStorage {
    public ExerciseInputType getExerciseInputType(long id) throws ObjectNotFoundException;

    public void updateExerciseInputType(final ExerciseInputType _ei) throws ObjectNotFoundException;
}
