/*
 * Abstraction for handing a Runnable to some thread to run later.
 */
package com.altelio.beefcake.util;

public interface ThreadScheduler {
    void schedule(Runnable runnable);
}
