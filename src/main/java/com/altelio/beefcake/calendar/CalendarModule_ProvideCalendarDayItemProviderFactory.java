/*
 * Dagger Factory yielding the ItemProvider of a month's per-day pole data. Each get takes a
 * CalendarPoleDataProvider from the provider and returns it through
 * CalendarModule.provideCalendarDayItemProvider under its interface type. Instances are made only
 * through create.
 */
package com.altelio.beefcake.calendar;

import android.util.SparseArray;

import com.altelio.beefcake.util.ItemProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class CalendarModule_ProvideCalendarDayItemProviderFactory
  implements Factory<ItemProvider<SparseArray<List<PoleData>>, CalendarMonth>>
{
  private final CalendarModule module;
  private final Provider<CalendarPoleDataProvider> provider;

  private CalendarModule_ProvideCalendarDayItemProviderFactory(CalendarModule module, Provider<CalendarPoleDataProvider> provider)
  {
    // The asserts reject null arguments only when assertions are enabled; otherwise a null
    // provider fails later, in get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<ItemProvider<SparseArray<List<PoleData>>, CalendarMonth>> create(CalendarModule module, Provider<CalendarPoleDataProvider> provider)
  {
    return new CalendarModule_ProvideCalendarDayItemProviderFactory(module, provider);
  }

  @Override
  public final ItemProvider<SparseArray<List<PoleData>>, CalendarMonth> get()
  {
    ItemProvider<SparseArray<List<PoleData>>, CalendarMonth> itemProvider = CalendarModule.provideCalendarDayItemProvider(this.provider.get());
    // Enforces the non-null contract of the provides method.
    if (itemProvider == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return itemProvider;
  }
}
