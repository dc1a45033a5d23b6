/*
 * Contract for a ticker that can be started and stopped, and that calls each registered listener's
 * onTick on every tick.
 */
package com.altelio.beefcake.stepper;

public interface Stepper {
    void start();
    void addListener(StepperListener listener);

    void stop();

    void removeListener(StepperListener listener);

    boolean isRunning();

    interface StepperListener {
        void onTick();
    }
}
