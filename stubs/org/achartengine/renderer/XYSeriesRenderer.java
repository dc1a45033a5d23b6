// Stand-in for AChartEngine (org.achartengine.renderer.XYSeriesRenderer, not served): colour and point style of one series.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {

    private PointStyle pointStyle;
    private int color;

    public XYSeriesRenderer() {
    }

    public void setPointStyle(PointStyle pointStyle) {
        this.pointStyle = pointStyle;
    }

    /** Sets the series colour. */
    public void setColor(int color) {
        this.color = color;
    }

    /** Styling switches of the real renderer; the stand-in draws none of them. */
    public void m() {
    }

    public void q() {
    }

    public void s() {
    }

    public int getColor() {
        return color;
    }
}
