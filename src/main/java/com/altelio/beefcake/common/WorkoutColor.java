/*
 * Nine workout colors, each with a fixed code from 1 to 9 returned by getValue.
 */
package com.altelio.beefcake.common;

public enum WorkoutColor {
    ORANGE(1),
    YELLOW(2),
    RED(3),
    GREEN(4),
    BLUE(5),
    PURPLE(6),
    LIGHTGREY(7),
    GREY(8),
    BLACK(9);

    private final int value;

    WorkoutColor(int n) { this.value = n; }

    public int getValue() { return this.value; }
}
