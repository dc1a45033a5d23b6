/*
 * Injection entry point that fills an ExerciseListFragment's dependencies.
 */
package com.altelio.beefcake.exerciseList;

public interface ExerciseListComponent {
    void inject(ExerciseListFragment fragment);
}
