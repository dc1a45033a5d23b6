/*
 * Turns workout colours into packed ARGB ints for Android drawing. workoutColorToInt switches on
 * the WorkoutColor enum. colorForIndex switches on a 1-based number, where 1 to 9 give the same
 * nine colours in the order the enum cases are listed here. Any unmatched value falls back to
 * orange.
 */
package com.altelio.beefcake.util;

import com.altelio.beefcake.common.WorkoutColor;

public class Color {
    /**
     * A null color throws NullPointerException, because switching on an enum reads its ordinal;
     * enum constants not listed here reach the orange default.
     */
    public static int workoutColorToInt(WorkoutColor color) {
        switch (color) {
            case ORANGE:
                // parseColor given a six-digit #RRGGBB string sets alpha to fully opaque, so every
                // value returned here is an opaque colour.
                return android.graphics.Color.parseColor("#FF8800");
            case YELLOW:
                return android.graphics.Color.parseColor("#FFFF00");
            case RED:
                return android.graphics.Color.parseColor("#CC0000");
            case GREEN:
                return android.graphics.Color.parseColor("#669900");
            case BLUE:
                return android.graphics.Color.parseColor("#0099CC");
            case PURPLE:
                return android.graphics.Color.parseColor("#9933CC");
            case LIGHTGREY:
                return android.graphics.Color.parseColor("#D2D2D2");
            case GREY:
                return android.graphics.Color.parseColor("#888888");
            case BLACK:
                return android.graphics.Color.parseColor("#000000");
            default:
                return android.graphics.Color.parseColor("#FF8800");
        }
    }

    /**
     * Example: colorForIndex(3) returns the red int, the same value as workoutColorToInt(RED); 0,
     * negative numbers and 10 or more give orange.
     */
    public static int colorForIndex(int i) {
        int color;
        switch (i) {
            case 1:
                color = android.graphics.Color.parseColor("#FF8800");
                break;
            case 2:
                color = android.graphics.Color.parseColor("#FFFF00");
                break;
            case 3:
                color = android.graphics.Color.parseColor("#CC0000");
                break;
            case 4:
                color = android.graphics.Color.parseColor("#669900");
                break;
            case 5:
                color = android.graphics.Color.parseColor("#0099CC");
                break;
            case 6:
                color = android.graphics.Color.parseColor("#9933CC");
                break;
            case 7:
                color = android.graphics.Color.parseColor("#D2D2D2");
                break;
            case 8:
                color = android.graphics.Color.parseColor("#888888");
                break;
            case 9:
                color = android.graphics.Color.parseColor("#000000");
                break;
            default:
                color = android.graphics.Color.parseColor("#FF8800");
                break;
        }
        return color;
    }
}
