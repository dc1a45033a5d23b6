/*
 * Counts down from the preference rest time using time stamps and stepper ticks. Start records a
 * stamp. Pause takes the whole seconds passed off remainingMillis. Each tick checks whether
 * startTime + remainingMillis has passed; if so it stops, reloads the rest time and fires the
 * finished notifier. Every change notifies listeners.
 */
package com.altelio.beefcake.timer;

import com.altelio.beefcake.stepper.Stepper;

public class CountDownTimer extends AbstractExerciseTimer {
    private final TimerPreferences preferences;
    private final TimerFinishedNotifier notifier;
    private final TimeStampProvider timeStampProvider;

    private long startTime;
    /**
     * Milliseconds left as of the last start. Only the constructor, pause, the delta buttons,
     * reset and finishing change it.
     */
    private int remainingMillis;

    public CountDownTimer(TimerPreferences preferences, TimerFinishedNotifier notifier, TimeStampProvider timeStampProvider, Stepper stepper) {
        super(stepper);
        this.preferences = preferences;
        this.notifier = notifier;
        this.timeStampProvider = timeStampProvider;
        remainingMillis = preferences.getRestTime();
    }

    @Override
    public final void increase() {
        remainingMillis += preferences.getTimerDelta();
        notifyListeners();
    }

    @Override
    public final void decrease() {
        remainingMillis -= preferences.getTimerDelta();
        // Clamped so that repeated decreases stop at zero instead of going negative.
        if (remainingMillis < 0) {
            remainingMillis = 0;
        }
        notifyListeners();
    }

    @Override
    public final void pause() {
        stopStepper();
        // round to seconds
        remainingMillis -= getElapsedSinceStart();
        notifyListeners();
    }

    @Override
    public final void start() {
        startTime = timeStampProvider.getTimeStamp();
        startStepper();
        notifyListeners();
    }

    @Override
    public final void reset() {
        stopStepper();
        remainingMillis = preferences.getRestTime();
        notifyListeners();
    }

    @Override
    public final long getElapsedTime() {
        if (isRunning()) {
            // While running, the live value is the stored remainder minus the whole seconds since
            // start.
            return remainingMillis - getElapsedSinceStart();
        }
        else {
            return remainingMillis;
        }
    }

    private int getElapsedSinceStart() {
        // Counts second boundaries crossed, not exact milliseconds. For example, start 1500 and
        // now 3200 gives 3 - 1 = 2, so the result is 2000.
        return (int) ((timeStampProvider.getTimeStamp() / 1000) - (startTime / 1000)) * 1000;
    }

    @Override
    public final void onTick() {
        // Uses the exact stamp, unlike the second-rounded helper used for display and pause.
        boolean finished = timeStampProvider.getTimeStamp() >= startTime + remainingMillis;

        // update time
        if (finished) {
            // stop
            stopStepper();
            // reset remaining time.
            remainingMillis = preferences.getRestTime();
            // signal restart timer.
            notifier.notifyFinished();
        }
        notifyListeners();
    }
}
