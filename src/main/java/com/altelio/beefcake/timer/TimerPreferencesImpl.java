/*
 * Reads each timer setting straight from SharedPreferences on every call, turning the two
 * string-valued durations into milliseconds by multiplying by 1000.
 */
package com.altelio.beefcake.timer;

import android.content.SharedPreferences;

public class TimerPreferencesImpl implements TimerPreferences {

    private final SharedPreferences prefs;

    public TimerPreferencesImpl(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final int getRestTime() {
        // The value is stored as a string: "90" gives 90000, a missing key gives 60000, and
        // non-numeric text throws NumberFormatException.
        return Integer.parseInt(prefs.getString("default_rest_time", "60")) * 1000;
    }

    @Override
    public final int getTimerDelta() {
        return Integer.parseInt(prefs.getString("timer_delta", "1")) * 1000;
    }

    @Override
    public final boolean isTimerEnabled() {
        return prefs.getBoolean("enable_timer", false);
    }

    @Override
    public final boolean isCountingUp() {
        // The stored flag means counting down, so it is negated; an unset key gives false.
        return !prefs.getBoolean("timer_countdown", true);
    }

    @Override
    public final boolean isResetAtGoalDisabled() {
        return !prefs.getBoolean("timer_reset_at_goal", true);
    }
}
