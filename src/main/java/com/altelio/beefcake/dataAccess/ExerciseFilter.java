/*
 * Holds the two flags that getExercisesFiltered reads. The no-argument constructor selects both
 * archived and active exercises; the other constructor sets archived and leaves active true.
 */
package com.altelio.beefcake.dataAccess;

public class ExerciseFilter {
    private boolean archived;
    private boolean active;

    public ExerciseFilter() {
        this.archived = true;
        this.active = true;
    }

    public ExerciseFilter(boolean archived) {
        this.archived = archived;
        this.active = true;
    }

    public final boolean getArchived() {
        return archived;
    }

    public final boolean getActive() {
        return active;
    }
}
