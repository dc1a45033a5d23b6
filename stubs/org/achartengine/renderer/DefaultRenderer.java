// Stand-in for AChartEngine (org.achartengine.renderer.DefaultRenderer, not served): the series renderers of a chart.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {

    private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();

    /** Styling switches of the real renderer; the stand-in draws none of them. */
    public void m() {
    }

    public void k() {
    }

    public void y() {
    }

    public void z() {
    }

    /** Removes every series renderer. */
    public void removeAllRenderers() {
        renderers.clear();
    }

    /** Adds a series renderer. */
    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }
}
