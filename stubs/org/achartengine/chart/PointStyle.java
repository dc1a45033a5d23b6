// Stand-in for AChartEngine (org.achartengine.chart.PointStyle, not served).
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE
}
