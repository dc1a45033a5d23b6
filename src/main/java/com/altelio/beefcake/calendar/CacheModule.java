/*
 * Binds CalendarDirtyCache to ICalendarDirtyCache by returning it unchanged.
 */
package com.altelio.beefcake.calendar;

public class CacheModule {

    public static ICalendarDirtyCache provideCalendarDirtyCache(CalendarDirtyCache calendarDirtyCache) {
        return calendarDirtyCache;
    }
}
