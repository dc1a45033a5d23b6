/*
 * Builds the scrolling calendar of months and turns cell touches into listener calls. onCreate
 * injects the log business object, the dirty cache and the pole data loader, and restores the
 * listener if needed. onCreateView builds the RecyclerView with WorkoutLogCalendarListAdapter,
 * which receives this fragment as both its click and long-click handler. The click callbacks look
 * up logs by date before calling the listener, so a listener must come from newInstance or from a
 * host implementing the interface before any cell is touched.
 */
package com.altelio.beefcake.calendar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * A fragment showing workout logs in a scrolling list of calendar months.
 * <p/>
 * Cell clicks are reported to the {@link OnWorkoutItemClickedListener} given to
 * {@link #newInstance(OnWorkoutItemClickedListener)}.
 */
public class WorkoutLogCalendarFragment
        extends Fragment
        implements CalendarView.OnCellClickedListener, CalendarView.OnCellLongClickedListener {

    @BindView(R.id.calendarList) RecyclerView calendarList;

    @Inject IWorkoutLogBL workoutLogBL;
    @Inject ICalendarDirtyCache calendarDirtyCache;
    @Inject ItemLoader<CalendarMonth, SparseArray<List<PoleData>>> poleDataLoader;

    private OnWorkoutItemClickedListener listener;

    public static WorkoutLogCalendarFragment newInstance(OnWorkoutItemClickedListener listener) {
        final WorkoutLogCalendarFragment fragment = new WorkoutLogCalendarFragment();
        // The listener is held only in a field, not in the fragment arguments, so this is the only
        // place it is set apart from onCreate.
        fragment.listener = listener;
        return fragment;
    }

    /**
     * The empty public constructor is what the system uses to recreate the fragment.
     */
    public WorkoutLogCalendarFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((BeefcakeApplication) getActivity().getApplication())
                .getAppComponent()
                .getCalendarFragmentComponent()
                .inject(this);

        // A fragment recreated by the system has lost its listener.
        if (listener == null && getActivity() instanceof OnWorkoutItemClickedListener) {
            listener = (OnWorkoutItemClickedListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_log_calendar, container, false);

        ButterKnife.bind(this, view);

        final RecyclerView.LayoutManager layoutMgr = new LinearLayoutManager(getActivity());
        final RecyclerView.Adapter adapter =
                new WorkoutLogCalendarListAdapter(
                        getActivity().getLayoutInflater(),
                        this,
                        this,
                        calendarDirtyCache,
                        poleDataLoader);

        calendarList.setLayoutManager(layoutMgr);
        calendarList.setHasFixedSize(true);
        calendarList.setAdapter(adapter);

        // Scroll to the current month
        final Calendar cal = Calendar.getInstance();
        final int year = cal.get(Calendar.YEAR);
        // The position counts months since January 1970 using Calendar's zero-based month; for
        // example, March 2024 gives 2 + 54 * 12 = 650.
        final int month = cal.get(Calendar.MONTH) + (year - 1970) * 12;

        calendarList.scrollToPosition(month);

        return view;
    }

    @Override
    public final void onCellClick(int year, int month, int day) {
        try {
            final Date date = toDate(year, month, day);
            final List<WorkoutLogExt> workoutLogsByDate = workoutLogBL.getWorkoutLogsByDate(date);

            // A day with no log makes a plain click do nothing; a long click still starts a
            // workout.
            if (workoutLogsByDate.size() == 0) {
                return;
            }

            if (workoutLogsByDate.size() == 1) {
                WorkoutLogExt workoutLogExt = workoutLogsByDate.get(0);

                listener.onWorkoutLogClicked(workoutLogExt.getWorkoutLog().getId());
            } else if (workoutLogsByDate.size() > 1) {
                listener.onWorkoutLogsClicked(workoutLogsByDate);
            }
        } catch (ObjectNotFoundException e) {
            // A failed lookup is only logged, and no listener method is called.
            Log.e(Utils.logTag, e.getMessage());
        }
    }

    @Override
    public final boolean onCellLongClick(int year, int month, int day) {
        final Date date = toDate(year, month, day);
        listener.onDateLongClicked(date);

        // Returning true consumes the long click.
        return true;
    }

    private static Date toDate(int year, int month, int day) {
        final Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set, so the time of day stays at the current time, and the
        // month is zero-based as Calendar expects. For example, (2024, 2, 15) at 14:05 gives 15
        // March 2024 14:05.
        calendar.set(year, month, day);

        return calendar.getTime();
    }

    /**
     * Implemented by the host. onWorkoutLogClicked is used for a single log and
     * onWorkoutLogsClicked for a day with more than one; onDateLongClicked starts a workout.
     */
    public interface OnWorkoutItemClickedListener {
        void onWorkoutLogClicked(long id);
        void onWorkoutLogsClicked(List<WorkoutLogExt> workoutLogs);
        void onDateLongClicked(Date date);
    }
}
