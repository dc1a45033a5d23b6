/*
 * Binds the timer interfaces to their implementations. Each method returns its argument unchanged,
 * so the parameter type alone decides which concrete class serves ExerciseTimer, TimerPreferences,
 * TimerFinishedNotifier or TimeStampProvider.
 */
package com.altelio.beefcake.timer;

public class TimerModule {
    public static ExerciseTimer provideExerciseTimerProxy(ExerciseTimerProxy timer) { return timer; }

    public static ExerciseTimer provideCountDownTimer(CountDownTimer timer) { return timer; }

    public static ExerciseTimer provideCountUpTimer(CountUpTimer timer) { return timer; }

    public static TimerPreferences provideTimerStorage(TimerPreferencesImpl timerPreferences) {
        return timerPreferences;
    }

    public static TimerFinishedNotifier provideTimerSoundPlayer(TimerFinishedNotifierImpl timerFinishedNotifier) {
        return timerFinishedNotifier;
    }

    public static TimeStampProvider provideTimeStampProvider(SystemTimeStampProvider timeStampProvider) {
        return timeStampProvider;
    }
}
