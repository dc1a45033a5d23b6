/*
 * Dagger factory that builds ExerciseSetLogBL from five providers: set-log storage, input-type
 * storage, weight-unit storage, distance-unit storage and exercise-log storage. Each get() pulls
 * one instance from every provider and constructs a new ExerciseSetLogBL with them in that order.
 * The constructor is private, so the factory is reached only through create.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IExerciseInputTypeStorage;
import com.altelio.beefcake.interfaces.IExerciseLogStorage;
import com.altelio.beefcake.interfaces.IExerciseSetLogStorage;
import com.altelio.beefcake.interfaces.IUnitDistanceStorage;
import com.altelio.beefcake.interfaces.IUnitWeightStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseSetLogBL_Factory implements Factory<ExerciseSetLogBL> {
    /**
     * Providers are kept rather than instances, so the storages are resolved on each get(), not
     * when the factory is made.
     */
    private final Provider<IExerciseSetLogStorage> setLogStorageProvider;
    private final Provider<IExerciseInputTypeStorage> inputTypeStorageProvider;
    private final Provider<IUnitWeightStorage> unitWeightStorageProvider;
    private final Provider<IUnitDistanceStorage> unitDistanceStorageProvider;
    private final Provider<IExerciseLogStorage> exerciseLogStorageProvider;

    private ExerciseSetLogBL_Factory(Provider<IExerciseSetLogStorage> setLogStorageProvider, Provider<IExerciseInputTypeStorage> inputTypeStorageProvider, Provider<IUnitWeightStorage> unitWeightStorageProvider, Provider<IUnitDistanceStorage> unitDistanceStorageProvider, Provider<IExerciseLogStorage> exerciseLogStorageProvider) {
        // Enforced only when Java assertions are enabled; otherwise a null provider is stored and
        // fails on the first get() with NullPointerException.
        assert setLogStorageProvider !=null;
        this.setLogStorageProvider = setLogStorageProvider;
        assert inputTypeStorageProvider !=null;
        this.inputTypeStorageProvider = inputTypeStorageProvider;
        assert unitWeightStorageProvider !=null;
        this.unitWeightStorageProvider = unitWeightStorageProvider;
        assert unitDistanceStorageProvider !=null;
        this.unitDistanceStorageProvider = unitDistanceStorageProvider;
        assert exerciseLogStorageProvider !=null;
        this.exerciseLogStorageProvider = exerciseLogStorageProvider;
    }

    @Override
    public ExerciseSetLogBL get() {
        // The argument order matches ExerciseSetLogBL's constructor, so a change to that parameter
        // list must be repeated here and in create.
        return new ExerciseSetLogBL(setLogStorageProvider.get(), inputTypeStorageProvider.get(), unitWeightStorageProvider.get(), unitDistanceStorageProvider.get(), exerciseLogStorageProvider.get());
    }

    /**
     * Forwards its providers unchanged, in the same order, to the private constructor.
     */
    public static Factory<ExerciseSetLogBL> create(Provider<IExerciseSetLogStorage> setLogStorageProvider, Provider<IExerciseInputTypeStorage> inputTypeStorageProvider, Provider<IUnitWeightStorage> unitWeightStorageProvider, Provider<IUnitDistanceStorage> unitDistanceStorageProvider, Provider<IExerciseLogStorage> exerciseLogStorageProvider) {
        return new ExerciseSetLogBL_Factory(setLogStorageProvider, inputTypeStorageProvider, unitWeightStorageProvider, unitDistanceStorageProvider, exerciseLogStorageProvider);
    }
}
