/*
 * Month-level workout bucket labelled with its year and the short month name in the default
 * locale.
 */
package com.altelio.beefcake.statistics.common;

import java.util.Calendar;
import java.util.Locale;

// extends yearly - month will be the additional data
public class WorkoutStatsMonth extends WorkoutStatsYear {

    private int month;

    public final int getMonth() {
        return month;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    @Override
    public String label() {
        Calendar c = Calendar.getInstance();
        // Day 1 is set first so the month cannot roll over: without it, on the 31st, month 1 would
        // resolve to March; months are zero-based, so 2 gives Mar in English.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, this.getYear());
        c.set(Calendar.MONTH, this.month);
        final String label = String.valueOf(this.getYear()) + " " + c.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
        return label;
    }
}
