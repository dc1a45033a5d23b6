/*
 * Shows a dialog listing workouts and reports the chosen workout's id together with the date the
 * dialog was opened for. newInstance stores the date in the arguments, and onCreate reads it back
 * and injects the loader. onCreateDialog builds the list adapter, and each onResume loads items
 * into it. A click passes the date and item id to the listener set through setClickListener, then
 * closes the dialog.
 */
package com.altelio.beefcake.workoutStartDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.workoutList.WorkoutListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StartWorkoutFromRoutineDialogFragment extends DialogFragment {

    /**
     * A null date is stored as 0, and onCreate reads it back as null.
     */
    public static StartWorkoutFromRoutineDialogFragment newInstance(Date date) {
        StartWorkoutFromRoutineDialogFragment f = new StartWorkoutFromRoutineDialogFragment();
        Bundle args = new Bundle();
        args.putLong("date", date != null ? date.getTime() : 0);
        f.setArguments(args);
        return f;
    }

    private Date date;

    ItemLoader<Long, List<WorkoutListItem>> loader;
    WorkoutListItemDialogAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            long time = args.getLong("date");
            // Any stored time of 0 maps to null, so a Date lying exactly at the epoch also comes
            // back as null.
            this.date = time != 0 ? new Date(time) : null;
        }

        BeefcakeApplication app = (BeefcakeApplication) this.getActivity().getApplication();
        // The loader field stays null until this call, and onResume depends on it.
        app.getAppComponent().getStartWorkoutFromRoutineDialogComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the dialog reloads the list; the adapter already
        // exists because onCreateDialog runs before onResume.
        loader.load(0L, new ItemLoader.Callback<List<WorkoutListItem>>() {
            @Override
            public void onLoaded(List<WorkoutListItem> items) {
                // The load can finish after the fragment is detached; without an activity,
                // getString and the toast would fail, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                // An empty result leaves the earlier items in place and only shows a toast.
                if (items.size() > 0) {
                    adapter.replaceItems(items);
                } else {
                    Utils.showShortToast(getActivity(), getString(2131165413));
                }
            }
        });

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        this.adapter = new WorkoutListItemDialogAdapter(getActivity(), new ArrayList<WorkoutListItem>());

        return new AlertDialog.Builder(getActivity())
                .setTitle(2131165418)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (clickListener != null) {
                            WorkoutListItem item = (WorkoutListItem) adapter.getItem(which);
                            clickListener.onWorkoutClicked(date, item.getId());
                        }
                        // Dismisses whether or not a listener is set.
                        dismiss();
                    }
                })
                .create();
    }

    public interface OnWorkoutClickedListener {

        void onWorkoutClicked(Date fromDate, long workoutId);
    }

    /**
     * This is a plain field that is not kept in the arguments, so a fragment recreated by the
     * system has no listener until one is set again.
     */
    private OnWorkoutClickedListener clickListener;

    public final void setClickListener(OnWorkoutClickedListener clickListener) {
        this.clickListener = clickListener;
    }

}
