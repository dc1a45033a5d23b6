/*
 * Fills the three injected fields of an ExerciseLogInputFragment from providers, after the
 * injector for Fragment has handled the inherited members. create builds the injector once with
 * its providers. Each injectMembers call then takes a new value from every provider, so whether
 * instances are shared is decided by the providers.
 */
package com.altelio.beefcake.exerciseLog;

import android.support.v4.app.Fragment;

import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.timer.ExerciseTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseLogInputFragment_MembersInjector implements MembersInjector<ExerciseLogInputFragment> {
    private final MembersInjector<Fragment> supertypeInjector;
    private final Provider<IExerciseLogBL> exerciseLogBLProvider;
    private final Provider<IWorkoutLogBL> workoutLogBLProvider;
    private final Provider<ExerciseTimer> exerciseTimerProvider;

    @Override
    public final void injectMembers(ExerciseLogInputFragment instance) {
        // A null target fails at once with a clear message instead of inside a provider call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members are set first, then this class's fields.
        supertypeInjector.injectMembers(instance);
        instance.exerciseLogBL = exerciseLogBLProvider.get();
        instance.workoutLogBL = workoutLogBLProvider.get();
        instance.exerciseTimer = exerciseTimerProvider.get();
    }

    private ExerciseLogInputFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector,
                                                     Provider<IExerciseLogBL> exerciseLogBLProvider,
                                                     Provider<IWorkoutLogBL> workoutLogBLProvider,
                                                     Provider<ExerciseTimer> exerciseTimerProvider) {
        // The asserts only run with assertions enabled; otherwise a null provider fails when
        // injectMembers calls it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert exerciseLogBLProvider != null;
        this.exerciseLogBLProvider = exerciseLogBLProvider;
        assert workoutLogBLProvider != null;
        this.workoutLogBLProvider = workoutLogBLProvider;
        assert exerciseTimerProvider != null;
        this.exerciseTimerProvider = exerciseTimerProvider;
    }

    /**
     * The constructor is private, so this is the only way to build the injector.
     */
    public static MembersInjector<ExerciseLogInputFragment> create(MembersInjector<Fragment> supertypeInjector,
                                                                   Provider<IExerciseLogBL> exerciseLogBLProvider,
                                                                   Provider<IWorkoutLogBL> workoutLogBLProvider,
                                                                   Provider<ExerciseTimer> exerciseTimerProvider) {
        return new ExerciseLogInputFragment_MembersInjector(supertypeInjector, exerciseLogBLProvider,
                workoutLogBLProvider, exerciseTimerProvider);
    }
}
