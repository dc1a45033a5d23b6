/*
 * Lets the user pick an existing workout log to copy and choose whether its sets come along.
 * onCreate reads an optional date from the arguments and injects dependencies. onCreateDialog
 * builds the dialog around an initially empty adapter and a check box restored from shared
 * preferences. onActivityCreated then loads all workout logs on a background task and fills the
 * adapter. A tap hands the date, the chosen log and the check box state to the listener set
 * through setListener.
 */
package com.altelio.beefcake.workoutStartDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.util.WorkoutLogHeadersFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CopyWorkoutLogDialogFragment extends DialogFragment {
    private Date date;
    /**
     * The listener is held only in this field and not in the arguments, so it must be set on each
     * instance; while it is null, a tap just dismisses the dialog.
     */
    private OnWorkoutLogClickedListener listener;

    @Inject
    IWorkoutLogBL workoutLogBL;
    @Inject
    WorkoutLogHeadersFactory headersFactory;
    @BindView(android.support.design.R.id.checkbox)
    CheckBox cbCopyIncludingSets;

    private WorkoutLogListDialogAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, or with 0 for a null date, date stays null and is passed to the
        // listener as null.
        if (args != null) {
            long time = args.getLong("date");
            date = time != 0 ? new Date(time) : null;
        }
        BeefcakeApplication application = (BeefcakeApplication) getActivity().getApplication();
        application.getAppComponent().getUiComponent().injectCopyWorkoutLogDialogFragment(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // At first, retrieve the saved value of the check box
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // True is the default until StartWorkoutDialogFragment.onWorkoutLogClicked has stored a
        // choice under this key.
        boolean includeSets = sp.getBoolean("copy_workout_include_sets", true);

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View checkboxLayout = layoutInflater.inflate(R.layout.checkbox_layout, null);
        // The field is assigned here from the inflated layout, and the click handler reads its
        // state when a log is tapped.
        cbCopyIncludingSets = (CheckBox) checkboxLayout.findViewById(android.support.design.R.id.checkbox);
        cbCopyIncludingSets.setChecked(includeSets);

        // The adapter starts empty so the dialog can show at once; LoadWorkoutLogsTask fills it
        // later through replaceItems.
        adapter = new WorkoutLogListDialogAdapter(getActivity(), new ArrayList<WorkoutLogExt>());
        // The framework dialog: appcompat 25.3.1's one throws a ClassCastException when a list
        // and a custom view are shown together.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.workout_copy_dialog_title)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // which is the tapped row's position among the adapter's current
                            // items.
                            WorkoutLogExt item = (WorkoutLogExt) adapter.getItem(which);
                            listener.onWorkoutLogClicked(date, item, cbCopyIncludingSets.isChecked());
                        }
                        dialog.dismiss();
                    }
                })
                .setView(checkboxLayout);

        return builder.create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The task writes into adapter, which onCreateDialog has already created by the time this
        // runs.
        new LoadWorkoutLogsTask().execute();
    }

    public final void setListener(OnWorkoutLogClickedListener listener) {
        this.listener = listener;
    }

    public interface OnWorkoutLogClickedListener {
        /** Called after the user clicked on a workout log on this dialog. */
        void onWorkoutLogClicked(final Date date, WorkoutLogExt workoutLog, boolean includeSets);
    }

    private class LoadWorkoutLogsTask extends AsyncTask<Void, Void, List<WorkoutLogExt>> {
        /**
         * Set on the background thread when loading fails and read in onPostExecute, which
         * AsyncTask runs after doInBackground has finished.
         */
        private String errorMessage;

        @Override
        protected List<WorkoutLogExt> doInBackground(Void... voids) {
            return loadWorkoutLogs();
        }

        @Override
        protected void onPostExecute(List<WorkoutLogExt> workoutLogs) {
            super.onPostExecute(workoutLogs);
            // The fragment may have been detached while loading; without an activity there is
            // nothing to show into.
            if (getActivity() == null) {
                return;
            }

            // A loaded, non-empty list replaces the adapter's items. An empty one leaves the list
            // empty and shows a warning toast, and a failed load is only logged.
            if (workoutLogs != null && errorMessage == null) {
                if (workoutLogs.size() > 0) {
                    adapter.replaceItems(workoutLogs);
                } else {
                    Utils.showShortToast(getActivity(), getString(R.string.workout_copy_delete_warning));
                }
            } else {
                Log.e(Utils.logTag, errorMessage);
            }
        }

        private List<WorkoutLogExt> loadWorkoutLogs() {
            List<WorkoutLogExt> workoutLogs = null;
            try {
                workoutLogs = workoutLogBL.getWorkoutLogs();
            } catch (ObjectNotFoundException e) {
                errorMessage = e.getMessage();
            }
            return workoutLogs;
        }
    }
}
