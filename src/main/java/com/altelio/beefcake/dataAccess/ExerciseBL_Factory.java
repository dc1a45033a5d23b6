/*
 * Dagger factory that builds ExerciseBL and keeps one provider for each constructor dependency.
 * Each get() asks every provider once and passes the six results to a new ExerciseBL, in this
 * order: database adapter, exercise storage, category storage, input-type storage, exercise-log
 * storage, then exercise-log business logic. The constructor is private, so instances come only
 * from create.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.interfaces.ICategoryStorage;
import com.altelio.beefcake.interfaces.IExerciseInputTypeStorage;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IExerciseLogStorage;
import com.altelio.beefcake.interfaces.IExerciseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseBL_Factory implements Factory<ExerciseBL> {
    /**
     * The factory keeps providers rather than instances, so dependencies are resolved each time
     * get() runs, not when the factory is built.
     */
    private final Provider<DBAdapter> dbAdapterProvider;
    private final Provider<IExerciseStorage> exerciseStorageProvider;
    private final Provider<ICategoryStorage> categoryStorageProvider;
    private final Provider<IExerciseInputTypeStorage> inputTypeStorageProvider;
    private final Provider<IExerciseLogStorage> exerciseLogStorageProvider;
    private final Provider<IExerciseLogBL> exerciseLogBLProvider;

    private ExerciseBL_Factory(Provider<DBAdapter> dbAdapterProvider, Provider<IExerciseStorage> exerciseStorageProvider, Provider<ICategoryStorage> categoryStorageProvider, Provider<IExerciseInputTypeStorage> inputTypeStorageProvider, Provider<IExerciseLogStorage> exerciseLogStorageProvider, Provider<IExerciseLogBL> exerciseLogBLProvider) {
        // These asserts are checked only when assertions are enabled; otherwise a null provider is
        // accepted here and surfaces as a NullPointerException on the first get().
        assert dbAdapterProvider !=null;
        this.dbAdapterProvider = dbAdapterProvider;
        assert exerciseStorageProvider !=null;
        this.exerciseStorageProvider = exerciseStorageProvider;
        assert categoryStorageProvider !=null;
        this.categoryStorageProvider = categoryStorageProvider;
        assert inputTypeStorageProvider !=null;
        this.inputTypeStorageProvider = inputTypeStorageProvider;
        assert exerciseLogStorageProvider !=null;
        this.exerciseLogStorageProvider = exerciseLogStorageProvider;
        assert exerciseLogBLProvider !=null;
        this.exerciseLogBLProvider = exerciseLogBLProvider;
    }

    @Override
    public ExerciseBL get() {
        // A new ExerciseBL is made on every call. Whether its dependencies are shared with other
        // objects depends on how each provider is scoped.
        return new ExerciseBL(dbAdapterProvider.get(), exerciseStorageProvider.get(), categoryStorageProvider.get(), inputTypeStorageProvider.get(), exerciseLogStorageProvider.get(), exerciseLogBLProvider.get());
    }

    /**
     * Takes the providers in the same order as the private constructor and forwards them
     * unchanged; it is the factory's only public entry point.
     */
    public static Factory<ExerciseBL> create(Provider<DBAdapter> dbAdapterProvider, Provider<IExerciseStorage> exerciseStorageProvider, Provider<ICategoryStorage> categoryStorageProvider, Provider<IExerciseInputTypeStorage> inputTypeStorageProvider, Provider<IExerciseLogStorage> exerciseLogStorageProvider, Provider<IExerciseLogBL> exerciseLogBLProvider) {
        return new ExerciseBL_Factory(dbAdapterProvider, exerciseStorageProvider, categoryStorageProvider, inputTypeStorageProvider, exerciseLogStorageProvider, exerciseLogBLProvider);
    }
}
