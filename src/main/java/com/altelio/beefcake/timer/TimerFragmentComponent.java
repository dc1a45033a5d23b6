package com.altelio.beefcake.timer;

/**
 * Injector for TimerFragment; it adds nothing beyond TimerFragmentInjector.
 */
public interface TimerFragmentComponent extends TimerFragmentInjector {
}
