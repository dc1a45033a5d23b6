/*
 * Shares listener bookkeeping and stepper control among the exercise timers. Subclasses call
 * startStepper and stopStepper to attach and detach themselves as the stepper's tick listener, and
 * call notifyListeners after each state change. Running state is not stored here; it is read from
 * the stepper.
 */
package com.altelio.beefcake.timer;

import com.altelio.beefcake.stepper.Stepper;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractExerciseTimer implements Stepper.StepperListener, ExerciseTimer {
    private final Stepper stepper;
    /**
     * Being a set, adding the same listener twice keeps one entry. Every access is guarded by this
     * set's own monitor.
     */
    private final Set<OnTimerChangedListener> listeners;

    public AbstractExerciseTimer(Stepper stepper) {
        listeners = new HashSet<>();
        this.stepper = stepper;
    }

    @Override
    public final void addListener(OnTimerChangedListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public final void removeListener(OnTimerChangedListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    protected final void notifyListeners() {
        synchronized (listeners) {
            for (OnTimerChangedListener listener : listeners) {
                listener.onTimerChanged();
            }
        }
    }

    protected final void startStepper() {
        // Registered before start so that a tick arriving right after start still reaches onTick.
        stepper.addListener(this);
        stepper.start();
    }

    protected final void stopStepper() {
        stepper.removeListener(this);
        stepper.stop();
    }

    @Override
    public final boolean isRunning() {
        return stepper.isRunning();
    }
}
