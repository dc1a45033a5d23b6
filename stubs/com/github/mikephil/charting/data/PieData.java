// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.PieData, not served): slice labels and the data set.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData {

    private final List<String> xValues;
    private final PieDataSet dataSet;

    public PieData(List<String> xValues, PieDataSet dataSet) {
        this.xValues = xValues;
        this.dataSet = dataSet;
    }

    /** Styling switch of the real data; the stand-in draws none of it. */
    public void n() {
    }

    public List<String> getXVals() {
        return xValues;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
