/*
 * Offers three ways to start a workout log: create an empty one, start one from a routine, or copy
 * an existing log. The last two are listed only when the argument flags say routines or logs
 * exist. onItemClicked handles a choice and then dismisses this dialog; the routine and copy
 * choices open StartWorkoutFromRoutineDialogFragment or CopyWorkoutLogDialogFragment with this
 * fragment as listener, and those callbacks create the log. Successful paths save the new log,
 * show a toast and open WorkoutLogDetailsActivity with its id. When a date was given, the start is
 * first moved to that day and the planned flag is recomputed with updateFutureFlag.
 */
package com.altelio.beefcake.workoutStartDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.TitleDescription;
import com.altelio.beefcake.common.WorkoutColor;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class StartWorkoutDialogFragment extends DialogFragment
        implements CopyWorkoutLogDialogFragment.OnWorkoutLogClickedListener,
                   StartWorkoutFromRoutineDialogFragment.OnWorkoutClickedListener,
                   TitleDescriptionListAdapter.OnItemClickedListener {

    @Inject
    IWorkoutLogBL workoutLogBL;
    @Inject
    IWorkoutBL workoutBL;

    private Date date;
    private boolean hasRoutines;
    private boolean hasWorkoutLogs;
    /**
     * Captured in onCreate. The callbacks from the sub-dialogs arrive after onItemClicked has
     * dismissed this fragment, and they reach the activity through this field rather than
     * getActivity().
     */
    private Context context;

    public static StartWorkoutDialogFragment newInstance(Date date, boolean hasRoutines, boolean hasWorkoutLog) {
        StartWorkoutDialogFragment f = new StartWorkoutDialogFragment();

        Bundle args = new Bundle();
        // A null date is stored as 0, and onCreate reads it back as null.
        args.putLong("date", date != null ? date.getTime() : 0);
        args.putBoolean("hasRoutines", hasRoutines);
        args.putBoolean("hasWorkoutLogs", hasWorkoutLog);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            long time = args.getLong("date");
            // 0 means no date, matching how newInstance and onItemClicked write it.
            date = time != 0 ? new Date(time) : null;
            hasRoutines = args.getBoolean("hasRoutines");
            hasWorkoutLogs = args.getBoolean("hasWorkoutLogs");
        }
        BeefcakeApplication application = (BeefcakeApplication) getActivity().getApplication();
        application.getAppComponent().getUiComponent().injectStartWorkoutDialogFragment(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Ids 0, 1 and 2 stay fixed whichever items are left out, and onItemClicked switches on
        // the id, not the row position; with both flags false, only the create item is listed.
        List<TitleDescription> list = new ArrayList<>();
        list.add(new TitleDescription(0, R.string.workout_create_title, R.string.workout_create_description, R.drawable.ic_add_black_256dp));
        if (hasRoutines) {
            list.add(new TitleDescription(1, R.string.workout_start_title, R.string.workout_start_description, R.drawable.ic_event_note_black_256dp));
        }
        if (hasWorkoutLogs) {
            list.add(new TitleDescription(2, R.string.workout_copy_title, R.string.workout_copy_description, R.drawable.ic_content_copy_black_256dp));
        }

        // The dialog's own click listener is null; taps reach onItemClicked through
        // TitleDescriptionListAdapter, which is given this fragment as its listener.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.workout_start_dialog_title)
                .setAdapter(new TitleDescriptionListAdapter(getActivity(), list, this), null)
                .create();
        return dialog;
    }

    @Override
    public final void onItemClicked(final TitleDescription item) {
        switch (item.getId()) {
            case 0:
                Date d = date;
                WorkoutLog workoutLog = new WorkoutLog();
                if (d != null){
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(d);
                    Calendar new_cal = Calendar.getInstance();
                    // new_cal starts as now, and set() replaces only the year, month and day, so
                    // the result is the chosen day at the current time of day. For example, a
                    // chosen day at 00:00 with the clock at 14:30 gives that day at 14:30.
                    new_cal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                    workoutLog.setStart(new_cal.getTime());
                } else {
                    workoutLog.setStart(Utils.now());
                }

                WorkoutLogExt workoutLogExt = new WorkoutLogExt();
                workoutLogExt.setWorkoutLog(workoutLog);
                // The default name is the two string resources joined by a space.
                workoutLogExt.getWorkoutLog().setName(getActivity().getString(R.string.renaming_default_workoutlog_name_first_part) + " "
                        + getActivity().getString(R.string.renaming_default_workoutlog_name_second_part));
                workoutLogExt.getWorkoutLog().setColor(WorkoutColor.ORANGE.getValue());

                updateFutureFlag(workoutLogExt);

                try {
                    // The details screen is opened with the id read from this same object after
                    // addWorkoutLog. A failed add is only logged, and tracking and dismiss still
                    // run.
                    workoutLogBL.addWorkoutLog(workoutLogExt, false);
                    showSavedMessage();
                    openWorkoutLogDetails(workoutLogExt.getWorkoutLog().getId());
                } catch (ObjectNotCreatedException e) {
                    Log.e(Utils.logTag, e.getMessage());
                }

                Utils.trackButtonClick(getActivity(), "createWorkoutLog");
                break;
            case 1:
                // The routine dialog gets the same date and reports back through onWorkoutClicked.
                StartWorkoutFromRoutineDialogFragment fragment = StartWorkoutFromRoutineDialogFragment.newInstance(date);
                fragment.setClickListener(this);
                fragment.show(getFragmentManager(), "startWorkoutFromRoutine");

                Utils.trackButtonClick(getActivity(), "startWorkoutFromRoutine");
                break;
            case 2:
                // The date is passed on, so onWorkoutLogClicked re-dates the copy to that day.
                CopyWorkoutLogDialogFragment f = new CopyWorkoutLogDialogFragment();
                Bundle args = new Bundle();
                args.putLong("date", date != null ? date.getTime() : 0);
                f.setArguments(args);
                f.setListener(this);
                f.show(getFragmentManager(), "copyWorkoutLog");

                Utils.trackButtonClick(getActivity(), "copyWorkoutLog");
                break;
            default:
                break;
        }
        // This runs for every id, including unknown ones, so the dialog always closes after a tap.
        dismiss();
    }

    /**
     * Called after the user clicked on a workout in the routine dialog.
     * @param date date of the workout to be created.
     * @param planId workoutId.
     */
    @Override
    public final void onWorkoutClicked(Date date, long planId) {
        try {
            // With no date the log starts now; with a date it starts on that day at the current
            // time of day, as in onItemClicked.
            Date d = date != null ? date : Utils.now();
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Calendar new_cal = Calendar.getInstance();
                new_cal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                d = new_cal.getTime();
            }
            // Creation, reload and update are separate calls. A failure after
            // createWorkoutLogFromWorkout returns is only logged, so no toast or navigation
            // follows and the recomputed planned flag isn't saved.
            long newWorkoutLogId = workoutBL.createWorkoutLogFromWorkout(planId, d);
            WorkoutLogExt workoutLog = workoutLogBL.getWorkoutLog(newWorkoutLogId, false);

            updateFutureFlag(workoutLog);

            workoutLogBL.updateWorkoutLog(workoutLog, false);

            showSavedMessage();
            openWorkoutLogDetails(newWorkoutLogId);

        } catch (ObjectNotFoundException e) {
            Log.e(Utils.logTag, e.getMessage());
        } catch (ObjectNotCreatedException e) {
            Log.e(Utils.logTag, e.getMessage());
        } catch (ObjectNotUpdatedException e) {
            Log.e(Utils.logTag, e.getMessage());
        } catch (ObjectNotDeletedException e) {
            Log.e(Utils.logTag, e.getMessage());
        }
    }

    @Override
    public final void onWorkoutLogClicked(Date date, WorkoutLogExt workoutLog, boolean includeSets) {
        try {
            long newId = workoutLogBL.createWorkoutLog(workoutLog.getWorkoutLog().getId(), includeSets);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // Stores the check box choice under the key CopyWorkoutLogDialogFragment reads as its
            // default, so the next copy dialog starts with it.
            sp.edit().putBoolean("copy_workout_include_sets", includeSets).apply();

            // Without a date, the copy keeps the start createWorkoutLog gave it, and its planned
            // flag isn't recomputed here.
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Calendar new_cal = Calendar.getInstance();
                new_cal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

                WorkoutLogExt newWorkoutLog = workoutLogBL.getWorkoutLog(newId, false);

                newWorkoutLog.getWorkoutLog().setStart(new_cal.getTime());

                updateFutureFlag(newWorkoutLog);

                workoutLogBL.updateWorkoutLog(newWorkoutLog, false);
            }

            showSavedMessage();
            openWorkoutLogDetails(newId);
        } catch (BeefcakeException e) {
            Log.e(Utils.logTag, e.getMessage());
        }
    }

    private void showSavedMessage() {
        String message = context.getString(R.string.workout_saved_message);
        Utils.showShortToast(context, message);
    }

    private void openWorkoutLogDetails(long workoutLogId) {
        Intent intent = new Intent(context, WorkoutLogDetailsActivity.class);
        intent.putExtra("id", workoutLogId);
        context.startActivity(intent);
    }

    /**
     * today is the current day at 00:00:00 with the current milliseconds kept, since MILLISECOND
     * isn't reset; tomorrow is one day later. A start strictly between them or before today clears
     * planned, and a start after tomorrow sets it. Example: today at 14:30 is not planned, while
     * the next day at 14:30 is planned. A start exactly equal to today or tomorrow matches no
     * branch and keeps its flag.
     */
    private static void updateFutureFlag(WorkoutLogExt workoutLog) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date today = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date tomorrow = calendar.getTime();

        if (workoutLog.getWorkoutLog().getStart().after(today) && workoutLog.getWorkoutLog().getStart().before(tomorrow)) {
            workoutLog.getWorkoutLog().setPlanned(false);
        } else if(workoutLog.getWorkoutLog().getStart().before(today)) {
            workoutLog.getWorkoutLog().setPlanned(false);
        } else if(workoutLog.getWorkoutLog().getStart().after(tomorrow)) {
            workoutLog.getWorkoutLog().setPlanned(true);
        }
    }
}
