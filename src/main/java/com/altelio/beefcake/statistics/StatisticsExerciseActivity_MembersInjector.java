/*
 * Fills the injectable fields of a StatisticsExerciseActivity. The static create factory captures
 * an injector for the BeefcakeActivity parent and a BillingHelper provider, and injectMembers runs
 * the parent injector before assigning billingHelper from that provider.
 */
package com.altelio.beefcake.statistics;

import com.altelio.beefcake.billing.BillingHelper;
import com.altelio.beefcake.common.BeefcakeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsExerciseActivity_MembersInjector implements MembersInjector<StatisticsExerciseActivity> {
    private final MembersInjector<BeefcakeActivity> superMembersInjector;
    private final Provider<BillingHelper> billingHelperProvider;

    /**
     * The asserts check for null only when the JVM runs with assertions enabled; otherwise a null
     * argument is stored as given.
     */
    private StatisticsExerciseActivity_MembersInjector(MembersInjector<BeefcakeActivity> superMembersInjector, Provider<BillingHelper> billingHelperProvider) {
        assert superMembersInjector != null;
        this.superMembersInjector = superMembersInjector;
        assert billingHelperProvider != null;
        this.billingHelperProvider = billingHelperProvider;
    }

    public static MembersInjector<StatisticsExerciseActivity> create(MembersInjector<BeefcakeActivity> superMembersInjector, Provider<BillingHelper> billingHelperProvider) {
        return new StatisticsExerciseActivity_MembersInjector(superMembersInjector, billingHelperProvider);
    }

    @Override
    public final void injectMembers(StatisticsExerciseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent injector runs first, so fields declared in BeefcakeActivity are set before
        // this class's own field. The provider is asked again for each injected instance.
        superMembersInjector.injectMembers(instance);
        instance.billingHelper = billingHelperProvider.get();
    }
}
