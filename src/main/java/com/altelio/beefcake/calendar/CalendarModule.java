/*
 * Binds the calendar's data-loading pieces to their interfaces: the async loader as ItemLoader and
 * CalendarPoleDataProvider as ItemProvider. Both take a CalendarMonth and yield per-day pole lists
 * in a SparseArray.
 */
package com.altelio.beefcake.calendar;

import android.util.SparseArray;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemProvider;

import java.util.List;

public class CalendarModule
{

    public static ItemLoader<CalendarMonth, SparseArray<List<PoleData>>>
    provideCalendarDayListItemLoader(AsyncTaskItemLoader<CalendarMonth, SparseArray<List<PoleData>>> calendarDayListItemLoader)
    {
        return calendarDayListItemLoader;
    }

    public static ItemProvider<SparseArray<List<PoleData>>, CalendarMonth>
        provideCalendarDayItemProvider(CalendarPoleDataProvider calendarDayItemProvider)
    {
        return calendarDayItemProvider;
    }
}
