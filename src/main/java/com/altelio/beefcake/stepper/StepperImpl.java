/*
 * Produces periodic listener callbacks. start creates a java.util.Timer that fires at once and
 * then every period milliseconds. Each firing passes a Runnable to the ThreadScheduler, and that
 * Runnable calls onTick on every registered listener. The timer field also serves as the running
 * state: it is non-null from start until stop. Notification, adding and removing all lock the
 * listener set, so listeners cannot be added or removed while a notification pass is iterating it.
 */
package com.altelio.beefcake.stepper;

import com.altelio.beefcake.util.ThreadScheduler;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class StepperImpl implements Stepper {
    private final Set<StepperListener> listeners = new HashSet<>();
    private final ThreadScheduler scheduler;
    private final long period;
    private Timer timer;

    public StepperImpl(ThreadScheduler scheduler, final long period) {
        this.scheduler = scheduler;
        this.period = period;
    }

    @Override
    public final void start() {
        // A second start while the stepper is running does nothing, so only one timer exists at a
        // time. After stop, start builds a new Timer, because a cancelled Timer cannot take new
        // tasks.
        if (timer == null) {
            timer = new Timer();

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Passes no work to the scheduler once stop has cleared the field.
                    if (timer != null) {
                        scheduler.schedule(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (listeners) {
                                    for (StepperListener listener : listeners)
                                        listener.onTick();
                                }
                            }
                        });
                    }
                }
            }, 0, period);
        }
    }

    @Override
    public final void stop() {
        if (timer != null) {
            // cancel drops all later firings; a task that is already running may still finish.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public final boolean isRunning() {
        return timer != null;
    }

    @Override
    public final void addListener(StepperListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public final void removeListener(StepperListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
