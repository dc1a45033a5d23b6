/*
 * Injects an ExerciseSetDistanceInputFragment in two steps: first the members declared by
 * AbstractExerciseSetInput through parentInjector, then unitDistanceBL from its provider.
 * Instances come only from create, because the constructor is private.
 */
package com.altelio.beefcake.exerciseLog;

import com.altelio.beefcake.interfaces.IUnitDistanceBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseSetDistanceInputFragment_MembersInjector implements MembersInjector<ExerciseSetDistanceInputFragment> {
    private final MembersInjector<AbstractExerciseSetInput> parentInjector;
    private final Provider<IUnitDistanceBL> unitDistanceBLProvider;

    @Override
    public final void injectMembers(ExerciseSetDistanceInputFragment instance) {
        // A null instance is rejected before any member is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent injection runs first, so base-class members are set before the subclass
        // field.
        this.parentInjector.injectMembers(instance);
        // get is called on every injection, so whether fragments share one object depends on the
        // provider.
        instance.unitDistanceBL = this.unitDistanceBLProvider.get();
    }

    private ExerciseSetDistanceInputFragment_MembersInjector(MembersInjector<AbstractExerciseSetInput> parentInjector, Provider<IUnitDistanceBL> unitDistanceBLProvider) {
        // These checks run only when JVM assertions are enabled. Otherwise a null provider is
        // accepted here and fails later in injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert unitDistanceBLProvider != null;
        this.unitDistanceBLProvider = unitDistanceBLProvider;
    }

    public static MembersInjector<ExerciseSetDistanceInputFragment> create(MembersInjector<AbstractExerciseSetInput> parentInjector, Provider<IUnitDistanceBL> unitDistanceBLProvider) {
        return new ExerciseSetDistanceInputFragment_MembersInjector(parentInjector, unitDistanceBLProvider);
    }
}
