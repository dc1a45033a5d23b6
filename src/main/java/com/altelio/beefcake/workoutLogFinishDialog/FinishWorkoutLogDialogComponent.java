/*
 * Declares the injection entry point that fills a FinishWorkoutLogDialogFragment's dependencies.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

public interface FinishWorkoutLogDialogComponent {
    void inject(FinishWorkoutLogDialogFragment fragment);
}
