/*
 * Fills the injected fields of WorkoutLogCalendarActivity for Dagger. create builds the injector
 * from a BeefcakeActivity member injector and providers for the two business-logic interfaces.
 * injectMembers runs the superclass injection first, then assigns workoutLogBL and workoutBL from
 * their providers. A value is requested from each provider on every injection, so whether
 * instances are shared is up to the providers.
 */
package com.altelio.beefcake.calendar;

import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutLogCalendarActivity_MembersInjector
        implements MembersInjector<WorkoutLogCalendarActivity> {
    private final MembersInjector<BeefcakeActivity> superMembersInjector;
    private final Provider<IWorkoutLogBL> workoutLogBLProvider;
    private final Provider<IWorkoutBL> workoutBLProvider;

    @Override
    public final void injectMembers(WorkoutLogCalendarActivity instance) {
        if (instance == null) {
            // A null target fails fast, before any provider is called.
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        } else {
            superMembersInjector.injectMembers((BeefcakeActivity) instance);
            instance.workoutLogBL = workoutLogBLProvider.get();
            instance.workoutBL = workoutBLProvider.get();
        }
    }

    private WorkoutLogCalendarActivity_MembersInjector(
            MembersInjector<BeefcakeActivity> superMembersInjector,
            Provider<IWorkoutLogBL> workoutLogBLProvider,
            Provider<IWorkoutBL> workoutBLProvider) {
        // These checks run only with Java assertions enabled; without them, a null provider is
        // accepted here and fails at the first injection.
        assert superMembersInjector != null;
        this.superMembersInjector = superMembersInjector;
        assert workoutLogBLProvider != null;
        this.workoutLogBLProvider = workoutLogBLProvider;
        assert workoutBLProvider != null;
        this.workoutBLProvider = workoutBLProvider;
    }

    public static MembersInjector<WorkoutLogCalendarActivity> create(
            MembersInjector<BeefcakeActivity> superMembersInjector,
            Provider<IWorkoutLogBL> workoutLogBLProvider,
            Provider<IWorkoutBL> workoutBLProvider) {
        return new WorkoutLogCalendarActivity_MembersInjector(
                superMembersInjector, workoutLogBLProvider, workoutBLProvider);
    }
}
