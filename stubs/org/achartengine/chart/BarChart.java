// Stand-in for AChartEngine (org.achartengine.chart.BarChart, not served): only the bar type the code names.
package org.achartengine.chart;

public class BarChart {

    public enum Type {
        DEFAULT
    }
}
