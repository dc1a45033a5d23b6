/*
 * Dagger factory that makes a new ExerciseInputTypeBL on each get() from the storage its provider
 * returns; create is the public way to build it.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IExerciseInputTypeStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseInputTypeBL_Factory implements Factory<ExerciseInputTypeBL> {
    private final Provider<IExerciseInputTypeStorage> storageProvider;

    private ExerciseInputTypeBL_Factory(Provider<IExerciseInputTypeStorage> storageProvider) {
        // Checked only when Java assertions are enabled.
        assert storageProvider !=null;
        this.storageProvider = storageProvider;
    }

    @Override
    public ExerciseInputTypeBL get() {
        return new ExerciseInputTypeBL(storageProvider.get());
    }

    public static Factory<ExerciseInputTypeBL> create(Provider<IExerciseInputTypeStorage> storageProvider) {
        return new ExerciseInputTypeBL_Factory(storageProvider);
    }
}
