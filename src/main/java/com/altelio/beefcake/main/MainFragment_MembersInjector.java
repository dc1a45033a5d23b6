/*
 * Dagger members injector for MainFragment. It holds the NavDrawerFragment injector and one
 * Provider for each injected field. injectMembers runs the superclass injection first and then
 * assigns each field from its provider. The constructor is private, so instances come only from
 * create.
 */
package com.altelio.beefcake.main;

import android.util.SparseArray;

import com.altelio.beefcake.calendar.CalendarMonth;
import com.altelio.beefcake.calendar.ICalendarDirtyCache;
import com.altelio.beefcake.calendar.PoleData;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemNoArgumentLoader;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final MembersInjector<NavDrawerFragment> navDrawerInjector;
  private final Provider<IWorkoutBL> workoutBLProvider;
  private final Provider<IWorkoutLogBL> workoutLogBLProvider;
  private final Provider<ItemNoArgumentLoader<Stats>> statsLoaderProvider;
  private final Provider<ItemLoader<Long, List<RecentItem>>> recentItemLoaderProvider;
  private final Provider<ICalendarDirtyCache> calendarDirtyCacheProvider;
  private final Provider<ItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> calendarLoaderProvider;

  private MainFragment_MembersInjector(
      MembersInjector<NavDrawerFragment> navDrawerInjector,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<ItemNoArgumentLoader<Stats>> statsLoaderProvider,
      Provider<ItemLoader<Long, List<RecentItem>>> recentItemLoaderProvider,
      Provider<ICalendarDirtyCache> calendarDirtyCacheProvider,
      Provider<ItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> calendarLoaderProvider) {
    // These checks act only when the JVM runs with assertions enabled; otherwise null providers
    // are stored unchecked.
    assert navDrawerInjector != null;
    this.navDrawerInjector = navDrawerInjector;
    assert workoutBLProvider != null;
    this.workoutBLProvider = workoutBLProvider;
    assert workoutLogBLProvider != null;
    this.workoutLogBLProvider = workoutLogBLProvider;
    assert statsLoaderProvider != null;
    this.statsLoaderProvider = statsLoaderProvider;
    assert recentItemLoaderProvider != null;
    this.recentItemLoaderProvider = recentItemLoaderProvider;
    assert calendarDirtyCacheProvider != null;
    this.calendarDirtyCacheProvider = calendarDirtyCacheProvider;
    assert calendarLoaderProvider != null;
    this.calendarLoaderProvider = calendarLoaderProvider;
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // A null target fails at once with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before MainFragment's own fields.
    navDrawerInjector.injectMembers(instance);
    // Each get() asks its binding anew, so whether the fragment shares an instance with others
    // depends on that binding's scope.
    instance.workoutBL = workoutBLProvider.get();
    instance.workoutLogBL = workoutLogBLProvider.get();
    instance.statsLoader = statsLoaderProvider.get();
    instance.recentItemLoader = recentItemLoaderProvider.get();
    instance.calendarDirtyCache = calendarDirtyCacheProvider.get();
    instance.calendarLoader = calendarLoaderProvider.get();
  }

  public static MembersInjector<MainFragment> create(
      MembersInjector<NavDrawerFragment> navDrawerInjector,
      Provider<IWorkoutBL> workoutBLProvider,
      Provider<IWorkoutLogBL> workoutLogBLProvider,
      Provider<ItemNoArgumentLoader<Stats>> statsLoaderProvider,
      Provider<ItemLoader<Long, List<RecentItem>>> recentItemLoaderProvider,
      Provider<ICalendarDirtyCache> calendarDirtyCacheProvider,
      Provider<ItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> calendarLoaderProvider) {  
      return new MainFragment_MembersInjector(navDrawerInjector, workoutBLProvider, workoutLogBLProvider, statsLoaderProvider, recentItemLoaderProvider, calendarDirtyCacheProvider, calendarLoaderProvider);
  }
}
