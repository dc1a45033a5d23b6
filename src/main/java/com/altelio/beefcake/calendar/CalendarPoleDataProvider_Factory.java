/*
 * Dagger Factory whose get builds a new CalendarPoleDataProvider from the DBAdapter its provider
 * returns. Instances come from create.
 */
package com.altelio.beefcake.calendar;

import com.altelio.beefcake.database.DBAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarPoleDataProvider_Factory
  implements Factory<CalendarPoleDataProvider>
{
  private final Provider<DBAdapter> dbAdapterProvider;

  private CalendarPoleDataProvider_Factory(Provider<DBAdapter> dbAdapterProvider)
  {
    // Checked only when Java assertions are enabled.
    assert dbAdapterProvider != null;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  public static Factory<CalendarPoleDataProvider> create(Provider<DBAdapter> dbAdapterProvider)
  {
    return new CalendarPoleDataProvider_Factory(dbAdapterProvider);
  }

  @Override
  public final CalendarPoleDataProvider get()
  {
    return new CalendarPoleDataProvider(this.dbAdapterProvider.get());
  }
}
