// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.PieDataSet, not served): the slices of a pie and their colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {

    private final List<Entry> entries;
    private final String label;
    private int[] colors;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Sets the slice colours, used in turn. */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /** Styling switch of the real data set; the stand-in draws none of it. */
    public void a() {
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int[] getColors() {
        return colors;
    }
}
