package com.altelio.beefcake.timer;

/**
 * Rest timer shown in the timer panel. getElapsedTime is in milliseconds: the remaining time for
 * the count-down timer, the elapsed time for the count-up timer.
 */
public interface ExerciseTimer {
    boolean isRunning();

    void pause();

    void start();

    void reset();

    void increase();

    void decrease();

    void addListener(OnTimerChangedListener listener);

    void removeListener(OnTimerChangedListener listener);

    long getElapsedTime();

    interface OnTimerChangedListener {
        void onTimerChanged();
    }
}
