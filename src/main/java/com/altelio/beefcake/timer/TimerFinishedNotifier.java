/*
 * Single callback the timers invoke when a countdown ends or a count-up goal is reached.
 */
package com.altelio.beefcake.timer;

public interface TimerFinishedNotifier {
    void notifyFinished();
}
