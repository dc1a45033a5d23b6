/*
 * Forwards each ExerciseTimer call to the count-up or the count-down timer. The choice is made
 * again on every call from the counting-up preference. Switching the preference therefore
 * redirects later calls without moving state or listeners between the two timers.
 */
package com.altelio.beefcake.timer;

import dagger.Lazy;

public class ExerciseTimerProxy implements ExerciseTimer {
    private final Lazy<ExerciseTimer> countDownTimer;
    private final Lazy<ExerciseTimer> countUpTimer;
    private final TimerPreferences preferences;

    public ExerciseTimerProxy(Lazy<ExerciseTimer> countDownTimer, Lazy<ExerciseTimer> countUpTimer, TimerPreferences preferences) {
        this.countDownTimer = countDownTimer;
        this.countUpTimer = countUpTimer;
        this.preferences = preferences;
    }

    /**
     * Lazy defers creating a timer until this branch first needs it.
     */
    private ExerciseTimer current() {
        if (preferences.isCountingUp()) {
            return countUpTimer.get();
        }
        else {
            return countDownTimer.get();
        }
    }

    @Override
    public final boolean isRunning() {
        return current().isRunning();
    }

    @Override
    public final void pause() {
        current().pause();
    }

    @Override
    public final void start() {
        current().start();
    }

    @Override
    public final void reset() {
        current().reset();
    }

    @Override
    public final void increase() {
        current().increase();
    }

    @Override
    public final void decrease() {
        current().decrease();
    }

    @Override
    public final void addListener(OnTimerChangedListener listener) {
        current().addListener(listener);
    }

    @Override
    public final void removeListener(OnTimerChangedListener listener) {
        // Removes from both timers, since the listener may have been added while the other mode
        // was current. This also creates either timer that was not made yet.
        countDownTimer.get().removeListener(listener);
        countUpTimer.get().removeListener(listener);
    }

    @Override
    public final long getElapsedTime() {
        return current().getElapsedTime();
    }
}
