/*
 * Shows one workout log, identified by the "id" intent extra, as a RecyclerView list with a
 * sliding timer panel and buttons to add, start or finish the workout. Each onResume runs
 * loadWorkoutLog, which loads the details, then the exercise items, feeds both to
 * WorkoutLogDetailsAdapter and calls updateButtons, which sets button visibility from counts read
 * through IWorkoutLogBL. Toolbar menu items and list listeners launch other screens keyed by the
 * same id, or copy or delete the log directly. Finishing goes through
 * FinishWorkoutLogDialogFragment, whose onFinish callback packs the choices into flags for a
 * background FinishWorkoutLogTask.
 */
package com.altelio.beefcake.workoutLog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exerciseLog.ExerciseLogActivity;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.timer.ExerciseTimer;
import com.altelio.beefcake.timer.TimerFragment;
import com.altelio.beefcake.timer.TimerPreferences;
import com.altelio.beefcake.util.BeefcakeAnalytics;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.views.DividerItemDecoration;
import com.altelio.beefcake.workoutAddExercise.WorkoutLogAddExerciseActivity;
import com.altelio.beefcake.workoutLogComment.WorkoutLogCommentActivity;
import com.altelio.beefcake.workoutLogCreateEdit.WorkoutLogCreateEditActivity;
import com.altelio.beefcake.workoutLogFinishDialog.FinishDialogCheckedData;
import com.altelio.beefcake.workoutLogFinishDialog.FinishWorkoutLogDialogFragment;
import com.altelio.beefcake.workoutLogFinishDialog.WorkoutLogFinisher;
import com.altelio.beefcake.workoutLogSortRemoveExercise.WorkoutLogSortRemoveExerciseActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class WorkoutLogDetailsActivity extends AppCompatActivity
        implements FinishWorkoutLogDialogFragment.OnFinishWorkoutLogListener {

    /**
     * Injected fields stay null until the component inject call in onCreate, so nothing before
     * that call may touch them.
     */
    @Inject
    IWorkoutLogBL workoutLogBL;

    @Inject
    IWorkoutBL workoutBL;

    /**
     * Both loaders are keyed by the workout log id; their callbacks receive WorkoutLogDetails and
     * a List of ExerciseItem respectively, cast from Object.
     */
    @Inject
    ItemLoader<Long, WorkoutLogDetails> detailsLoader;

    @Inject
    ItemLoader<Long, List<ExerciseItem>> exerciseItemsLoader;

    @Inject
    TimerPreferences timerPreferences;

    @Inject
    ExerciseTimer exerciseTimer;

    @Inject
    WorkoutLogFinisher workoutLogFinisher;

    private FirebaseAnalytics analytics;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.contentList)
    RecyclerView contentList;

    @BindView(R.id.btnInitialAddExercise)
    Button btnInitialAddExercise;

    @BindView(R.id.btnStartWorkout)
    Button btnStartWorkout;

    @BindView(R.id.btnFinishWorkout)
    Button btnFinishWorkout;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;

    /**
     * Set from the "id" extra in onCreate and checked to be at least 1; every screen launched from
     * here receives it under "workoutLogId".
     */
    long workoutLogId;
    /**
     * Created by the first details callback and afterwards only updated through
     * setWorkoutLogDetails and setExerciseItems; it is null until that callback runs.
     */
    WorkoutLogDetailsAdapter adapter;

    /**
     * Adapter positions flagged for the divider decoration; the same instance is handed to
     * DividerItemDecoration in onCreate and refilled after each exercise load.
     */
    SparseBooleanArray expandedPositions;

    /**
     * Last panel state seen by the slide listener. It decides whether the next callback passes a
     * new size to slidingLayout.setPanelHeight.
     */
    SlidingUpPanelLayout.PanelState panelState;

    /**
     * Row clicks carry the exercise log id straight into openExerciseLog.
     */
    WorkoutLogDetailsAdapter.OnExerciseClickedListener exerciseClickListener = new WorkoutLogDetailsAdapter.OnExerciseClickedListener() {
        @Override
        public final void onExerciseClicked(long exerciseLogId) {
            openExerciseLog(exerciseLogId);
        }
    };

    View.OnClickListener addExerciseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openAddExercise();
        }
    };

    /**
     * Handed to the adapter with the other listeners in loadWorkoutLog; opens the sort and remove
     * screen for this log.
     */
    View.OnClickListener sortRemoveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(WorkoutLogDetailsActivity.this, WorkoutLogSortRemoveExerciseActivity.class);
            intent.putExtra("workoutLogId", workoutLogId);
            WorkoutLogDetailsActivity.this.startActivity(intent);
        }
    };

    View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(WorkoutLogDetailsActivity.this, WorkoutLogCommentActivity.class);
            intent.putExtra("workoutLogId", workoutLogId);
            WorkoutLogDetailsActivity.this.startActivity(intent);
        }
    };

    /**
     * updateButtons runs right after startActivity returns, so it reflects the data before the
     * other screen changes anything; onResume reloads everything on return.
     */
    @OnClick(R.id.btnInitialAddExercise)
    public void onInitialAddExerciseClicked() {
        openAddExercise();
        updateButtons();
        BeefcakeAnalytics.logEvent(analytics, "add_exercise");
        Utils.trackUiAction(this, "add_exercise", "");
    }

    @OnClick(R.id.btnStartWorkout)
    public void onStartWorkoutClicked() {
        // Opens the first exercise row, at position 2 after the info row and the exercises header.
        // The adapter stays null until the first details load completes.
        long id = adapter.getItemId(2);
        openExerciseLog(id);
        updateButtons();
        BeefcakeAnalytics.logEvent(analytics, "start_workout");
        Utils.trackUiAction(this, "start_workout", "");
    }

    @OnClick(R.id.btnFinishWorkout)
    public void onFinishWorkoutClicked() {
        // The dialog reports the user's choices back through onFinish, which this activity
        // implements.
        FinishWorkoutLogDialogFragment dialogFragment
                = FinishWorkoutLogDialogFragment.newInstance(workoutLogId);
        dialogFragment.show(getSupportFragmentManager(), "dialog");
        updateButtons();
        BeefcakeAnalytics.logEvent(analytics, "finish_workout");
        Utils.trackUiAction(this, "finish_workout", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(this);

        // A missing "id" extra yields the default -1, and 0 or negative ids also fail the check,
        // so the activity cannot start without a valid log id.
        Intent intent = getIntent();
        if (intent == null) {
            throw new IllegalStateException("no intent was given");
        }

        this.workoutLogId = intent.getLongExtra("id", -1L);
        if (this.workoutLogId < 1L) {
            throw new IllegalArgumentException("invalid workout log id");
        }

        // The layout must be set before ButterKnife.bind so the bound views exist.
        setContentView(R.layout.activity_workoutlog);

        // inject views
        ButterKnife.bind(this);

        // set up toolbar
        toolbar.setTitle(R.string.title_workout_log_details);
        toolbar.setNavigationIcon(android.support.design.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkoutLogDetailsActivity.this.finish();
            }
        });
        toolbar.inflateMenu(R.menu.workout_log_details);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // true marks the menu item as handled; only unknown ids return false.
                boolean result = true;
                switch (item.getItemId()) {
                    case R.id.onmenuEditWorkoutInfo:
                        Intent intent = new Intent(WorkoutLogDetailsActivity.this, WorkoutLogCreateEditActivity.class);
                        intent.putExtra("workoutLogId", workoutLogId);
                        WorkoutLogDetailsActivity.this.startActivity(intent);
                        break;

                    // Deletion happens only from the positive button; on ObjectNotFoundException
                    // the activity stays open and the message is logged and shown as a toast.
                    case R.id.onmenuDeleteWorkoutLog:
                        AlertDialog.Builder builder = new AlertDialog.Builder(WorkoutLogDetailsActivity.this);

                        LayoutInflater inflater = WorkoutLogDetailsActivity.this.getLayoutInflater();
                        View customView = inflater.inflate(R.layout.dialog_with_logo, null);
                        TextView mainMessage = (TextView) customView.findViewById(R.id.mainMessage);
                        mainMessage.setText(R.string.dialogDeleteWorkoutLogQuestion);
                        TextView details2 = (TextView) customView.findViewById(R.id.details2);
                        details2.setText(R.string.msgDeleteWorkoutLogDetails);

                        builder.setView(customView)
                                .setPositiveButton(R.string.btnDelete, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // deleteWorkoutLog runs on the UI thread, and finish
                                        // follows only a successful delete.
                                        try {
                                            WorkoutLogDetailsActivity.this.workoutLogBL.deleteWorkoutLog(workoutLogId);
                                            WorkoutLogDetailsActivity.this.finish();
                                        } catch (ObjectNotFoundException e) {
                                            Log.e(Utils.logTag, e.getMessage());
                                            Utils.showShortToast(WorkoutLogDetailsActivity.this, e.getMessage());
                                        }
                                    }
                                })
                                .setNegativeButton(R.string.btnCancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    }
                                })
                                .show();

                        break;

                    // The copy runs synchronously on the UI thread, and the finally block closes
                    // this screen whether or not the copy succeeded.
                    case R.id.onmenuDuplicateWorkoutLog:
                        try {
                            WorkoutLogDetailsActivity.this.workoutLogBL.createWorkoutLog(workoutLogId, true);
                            Utils.showShortToast(WorkoutLogDetailsActivity.this, "Workout log was copied");
                        } catch (BeefcakeException ex) {
                            Utils.showShortToast(WorkoutLogDetailsActivity.this, "Workout log could not be copied");
                        } finally {
                            WorkoutLogDetailsActivity.this.finish();
                        }
                        break;

                    // syncWorkout is called with the workout log id; as with duplication, the
                    // screen closes on success and failure alike.
                    case R.id.onmenuCreateRoutineFromWorkoutLog:
                        try {
                            workoutBL.syncWorkout(workoutLogId);
                            Utils.showShortToast(WorkoutLogDetailsActivity.this, "Routine was created");
                        } catch (BeefcakeException ex) {
                            Utils.showShortToast(WorkoutLogDetailsActivity.this, "Routine could not be created");
                        } finally {
                            WorkoutLogDetailsActivity.this.finish();
                        }
                        break;

                    default:
                        result = false;
                }

                return result;
            }
        });

        // set up the recycler view
        contentList.setLayoutManager(new LinearLayoutManager(this));

        // Seeds the remembered state so the first state callback compares against the layout's
        // starting state rather than null.
        this.panelState = this.slidingLayout.getPanelState();
        this.slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public final void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Only the four settled states are dispatched; any other state is ignored.
                switch (newState) {
                    case EXPANDED:
                        onPanelExpanded();
                        break;
                    case COLLAPSED:
                        onPanelCollapsed();
                        break;
                    case ANCHORED:
                        onPanelAnchored();
                        break;
                    case HIDDEN:
                        onPanelHidden();
                        break;
                    default:
                        break;
                }
            }

            final void onPanelExpanded() {
                Log.d(Utils.logTag, "onPanelExpanded");
                View main = WorkoutLogDetailsActivity.this.slidingLayout.findViewById(R.id.main);
                Log.d(Utils.logTag, "main height=" + main.getHeight());
                // The panel grows only when the timer is enabled and the remembered state was
                // COLLAPSED; 112 dp is converted to pixels by density, e.g. 112 x 2.0 = 224 px.
                if (WorkoutLogDetailsActivity.this.timerPreferences.isTimerEnabled()) {
                    if (WorkoutLogDetailsActivity.this.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        WorkoutLogDetailsActivity.this.slidingLayout.setPanelHeight(
                                (int) (112.0F
                                        * WorkoutLogDetailsActivity.this.getResources().getDisplayMetrics().density));
                        WorkoutLogDetailsActivity.this.btnFinishWorkout.setVisibility(View.VISIBLE);
                    }
                    // The remembered state is refreshed only while the timer is enabled, so with
                    // the timer off it keeps its onCreate value.
                    WorkoutLogDetailsActivity.this.panelState = WorkoutLogDetailsActivity.this.slidingLayout.getPanelState();
                }
                // updateButtons then sets btnFinishWorkout from the log's exercise counts, so that
                // button ends up following the data, not the panel.
                WorkoutLogDetailsActivity.this.updateButtons();
            }

            final void onPanelCollapsed() {
                Log.d(Utils.logTag, "onPanelCollapsed");
                if (WorkoutLogDetailsActivity.this.timerPreferences.isTimerEnabled()) {
                    // Shrinks to 56 dp, e.g. 56 x 3.0 = 168 px, when the remembered state was
                    // EXPANDED or COLLAPSED; the int cast truncates fractional pixels.
                    if (WorkoutLogDetailsActivity.this.panelState == SlidingUpPanelLayout.PanelState.EXPANDED
                            || WorkoutLogDetailsActivity.this.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        WorkoutLogDetailsActivity.this.slidingLayout.setPanelHeight(
                                (int) (56.0F
                                        * WorkoutLogDetailsActivity.this.getResources().getDisplayMetrics().density));
                        WorkoutLogDetailsActivity.this.btnFinishWorkout.setVisibility(View.GONE);
                    }
                    WorkoutLogDetailsActivity.this.panelState = WorkoutLogDetailsActivity.this.slidingLayout.getPanelState();
                }
                WorkoutLogDetailsActivity.this.updateButtons();
            }

            // Anchored and hidden states only log the main view height; they neither resize the
            // panel nor update panelState.
            final void onPanelAnchored() {
                Log.i(Utils.logTag, "onPanelAnchored");
                View main = WorkoutLogDetailsActivity.this.slidingLayout.findViewById(R.id.main);
                Log.i(Utils.logTag, "main height=" + main.getHeight());
            }

            final void onPanelHidden() {
                Log.i(Utils.logTag, "onPanelHidden");
                View main = WorkoutLogDetailsActivity.this.slidingLayout.findViewById(R.id.main);
                Log.i(Utils.logTag, "main height=" + main.getHeight());
            }
        });

        // Must exist before the decoration below is constructed with it.
        this.expandedPositions = new SparseBooleanArray();

        contentList.addItemDecoration(new DividerItemDecoration(this, expandedPositions));

        // inject dependencies
        BeefcakeApplication app = (BeefcakeApplication) this.getApplication();
        app.getAppComponent().getWorkoutLogDetailsComponent().inject(this);

        // if timer enabled and the panel not created then create it
        boolean timerEnabled = this.timerPreferences.isTimerEnabled();
        // The timer container is hidden entirely when the timer is disabled.
        this.findViewById(R.id.timerContainer).setVisibility(timerEnabled ? View.VISIBLE : View.GONE);
        // After recreation the fragment manager restores an existing TimerFragment, so a new one
        // is added only when none is found and the timer is enabled, which keeps a second timer
        // from being stacked.
        TimerFragment timerFragment = (TimerFragment) getSupportFragmentManager().findFragmentById(R.id.timerContainer);
        FragmentManager fm;
        if (timerFragment == null && timerEnabled) {
            // create the panel
            fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.timerContainer, new TimerFragment());
            ft.commit();
            // The 112 dp height is set only when the fragment is newly added; with a restored
            // fragment this call is skipped.
            slidingLayout.setPanelHeight((int) (112.0F * this.getResources().getDisplayMetrics().density));
        }
    }

    /**
     * Reloading on every resume picks up changes made in the screens this activity launches.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // load workout log details
        loadWorkoutLog();

    }

    // FinishWorkoutLogDialogFragment callbacks
    @Override
    public final void onFinish(FinishDialogCheckedData data) {
        // Bit flags handed to WorkoutLogFinisher: 1 save to current routine, 2 save to new routine,
        // 4 delete empty exercise logs, 8 database backup, 0x10 share. For example, both saves give 3.
        int flags = 0;
        if (data.getSaveChangesToCurrentRoutine()) {
            flags = flags | 1;
        }
        if (data.getSaveChangesToNewRoutine()) {
            flags = flags | 2;
        }
        if (data.getDeleteExerciseLogsWithEmptySets()) {
            flags = flags | 4;
        }
        if (data.getBackupToDatabase()) {
            flags = flags | 8;
        }
        if (data.getShareToFacebook()) {
            flags = flags | 0x10;
        }

        // WorkoutLogFinisher runs in doInBackground off the UI thread; the outcome is handled in
        // onPostExecute.
        new FinishWorkoutLogTask(flags).execute();
    }

    private void loadWorkoutLog() {
        // Loads in two stages: details first, then, inside that callback, the exercise items, so
        // the adapter is created before the items are handed to it.
        WorkoutLogDetailsActivity.this.detailsLoader.load(this.workoutLogId, new ItemLoader.Callback() {
            @Override
            public final void onLoaded(Object item) {
                WorkoutLogDetails workoutLogDetails = (WorkoutLogDetails) item;
                // The first load builds the adapter with all four listeners; later loads, for
                // example after a resume, only swap the details.
                if (WorkoutLogDetailsActivity.this.adapter == null) {
                    WorkoutLogDetailsActivity.this.adapter = new WorkoutLogDetailsAdapter(
                            WorkoutLogDetailsActivity.this, workoutLogDetails,
                            WorkoutLogDetailsActivity.this.exerciseClickListener,
                            WorkoutLogDetailsActivity.this.addExerciseClickListener,
                            WorkoutLogDetailsActivity.this.sortRemoveClickListener,
                            WorkoutLogDetailsActivity.this.commentClickListener);
                    WorkoutLogDetailsActivity.this.contentList.setAdapter(WorkoutLogDetailsActivity.this.adapter);
                } else {
                    WorkoutLogDetailsActivity.this.adapter.setWorkoutLogDetails(workoutLogDetails);
                }

                WorkoutLogDetailsActivity.this.exerciseItemsLoader.load(WorkoutLogDetailsActivity.this.workoutLogId, new ItemLoader.Callback() {
                    @Override
                    public final void onLoaded(Object result) {
                        List<ExerciseItem> items = (List<ExerciseItem>) result;
                        // Positions are cleared and rebuilt on every load so flags from a longer
                        // previous list do not linger.
                        WorkoutLogDetailsActivity.this.expandedPositions.clear();
                        if (WorkoutLogDetailsActivity.this.adapter != null) {
                            // Offset 2 skips the info row and exercises header; the loop stops one
                            // short of the list end, so 3 items flag positions 2 and 3 but not 4.
                            for (int idx = 0; idx < items.size() - 1; idx++) {
                                WorkoutLogDetailsActivity.this.expandedPositions.put(idx + 2, true);
                            }
                            WorkoutLogDetailsActivity.this.adapter.setExerciseItems(items);
                        }

                        // Runs even when the adapter is null, since button visibility depends only
                        // on the business logic.
                        WorkoutLogDetailsActivity.this.updateButtons();
                    }
                });
            }
        });
    }

    /**
     * Reads the log again through IWorkoutLogBL on the calling thread each time. Add shows only
     * with zero exercises, Start only when exercises exist and both the in-progress and finished
     * counts are 0, and Finish once either count is above 0, so Start and Finish are never visible
     * together.
     */
    final void updateButtons() {
        WorkoutLogExt workoutLog = null;
        try {
            workoutLog = this.workoutLogBL.getWorkoutLog(this.workoutLogId, true);

            btnInitialAddExercise.setVisibility(workoutLog.getExerciseLogs().size() == 0 ? View.VISIBLE : View.GONE);
            btnStartWorkout.setVisibility(workoutLog.getExerciseLogs().size() > 0
                    && workoutLog.countInProgressExercises() == 0
                    && workoutLog.countFinishedExercises() == 0 ? View.VISIBLE : View.GONE);
            btnFinishWorkout.setVisibility(workoutLog.countInProgressExercises() > 0
                    || workoutLog.countFinishedExercises() > 0 ? View.VISIBLE : View.GONE);
        } catch (ObjectNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void openExerciseLog(long exerciseLogId) {
        // Used both for row clicks and for the Start button; everything the exercise screen needs
        // goes as extras.
        Intent intent = new Intent(this, ExerciseLogActivity.class);
        intent.putExtra("exerciseLogId", exerciseLogId);
        intent.putExtra("workoutLogId", workoutLogId);
        // startTimeInUtc is the current epoch time in milliseconds, taken when the row is opened.
        intent.putExtra("startTimeInUtc", System.currentTimeMillis());

        this.startActivity(intent);
    }

    private void openAddExercise() {
        Intent intent = new Intent(this, WorkoutLogAddExerciseActivity.class);
        intent.putExtra("workoutLogId", workoutLogId);

        this.startActivity(intent);
    }

    /**
     * Inner AsyncTask: it holds a reference to this activity and uses its fields in both the
     * background and UI-thread steps.
     */
    private class FinishWorkoutLogTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Holds the full flag set built in onFinish; only bit 0x10 is tested here, and the whole
         * value is passed on to WorkoutLogFinisher.
         */
        private final int shareFlags;

        public FinishWorkoutLogTask(int shareFlags) {
            this.shareFlags = shareFlags;
        }

        @Override
        protected final Boolean doInBackground(Void[] params) {
            return finishWorkout();
        }

        private Boolean finishWorkout() {
            boolean result;

            // Both failure types are logged and mapped to false, which onPostExecute turns into an
            // error toast.
            try {
                WorkoutLogDetailsActivity.this.workoutLogFinisher.finish(workoutLogId, this.shareFlags);
                result = true;
            } catch (BeefcakeException ex) {
                String msg = "Workout not found when finishing it";
                Log.e("WorkoutLogDetails", msg, ex);
                result = false;
            } catch (IOException ex) {
                String msg = "Workout not found when finishing it";
                Log.e("WorkoutLogDetails", msg, ex);
                result = false;
            }

            return result;
        }

        @Override
        protected final void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Three outcomes: failure shows a toast; success with the 0x10 bit, e.g. flags 0x11,
            // goes to sharing; any other success, e.g. flags 3, resets the timer and reloads.
            if (!result) {
                Toast.makeText(WorkoutLogDetailsActivity.this, "Error finishing workout", Toast.LENGTH_SHORT).show();
            } else if ((this.shareFlags & 0x10) != 0) {
                Utils.trackCustomEvent(WorkoutLogDetailsActivity.this, "Finish workout: shareToFacebook");
                // Sharing needs the details already shown by the adapter, so this step throws if
                // the adapter or its details are missing.
                if (WorkoutLogDetailsActivity.this.adapter == null) {
                    throw new IllegalStateException("adapter not set yet!");
                }
                WorkoutLogDetails workoutLogDetails = WorkoutLogDetailsActivity.this.adapter.getWorkoutLogDetails();
                if (workoutLogDetails == null) {
                    throw new IllegalArgumentException("adapter doesn't contain workout log details yet!");
                }
                // The text is the first resource string, the workout name in single quotes, then
                // the second resource string, e.g. A 'Leg day' B.
                StringBuilder builder = new StringBuilder(WorkoutLogDetailsActivity.this.getString(R.string.finishWorkoutFacebookText));
                builder.append(" '").append(workoutLogDetails.getWorkoutName()).append("' ");
                builder.append(WorkoutLogDetailsActivity.this.getString(R.string.finishWorkoutFacebookText2));
                String text = builder.toString();
                // The same text goes to the clipboard and into EXTRA_TEXT.
                ClipboardManager clipboard = (ClipboardManager) WorkoutLogDetailsActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", text);
                clipboard.setPrimaryClip(clip);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, WorkoutLogDetailsActivity.this.getString(R.string.app_name));
                intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                // setPackage limits the send intent to one app package, so the chooser lists only
                // that package's activities, and the result returns under request code 1222.
                intent.setPackage("com.facebook.katana");

                Intent chooser = Intent.createChooser(intent, "Select");

                WorkoutLogDetailsActivity.this.startActivityForResult(chooser, 1222);
            } else {
                Utils.trackButtonClick(WorkoutLogDetailsActivity.this, "finishWorkoutYes");
                // stop/fade out the timer
                WorkoutLogDetailsActivity.this.exerciseTimer.reset();

                // Reloading refreshes the list and lets updateButtons pick up the finished state.
                Utils.showShortToast(WorkoutLogDetailsActivity.this, getString(R.string.finishWorkoutDone));
                WorkoutLogDetailsActivity.this.loadWorkoutLog();
            }
        }
    }
}
