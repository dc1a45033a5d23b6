/*
 * Applies the business rules for exercise input types over an IExerciseInputTypeStorage. Reads
 * wrap the stored ExerciseInputType in a new ExerciseInputTypeExt, and updates unwrap it after
 * checking the name. Not-found errors from storage pass straight through to the caller.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.interfaces.IExerciseInputTypeBL;
import com.altelio.beefcake.interfaces.IExerciseInputTypeStorage;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseInputTypeExt;

public class ExerciseInputTypeBL implements IExerciseInputTypeBL {

    private final IExerciseInputTypeStorage storage;

    public ExerciseInputTypeBL(IExerciseInputTypeStorage storage) {
        this.storage = storage;
    }

    @Override
    public final ExerciseInputTypeExt getExerciseInputType(long exerciseInputTypeId) throws ObjectNotFoundException {
        ExerciseInputTypeExt exerciseInputTypeExt = new ExerciseInputTypeExt();

        ExerciseInputType exerciseInputType;

        // Whatever the storage returns is wrapped as is; no check is made on it here.
        exerciseInputType = storage.getExerciseInputType(exerciseInputTypeId);

        exerciseInputTypeExt.setExerciseInputType(exerciseInputType);
        return exerciseInputTypeExt;
    }

    @Override
    public final void updateExerciseInputType(ExerciseInputTypeExt exerciseInputType) throws ObjectNotFoundException, ObjectNotUpdatedException {
        // Only the exact empty string is refused, with ObjectNotUpdatedException, and in that case
        // the storage is never called.
        if (exerciseInputType.getExerciseInputType().getName().equals(""))
            throw new ObjectNotUpdatedException("ExerciseInputType name cannot be empty");
        storage.updateExerciseInputType(exerciseInputType.getExerciseInputType());
    }
}
