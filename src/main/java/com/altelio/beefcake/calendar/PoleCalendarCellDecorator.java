/*
 * Draws coloured vertical poles over each in-month calendar cell, one pole per PoleData entry
 * stored for that day. setPoleData supplies a SparseArray keyed by CalendarUtils.toDateKey. After
 * the default cell drawing, decorate looks up the current day's list, and each entry's PolePattern
 * picks how drawBar splits the pole into strips. One Paint is shared by every draw call, so colour
 * and alpha are set again before each strip.
 */
package com.altelio.beefcake.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;

import java.util.List;

public class PoleCalendarCellDecorator extends CalendarView.DefaultCellDecorator {
    // Visual properties
    private final float padding2;
    private final float barWidth;
    private final float gap;

    // Configuration
    private SparseArray<List<PoleData>> poleData;

    // Reusable drawing objects
    private final Paint paint = new Paint();

    public PoleCalendarCellDecorator(Context context) {
        super(context);

        final float density = context.getResources().getDisplayMetrics().density;

        // Initialize dimensions
        barWidth = 4 * density;
        gap = 2 * density;
        padding2 = 4 * density;
    }

    @Override
    public final void decorate(
            Canvas canvas,
            int left,
            int top,
            int right,
            int bottom,
            int year,
            int month,
            int day,
            boolean inMonth,
            boolean isToday)
    {
        // Let the default decorator draw the cell first.
        super.decorate(canvas, left, top, right, bottom, year, month, day, inMonth, isToday);

        // Days outside the shown month, and any call made before setPoleData, get only the default
        // cell; a day with no entry in the map is skipped the same way.
        if (inMonth && poleData != null) {
            List<PoleData> poleDataForDay =
                    poleData.get(CalendarUtils.toDateKey(year, month, day));

            if (poleDataForDay != null) {
                // Draw the poles
                for (int i = 0; i < poleDataForDay.size(); i++) {
                    final PoleData data = poleDataForDay.get(i);

                    // Poles stand side by side from the left. With density 2 (bar 8, gap 4,
                    // padding 8), the pole at i = 2 starts at left + 2 * 12 + 8 = left + 32.
                    final float startX = (i * (barWidth + gap)) + (left + padding2);

                    // setColor also takes the alpha from the colour, which is why drawBar sets the
                    // alpha again afterwards for each strip.
                    paint.setColor(data.getColor());

                    switch (data.getPattern()) {
                        case BOLD:
                            drawBar(canvas, startX, top, barWidth, bottom - top, 0xFF);
                            break;

                        case MEDIUM:
                            // Three strips of 0.33 of the bar width: opaque, half-transparent,
                            // opaque. With an 8 px bar each strip is 2.64 px, covering 7.92 px in
                            // all.
                            float width = barWidth * 0.33f;
                            drawBar(canvas, startX, top, width, bottom - top, 0xFF);
                            drawBar(canvas, startX + width, top, width, bottom - top, 0x80);
                            drawBar(canvas, startX + width + width, top, width, bottom - top, 0xFF);
                            break;

                        case LIGHT:
                            // Strips of a quarter, a half and a quarter of the bar width. With an
                            // 8 px bar they are 2, 4 and 2 px, and only the middle one is drawn at
                            // alpha 0x80.
                            width = barWidth * 0.25f;
                            drawBar(canvas, startX, top, width, bottom - top, 0xFF);
                            drawBar(canvas, startX + width, top, barWidth * 0.5f, bottom - top, 0x80);
                            drawBar(canvas, startX + width + (barWidth * 0.5f),
                                        top,
                                        barWidth * 0.25f,
                                        bottom - top,
                                        0xFF);
                            break;
                    }
                }
            }
        }
    }

    /**
     * The given alpha replaces any alpha in the PoleData colour, so the half-transparent middle
     * bar tells the light and medium patterns from a bold one.
     */
    private void drawBar(Canvas canvas, float startX, float startY, float width, int height, int alpha) {
        paint.setAlpha(alpha);

        // The rectangle spans the given height minus padding2 at top and bottom, so a cell from y
        // 0 to 100 with padding 8 is filled from y 8 to 92.
        canvas.drawRect(startX,
                        startY + padding2,
                        startX + width,
                        height + startY - padding2,
                        paint);
    }

    /**
     * The map is kept by reference and read on every decorate call; passing null turns the poles
     * off.
     */
    public final void setPoleData(SparseArray<List<PoleData>> poleData) {
        this.poleData = poleData;
    }
}
