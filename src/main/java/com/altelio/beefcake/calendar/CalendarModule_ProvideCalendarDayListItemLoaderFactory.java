/*
 * Dagger Factory yielding the ItemLoader that turns a CalendarMonth into per-day pole lists. Each
 * get takes an AsyncTaskItemLoader from the provider and hands it back through
 * CalendarModule.provideCalendarDayListItemLoader under the ItemLoader interface. Callers build it
 * with create, since the constructor is private.
 */
package com.altelio.beefcake.calendar;

import android.util.SparseArray;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class CalendarModule_ProvideCalendarDayListItemLoaderFactory
  implements Factory<ItemLoader<CalendarMonth, SparseArray<List<PoleData>>>>
{
  private final CalendarModule module;
  private final Provider<AsyncTaskItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> provider;

  private CalendarModule_ProvideCalendarDayListItemLoaderFactory(CalendarModule module, Provider<AsyncTaskItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> provider)
  {
    // These null checks depend on Java assertions being enabled; without them a null provider only
    // fails at get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<ItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> create(CalendarModule module, Provider<AsyncTaskItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> provider)
  {
    return new CalendarModule_ProvideCalendarDayListItemLoaderFactory(module, provider);
  }

  @Override
  public final ItemLoader<CalendarMonth, SparseArray<List<PoleData>>> get()
  {
    ItemLoader<CalendarMonth, SparseArray<List<PoleData>>> itemLoader = CalendarModule.provideCalendarDayListItemLoader(this.provider.get());
    // Keeps the provides method's non-null contract by failing fast with a NullPointerException.
    if (itemLoader == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return itemLoader;
  }
}
