/*
 * Feeds one RecyclerView with a fixed dashboard: a stats card and its footer, a calendar header,
 * the current month's calendar and its footer, a recent header, then one row per recent item or a
 * single empty/loading row, and last a recent footer. getItemCount and getItemViewType derive this
 * layout from the size of the recent list. onCreateViewHolder inflates a holder for each row kind,
 * and onBindViewHolder fills it from stats, shared preferences, the month cache or the recent
 * list. setStats and setRecentItems replace the data and rebind every row. Calendar data arrives
 * through calendarLoader's callback into monthCache, and dirtyCache can invalidate that cache
 * month by month.
 */
package com.altelio.beefcake.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;
import com.altelio.beefcake.calendar.CalendarMonth;
import com.altelio.beefcake.calendar.CalendarUtils;
import com.altelio.beefcake.calendar.CalendarView;
import com.altelio.beefcake.calendar.ICalendarDirtyCache;
import com.altelio.beefcake.calendar.PoleCalendarCellDecorator;
import com.altelio.beefcake.calendar.PoleData;
import com.altelio.beefcake.util.Color;
import com.altelio.beefcake.util.ItemLoader;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stable ids are on, so getItemId must give each row an id that is distinct and does not change
 * between refreshes.
 */
public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType. Each value selects one branch in onCreateViewHolder,
     * onBindViewHolder and getItemId, so a new kind has to be handled in all three.
     */
    private static final int VIEW_TYPE_STATS = 0;
    private static final int VIEW_TYPE_STATS_FOOTER = 1;
    private static final int VIEW_TYPE_CALENDAR_HEADER = 2;
    private static final int VIEW_TYPE_CALENDAR = 3;
    private static final int VIEW_TYPE_CALENDAR_FOOTER = 4;
    private static final int VIEW_TYPE_RECENT_HEADER = 5;
    private static final int VIEW_TYPE_RECENT = 6;
    private static final int VIEW_TYPE_RECENT_FOOTER = 7;
    private static final int VIEW_TYPE_RECENT_EMPTY = 8;

    // Number of rows shown above the first recent item
    private static final int COUNT_BEFORE_RECENT = 6;

    /**
     * Pole data per month, keyed by CalendarUtils.toCellKey(year, month), with the inner
     * SparseArray exactly as calendarLoader delivers it. A null entry means the month was never
     * loaded or was invalidated. An empty SparseArray is a placeholder while a load is running.
     */
    final SparseArray<SparseArray<List<PoleData>>> monthCache = new SparseArray<>();
    private final Context context;
    private final LayoutInflater inflater;
    private final ItemLoader<CalendarMonth, SparseArray<List<PoleData>>> calendarLoader;
    private final ICalendarDirtyCache dirtyCache;
    private final CalendarView.OnCellClickedListener cellClickedListener;
    private final CalendarView.OnCellLongClickedListener cellLongClickedListener;
    private final View.OnClickListener moreStatsListener;
    private final View.OnClickListener moreCalendarListener;
    final OnRecentClickedListener recentClickedListener;
    private final View.OnClickListener moreRecentListener;
    /**
     * Read on every bind of the stats row, so it must be non-null before that row binds.
     */
    private Stats stats;
    /**
     * Null until setRecentItems runs. Null shows a loading row, and an empty list shows the
     * empty-state row.
     */
    private List<RecentItem> recentItems;

    /**
     * Only stores its collaborators and loads nothing. recentItems starts null, so the first
     * layout has eight rows and the loading message.
     */
    public MainAdapter(Context context, Stats stats, View.OnClickListener moreStatsListener, OnRecentClickedListener recentClickedListener, View.OnClickListener moreRecentListener, View.OnClickListener moreCalendarListener, CalendarView.OnCellClickedListener cellClickedListener, CalendarView.OnCellLongClickedListener cellLongClickedListener, ICalendarDirtyCache dirtyCache, ItemLoader<CalendarMonth, SparseArray<List<PoleData>>> calendarLoader) {
        this.context = context;
        this.stats = stats;
        this.moreStatsListener = moreStatsListener;
        this.recentClickedListener = recentClickedListener;
        this.moreRecentListener = moreRecentListener;
        this.moreCalendarListener = moreCalendarListener;
        this.cellClickedListener = cellClickedListener;
        this.cellLongClickedListener = cellLongClickedListener;
        this.dirtyCache = dirtyCache;
        this.calendarLoader = calendarLoader;

        inflater = LayoutInflater.from(context);

        // Must run before the adapter is attached, because RecyclerView refuses a change to this
        // flag once observers are registered.
        setHasStableIds(true);
    }

    /**
     * The full refresh also rebinds the calendar row, which checks dirtyCache again.
     */
    public final void setStats(final Stats stats) {
        this.stats = stats;

        notifyDataSetChanged();
    }

    /**
     * The row count depends on the list size, and notifyDataSetChanged makes RecyclerView ask for
     * it again along with every row. Passing null brings back the loading state.
     */
    public final void setRecentItems(final List<RecentItem> recentItems) {
        this.recentItems = recentItems;

        notifyDataSetChanged();
    }

    /**
     * Inflates the layout for the row kind without attaching it to parent, because RecyclerView
     * attaches it. A viewType that matches no case leaves the holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        View view;

        switch (viewType) {
            case VIEW_TYPE_STATS:
                view = inflater.inflate(2130903167, parent, false);
                viewHolder = new StatsViewHolder(view);
                break;
            case VIEW_TYPE_STATS_FOOTER:
                view = inflater.inflate(2130903092, parent, false);
                viewHolder = new StatsFooterViewHolder(view);
                break;
            case VIEW_TYPE_CALENDAR_HEADER:
                // Both section headers share this layout. Each title is set at bind time.
                viewHolder = createHeaderViewHolder(parent);
                break;
            case VIEW_TYPE_CALENDAR:
                view = inflater.inflate(2130903080, parent, false);
                CalendarViewHolder calendarViewHolder = new CalendarViewHolder(view);
                // Each calendar holder gets its own decorator, created once and reused on every
                // bind. The cell listeners are also attached once here, not on every bind.
                calendarViewHolder.decorator = new PoleCalendarCellDecorator(parent.getContext());
                calendarViewHolder.calendar.setOnCellClickedListener(cellClickedListener);
                calendarViewHolder.calendar.setOnCellLongClickedListener(cellLongClickedListener);
                viewHolder = calendarViewHolder;
                break;
            case VIEW_TYPE_CALENDAR_FOOTER:
                view = inflater.inflate(2130903161, parent, false);
                viewHolder = new CalendarFooterViewHolder(view);
                break;
            case VIEW_TYPE_RECENT_HEADER:
                viewHolder = createHeaderViewHolder(parent);
                break;
            case VIEW_TYPE_RECENT:
                view = inflater.inflate(2130903164, parent, false);
                viewHolder = new RecentViewHolder(view);
                break;
            case VIEW_TYPE_RECENT_FOOTER:
                view = inflater.inflate(2130903165, parent, false);
                viewHolder = new RecentFooterViewHolder(view);
                break;
            case VIEW_TYPE_RECENT_EMPTY:
                view = inflater.inflate(2130903166, parent, false);
                viewHolder = new RecentEmptyViewHolder(view);
                break;
        }

        return viewHolder;
    }

    /**
     * Dispatches on the same view type that created the holder, so each cast below matches the
     * class built in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {
            case VIEW_TYPE_STATS:
                StatsViewHolder statsViewHolder = (StatsViewHolder) holder;
                statsViewHolder.title.setText(2131165614);

                // Units are read from the default shared preferences on every bind, so a changed
                // setting appears after the next refresh.
                final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

                final String weightUnit = sharedPrefs.getString("unit_weight", context.getString(2131165439));
                // Formatted with the default locale and no decimals: a weight of 1234.56 shows as
                // 1235 followed by the unit string.
                statsViewHolder.weight.setText(String.format("%.0f", stats.getWeight()) + weightUnit);
                statsViewHolder.reps.setText(String.valueOf(stats.getRepetitions()));

                final String distanceUnitSetting = sharedPrefs.getString("unit_distance", context.getString(2131165454));
                String distanceUnit;
                // The stored setting is compared with two resource strings. A match with either
                // one selects the first label, and an unset preference falls back to the first
                // string, so it matches too. Any other value selects the other label.
                if (distanceUnitSetting.equals(context.getString(2131165454)) || distanceUnitSetting.equals(context.getString(2131165440))) {
                    distanceUnit = context.getString(2131165440);
                } else {
                    distanceUnit = context.getString(2131165455);
                }

                // One decimal place: a distance of 12.34 shows as 12.3 followed by the chosen
                // label.
                statsViewHolder.distance.setText(String.format("%.1f", stats.getDistance()) + distanceUnit);
                // Math.round rounds halves up, so 2.5 hours shows as 3h.
                statsViewHolder.time.setText(String.valueOf(Math.round(stats.getTime())) + "h");
                break;
            case VIEW_TYPE_STATS_FOOTER:
                StatsFooterViewHolder statsFooterViewHolder = (StatsFooterViewHolder) holder;
                // The listener is set on each bind. Holders are recycled only within the same view
                // type, so the button always gets the stats listener.
                statsFooterViewHolder.moreStats.setOnClickListener(moreStatsListener);
                break;
            case VIEW_TYPE_CALENDAR_HEADER:
                setHeaderTitle((HeaderViewHolder) holder, "Calendar");
                break;
            case VIEW_TYPE_CALENDAR:
                final CalendarViewHolder calendarHolder = (CalendarViewHolder) holder;

                // Always the current month at bind time, using the default time zone and locale.
                // The title is the long month name followed by the year.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                String monthString = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());

                calendarHolder.title.setText(String.format("%s %d", monthString, year));
                calendarHolder.calendar.setMonth(year, month);

                final PoleCalendarCellDecorator decorator = calendarHolder.decorator;

                // One key serves the dirty check, the cache lookup and the loader callback for
                // this month.
                final int cellKey = CalendarUtils.toCellKey(year, month);

                // A month flagged dirty loses its cached data and the flag is cleared, so the
                // lookup below sees null and reloads exactly once.
                if (dirtyCache.isDirty(year, month)) {
                    monthCache.put(cellKey, null);
                    dirtyCache.setDirty(year, month, false);
                }

                SparseArray<List<PoleData>> cachedMonth = monthCache.get(cellKey);

                // An empty placeholder is stored before the load starts, so a second bind before
                // the callback finds a non-null entry and starts no second load. Until then the
                // calendar draws with no pole data.
                if (cachedMonth == null) {
                    cachedMonth = new SparseArray<>();
                    monthCache.put(cellKey, cachedMonth);

                    final CalendarMonth thisMonth = new CalendarMonth(year, month);
                    calendarLoader.load(thisMonth, new ItemLoader.Callback<SparseArray<List<PoleData>>>() {

                        @Override
                        public void onLoaded(SparseArray<List<PoleData>> item) {
                            monthCache.put(cellKey, item);

                            calendarHolder.decorator.setPoleData(item);
                            calendarHolder.calendar.invalidate();
                        }
                    });
                }

                // Hands the decorator whatever is cached now, which is the empty placeholder on a
                // first load, and installs it on the view.
                decorator.setPoleData(cachedMonth);
                calendarHolder.calendar.setCellDecorator(decorator);

                break;
            case VIEW_TYPE_CALENDAR_FOOTER:
                CalendarFooterViewHolder calendarFooterHolder = (CalendarFooterViewHolder) holder;
                calendarFooterHolder.moreCalendar.setOnClickListener(moreCalendarListener);
                break;
            case VIEW_TYPE_RECENT_HEADER:
                setHeaderTitle((HeaderViewHolder) holder, "Recent");
                break;
            case VIEW_TYPE_RECENT:
                RecentViewHolder recentViewHolder = (RecentViewHolder) holder;

                // Recent rows follow the six fixed rows: position 6 reads index 0, and position 8
                // reads index 2.
                final RecentItem item = recentItems.get(position - COUNT_BEFORE_RECENT);
                recentViewHolder.title.setText(item.getTitle());
                recentViewHolder.description.setText(item.getSubtitle());
                recentViewHolder.description2.setText(item.getDetail());

                // The icon background is tinted with the log's colour index.
                final Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, 2130837796).mutate());
                // The mutate() above gives this row its own drawable state, so the tint does not
                // reach the same resource shown in other rows.
                DrawableCompat.setTint(drawable, Color.colorForIndex(item.getColor()));

                // setBackground exists only from API 16 (JELLY_BEAN). Older versions need the
                // deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    //noinspection deprecation
                    recentViewHolder.icon.setBackgroundDrawable(drawable);
                } else {
                    recentViewHolder.icon.setBackground(drawable);
                }

                // Only one status icon shows: planned (deleted) first, then running (timed), then
                // finished (highlighted). Clearing it stops a recycled holder from keeping the
                // previous item's icon.
                if (item.isDeleted()) {
                    recentViewHolder.status.setImageResource(R.drawable.ic_event_24dp);
                } else if (item.isTimed()) {
                    recentViewHolder.status.setImageResource(2130837613);
                } else if (item.isHighlighted()) {
                    recentViewHolder.status.setImageResource(2130837615);
                } else {
                    recentViewHolder.status.setImageDrawable(null);
                }

                // A new listener per bind captures this row's item, so a click reports that item's
                // log id.
                recentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View view) {
                        recentClickedListener.onRecentClicked(item.getId());
                    }
                });

                break;
            case VIEW_TYPE_RECENT_FOOTER:
                RecentFooterViewHolder recentFooterViewHolder = (RecentFooterViewHolder) holder;
                recentFooterViewHolder.recentMore.setOnClickListener(moreRecentListener);
                break;
            case VIEW_TYPE_RECENT_EMPTY:
                RecentEmptyViewHolder recentEmptyViewHolder = (RecentEmptyViewHolder) holder;

                // Null means setRecentItems has not run yet. An empty list gets the resource
                // message instead.
                if (recentItems == null) {
                    recentEmptyViewHolder.text.setText("Loading...");
                } else {
                    recentEmptyViewHolder.text.setText(2131165459);
                }

                break;
        }
    }

    /**
     * Positions 0 to 5 are the fixed rows. With three recent items, positions 6 to 8 give RECENT
     * (6-3=3 up to 8-3=5, all below 6), and position 9 gives FOOTER (9-3=6). With no items,
     * position 6 gives EMPTY and position 7 gives FOOTER (7-0 equals 6+1).
     */
    @Override
    public int getItemViewType(final int position) {
        // Null counts as zero items, so the loading state gets the same layout as an empty list.
        final int itemCount = recentItems != null ? recentItems.size() : 0;

        if (position == 0) {
            return VIEW_TYPE_STATS;
        } else if (position == 1) {
            return VIEW_TYPE_STATS_FOOTER;
        } else if (position == 2) {
            return VIEW_TYPE_CALENDAR_HEADER;
        } else if (position == 3) {
            return VIEW_TYPE_CALENDAR;
        } else if (position == 4) {
            return VIEW_TYPE_CALENDAR_FOOTER;
        } else if (position == 5) {
            return VIEW_TYPE_RECENT_HEADER;
        } else if (position == 6 && itemCount == 0) {
            return VIEW_TYPE_RECENT_EMPTY;
        } else if (position - itemCount < 6) {
            return VIEW_TYPE_RECENT;
        } else if ((position - itemCount) == (6 + (itemCount == 0 ? 1 : 0))) {
            return VIEW_TYPE_RECENT_FOOTER;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Six fixed rows plus either every recent item and a footer (three items give 10 rows) or one
     * empty/loading row and a footer (8 rows).
     */
    @Override
    public int getItemCount() {
        if (recentItems != null && recentItems.size() != 0) {
            return recentItems.size() + COUNT_BEFORE_RECENT + 1;
        } else {
            return COUNT_BEFORE_RECENT + 2;
        }
    }

    /**
     * Fixed rows get constant negative ids. Recent rows use the item's own id, so RecyclerView can
     * follow items when the list changes.
     */
    @Override
    public long getItemId(int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_STATS:
                return -1;
            case VIEW_TYPE_STATS_FOOTER:
                return -2;
            case VIEW_TYPE_CALENDAR_HEADER:
                return -3;
            case VIEW_TYPE_CALENDAR:
                return -4;
            case VIEW_TYPE_CALENDAR_FOOTER:
                return -5;
            case VIEW_TYPE_RECENT_HEADER:
                return -6;
            case VIEW_TYPE_RECENT:
                return recentItems.get(position - COUNT_BEFORE_RECENT).getId();
            case VIEW_TYPE_RECENT_FOOTER:
                return -8;
            case VIEW_TYPE_RECENT_EMPTY:
                return -7;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Used for both the calendar and the recent section headers.
     */
    private HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        final View view = inflater.inflate(2130903091, parent, false);
        return new HeaderViewHolder(view);
    }

    private static void setHeaderTitle(HeaderViewHolder headerViewHolder, String title) {
        headerViewHolder.title.setText(title);
    }

    /**
     * Receives the workout log id of the clicked recent item.
     */
    public interface OnRecentClickedListener {
        void onRecentClicked(long id);
    }

    /**
     * ButterKnife.bind fills the annotated fields through MainAdapter$StatsViewHolder_ViewBinding.
     * The fields are package-private so that the binding class can assign them.
     */
    static class StatsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(2131624156)
        TextView weight;
        @BindView(2131624160)
        TextView reps;
        @BindView(2131624168)
        TextView distance;
        @BindView(R.id.time)
        TextView time;

        public StatsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * decorator is not bound from the layout. onCreateViewHolder sets it, and both
     * onBindViewHolder and the loader callback reuse it.
     */
    static class CalendarViewHolder extends RecyclerView.ViewHolder {
        PoleCalendarCellDecorator decorator;
        @BindView(2131624117)
        CalendarView calendar;
        @BindView(2131624116)
        TextView title;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views that onBindViewHolder fills from one RecentItem: text, tinted icon
     * background and status icon.
     */
    static class RecentViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131624344)
        ImageView icon;
        @BindView(2131624345)
        ImageView status;
        @BindView(R.id.title)
        TextView title;
        @BindView(2131624203)
        TextView description;
        @BindView(2131624346)
        TextView description2;

        public RecentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The single row shown when there are no recent items, with a loading or empty message.
     */
    static class RecentEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        public RecentEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the same view id as the other two footer holders, each looked up in its own inflated
     * layout.
     */
    static class RecentFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131624151)
        Button recentMore;

        public RecentFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets moreCalendarListener on each bind.
     */
    static class CalendarFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131624151)
        Button moreCalendar;

        public CalendarFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets moreStatsListener on each bind.
     */
    static class StatsFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131624151)
        Button moreStats;

        public StatsFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
