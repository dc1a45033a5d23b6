/*
 * Dagger factory that supplies the IWorkoutLogBL binding. Each get() takes a WorkoutLogBL from the
 * injected provider, passes it through the static BusinessLogicModule.provideWorkoutLogBL method
 * and returns the result, refusing null. The constructor is private, so instances come only from
 * create.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessLogicModule_ProvideWorkoutLogBLFactory
        implements Factory<IWorkoutLogBL> {
    private final BusinessLogicModule module;

    private final Provider<WorkoutLogBL> workoutLogBLProvider;

    private BusinessLogicModule_ProvideWorkoutLogBLFactory(
            BusinessLogicModule module, Provider<WorkoutLogBL> workoutLogBLProvider) {
        // These asserts run only when Java assertions are enabled; with them off, a null argument
        // is stored and fails later, on the first get().
        assert module != null;
        this.module = module;
        assert workoutLogBLProvider != null;
        this.workoutLogBLProvider = workoutLogBLProvider;
    }

    @Override
    public IWorkoutLogBL get() {
        IWorkoutLogBL provided =
                BusinessLogicModule.provideWorkoutLogBL(workoutLogBLProvider.get());
        // A provides method not marked @Nullable must produce a value, so a null result is stopped
        // here with NullPointerException before it reaches whoever asked for the binding.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IWorkoutLogBL> create(
            BusinessLogicModule module, Provider<WorkoutLogBL> workoutLogBLProvider) {
        return new BusinessLogicModule_ProvideWorkoutLogBLFactory(module, workoutLogBLProvider);
    }
}
