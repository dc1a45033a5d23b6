package com.altelio.beefcake.timer;

/**
 * Contract for filling a TimerFragment's injected fields, called from its onCreate.
 */
public interface TimerFragmentInjector {
    void inject(TimerFragment target);
}
