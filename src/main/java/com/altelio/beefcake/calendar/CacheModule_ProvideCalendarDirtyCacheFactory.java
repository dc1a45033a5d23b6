/*
 * Dagger Factory that supplies ICalendarDirtyCache by taking a CalendarDirtyCache from its
 * provider and passing it through CacheModule.provideCalendarDirtyCache. Instances come only from
 * create, since the constructor is private.
 */
package com.altelio.beefcake.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheModule_ProvideCalendarDirtyCacheFactory
  implements Factory<ICalendarDirtyCache>
{
  private final CacheModule module;
  private final Provider<CalendarDirtyCache> provider;

  private CacheModule_ProvideCalendarDirtyCacheFactory(CacheModule module, Provider<CalendarDirtyCache> provider)
  {
    // These null checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<ICalendarDirtyCache> create(CacheModule module, Provider<CalendarDirtyCache> provider)
  {
    return new CacheModule_ProvideCalendarDirtyCacheFactory(module, provider);
  }

  @Override
  public final ICalendarDirtyCache get()
  {
    // Calls provider.get() on each request, so whether instances are shared depends on the
    // provider given to create.
    ICalendarDirtyCache calendarDirtyCache = CacheModule.provideCalendarDirtyCache(this.provider.get());
    // Enforces the non-null contract of the provides method.
    if (calendarDirtyCache == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return calendarDirtyCache;
  }
}
