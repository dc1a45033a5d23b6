/*
 * Dagger component through which WorkoutListFragment receives its injected fields via inject.
 */
package com.altelio.beefcake.workoutList;

public interface WorkoutListComponent {
    void inject(WorkoutListFragment fragment);
}
