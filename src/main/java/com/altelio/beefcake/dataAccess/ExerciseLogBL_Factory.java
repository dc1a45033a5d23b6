/*
 * Dagger factory for ExerciseLogBL that holds seven providers, one for each constructor
 * dependency. On every get() it pulls one instance from each provider and passes them to a new
 * ExerciseLogBL. The dependencies are the database adapter plus the storages for exercise logs,
 * set logs, input types, exercises, workout logs and workouts. The constructor is private, so the
 * factory is obtained only through the static create method.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.interfaces.IExerciseInputTypeStorage;
import com.altelio.beefcake.interfaces.IExerciseLogStorage;
import com.altelio.beefcake.interfaces.IExerciseSetLogStorage;
import com.altelio.beefcake.interfaces.IExerciseStorage;
import com.altelio.beefcake.interfaces.IWorkoutLogStorage;
import com.altelio.beefcake.interfaces.IWorkoutStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseLogBL_Factory
        implements Factory<ExerciseLogBL> {
    /**
     * Providers are stored instead of instances, so each dependency is resolved when get() runs
     * rather than when the factory is created.
     */
    private final Provider<DBAdapter> dbAdapterProvider;
    private final Provider<IExerciseLogStorage> exerciseLogStorageProvider;
    private final Provider<IExerciseSetLogStorage> exerciseSetLogStorageProvider;
    private final Provider<IExerciseInputTypeStorage> inputTypeStorageProvider;
    private final Provider<IExerciseStorage> exerciseStorageProvider;
    private final Provider<IWorkoutLogStorage> workoutLogStorageProvider;
    private final Provider<IWorkoutStorage> workoutStorageProvider;

    private ExerciseLogBL_Factory(
            Provider<DBAdapter> dbAdapterProvider,
            Provider<IExerciseLogStorage> exerciseLogStorageProvider,
            Provider<IExerciseSetLogStorage> exerciseSetLogStorageProvider,
            Provider<IExerciseInputTypeStorage> inputTypeStorageProvider,
            Provider<IExerciseStorage> exerciseStorageProvider,
            Provider<IWorkoutLogStorage> workoutLogStorageProvider,
            Provider<IWorkoutStorage> workoutStorageProvider) {
        // These asserts run only with assertion checking enabled. When it is off, a null provider
        // is accepted here and only fails once get() calls it.
        assert dbAdapterProvider != null;
        this.dbAdapterProvider = dbAdapterProvider;
        assert exerciseLogStorageProvider != null;
        this.exerciseLogStorageProvider = exerciseLogStorageProvider;
        assert exerciseSetLogStorageProvider != null;
        this.exerciseSetLogStorageProvider = exerciseSetLogStorageProvider;
        assert inputTypeStorageProvider != null;
        this.inputTypeStorageProvider = inputTypeStorageProvider;
        assert exerciseStorageProvider != null;
        this.exerciseStorageProvider = exerciseStorageProvider;
        assert workoutLogStorageProvider != null;
        this.workoutLogStorageProvider = workoutLogStorageProvider;
        assert workoutStorageProvider != null;
        this.workoutStorageProvider = workoutStorageProvider;
    }

    @Override
    public ExerciseLogBL get() {
        // The arguments reach ExerciseLogBL's constructor by position in this order. Any
        // reordering of that constructor has to be mirrored here, in the private constructor and
        // in create.
        return new ExerciseLogBL(
                dbAdapterProvider.get(),
                exerciseLogStorageProvider.get(),
                exerciseSetLogStorageProvider.get(),
                inputTypeStorageProvider.get(),
                exerciseStorageProvider.get(),
                workoutLogStorageProvider.get(),
                workoutStorageProvider.get());
    }

    /**
     * The single public way to build this factory; it performs no checks of its own beyond those
     * in the private constructor.
     */
    public static Factory<ExerciseLogBL> create(
            Provider<DBAdapter> dbAdapterProvider,
            Provider<IExerciseLogStorage> exerciseLogStorageProvider,
            Provider<IExerciseSetLogStorage> exerciseSetLogStorageProvider,
            Provider<IExerciseInputTypeStorage> inputTypeStorageProvider,
            Provider<IExerciseStorage> exerciseStorageProvider,
            Provider<IWorkoutLogStorage> workoutLogStorageProvider,
            Provider<IWorkoutStorage> workoutStorageProvider) {
        // Forwards the seven providers unchanged, in the order the private constructor expects.
        return new ExerciseLogBL_Factory(
                dbAdapterProvider,
                exerciseLogStorageProvider,
                exerciseSetLogStorageProvider,
                inputTypeStorageProvider,
                exerciseStorageProvider,
                workoutLogStorageProvider,
                workoutStorageProvider);
    }
}
