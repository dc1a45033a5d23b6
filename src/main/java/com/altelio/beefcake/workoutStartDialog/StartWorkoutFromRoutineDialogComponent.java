/*
 * Dagger entry point the fragment's onCreate uses to inject its loader.
 */
package com.altelio.beefcake.workoutStartDialog;

public interface StartWorkoutFromRoutineDialogComponent {

    void inject(StartWorkoutFromRoutineDialogFragment fragment);
}
