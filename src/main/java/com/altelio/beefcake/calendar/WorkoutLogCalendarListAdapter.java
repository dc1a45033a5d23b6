/*
 * Feeds a RecyclerView with an effectively endless run of month calendars, where each adapter
 * position is a count of months from the calendar's cleared starting point. Binding a row works
 * out its year and month, sets the title and calendar, and attaches a cell decorator that holds
 * per-day data for that month. That data comes from an in-memory map keyed by a year-and-month
 * cell key, filled asynchronously by the item loader. A shared dirty-flag store forces a month to
 * reload the next time it is bound.
 */
package com.altelio.beefcake.calendar;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;
import com.altelio.beefcake.util.ItemLoader;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A long list of calendar months that can be navigated through in a somewhat infinite way.
 *
 */
public class WorkoutLogCalendarListAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    private final CalendarView.OnCellClickedListener cellClickListener;
    private final CalendarView.OnCellLongClickedListener cellLongClickListener;
    private final ICalendarDirtyCache dirtyCache;
    private final ItemLoader<CalendarMonth, SparseArray<List<PoleData>>> itemLoader;

    /**
     * Maps a year-and-month key to that month's per-cell data; an empty entry is a placeholder
     * while a load is in flight.
     */
    final SparseArray<SparseArray<List<PoleData>>> monthCache = new SparseArray<>();

    public WorkoutLogCalendarListAdapter(@NonNull LayoutInflater inflater,
                                         @NonNull CalendarView.OnCellClickedListener cellClickListener,
                                         @NonNull CalendarView.OnCellLongClickedListener cellLongClickListener,
                                         @NonNull ICalendarDirtyCache dirtyCache,
                                         @NonNull ItemLoader<CalendarMonth, SparseArray<List<PoleData>>> itemLoader) {
        this.inflater = inflater;
        this.cellClickListener = cellClickListener;
        this.cellLongClickListener = cellLongClickListener;
        this.dirtyCache = dirtyCache;
        this.itemLoader = itemLoader;

        // Stable ids let RecyclerView keep the same row for the same month across
        // notifyItemChanged calls.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.fragment_workout_log2_list_item, parent, false);
        WorkoutLogCalendarListViewHolder viewHolder = new WorkoutLogCalendarListViewHolder(v);
        // Each holder owns one decorator for its whole life and refills it with new data on every
        // bind.
        viewHolder.decorator = new PoleCalendarCellDecorator(parent.getContext());
        viewHolder.calendar.setOnCellClickedListener(cellClickListener);
        viewHolder.calendar.setOnCellLongClickedListener(cellLongClickListener);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WorkoutLogCalendarListViewHolder viewHolder = (WorkoutLogCalendarListViewHolder) holder;

        Calendar c = Calendar.getInstance();
        // Clearing first makes the month arithmetic start from the same fixed base each time, not
        // the current date. With a Gregorian calendar the base is January 1970, so position 14
        // gives March 1971.
        c.clear();
        c.add(Calendar.MONTH, position);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);

        String monthName = c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());

        viewHolder.title.setText(String.format("%s %d", monthName, year));
        viewHolder.calendar.setMonth(year, month);

        final PoleCalendarCellDecorator decorator = viewHolder.decorator;

        final int cellKey = CalendarUtils.toCellKey(year, month);

        // A dirty month loses its cached data here, so the null check below starts a fresh load;
        // the flag is reset so the reload happens only once.
        if (dirtyCache.isDirty(year, month)) {
            monthCache.put(cellKey, null);
            dirtyCache.setDirty(year, month, false);
        }

        SparseArray<List<PoleData>> cells = monthCache.get(cellKey);

        if (cells == null) {
            // An empty placeholder goes in before the load starts, so a second bind of the same
            // month before the callback arrives does not ask for the data again.
            cells = new SparseArray<>();
            monthCache.put(cellKey, cells);

            itemLoader.load(new CalendarMonth(year, month), new ItemLoader.Callback<SparseArray<List<PoleData>>>() {
                @Override
                public void onLoaded(@NonNull SparseArray<List<PoleData>> item) {
                    // Replaces the placeholder and rebinds whichever holder shows this month now,
                    // as this one may have been reused for another month meanwhile.
                    monthCache.put(cellKey, item);
                    notifyItemChanged(position);
                }
            });
        }

        // Until the loader answers, the decorator shows the empty placeholder; the callback's
        // rebind then passes it the loaded data.
        decorator.setPoleData(cells);
        viewHolder.calendar.setCellDecorator(viewHolder.decorator);
    }

    @Override
    public int getItemCount() {
        // The largest int count gives a practically unbounded forward list of months.
        return Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int position) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.add(Calendar.MONTH, position);

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);

        // The id repeats the math in onBindViewHolder, so each month's id equals the key its data
        // is cached under.
        return CalendarUtils.toCellKey(year, month);
    }

    static class WorkoutLogCalendarListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView title;
        @BindView(R.id.calendar)
        CalendarView calendar;

        PoleCalendarCellDecorator decorator;

        public WorkoutLogCalendarListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
