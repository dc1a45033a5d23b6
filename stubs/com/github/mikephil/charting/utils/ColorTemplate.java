// Stand-in for MPAndroidChart (com.github.mikephil.charting.utils.ColorTemplate, not served): a slice palette.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    public static final int[] d = {
            0xFF2196F3, 0xFF4CAF50, 0xFFFF9800, 0xFF9C27B0, 0xFFF44336, 0xFF009688, 0xFF795548
    };
}
