/*
 * Keeps a set of dirty months keyed by CalendarUtils.toCellKey, which is year*31+month. For
 * example, year 2024 with month 3 gives 62747.
 */
package com.altelio.beefcake.calendar;

import java.util.HashSet;
import java.util.Set;

public class CalendarDirtyCache
  implements ICalendarDirtyCache
{
  private final Set<Integer> dirtyKeys = new HashSet();

  @Override
  public final boolean isDirty(int year, int month)
  {
    return this.dirtyKeys.contains(Integer.valueOf(CalendarUtils.toCellKey(year, month)));
  }

  @Override
  public final void setDirty(int year, int month, boolean isDirty)
  {
    Integer key = Integer.valueOf(CalendarUtils.toCellKey(year, month));
    // Adding a key already present, or removing one that is absent, leaves the set unchanged.
    if (isDirty)
    {
      this.dirtyKeys.add(key);
      return;
    }
    this.dirtyKeys.remove(key);
  }
}
