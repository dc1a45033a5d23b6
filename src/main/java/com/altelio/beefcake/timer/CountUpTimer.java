/*
 * Counts up from zero. Start records a stamp, and pause adds the exact milliseconds since then to
 * accumulatedMillis. Each stepper tick checks whether the total has reached a whole multiple of
 * the rest time. On the first to fifth multiple it fires the finished notifier and, unless reset
 * at goal is disabled, stops and clears the count. At the fifth multiple it always stops.
 */
package com.altelio.beefcake.timer;

import com.altelio.beefcake.stepper.Stepper;

public class CountUpTimer extends AbstractExerciseTimer {
    private final TimerPreferences preferences;
    private final TimerFinishedNotifier notifier;
    private final TimeStampProvider timeStampProvider;

    private long startTime;
    private int accumulatedMillis;

    public CountUpTimer(TimerPreferences preferences, TimerFinishedNotifier notifier, TimeStampProvider timeStampProvider, Stepper stepper) {
        super(stepper);
        this.preferences = preferences;
        this.notifier = notifier;
        this.timeStampProvider = timeStampProvider;
        accumulatedMillis = 0;
    }

    @Override
    public final void pause() {
        stopStepper();
        accumulatedMillis += getElapsedSinceStart();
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
        accumulatedMillis = 0;
        notifyListeners();
    }

    @Override
    public final void increase() {
        accumulatedMillis += preferences.getTimerDelta();
        notifyListeners();
    }

    @Override
    public final void decrease() {
        accumulatedMillis -= preferences.getTimerDelta();
        if (accumulatedMillis < 0) {
            accumulatedMillis = 0;
        }
        notifyListeners();
    }

    @Override
    public final long getElapsedTime() {
        if (isRunning()) {
            return getElapsedSinceStart() + accumulatedMillis;
        }
        else {
            return accumulatedMillis;
        }
    }

    private int getElapsedSinceStart() {
        // Exact milliseconds, unlike the count-down timer's whole-second rounding, narrowed to
        // int.
        return (int) (timeStampProvider.getTimeStamp() - startTime);
    }

    @Override
    public final void onTick() {
        // update time
        int elapsed = (getElapsedSinceStart() + accumulatedMillis) / 1000;
        int restTime = preferences.getRestTime() / 1000;
        // With a 60000 ms rest time, 120 s elapsed gives restTime 60 and restCount 2. Since 120 %
        // 60 == 0, the block runs.
        int restCount = elapsed / restTime;
        if (elapsed % restTime == 0 && restCount > 0 && restCount <= 5) {
            if (!preferences.isResetAtGoalDisabled() || restCount == 5) {
                stopStepper();
                accumulatedMillis = 0;
            }
            notifier.notifyFinished();
        }
        notifyListeners();
    }
}
