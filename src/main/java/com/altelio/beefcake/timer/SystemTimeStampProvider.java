/*
 * Supplies wall-clock milliseconds since the Unix epoch from System.currentTimeMillis.
 */
package com.altelio.beefcake.timer;

public class SystemTimeStampProvider implements TimeStampProvider {
    @Override
    public final long getTimeStamp() {
       return System.currentTimeMillis();
    }
}
