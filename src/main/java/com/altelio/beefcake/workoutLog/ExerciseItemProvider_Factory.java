/*
 * Dagger factory that builds a new ExerciseItemProvider on each get call from the current values
 * of its two Providers.
 */
package com.altelio.beefcake.workoutLog;

import android.content.Context;

import com.altelio.beefcake.interfaces.IExerciseLogBL;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseItemProvider_Factory
        implements Factory<ExerciseItemProvider> {
    private final Provider<IExerciseLogBL> logicProvider;
    private final Provider<Context> contextProvider;

    private ExerciseItemProvider_Factory(Provider<IExerciseLogBL> logicProvider, Provider<Context> contextProvider) {
        // These asserts reject null providers only when Java assertions are enabled; otherwise a
        // null provider fails later inside get.
        assert logicProvider != null;
        this.logicProvider = logicProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public final ExerciseItemProvider get() {
        return new ExerciseItemProvider(logicProvider.get(), contextProvider.get());
    }

    /**
     * The constructor is private, so create is the only way to obtain this factory.
     */
    public static Factory<ExerciseItemProvider> create(
            Provider<IExerciseLogBL> logicProvider, Provider<Context> contextProvider) {
        return new ExerciseItemProvider_Factory(logicProvider, contextProvider);
    }
}
