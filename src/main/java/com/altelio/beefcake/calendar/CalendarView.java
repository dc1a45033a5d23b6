/*
 * Draws a month as a 7-column by 6-row grid of inflated cell views under a row of weekday headers,
 * with weeks starting on Monday. setMonth stores the month and starts RecalculateMonthTask, which
 * works out each cell's date in the background, then copies the results into the view's arrays and
 * invalidates. onDraw then draws grid lines and asks the cell decorator to paint each cell from
 * those arrays. Clicks and long clicks on a cell report that cell's year, zero-based month and day
 * to the registered listeners. Until setMonth is first called, the date arrays hold zeros.
 */
package com.altelio.beefcake.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altelio.beefcake.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarView extends ViewGroup {

    //
    // Views in the grid
    //
    private final View[][] cells = new View[7][6];
    /**
     * Header views indexed 0 for Monday through 6 for Sunday. A slot is null when no adapter
     * created a view for it.
     */
    private final View[] weekDayViews = new View[7];

    //
    // Cached data for the days/weeks
    //
    private final int[][] years = new int[7][6];
    /**
     * Like years and days, indexed [dayOfWeek][weekOfMonth]. Months are zero-based, as in
     * Calendar.MONTH.
     */
    private final int[][] months = new int[7][6];
    private final int[][] days = new int[7][6];
    /**
     * True where the cell's date falls in the displayed month, false for spill-over days from
     * neighbouring months.
     */
    private final boolean[][] inMonth = new boolean[7][6];
    /**
     * True for at most one cell: the one matching the today fields.
     */
    private final boolean[][] isToday = new boolean[7][6];

    //
    // Geometry & drawing
    //
    private final int gap;
    private final int cellHeight;
    private final int weekDayHeight;
    /**
     * The fixed measured height. 318dp equals a 24dp header plus six rows of 48dp each preceded by
     * a 1dp gap: 24 + 6*49.
     */
    private final int gridHeight;
    private final Paint gridPaint;

    //
    // Displayed month & calendar metrics
    //
    private int displayYear;
    /**
     * Zero-based month of displayYear.
     */
    private int displayMonth;
    /**
     * The today fields are set once in the constructor and never refreshed, so the highlight stays
     * on the date the view was built.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;

    //
    // Callbacks
    //
    private CalendarCellDecorator cellDecorator;
    private WeekDayAdapter weekDayAdapter;
    private OnCellClickedListener cellClickListener;
    private OnCellLongClickedListener cellLongClickListener;

    public CalendarView(final Context context) {
        this(context, null);
    }

    public CalendarView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        final float density = getContext().getResources().getDisplayMetrics().density;

        // Every size is dp converted to pixels and truncated. At density 2.0 the gap is 2px, a
        // cell 96px high and the grid 636px.
        gap = (int)(1 * density);

        gridHeight = (int)(318 * density);
        weekDayHeight = (int)(24 * density);
        cellHeight = (int)(48 * density);

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(1 * density);
        gridPaint.setColor(0xFFE0E0E0);

        final Calendar calendar = new GregorianCalendar();
        displayYear = calendar.get(Calendar.YEAR);
        displayMonth = calendar.get(Calendar.MONTH);
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);

        weekDayAdapter = new DefaultWeekDayAdapter(context);
        removeWeekDayViews();
        addWeekDayViews();

        // Needed so this ViewGroup's onDraw runs and the grid lines and decorations appear, since
        // ViewGroups skip their own drawing by default.
        setWillNotDraw(false);

        cellDecorator = new DefaultCellDecorator(getContext());

        createCells();
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {

        // Column x is (cellWidth + gap) * column. At 720px wide with a 2px gap, cellWidth is 101
        // and column 6 starts at 618.
        final int cellWidth = computeCellWidth(r - l);

        for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++) {
            if (weekDayViews[dayOfWeek] == null) {
                continue;
            }
            final int child_l = ((cellWidth + gap) * dayOfWeek);
            final int child_t = 0;
            final int child_r = child_l + cellWidth;
            final int child_b = child_t + weekDayHeight;
            weekDayViews[dayOfWeek].layout(child_l, child_t, child_r, child_b);
        }

        for (int weekOfMonth = 0; weekOfMonth < 6; weekOfMonth++) {
            for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++) {
                if (cells[dayOfWeek][weekOfMonth] == null) {
                    continue;
                }

                final int cell_l = ((cellWidth + gap) * dayOfWeek);
                // Rows start below the header plus one gap, and each row is followed by a gap.
                final int cell_t = weekDayHeight + gap + ((cellHeight + gap) * weekOfMonth);
                final int cell_r = cell_l + cellWidth;
                final int cell_b = cell_t + cellHeight;

                cells[dayOfWeek][weekOfMonth].layout(cell_l, cell_t, cell_r, cell_b);
            }
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // Width follows the parent's spec; the height is always gridHeight, whatever
        // heightMeasureSpec says.
        final int minimumWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        setMeasuredDimension(minimumWidth, gridHeight);

        final int cellWidth = computeCellWidth(minimumWidth);

        for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++) {
            if (weekDayViews[dayOfWeek] == null) {
                continue;
            }
            // Children are measured exactly to cell size, so their WRAP_CONTENT layout params have
            // no effect.
            weekDayViews[dayOfWeek].measure(
                    MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(weekDayHeight, MeasureSpec.EXACTLY));
        }

        for (int weekOfMonth = 0; weekOfMonth < 6; weekOfMonth++) {
            for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++) {
                if (cells[dayOfWeek][weekOfMonth] == null) {
                    continue;
                }
                cells[dayOfWeek][weekOfMonth].measure(
                        MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final int width = getMeasuredWidth();
        final int cellWidth = computeCellWidth(width);
        final int height = getMeasuredHeight();

        for (int weekOfMonth = 0; weekOfMonth < 6; weekOfMonth++) {
            // Each line falls in the gap just above a row: at 1x density y is 24, 73, 122 and so
            // on. No line is drawn below the sixth row.
            final int y = weekDayHeight + ((cellHeight + gap) * weekOfMonth);
            canvas.drawLine(0, y, width, y, gridPaint);
        }

        // Six vertical lines, one in each gap between the seven columns; x is the right edge of
        // column dayOfWeek, which is the first gap pixel.
        for (int dayOfWeek = 0; dayOfWeek < 6; dayOfWeek++) {
            final int x = ((cellWidth + gap) * dayOfWeek) + cellWidth;
            canvas.drawLine(x, weekDayHeight, x, height, gridPaint);
        }

        // The decorator gets the same rectangle onLayout gives the cell, plus that cell's cached
        // date and flags. This runs in the view's own onDraw, so the child cell views are drawn
        // over it.
        if (cellDecorator != null) {
            for (int weekOfMonth = 0; weekOfMonth < 6; weekOfMonth++) {
                for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++) {
                    final int left = (dayOfWeek * (cellWidth + gap));
                    final int top = weekDayHeight + gap + ((cellHeight + gap) * weekOfMonth);
                    cellDecorator.decorate(canvas, left, top, left + cellWidth, top + cellHeight,
                            years[dayOfWeek][weekOfMonth], months[dayOfWeek][weekOfMonth],
                            days[dayOfWeek][weekOfMonth], inMonth[dayOfWeek][weekOfMonth], isToday[dayOfWeek][weekOfMonth]);
                }
            }
        }
    }

    private int computeCellWidth(final int width) {
        // Six gaps separate seven columns. Integer division drops the remainder, leaving up to 6
        // unused pixels at the right.
        return (width - (gap * 6)) / 7;
    }

    /**
     * The month is zero-based. The grid keeps the previous dates until the started task's
     * onPostExecute copies in the new ones.
     */
    public final void setMonth(final int year, final int month) {
        this.displayYear = year;
        this.displayMonth = month;
        new RecalculateMonthTask().execute();
    }

    public final void setCellDecorator(final CalendarCellDecorator decorator) {
        cellDecorator = decorator;
        // Redraws at once; a null decorator turns cell painting off, since onDraw checks for it.
        invalidate();
    }

    private void createCells() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int weekOfMonth = 0; weekOfMonth < 6; weekOfMonth++) {
            for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++) {
                // Inflated without attaching, so the view can be inserted below with
                // addViewInLayout, which skips requesting a new layout.
                cells[dayOfWeek][weekOfMonth] = inflater.inflate(R.layout.cell, this, false);

                // The loop indices are copied into finals so each listener reads its own cell's
                // slot in the date arrays at click time, seeing whatever month is current.
                final int clickDayOfWeek = dayOfWeek;
                final int clickWeekOfMonth = weekOfMonth;

                cells[dayOfWeek][weekOfMonth].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (cellClickListener != null) {
                            cellClickListener.onCellClick(years[clickDayOfWeek][clickWeekOfMonth],
                                    months[clickDayOfWeek][clickWeekOfMonth], days[clickDayOfWeek][clickWeekOfMonth]);

                        }
                    }
                });

                cells[dayOfWeek][weekOfMonth].setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {
                        // Returns false when no listener is set, so the long press is not
                        // consumed.
                        return cellLongClickListener != null && cellLongClickListener.onCellLongClick(years[clickDayOfWeek][clickWeekOfMonth],
                                months[clickDayOfWeek][clickWeekOfMonth], days[clickDayOfWeek][clickWeekOfMonth]);
                    }
                });

                final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // The child index is row-major: week 2, column 2 gives 2*7 + 2 = 16.
                final int childIndex = (weekOfMonth * 7) + dayOfWeek;
                addViewInLayout(cells[dayOfWeek][weekOfMonth], childIndex, layoutParams, true);
            }
        }
    }

    private void removeWeekDayViews() {
        // Nulling each slot makes onLayout and onMeasure skip that header.
        for (int weekDay = 0; weekDay < 7; weekDay++) {
            if (weekDayViews[weekDay] != null) {
                removeView(weekDayViews[weekDay]);
                weekDayViews[weekDay] = null;
            }
        }
    }

    private void addWeekDayViews() {
        // With no adapter, no headers are created, but the header band still takes weekDayHeight.
        if (weekDayAdapter == null) {
            return;
        }
        for (int weekDay = 0; weekDay < 7; weekDay++) {
            // Converts the column to Calendar.DAY_OF_WEEK, where Sunday is 1. Columns 0 to 5 give
            // 2 (Monday) to 7 (Saturday), and column 6 gives 1 (Sunday).
            weekDayViews[weekDay] = weekDayAdapter.createView(this, weekDay == 6 ? 1 : weekDay + 2);
            addView(weekDayViews[weekDay]);
        }
    }

    public static abstract class WeekDayAdapter {
        /**
         * dayOfWeek holds a Calendar.DAY_OF_WEEK value.
         */
        public abstract View createView(final ViewGroup parent, final int dayOfWeek);
    }

    public class DefaultWeekDayAdapter extends WeekDayAdapter {
        private LayoutInflater inflater;

        public DefaultWeekDayAdapter(final Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final View createView(final ViewGroup parent, final int dayOfWeek) {
            final View v = inflater.inflate(R.layout.dow, parent, false);

            final TextView textView = (TextView) v.findViewById(R.id.dow_text);

            // Moves the current date to the requested weekday only to read that weekday's
            // localized short name.
            final Calendar today = Calendar.getInstance();
            today.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            textView.setText(today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            return v;
        }
    }

    public static class DefaultCellDecorator implements CalendarCellDecorator {
        private final Paint backgroundPaint;
        private final Paint textPaint;
        private final int padding;
        private final int textSize;

        public DefaultCellDecorator(final Context context) {
            // scaledDensity makes the text follow the user's font scale, while the padding uses
            // plain density.
            final float textSizePx = 14 * context.getResources().getDisplayMetrics().scaledDensity;
            textSize = (int) textSizePx;
            padding = (int) (4 * context.getResources().getDisplayMetrics().density);

            textPaint = new Paint();
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);

            backgroundPaint = new Paint();
            backgroundPaint.setColor(Color.parseColor("#33FF8800"));
        }

        @Override
        public void decorate(final Canvas canvas, final int left, final int top, final int right, final int bottom, final int year,
                             final int month, final int dayOfMonth, final boolean inMonth, final boolean isToday) {
            // Days outside the displayed month are drawn in grey.
            textPaint.setColor(inMonth ? Color.BLACK : Color.GRAY);
            // Right alignment puts the number's right edge padding pixels inside the cell. The
            // baseline is the vertical middle plus half the text size: for top 25, bottom 121 and
            // 28px text, that is 73 + 14 = 87.
            canvas.drawText(String.valueOf(dayOfMonth), right - padding, (bottom - top) / 2 + top + (textSize / 2), textPaint);

            if (isToday) {
                // The highlight is painted after the number, so it lies on top of it.
                canvas.drawRect(left, top, right, bottom, backgroundPaint);
            }
        }
    }

    public interface CalendarCellDecorator {
        /**
         * Decorate the given cell
         */
        void decorate(final Canvas canvas, final int left, final int top, final int right, final int bottom,
                      final int year, final int month, final int dayOfMonth, final boolean inMonth, final boolean isToday);
    }

    public interface OnCellClickedListener {
        /**
         * month is zero-based, as in Calendar.MONTH.
         */
        void onCellClick(final int year, final int month, final int day);
    }

    public final void setOnCellClickedListener(final OnCellClickedListener clickListener) {
        this.cellClickListener = clickListener;
    }

    public interface OnCellLongClickedListener {
        boolean onCellLongClick(final int year, final int month, final int day);
    }

    public final void setOnCellLongClickedListener(final OnCellLongClickedListener longClickListener) {
        this.cellLongClickListener = longClickListener;
    }

    /**
     * Field initializers run when setMonth creates the task, so it computes the month requested at
     * that moment even if setMonth is called again before it finishes.
     */
    private class RecalculateMonthTask extends AsyncTask<Void, Void, Void> {
        private final int year = displayYear;
        private final int month = displayMonth;
        private final int[][] newYears = new int[7][6];
        private final int[][] newMonths = new int[7][6];
        private final int[][] newDays = new int[7][6];
        private final boolean[][] newInMonth = new boolean[7][6];
        private final boolean[][] newIsToday = new boolean[7][6];

        @Override
        protected final Void doInBackground(final Void... params) {

            // Starts at midnight on the 1st of the month, then backs up to the Monday on or before
            // it.
            final java.util.Calendar cal = new java.util.GregorianCalendar(year, month, 1, 0, 0, 0);
            cal.set(java.util.Calendar.MILLISECOND, 0);
            int dow = cal.get(Calendar.DAY_OF_WEEK);
            // Maps Sunday=1 to Saturday=7 onto a Monday-first offset: Monday 0 through Sunday 6.
            // If the 1st is a Wednesday (4), the start moves back 2 days.
            if (dow == Calendar.SUNDAY) {
                dow = 6;
            } else {
                dow -= 2;
            }

            if (dow != 0) {
                cal.add(java.util.Calendar.DAY_OF_MONTH, -dow);
            }

            // Fills 42 consecutive days row by row, Monday to Sunday, always six weeks even when
            // the month fits in fewer. Adding one to DAY_OF_WEEK advances one day, rolling into
            // the next month or year.
            for (int weekOfMonth = 0; weekOfMonth < 6; weekOfMonth++) {
                for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++) {
                    newYears[dayOfWeek][weekOfMonth] = cal.get(java.util.Calendar.YEAR);
                    newMonths[dayOfWeek][weekOfMonth] = cal.get(java.util.Calendar.MONTH);
                    newDays[dayOfWeek][weekOfMonth] = cal.get(java.util.Calendar.DAY_OF_MONTH);

                    // Spill-over days from the previous or next month get false here.
                    newInMonth[dayOfWeek][weekOfMonth] = year == newYears[dayOfWeek][weekOfMonth] &&
                            month == newMonths[dayOfWeek][weekOfMonth];

                    newIsToday[dayOfWeek][weekOfMonth] = newYears[dayOfWeek][weekOfMonth] == todayYear &&
                            newMonths[dayOfWeek][weekOfMonth] == todayMonth &&
                            newDays[dayOfWeek][weekOfMonth] == todayDay;

                    cal.add(java.util.Calendar.DAY_OF_WEEK, 1);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread, so the shared arrays are only written here.
            for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++) {
                // Each column is copied into the existing arrays because the fields are final and
                // cannot be reassigned.
                System.arraycopy(newYears[dayOfWeek], 0, years[dayOfWeek], 0, 6);
                System.arraycopy(newMonths[dayOfWeek], 0, months[dayOfWeek], 0, 6);
                System.arraycopy(newDays[dayOfWeek], 0, days[dayOfWeek], 0, 6);
                System.arraycopy(newInMonth[dayOfWeek], 0, inMonth[dayOfWeek], 0, 6);
                System.arraycopy(newIsToday[dayOfWeek], 0, isToday[dayOfWeek], 0, 6);
            }
            // A redraw picks up the new dates; cell sizes do not change, so no relayout is
            // requested.
            invalidate();
        }
    }
}
