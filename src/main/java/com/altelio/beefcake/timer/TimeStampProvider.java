/*
 * Source of millisecond time stamps that the timers compare against their recorded start.
 */
package com.altelio.beefcake.timer;

public interface TimeStampProvider {
    long getTimeStamp();
}
