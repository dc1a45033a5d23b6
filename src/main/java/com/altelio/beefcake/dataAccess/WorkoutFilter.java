/*
 * Holds the two include flags that getWorkoutsByFilter reads; both start true. The one-argument
 * constructor sets only the archived flag and keeps active workouts included.
 */
package com.altelio.beefcake.dataAccess;

public class WorkoutFilter {
    private boolean includeArchived = true;
    private boolean includeActive = true;

    public WorkoutFilter() {
    }

    public WorkoutFilter(boolean includeArchived) {
        this.includeArchived = includeArchived;
        this.includeActive = true;
    }

    public final boolean includeArchived() {
        return includeArchived;
    }

    public final boolean includeActive() {
        return includeActive;
    }
}
