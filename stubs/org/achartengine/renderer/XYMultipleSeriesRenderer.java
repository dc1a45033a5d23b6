// Stand-in for AChartEngine (org.achartengine.renderer.XYMultipleSeriesRenderer, not served): axis ranges, x labels and background of an x/y chart.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer extends DefaultRenderer {

    private int backgroundColor;
    private final Map<Double, String> xLabels = new TreeMap<Double, String>();
    private double xMin;
    private double xMax;
    private double yMin;
    private double yMax;
    private double[] panLimits;

    public XYMultipleSeriesRenderer() {
    }

    /** Styling switches of the real renderer; the stand-in draws none of them. */
    public void aC() {
    }

    public void aF() {
    }

    public void C() {
    }

    public void v() {
    }

    public void aa() {
    }

    public void c() {
    }

    public void p() {
    }

    public void H() {
    }

    public void T() {
    }

    public void av() {
    }

    public void W() {
    }

    public void g() {
    }

    public void i() {
    }

    public void ap() {
    }

    public void ay() {
    }

    public void az() {
    }

    public void ag() {
    }

    public void ac() {
    }

    public void am() {
    }

    public void aj() {
    }

    public void a(Paint.Align align) {
    }

    public void b(Paint.Align align) {
    }

    public void setMargins(int[] margins) {
    }

    public void c(double size) {
    }

    /** Sets the background colour. */
    public void l(int color) {
        this.backgroundColor = color;
    }

    /** Puts a text label at x. */
    public void addXTextLabel(double x, String text) {
        xLabels.put(x, text);
    }

    /** Sets the first x shown. */
    public void setXAxisMin(double x, int scale) {
        this.xMin = x;
    }

    /** Sets the last x shown. */
    public void setXAxisMax(double x, int scale) {
        this.xMax = x;
    }

    /** Sets the lowest y shown. */
    public void setYAxisMin(double y) {
        this.yMin = y;
    }

    /** Sets the highest y shown. */
    public void setYAxisMax(double y) {
        this.yMax = y;
    }

    /** Sets the pan limits: x min, x max, y min, y max. */
    public void a(double[] limits) {
        this.panLimits = limits;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Map<Double, String> getXLabels() {
        return xLabels;
    }

    public double getXAxisMin() {
        return xMin;
    }

    public double getXAxisMax() {
        return xMax;
    }

    public double getYAxisMin() {
        return yMin;
    }

    public double getYAxisMax() {
        return yMax;
    }

    public double[] getPanLimits() {
        return panLimits;
    }
}
