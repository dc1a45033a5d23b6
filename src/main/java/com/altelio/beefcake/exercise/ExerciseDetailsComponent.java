/*
 * Declares a single inject operation taking an ExerciseDetailsActivity.
 */
package com.altelio.beefcake.exercise;

public interface ExerciseDetailsComponent {

    void inject(ExerciseDetailsActivity exerciseDetailsActivity);
}
