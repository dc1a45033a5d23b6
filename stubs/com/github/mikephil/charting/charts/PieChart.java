// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.PieChart, not served): keeps its data and draws each slice as a plain arc.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {

    private final Legend legend = new Legend();
    private final Paint paint = new Paint();
    private String description;
    private String centerText;
    private PieData data;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the description text. */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Sets the text in the middle of the pie. */
    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    /** Styling switches of the real chart; the stand-in draws none of them. */
    public void w() {
    }

    public void q() {
    }

    public void r() {
    }

    public void t() {
    }

    public void e() {
    }

    /** Sets the data to show. */
    public void setData(PieData data) {
        this.data = data;
    }

    public Legend getLegend() {
        return legend;
    }

    public PieData getData() {
        return data;
    }

    public String getCenterText() {
        return centerText;
    }

    public String getDescription() {
        return description;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(0, 0, size, size);
        float start = 0;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = set.getEntries().get(i).getVal() * 3.6f;
            paint.setColor(set.getColors() != null ? set.getColors()[i % set.getColors().length] : Color.GRAY);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
