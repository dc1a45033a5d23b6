// Stand-in for AChartEngine (org.achartengine.GraphicalView, not served): a view holding a chart's dataset and renderer that draws a plain placeholder.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraphicalView extends View {

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final BarChart.Type barType;
    private final Paint paint = new Paint();

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, BarChart.Type barType) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        this.barType = barType;
        setMinimumHeight(300);
    }

    /** Redraws after the dataset or renderer changed. */
    public void repaint() {
        // Invalidates directly on the calling thread, while AChartEngine posts the invalidate
        // through a handler.
        invalidate();
    }

    public XYMultipleSeriesDataset getDataset() {
        return dataset;
    }

    public XYMultipleSeriesRenderer getRenderer() {
        return renderer;
    }

    /** Null for a line chart. */
    public BarChart.Type getBarType() {
        return barType;
    }

    /** Background, then each series as dots in the renderer's x and y range. */
    @Override
    protected void onDraw(Canvas canvas) {
        // Draws each series as dots only, ignoring bar type and x labels, unlike AChartEngine,
        // which draws lines, bars, axes and labels.
        canvas.drawColor(renderer.getBackgroundColor() != 0 ? renderer.getBackgroundColor() : Color.LTGRAY);
        double xSpan = renderer.getXAxisMax() - renderer.getXAxisMin();
        double ySpan = renderer.getYAxisMax() - renderer.getYAxisMin();
        if (xSpan <= 0 || ySpan <= 0) {
            return;
        }
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            paint.setColor(s < renderer.getSeriesRendererCount() ? renderer.getSeriesRendererAt(s).getColor() : Color.DKGRAY);
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = (float) ((series.getX(i) - renderer.getXAxisMin()) / xSpan * getWidth());
                float y = (float) (getHeight() - (series.getY(i) - renderer.getYAxisMin()) / ySpan * getHeight());
                canvas.drawCircle(x, y, 4, paint);
            }
        }
    }
}
