/*
 * Marks and queries whether a given year and month are dirty.
 */
package com.altelio.beefcake.calendar;

public interface ICalendarDirtyCache {
    boolean isDirty(final int year, final int month);
    void setDirty(final int year, final int month, final boolean isDirty);
}
