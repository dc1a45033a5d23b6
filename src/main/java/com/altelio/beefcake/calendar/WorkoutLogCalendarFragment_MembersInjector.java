/*
 * Fills the three injected fields of WorkoutLogCalendarFragment for Dagger. create builds the
 * injector from a Fragment member injector and providers for the workout log business object, the
 * calendar dirty cache and the month-to-pole-data loader. injectMembers runs the Fragment
 * injection first, then takes a value from each provider on every call.
 */
package com.altelio.beefcake.calendar;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.util.ItemLoader;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class WorkoutLogCalendarFragment_MembersInjector
        implements MembersInjector<WorkoutLogCalendarFragment> {
    private final MembersInjector<Fragment> superMembersInjector;
    private final Provider<IWorkoutLogBL> workoutLogBLProvider;
    private final Provider<ICalendarDirtyCache> calendarDirtyCacheProvider;
    /**
     * The loader maps a CalendarMonth to day-keyed pole lists, the same SparseArray shape that
     * PoleCalendarCellDecorator reads.
     */
    private final Provider<ItemLoader<CalendarMonth, SparseArray<List<PoleData>>>>
            poleDataLoaderProvider;

    @Override
    public final void injectMembers(WorkoutLogCalendarFragment instance) {
        // A null target throws before any provider is touched, leaving the fields unset.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        } else {
            superMembersInjector.injectMembers((Fragment) instance);
            instance.workoutLogBL = workoutLogBLProvider.get();
            instance.calendarDirtyCache = calendarDirtyCacheProvider.get();
            instance.poleDataLoader = poleDataLoaderProvider.get();
        }
    }

    private WorkoutLogCalendarFragment_MembersInjector(
            MembersInjector<Fragment> superMembersInjector,
            Provider<IWorkoutLogBL> workoutLogBLProvider,
            Provider<ICalendarDirtyCache> calendarDirtyCacheProvider,
            Provider<ItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> poleDataLoaderProvider) {
        // The assert checks run only when Java assertions are enabled; without them, a null
        // provider passes here and fails when injectMembers calls get.
        assert superMembersInjector != null;
        this.superMembersInjector = superMembersInjector;
        assert workoutLogBLProvider != null;
        this.workoutLogBLProvider = workoutLogBLProvider;
        assert calendarDirtyCacheProvider != null;
        this.calendarDirtyCacheProvider = calendarDirtyCacheProvider;
        assert poleDataLoaderProvider != null;
        this.poleDataLoaderProvider = poleDataLoaderProvider;
    }

    public static MembersInjector<WorkoutLogCalendarFragment> create(
            MembersInjector<Fragment> superMembersInjector,
            Provider<IWorkoutLogBL> workoutLogBLProvider,
            Provider<ICalendarDirtyCache> calendarDirtyCacheProvider,
            Provider<ItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> poleDataLoaderProvider) {
        return new WorkoutLogCalendarFragment_MembersInjector(
                superMembersInjector, workoutLogBLProvider, calendarDirtyCacheProvider, poleDataLoaderProvider);
    }
}
