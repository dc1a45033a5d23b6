/*
 * Fragment that lists workout logs: all of them, those without a routine, or those of one routine,
 * as chosen by the workoutId argument set in newInstance. Each onResume starts a background task
 * that loads the logs. On the UI thread, the task then fills or updates the adapter and switches
 * between the list and an empty text. A load failure is passed back through errorMessage and
 * closes the host activity. A tap on a row opens the log's details. For a finished log started
 * today, a dialog first offers to reopen it by clearing its end date. The fragment adds its menu
 * only when hosted by MainActivity.
 */
package com.altelio.beefcake.workoutLogList;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeFragment;
import com.altelio.beefcake.dataAccess.WorkoutFilter;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.main.MainActivity;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.util.WorkoutLogHeadersFactory;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;
import com.altelio.beefcake.workoutLogCreateEdit.WorkoutLogCreateEditActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorkoutLogListFragment extends BeefcakeFragment implements WorkoutLogListAdapter.OnWorkoutItemClickedListener {

    @BindView(R.id.empty_textview) TextView emptyText;
    @BindView(R.id.workoutLogsRecyclerView) RecyclerView lvWorkoutLogs;

    /**
     * Filled by the injection call in onCreate, before onResume starts any load.
     */
    IWorkoutLogBL workoutLogBL;
    IWorkoutBL workoutBL;
    WorkoutLogHeadersFactory headersFactory;
    /**
     * Written on the task's background thread when loading fails, and read back in onPostExecute.
     */
    private String errorMessage;

    /**
     * The id is stored in the arguments so it survives recreation; onResume reads it back under
     * the same key.
     */
    public static WorkoutLogListFragment newInstance(long workoutId) {
        Bundle args = new Bundle();
        args.putLong("workoutId", workoutId);
        WorkoutLogListFragment fragment = new WorkoutLogListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onItemClicked(WorkoutLogExt workoutLog) {
        final long workoutLogId = workoutLog.getWorkoutLog().getId();
        try {
            // The log is fetched again with the flag false rather than reusing the row's copy, so
            // the start time and finished state checked below come from a fresh load.
            WorkoutLogExt fullWorkoutLog = workoutLogBL.getWorkoutLog(workoutLogId, false);

            // A finished workout log from today may be continued; otherwise its details are opened.
            Calendar calendar = Calendar.getInstance();
            // Example: at 15:30 on day D, rightNow becomes D 00:00:00 and midnight becomes D+1
            // 00:00:00, so a log started at D 09:00 counts as today.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            Date rightNow = calendar.getTime();
            calendar.add(Calendar.DATE, 1);
            Date midnight = calendar.getTime();

            if (fullWorkoutLog.getWorkoutLog().getStart().after(rightNow) && fullWorkoutLog.getWorkoutLog().getStart().before(midnight)) {
                if (fullWorkoutLog.getWorkoutLog().isFinished()) {
                    // Both buttons end on the details screen; only the positive one reopens the
                    // log first.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    LayoutInflater inflater = getActivity().getLayoutInflater();

                    int viewLayout = R.layout.dialog_two_texts_positive_negative;
                    View view = inflater.inflate(viewLayout, null);
                    ((TextView)view.findViewById(R.id.lblMsg1)).setText(R.string.workout_log_list_workout_finished_message);
                    ((TextView)view.findViewById(R.id.lblMsg2)).setText(R.string.workout_log_list_workout_finished_question);
                    builder.setView(view)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Reopening clears the end date. Details open even if the
                                // update throws, since the error is only printed.
                                try {
                                    WorkoutLogExt workoutLog = workoutLogBL.getWorkoutLog(workoutLogId, false);
                                    workoutLog.getWorkoutLog().setEnd(null);
                                    workoutLogBL.updateWorkoutLog(workoutLog, false);
                                } catch (BeefcakeException e) {
                                    e.printStackTrace();
                                }
                                openDetails(workoutLogId);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                openDetails(workoutLogId);
                            }
                        })
                        .show();
                } else {
                    openDetails(workoutLogId);
                }
            } else if (fullWorkoutLog.getWorkoutLog().getStart().before(rightNow)) {
                // A log started before today opens its details without a prompt.
                openDetails(workoutLogId);
            } else if (fullWorkoutLog.getWorkoutLog().getStart().after(midnight)) {
                // A log starting after today also opens its details directly.
                openDetails(workoutLogId);
            }
        } catch (ObjectNotFoundException e) {
            // A missing log is only printed, and nothing opens.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BeefcakeApplication)getActivity().getApplication()).getAppComponent().getUiComponent().injectWorkoutLogListFragment(this);
        // Enables onCreateOptionsMenu, which adds this fragment's items when the host is
        // MainActivity.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_log_list, container, false);
        ButterKnife.bind(this, view);

        // Setup list view
        lvWorkoutLogs.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The number of rows changes with each load, so the view is not told that its size is
        // fixed.
        lvWorkoutLogs.setHasFixedSize(false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume picks up logs created or edited on other screens, for example
        // after returning from the create screen.
        new UpdateWorkoutLogTask().execute(
                getArguments().getLong("workoutId"));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the fragment is shown again, the header entries are built again.
        if (!hidden) {
            addHeaderItems();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Only MainActivity gets this menu; in WorkoutLogListActivity, new logs come from the fab
        // instead.
        if (MainActivity.class.isInstance(getActivity())) {
            inflater.inflate(R.menu.menu_fragment_workouts, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu tap is tracked before it is handled.
        Utils.trackMenuItemClick(getActivity(), this.getClass(), item);

        switch (item.getItemId()) {
            case R.id.menu_create_workout_log:
                startActivity(new Intent(getActivity(), WorkoutLogCreateEditActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs on the task's background thread. workoutId 0 loads every log, -1 loads logs with no
     * routine, and any other value loads the logs of that routine.
     */
    private List<WorkoutLogExt> loadWorkoutLogs(long workoutId) {
        try {
            if (workoutId == 0) {
                return workoutLogBL.getWorkoutLogs();
            } else if (workoutId == -1) {
                return workoutLogBL.getWorkoutLogsWithoutWorkout();
            } else {
                // Loaded with their exercise logs, which the rows count.
                return workoutLogBL.getWorkoutLogsForWorkout(workoutId, true, false, -1);
            }
        } catch (ObjectNotFoundException e) {
            // This runs on the task's thread: the message is kept for onPostExecute, which shows
            // it and closes the host activity, and null is returned.
            errorMessage = e.getMessage();
        }
        return null;
    }

    /**
     * Places two header entries at the front of the filtered routine list: id 0 with the "more"
     * string at index 0, then id -1 with the "all" string at index 1. These are the same two
     * special ids that loadWorkoutLogs handles. Any failure shows its message and closes the host
     * activity.
     */
    private void addHeaderItems() {
        try {
            List<WorkoutExt> workouts = workoutBL.getWorkoutsByFilter(false, new WorkoutFilter(false));

            WorkoutExt item = new WorkoutExt();
            item.setWorkout(new Workout());
            item.getWorkout().setId(0L);
            item.getWorkout().setName(getString(R.string.workout_log_list_header_more));
            workouts.add(0, item);

            WorkoutExt item2 = new WorkoutExt();
            item2.setWorkout(new Workout());
            item2.getWorkout().setId(-1L);
            item2.getWorkout().setName(getString(R.string.workout_log_list_header_all));
            workouts.add(1, item2);
        } catch (Exception e) {
            Utils.showShortToast(getActivity(), e.getMessage());
            getActivity().finish();
        }
    }

    /**
     * Untyped AsyncTask: the Long id arrives as params[0], and the list comes back as an Object,
     * so onPostExecute casts it back; null means the load failed.
     */
    private class UpdateWorkoutLogTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return loadWorkoutLogs((Long)params[0]);
        }

        @Override
        protected void onPostExecute(Object o) {
            List<WorkoutLogExt> workoutLogs = (List<WorkoutLogExt>)o;
            // Only bother updating the UI if we are actually added to the parent Activity
            if (isAdded()) {
                // Null is returned only after errorMessage has been set, so the toast shows that
                // message before the host closes.
                if (workoutLogs == null) {
                    Utils.showShortToast(getActivity(), errorMessage);
                    getActivity().finish();
                    return;
                }
                // Create or update list view
                long timestamp = java.lang.System.currentTimeMillis();
                // The adapter is created on the first load and reused afterwards, so later loads
                // only swap its list through setItems.
                WorkoutLogListAdapter adapter = (WorkoutLogListAdapter)lvWorkoutLogs.getAdapter();
                if (adapter == null) {
                    adapter = new WorkoutLogListAdapter(getActivity(), workoutLogs, WorkoutLogListFragment.this);
                    lvWorkoutLogs.setAdapter(adapter);
                } else {
                    adapter.setItems(workoutLogs);
                }

                // Choose what to hide and show
                if (adapter.getItemCount() <= 0) {
                    lvWorkoutLogs.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    lvWorkoutLogs.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                }

                // Headers are added only when the host is MainActivity and at least one log was
                // loaded.
                if (MainActivity.class.isInstance(getActivity()) && workoutLogs.size() > 0) {
                    addHeaderItems();
                }

                // The elapsed time covers only this UI update, not the background load.
                timestamp = java.lang.System.currentTimeMillis() - timestamp;
                Log.d(Utils.logTag, "updateWorkoutLogListUI " + timestamp + "ms");
            }
        }
    }

    /**
     * Passes the log id under the key "id"; the row-tap branches and both dialog buttons use this
     * method.
     */
    final void openDetails(long workoutLogId) {
        Intent detailsIntent = new Intent(getActivity(), WorkoutLogDetailsActivity.class);
        detailsIntent.putExtra("id", workoutLogId);
        startActivity(detailsIntent);
    }

}
