/*
 * Fills the injectable fields of a StatisticsExerciseFragment. The static create factory captures
 * an injector for the BeefcakeFragment parent plus providers for IExerciseBL, IExerciseLogBL and
 * BillingHelper. injectMembers rejects a null target, runs the parent injector, and then sets
 * exerciseBL, exerciseLogBL and billingHelper in that order, one get() call per provider.
 */
package com.altelio.beefcake.statistics;

import com.altelio.beefcake.billing.BillingHelper;
import com.altelio.beefcake.common.BeefcakeFragment;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsExerciseFragment_MembersInjector implements MembersInjector<StatisticsExerciseFragment> {
    private final MembersInjector<BeefcakeFragment> superMembersInjector;
    private final Provider<IExerciseBL> exerciseBLProvider;
    private final Provider<IExerciseLogBL> exerciseLogBLProvider;
    private final Provider<BillingHelper> billingHelperProvider;

    /**
     * The asserts check for null only when the JVM runs with assertions enabled; otherwise a null
     * provider is stored as given.
     */
    private StatisticsExerciseFragment_MembersInjector(MembersInjector<BeefcakeFragment> superMembersInjector, Provider<IExerciseBL> exerciseBLProvider, Provider<IExerciseLogBL> exerciseLogBLProvider, Provider<BillingHelper> billingHelperProvider) {
        assert superMembersInjector != null;
        this.superMembersInjector = superMembersInjector;
        assert exerciseBLProvider != null;
        this.exerciseBLProvider = exerciseBLProvider;
        assert exerciseLogBLProvider != null;
        this.exerciseLogBLProvider = exerciseLogBLProvider;
        assert billingHelperProvider != null;
        this.billingHelperProvider = billingHelperProvider;
    }

    /**
     * The arguments are positional: the three providers share one shape, so passing them in
     * another order would put the wrong object into a field.
     */
    public static MembersInjector<StatisticsExerciseFragment> create(MembersInjector<BeefcakeFragment> superMembersInjector, Provider<IExerciseBL> exerciseBLProvider, Provider<IExerciseLogBL> exerciseLogBLProvider, Provider<BillingHelper> billingHelperProvider) {
        return new StatisticsExerciseFragment_MembersInjector(superMembersInjector, exerciseBLProvider, exerciseLogBLProvider, billingHelperProvider);
    }

    @Override
    public final void injectMembers(StatisticsExerciseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent injector runs before the subclass fields, so anything BeefcakeFragment
        // declares is ready first. The null check above it means neither step ever sees a null
        // instance.
        superMembersInjector.injectMembers(instance);
        instance.exerciseBL = exerciseBLProvider.get();
        instance.exerciseLogBL = exerciseLogBLProvider.get();
        instance.billingHelper = billingHelperProvider.get();
    }
}
