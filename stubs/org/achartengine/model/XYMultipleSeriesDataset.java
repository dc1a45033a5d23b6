// Stand-in for AChartEngine (org.achartengine.model.XYMultipleSeriesDataset, not served): the series a chart shows.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {

    private final List<XYSeries> series = new ArrayList<XYSeries>();

    public XYMultipleSeriesDataset() {
    }

    /** Adds a series. */
    public void addSeries(XYSeries xySeries) {
        series.add(xySeries);
    }

    /** Removes every series. */
    public void clear() {
        series.clear();
    }

    public int getSeriesCount() {
        return series.size();
    }

    public XYSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
