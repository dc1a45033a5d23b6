/*
 * Builds Stepper instances with fixed tick periods: 1000 ms for the exercise timer and 50 ms for
 * changing time.
 */
package com.altelio.beefcake.stepper;

import com.altelio.beefcake.util.ThreadScheduler;

public class StepperModule {
    public static Stepper createExerciseTimerStepper(ThreadScheduler scheduler) {
        return new StepperImpl(scheduler, 1000);
    }

    public static Stepper createChangeTimeStepper(ThreadScheduler scheduler) {
        return new StepperImpl(scheduler, 50);
    }
}
