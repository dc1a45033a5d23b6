/*
 * Injects an ExerciseSetWeightInputFragment in two steps: first the members of
 * AbstractExerciseSetInput through parentInjector, then unitWeightBL from its provider. The
 * private constructor leaves create as the only way to get an instance.
 */
package com.altelio.beefcake.exerciseLog;

import com.altelio.beefcake.interfaces.IUnitWeightBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseSetWeightInputFragment_MembersInjector implements MembersInjector<ExerciseSetWeightInputFragment> {
    private final MembersInjector<AbstractExerciseSetInput> parentInjector;
    private final Provider<IUnitWeightBL> unitWeightBLProvider;

    @Override
    public final void injectMembers(ExerciseSetWeightInputFragment instance) {
        // A null instance is rejected before any member is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before the subclass field.
        this.parentInjector.injectMembers(instance);
        // get runs on every injection, so whether fragments share one object depends on the
        // provider.
        instance.unitWeightBL = this.unitWeightBLProvider.get();
    }

    private ExerciseSetWeightInputFragment_MembersInjector(MembersInjector<AbstractExerciseSetInput> parentInjector, Provider<IUnitWeightBL> unitWeightBLProvider) {
        // These checks run only with JVM assertions enabled. Otherwise a null provider is stored
        // here and fails in injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert unitWeightBLProvider != null;
        this.unitWeightBLProvider = unitWeightBLProvider;
    }

    public static MembersInjector<ExerciseSetWeightInputFragment> create(MembersInjector<AbstractExerciseSetInput> parentInjector, Provider<IUnitWeightBL> unitWeightBLProvider) {
        return new ExerciseSetWeightInputFragment_MembersInjector(parentInjector, unitWeightBLProvider);
    }
}
