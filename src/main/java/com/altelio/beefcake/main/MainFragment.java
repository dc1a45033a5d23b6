/*
 * Home screen fragment. In onCreate, Dagger injects the business-logic objects and loaders.
 * onCreateView binds the views, builds the toolbar menu and attaches a divider decoration.
 * onResume loads stats and then recent items in the background, creating MainAdapter on the first
 * result and updating it on later ones. Taps on recent items, calendar cells and the floating
 * button all pass through recentClickListener and workoutItemClickListener. These open
 * WorkoutLogDetailsActivity, offer to resume a planned log dated today, or count workouts and logs
 * in the background before showing StartWorkoutDialogFragment. dividerPositions is shared between
 * the DividerItemDecoration and the recent-items callback, which rewrites it before each adapter
 * update.
 */
package com.altelio.beefcake.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.activity.DebugDatabaseActivity;
import com.altelio.beefcake.billing.InAppPurchaseActivity;
import com.altelio.beefcake.calendar.CalendarMonth;
import com.altelio.beefcake.calendar.CalendarView;
import com.altelio.beefcake.calendar.ICalendarDirtyCache;
import com.altelio.beefcake.calendar.PoleData;
import com.altelio.beefcake.calendar.WorkoutLogCalendarActivity;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exportImport.ExportImportActivity;
import com.altelio.beefcake.exportImport.ExportImportCsvActivity;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.statistics.StatisticsWorkoutActivity;
import com.altelio.beefcake.tutorialDialog.TutorialHandler;
import com.altelio.beefcake.util.BeefcakeAnalytics;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemNoArgumentLoader;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.views.DividerItemDecoration;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;
import com.altelio.beefcake.workoutLogList.WorkoutLogListActivity;
import com.altelio.beefcake.workoutStartDialog.StartWorkoutDialogFragment;
import com.altelio.beefcake.workoutStartDialog.WorkoutLogListDialogAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import sheetrock.panda.changelog.ChangeLog;

public class MainFragment extends NavDrawerFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_list)
    RecyclerView contentList;

    @Inject
    ItemNoArgumentLoader<Stats> statsLoader;
    @Inject
    ItemLoader<Long, List<RecentItem>> recentItemLoader;
    @Inject
    ICalendarDirtyCache calendarDirtyCache;
    @Inject
    ItemLoader<CalendarMonth, SparseArray<List<PoleData>>> calendarLoader;
    @Inject
    IWorkoutBL workoutBL;
    @Inject
    IWorkoutLogBL workoutLogBL;

    /**
     * Created lazily in the first stats callback of onResume and kept across view recreation, so
     * onCreateView can reattach it to a new RecyclerView.
     */
    MainAdapter adapter;
    /**
     * A new instance is made in each onCreateView and handed to the decoration; the recent-items
     * callback clears and refills this same object, so the decoration sees the new positions
     * without being replaced.
     */
    SparseBooleanArray dividerPositions;

    /**
     * Loads the log by id, then picks a target by comparing its start with a window from today's
     * midnight to the next midnight: logs outside it open details, planned logs inside it get a
     * resume dialog, and other logs inside it open details.
     */
    MainAdapter.OnRecentClickedListener recentClickListener = new MainAdapter.OnRecentClickedListener() {
        @Override
        public void onRecentClicked(final long id) {
            try {
                final WorkoutLogExt logExt = workoutLogBL.getWorkoutLog(id, false);
                // Only hour, minute and second are zeroed on the current time, and then one day is
                // added, giving the bounds from and to.
                Calendar now = Calendar.getInstance();
                now.set(Calendar.HOUR_OF_DAY, 0);
                now.set(Calendar.MINUTE, 0);
                now.set(Calendar.SECOND, 0);

                Date from = now.getTime();
                now.add(Calendar.DATE, 1);
                Date to = now.getTime();

                // Logs from other days open their details directly
                if (!(logExt.getWorkoutLog().getStart().after(from) && logExt.getWorkoutLog().getStart().before(to))) {
                    // A start exactly equal to from or to matches neither branch, so the method
                    // returns without opening anything.
                    if (logExt.getWorkoutLog().getStart().before(from)) {
                        Intent intent = new Intent(getActivity(), WorkoutLogDetailsActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                    else if (logExt.getWorkoutLog().getStart().after(to)) {
                        Intent intent = new Intent(getActivity(), WorkoutLogDetailsActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }
                    return;
                }

                // A planned log dated today asks whether to start it now or only view it.
                if (logExt.getWorkoutLog().isPlanned()) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    View toDoWorkoutView = inflater.inflate(R.layout.todo_workout_log_dialog, null);
                    ((TextView)toDoWorkoutView.findViewById(R.id.dialog_to_do_workout_title)).setText(R.string.todo_resume_workout);
                    ((TextView)toDoWorkoutView.findViewById(R.id.dialog_to_do_workout_message)).setText(R.string.todo_resume_workout_message);
                    builder.setView(toDoWorkoutView)
                            .setPositiveButton(R.string.todo_resume_workout_start, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Restart the workout log from now before opening it
                                    try {
                                        // The log is read again here rather than reusing logExt.
                                        // Its start is moved to now, its end is cleared and it is
                                        // marked unplanned before saving. If saving throws, the
                                        // stack trace is printed and the details screen still
                                        // opens.
                                        WorkoutLogExt start = workoutLogBL.getWorkoutLog(id, false);
                                        start.getWorkoutLog().setStart(Utils.now());
                                        start.getWorkoutLog().setEnd(null);
                                        start.getWorkoutLog().setPlanned(false);
                                        workoutLogBL.updateWorkoutLog(start, false);
                                    } catch (BeefcakeException e) {
                                        e.printStackTrace();
                                    }
                                    Intent intent = new Intent(getActivity(), WorkoutLogDetailsActivity.class);
                                    intent.putExtra("id", id);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(R.string.todo_resume_view_workoutlog, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(getActivity(), WorkoutLogDetailsActivity.class);
                                    intent.putExtra("id", id);
                                    startActivity(intent);
                                }
                            })
                            .show();
                }
                else {
                    Intent intent = new Intent(getActivity(), WorkoutLogDetailsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            } catch (ObjectNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The list and statistics listeners both pass workoutId 0L; the calendar listener passes no
     * extras.
     */
    View.OnClickListener workoutLogListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), WorkoutLogListActivity.class);
            intent.putExtra("workoutId", 0l);
            startActivity(intent);
        }
    };
    View.OnClickListener statisticsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), StatisticsWorkoutActivity.class);
            intent.putExtra("workoutId", 0l);
            startActivity(intent);
        }
    };
    View.OnClickListener calendarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), WorkoutLogCalendarActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Chooses the action from how many logs exist on the tapped date. None shows the start-workout
     * dialog for that date and records an analytics event; one takes the same path as a
     * recent-item tap; several open a picker. For example, a day with two logs calls
     * onWorkoutLogsClicked with both.
     */
    CalendarView.OnCellClickedListener cellClickListener = new CalendarView.OnCellClickedListener() {
        @Override
        public void onCellClick(int year, int month, int dayOfMonth) {
            try {
                Calendar calendar = Calendar.getInstance();
                // Calendar.set changes only year, month (zero-based) and day, so the time of day
                // stays that of the current moment.
                calendar.set(year, month, dayOfMonth);
                Date date = calendar.getTime();
                List<WorkoutLogExt> logs = workoutLogBL.getWorkoutLogsByDate(date);
                if (logs.size() == 0) {
                    workoutItemClickListener.onDateClicked(date);

                    BeefcakeAnalytics.logEvent(((BeefcakeActivity)getActivity()).firebaseAnalytics, "start_workout_calendar");
                    Utils.trackUiAction(getActivity(), "start_workout_calendar", "");
                }
                else if (logs.size() == 1) {
                    WorkoutLogExt logExt = logs.get(0);
                    workoutItemClickListener.onWorkoutIdClicked(logExt.getWorkoutLog().getId());

                }
                else if (logs.size() > 1) {
                    workoutItemClickListener.onWorkoutLogsClicked(logs);
                }
            } catch (ObjectNotFoundException e) {
                Log.e(Utils.logTag, e.getMessage());
            }
        }
    };
    /**
     * A long press always offers to start a workout for the date, even when logs exist, and
     * returns true so the press is consumed.
     */
    CalendarView.OnCellLongClickedListener cellLongClickListener = new CalendarView.OnCellLongClickedListener() {
        @Override
        public boolean onCellLongClick(int year, int month, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            Date date = calendar.getTime();

            workoutItemClickListener.onDateClicked(date);
            return true;
        }
    };


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BeefcakeApplication) getActivity().getApplication()).getAppComponent().getMainComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_main,
            container,
            false);

        // Binding must come before any use of toolbar or contentList, which stay null until then.
        ButterKnife.bind(this, view);

        setupToolbar(toolbar);
        toolbar.setTitle(R.string.title_main);
        toolbar.inflateMenu(R.menu.settings_menu);
        // Known menu ids start their screen with REORDER_TO_FRONT and SINGLE_TOP, so a running
        // instance is brought forward instead of being stacked again; the changelog entry shows a
        // dialog instead. Unknown ids return false so other handlers may take them.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Utils.trackMenuItemClick(getActivity(), getClass(), menuItem);

                switch (menuItem.getItemId()) {
                    case R.id.menu_export_import:
                        startActivity(new Intent(getActivity(), ExportImportActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        return true;
                    case R.id.menu_export_import_csv:
                        startActivity(new Intent(getActivity(), ExportImportCsvActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        return true;
                    case R.id.menu_buy_upgrade:
                        startActivity(new Intent(getActivity(), InAppPurchaseActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        return true;
                    case R.id.menu_changelog:
                        ChangeLog cl = new ChangeLog(getActivity());
                        cl.getFullLogDialog().show();
                        return true;
                    case R.id.menu_debug_database:
                        startActivity(new Intent(getActivity(), DebugDatabaseActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        return true;
                }

                return false;
            }
        });

        if (adapter != null) {
            contentList.setAdapter(adapter);
        }
        contentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        dividerPositions = new SparseBooleanArray();
        contentList.addItemDecoration(new DividerItemDecoration(getActivity(), dividerPositions));

        new TutorialHandler(getActivity()).showHomeTutorial();

        return view;
    }

    @Override public void onResume() {
        super.onResume();
        workoutLogBL.countWorkoutLogs();
        // Recent items are requested only inside the stats callback, so the adapter has been
        // created before they arrive.
        statsLoader.load(new ItemNoArgumentLoader.Callback<Stats>() {
            @Override
            public void onLoaded(Stats results) {
                if (adapter == null) {
                    adapter = new MainAdapter(getActivity(),
                            results,
                            statisticsClickListener,
                            recentClickListener,
                            workoutLogListClickListener,
                            calendarClickListener,
                            cellClickListener,
                            cellLongClickListener,
                            calendarDirtyCache,
                            calendarLoader);
                    contentList.setAdapter(adapter);
                } else {
                    adapter.setStats(results);
                }

                recentItemLoader.load(1L, new ItemLoader.Callback<List<RecentItem>>() {
                    @Override
                    public void onLoaded(List<RecentItem> results) {
                        dividerPositions.clear();
                        // Without an adapter, the divider array stays empty after clearing and the
                        // recent items are dropped.
                        if (adapter != null) {
                            // The bound reduces to results.size(), so i runs from 1 to size minus
                            // one. For three items, positions 6 and 7 are marked; for zero or one
                            // item, none are.
                            for (int i = 1; i < results.size() - 1 + 1; i++) { // mark divider positions for the recent items
                                dividerPositions.put(i + 5, true);
                            }
                            adapter.setRecentItems(results);
                        }
                    }
                });
            }
        });
    }

    /**
     * Wired through MainFragment_ViewBinding. It records analytics and then counts in the
     * background before showing the start dialog for the current date.
     */
    @OnClick(R.id.start_workout_action_button)
    public void onFabClicked() {
        BeefcakeAnalytics.logEvent(((BeefcakeActivity)getActivity()).firebaseAnalytics, "start_workout_fab");
        Utils.trackUiAction(getActivity(), "start_workout_fab", "");

        new LoadStartWorkoutDialogBooleans(new Date()).execute();
    }

    /**
     * Routes selections from calendar cells.
     */
    public interface OnWorkoutItemClickedListener {
        void onWorkoutIdClicked(long workoutId);
        void onDateClicked(Date date);
        void onWorkoutLogsClicked(List<WorkoutLogExt> workoutLogs);
    }

    private OnWorkoutItemClickedListener workoutItemClickListener = new OnWorkoutItemClickedListener() {
        @Override
        public void onWorkoutIdClicked(long workoutId) {
            // The value passed by cellClickListener is a workout log id, so it is handled exactly
            // like a recent-item tap.
            recentClickListener.onRecentClicked(workoutId);
        }

        @Override
        public void onDateClicked(Date date) {
            new LoadStartWorkoutDialogBooleans(date).execute();
        }

        @Override
        public void onWorkoutLogsClicked(final List<WorkoutLogExt> workoutLogs) {
            // The dialog row index which selects the matching entry of workoutLogs, whose id then
            // goes through recentClickListener.
            new AlertDialog.Builder(getActivity()).setTitle(R.string.title_workout_logs)
                    .setAdapter(new WorkoutLogListDialogAdapter(getActivity(), workoutLogs), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WorkoutLogExt workoutLogExt = workoutLogs.get(which);
                            recentClickListener.onRecentClicked(workoutLogExt.getWorkoutLog().getId());
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    };

    /**
     * Runs both counts off the main thread and shows StartWorkoutDialogFragment on the main
     * thread. Element 0 tells whether any workouts exist and element 1 whether any workout logs
     * exist; onPostExecute relies on this order.
     */
    private class LoadStartWorkoutDialogBooleans extends AsyncTask<Void, Void, Boolean[]> {

        private final Date date;

        private LoadStartWorkoutDialogBooleans(Date date) {
            this.date = date;
        }

        @Override
        protected Boolean[] doInBackground(Void... params) {
            return new Boolean[] {
                    workoutBL.count() > 0,
                    workoutLogBL.countWorkoutLogs() > 0
            };
        }

        @Override
        protected void onPostExecute(Boolean[] booleans) {
            super.onPostExecute(booleans);

            StartWorkoutDialogFragment.newInstance(date,
                    booleans[0],
                    booleans[1]).show(getFragmentManager(), "startWorkout");
        }
    }

}
