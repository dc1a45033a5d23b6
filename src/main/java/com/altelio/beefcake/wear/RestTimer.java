/*
 * A single shared countdown that publishes the remaining rest seconds to its Observers once per
 * second. startTimer reloads the count from the template settings on every call. If a countdown is
 * already running, it only resets the count. Otherwise it clears the handler queue and posts a
 * runnable that reposts itself until it reaches zero.
 */
package com.altelio.beefcake.wear;

import android.os.Handler;

import java.util.Observable;

public class RestTimer extends Observable {

    /**
     * The handler, count and flag are static, so all callers share one countdown.
     */
    static Handler handler = new Handler();
    static int remainingSeconds = 0;
    static boolean running = false;
    private static RestTimer instance = null;

    public static RestTimer getInstance() {
        if (instance == null) {
            instance = new RestTimer();
        }
        return instance;
    }

    public void startTimer() {
        // The first run decrements before notifying, hence the +1: a rest time of 60 sets 61, and
        // observers then get 60 down to 0. Template data must already be loaded.
        remainingSeconds = WearUtils.getTemplateData().getSettings().getRestTime() + 1;

        if (running) {
            return;
        }

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A second start before this first run is covered, because that call clears the
                // pending runnable before posting its own.
                running = true;
                if (remainingSeconds > 0) {
                    remainingSeconds -= 1;
                    notifyTick();
                    handler.postDelayed(this, 1000);
                } else {
                    running = false;
                }
            }
        };

        // Stop any other running timers.
        handler.removeCallbacksAndMessages(null);

        // Start this timer.
        handler.postDelayed(runnable, 0);
    }

    public void notifyTick() {
        // Observable delivers only after setChanged, and the count arrives as a boxed Integer.
        setChanged();
        notifyObservers(remainingSeconds);
    }
}
