/*
 * Read-only accessor contract for rest timer durations, enablement and counting mode.
 */
package com.altelio.beefcake.timer;

public interface TimerPreferences {

    int getRestTime();
    int getTimerDelta();
    boolean isTimerEnabled();
    boolean isCountingUp();
    boolean isResetAtGoalDisabled();

}
