/*
 * A single enum instance whose get builds a new, empty CalendarDirtyCache on every call.
 */
package com.altelio.beefcake.calendar;

import dagger.internal.Factory;

public enum CalendarDirtyCache_Factory
  implements Factory<CalendarDirtyCache>
{
  INSTANCE;

  public static Factory<CalendarDirtyCache> getInstance()
  {
    return INSTANCE;
  }

  @Override
  public final CalendarDirtyCache get()
  {
    return new CalendarDirtyCache();
  }
}
