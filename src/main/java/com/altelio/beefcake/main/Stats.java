/*
 * Read-only weight, repetition, distance and time values, which StatsProvider fills from one query
 * row.
 */
package com.altelio.beefcake.main;

public interface Stats {
    float getWeight();
    int getRepetitions();
    float getDistance();
    float getTime();
}
