/*
 * Hosts the workout-log calendar screen: it places WorkoutLogCalendarFragment in the layout and
 * acts as that fragment's listener. A cell click either opens a log's details or lets the user
 * choose among several logs, while a long click or the floating button opens the start-workout
 * dialog. The business objects for workouts and workout logs are injected in onCreate and read
 * only from these callbacks. Opening a log that started today and is already finished first asks
 * whether to resume it, which restarts the log before its details are shown.
 */
package com.altelio.beefcake.calendar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;
import com.altelio.beefcake.workoutStartDialog.StartWorkoutDialogFragment;
import com.altelio.beefcake.workoutStartDialog.WorkoutLogListDialogAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class WorkoutLogCalendarActivity
        extends BeefcakeActivity
        implements WorkoutLogCalendarFragment.OnWorkoutItemClickedListener {

    @Inject IWorkoutLogBL workoutLogBL;
    @Inject IWorkoutBL workoutBL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_workout_log_calendar);
        // Binding needs the layout set first, so that the fab view exists for its click handler.
        ButterKnife.bind(this);

        ((BeefcakeApplication) getApplication())
                .getAppComponent()
                .getUiComponent()
                .injectWorkoutLogCalendarActivity(this);

        // Setup toolbar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here because the toolbar was just installed; the up
        // arrow is handled as finish in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After a configuration change the fragment manager restores the old fragment into the
        // container, so a new one is added only on first creation.
        if (getSupportFragmentManager().findFragmentById(R.id.calendarContainer) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.calendarContainer, WorkoutLogCalendarFragment.newInstance(this))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        // The button starts a workout for the current moment, while a long-pressed date uses that
        // date.
        showStartWorkoutDialog(new Date());
    }

    @Override
    public final void onDateLongClicked(Date date) {
        showStartWorkoutDialog(date);
    }

    private void showStartWorkoutDialog(Date date) {
        // The two flags tell the dialog whether any workouts and any workout logs exist;
        // "startWorkout" is the fragment tag.
        StartWorkoutDialogFragment.newInstance(date, workoutBL.count() > 0, workoutLogBL.countWorkoutLogs() > 0)
                .show(getSupportFragmentManager(), "startWorkout");
    }

    @Override
    public final void onWorkoutLogClicked(long id) {
        handleWorkoutLogClick(id);
    }

    @Override
    public final void onWorkoutLogsClicked(final List<WorkoutLogExt> workoutLogs) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.view_workout_log)
                .setAdapter(
                        new WorkoutLogListDialogAdapter(this, workoutLogs),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is used directly as an index into workoutLogs, so the
                                // adapter must list the logs in the same order.
                                WorkoutLogExt workoutLogExt = workoutLogs.get(which);

                                handleWorkoutLogClick(workoutLogExt.getWorkoutLog().getId());

                                // clean up
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    private void handleWorkoutLogClick(final long id) {
        try {
            WorkoutLogExt workoutLogExt = workoutLogBL.getWorkoutLog(id, false);

            // Check if today's date
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);

            Date today = cal.getTime();

            cal.add(Calendar.DAY_OF_MONTH, 1);
            Date tomorrow = cal.getTime();

            if (workoutLogExt.getWorkoutLog().getStart().after(today)
                    && workoutLogExt.getWorkoutLog().getStart().before(tomorrow))
            {
                // A workout of today may be resumed before it is opened.
                if (workoutLogExt.getWorkoutLog().isFinished()) {
                    AlertDialog.Builder dialogBuilder =
                            new AlertDialog.Builder(WorkoutLogCalendarActivity.this);

                    View dialogLayout =
                            getLayoutInflater().inflate(R.layout.dialog_single_item_prompt, null);

                    TextView bodyText = (TextView) dialogLayout.findViewById(R.id.bodyText);
                    bodyText.setText(R.string.message_workout_log_already_in_progress);

                    TextView questionText = (TextView) dialogLayout.findViewById(R.id.question);
                    questionText.setText(R.string.are_you_sure_you_wish_to_resume);

                    dialogBuilder
                            .setView(dialogLayout)
                            .setPositiveButton(R.string.positive_yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // The log is read again by id when Yes is pressed, rather
                                        // than reusing the copy loaded earlier; its start becomes
                                        // now and its end is cleared before the update is saved.
                                        WorkoutLogExt workoutLogExt =
                                                workoutLogBL.getWorkoutLog(id, false);

                                        workoutLogExt.getWorkoutLog().setStart(Utils.now());
                                        workoutLogExt.getWorkoutLog().setEnd((Date) null);

                                        workoutLogBL.updateWorkoutLog(workoutLogExt, false);
                                    } catch (BeefcakeException e) {
                                        // A failed update is only printed; the details screen
                                        // still opens below.
                                        e.printStackTrace();
                                    }

                                    openWorkoutLogDetails(id);
                                }
                            })
                            .setNegativeButton(R.string.negative_no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openWorkoutLogDetails(id);
                                }
                            })
                            .show();
                } else {
                    openWorkoutLogDetails(id);
                }
            } else if (workoutLogExt.getWorkoutLog().getStart().before(today)) {
                openWorkoutLogDetails(id);
            } else if (workoutLogExt.getWorkoutLog().getStart().after(tomorrow)) {
                openWorkoutLogDetails(id);
            }
        } catch (ObjectNotFoundException e) {
            // A missing log is only printed, and no screen opens.
            e.printStackTrace();
        }
    }

    final void openWorkoutLogDetails(final long workoutId) {
        final Intent intent = new Intent(this, WorkoutLogDetailsActivity.class);
        // The details activity reads the log id from the "id" extra.
        intent.putExtra("id", workoutId);

        startActivity(intent);
    }
}
