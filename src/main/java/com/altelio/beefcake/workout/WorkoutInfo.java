package com.altelio.beefcake.workout;

/**
 * interface containing workout info data
 */
public interface WorkoutInfo {
    String getTitle();
    String getNotes();

    /**
     * The color is an int already converted from the workout's stored color.
     */
    int getColor();
}
