/*
 * Shows a form that creates a new workout log or edits a stored one, depending on the
 * "workoutLogId" intent extra. An id of zero or below, or a missing extra (read as -1), builds a
 * fresh log in memory; a positive id loads the log through the injected log logic. Two background
 * tasks feed the form: LoadWorkoutLogTask fills the name, description, colour, planned flag and
 * date and time fields and wires their pickers, and LoadWorkoutsTask, run on every resume, fills
 * the workout spinner with a leading "none" row. The shared workoutLog field holds the edited
 * state: picker callbacks write start and end into it directly, and saveWorkoutLog copies the text
 * fields, swatch colour, spinner choice and checkbox into it before updating or adding it.
 */
package com.altelio.beefcake.workoutLogCreateEdit;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Selection;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.common.WorkoutColor;
import com.altelio.beefcake.dataAccess.WorkoutFilter;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Color;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Each piece of UI logic works on the single workoutLog field. On the edit path it stays null
 * until LoadWorkoutLogTask posts its result, so the done handler and the date and time listeners
 * only touch it after that point.
 */
public class WorkoutLogCreateEditActivity extends BeefcakeActivity {

    /**
     * Set by the injection call in onCreate. loadWorkoutLog reads it on the task's background
     * thread, and saveWorkoutLog calls it on the UI thread.
     */
    @Inject
    IWorkoutLogBL workoutLogBL;
    /**
     * Used only by loadWorkouts, on the background thread of LoadWorkoutsTask, to fetch the
     * spinner rows.
     */
    @Inject
    IWorkoutBL workoutBL;
    /**
     * Positive means edit an existing log, anything else means create. The same test picks between
     * loading and returning the in-memory log in loadWorkoutLog, and between update and add in
     * saveWorkoutLog.
     */
    private long workoutLogId;
    /**
     * On the create path this is set in onCreate. On the edit path it is null until
     * LoadWorkoutLogTask.onPostExecute assigns the loaded log, which is why the done handler
     * checks it for null first.
     */
    WorkoutLogExt workoutLog;

    /**
     * The bound view fields are filled by ButterKnife.bind in onCreate and are null before that
     * call. saveWorkoutLog and setSelectedColor look some of them up again with findViewById when
     * they find null.
     */
    @BindView(R.id.etWorkoutDescription)
    EditText etWorkoutDescription;
    @BindView(R.id.btnClearEndDateAndTime)
    ImageButton btnClearEndDateAndTime;
    /**
     * Besides showing the colour as its background, this view carries the chosen colour value as
     * its tag. setSelectedColor writes that tag, and saveWorkoutLog and the clear-end handler read
     * it back.
     */
    @BindView(R.id.ivColorPicker)
    ImageView ivColorPicker;
    /**
     * A new dialog is created on every tap of the swatch. The colour listener dismisses whichever
     * one this field last held.
     */
    Dialog colorPickerDialog;
    @BindView(R.id.etWorkoutName)
    EditText etWorkoutName;
    /**
     * The adapter is replaced every time LoadWorkoutsTask finishes. Its items are WorkoutExt
     * objects, the first being the "none" row with id -1.
     */
    @BindView(R.id.spnWorkouts)
    Spinner spnWorkouts;
    /**
     * The four date and time views get their click listeners only in
     * LoadWorkoutLogTask.onPostExecute, so picking a date or time needs the log to be loaded.
     */
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    /**
     * Initialised from the log's planned flag when the log loads, and read back into the log on
     * save.
     */
    @BindView(R.id.cbPlanned)
    CheckBox cbPlanned;
    /**
     * Carries the back arrow and the done item; both are set up at the end of onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The order matters: views are bound before anything touches them, injection happens before
     * the tasks need the logic objects, and the log load starts before the toolbar can trigger a
     * save.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_log_create_edit);

        // Fills every @BindView field from the layout just set; setSelectedColor below relies on
        // ivColorPicker being bound.
        ButterKnife.bind(this);

        ((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectWorkoutLogCreateEditActivity(this);

        // Orange is the default; this also sets the swatch tag before save can read it.
        setSelectedColor(WorkoutColor.ORANGE.getValue());

        // getLongExtra returns the default -1 when the extra is absent, so starting this screen
        // without an id opens it in create mode.
        workoutLogId = getIntent().getLongExtra("workoutLogId", -1);
        // Create path: the log is built here with only a start time and a colour. Name,
        // description, planned flag and end keep whatever the WorkoutLog constructor gives them,
        // and no workout is attached.
        if (workoutLogId <= 0) {
            WorkoutLog newWorkoutLog = new WorkoutLog();
            // A start time is always set for a new log. Every date and time picker that finds no
            // end falls back to the start, and the done check reads start whenever an end exists.
            newWorkoutLog.setStart(Utils.now());
            // The same colour value that setSelectedColor was just given, so the log and the
            // swatch agree before the user changes anything.
            newWorkoutLog.setColor(WorkoutColor.ORANGE.getValue());
            workoutLog = new WorkoutLogExt();
            workoutLog.setWorkoutLog(newWorkoutLog);
        }
        // Both paths fill the form and wire the date and time pickers and the clear button, inside
        // the task's onPostExecute.
        new LoadWorkoutLogTask().execute();

        // The back arrow only finishes the screen. Nothing typed or picked is written back,
        // because persistence happens only in saveWorkoutLog.
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only action_done is handled below. Any other item leaves handled false, so the toolbar
        // reports it as not consumed.
        toolbar.inflateMenu(R.menu.menu_workout_log_create_edit);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean handled = false;
                switch (item.getItemId()) {
                    case R.id.action_done:
                        // Before the edited log has loaded there is nothing to save yet.
                        if (workoutLog == null) {
                            handled = true;
                            break;
                        }
                        // The order check runs only when an end exists; a log without an end is
                        // saved directly.
                        if (workoutLog.getWorkoutLog().getEnd() != null) {
                            // Seconds are set to zero on the Date objects returned for start and
                            // end before they are compared. after() is strict, so equal times
                            // pass. For example, start 18:00:40 and end 18:00:05 both become
                            // 18:00:00 (assuming equal milliseconds), and the save goes ahead.
                            Date start = workoutLog.getWorkoutLog().getStart();
                            start.setSeconds(0);
                            Date end = workoutLog.getWorkoutLog().getEnd();
                            end.setSeconds(0);
                            // When start is after end, the user gets a toast and the screen stays
                            // open with the form unchanged; saveWorkoutLog is not called.
                            if (start.after(end)) {
                                Utils.showShortToast(WorkoutLogCreateEditActivity.this, getString(R.string.error_end_date_before_start_date_not_allowed));
                            } else {
                                saveWorkoutLog();
                            }
                        } else {
                            saveWorkoutLog();
                        }
                        // The done item counts as consumed whether the save ran, was refused, or
                        // was skipped because nothing had loaded.
                        handled = true;
                        break;
                }
                return handled;

            }
        });
        // Uses the activity's own title, since the toolbar is used directly rather than set as the
        // action bar.
        toolbar.setTitle(getTitle());
    }


    /**
     * Runs on every return to the screen. It installs a fresh swatch click listener and reloads
     * the workout list, so the spinner is rebuilt from current data each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ivColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog per tap, with no title. Cancelling it by back press or an outside
                // touch leaves the colour as it was, because only a swatch tap calls
                // setSelectedColor.
                colorPickerDialog = new Dialog(WorkoutLogCreateEditActivity.this, R.style.CustomDialog);
                colorPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                colorPickerDialog.setCancelable(true);
                colorPickerDialog.setCanceledOnTouchOutside(true);
                colorPickerDialog.setContentView(R.layout.fragment_color_picker);

                // The nine swatches iv1 to iv9 are each painted with one WorkoutColor and share
                // colorClickListener. The id-to-colour pairs here must match the switch in that
                // listener, or a swatch would show one colour and select another.
                ImageView ivColor = (ImageView) colorPickerDialog.findViewById(R.id.iv1);
                ivColor.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.ORANGE));
                ivColor.setOnClickListener(colorClickListener);

                ivColor = (ImageView) colorPickerDialog.findViewById(R.id.iv2);
                ivColor.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.YELLOW));
                ivColor.setOnClickListener(colorClickListener);

                ivColor = (ImageView) colorPickerDialog.findViewById(R.id.iv3);
                ivColor.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.RED));
                ivColor.setOnClickListener(colorClickListener);

                ivColor = (ImageView) colorPickerDialog.findViewById(R.id.iv4);
                ivColor.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.GREEN));
                ivColor.setOnClickListener(colorClickListener);

                ivColor = (ImageView) colorPickerDialog.findViewById(R.id.iv5);
                ivColor.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.BLUE));
                ivColor.setOnClickListener(colorClickListener);

                ivColor = (ImageView) colorPickerDialog.findViewById(R.id.iv6);
                ivColor.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.PURPLE));
                ivColor.setOnClickListener(colorClickListener);

                ivColor = (ImageView) colorPickerDialog.findViewById(R.id.iv7);
                ivColor.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.LIGHTGREY));
                ivColor.setOnClickListener(colorClickListener);

                ivColor = (ImageView) colorPickerDialog.findViewById(R.id.iv8);
                ivColor.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.GREY));
                ivColor.setOnClickListener(colorClickListener);

                ivColor = (ImageView) colorPickerDialog.findViewById(R.id.iv9);
                ivColor.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.BLACK));
                ivColor.setOnClickListener(colorClickListener);

                // The dialog stays open until a swatch is tapped or it is cancelled.
                colorPickerDialog.show();
            }

            // This listener is a field of the anonymous swatch listener, so a new one is made each
            // time onResume runs. It turns the tapped view's id into a WorkoutColor, and any id
            // outside iv1 to iv9 maps to orange.
            View.OnClickListener colorClickListener = new View.OnClickListener() {
                // Every branch of the switch below assigns this before it is read, so each tap
                // starts from the colour of the swatch that was tapped.
                WorkoutColor selectedColor = WorkoutColor.ORANGE;

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv1:
                            selectedColor = WorkoutColor.ORANGE;
                            break;
                        case R.id.iv2:
                            selectedColor = WorkoutColor.YELLOW;
                            break;
                        case R.id.iv3:
                            selectedColor = WorkoutColor.RED;
                            break;
                        case R.id.iv4:
                            selectedColor = WorkoutColor.GREEN;
                            break;
                        case R.id.iv5:
                            selectedColor = WorkoutColor.BLUE;
                            break;
                        case R.id.iv6:
                            selectedColor = WorkoutColor.PURPLE;
                            break;
                        case R.id.iv7:
                            selectedColor = WorkoutColor.LIGHTGREY;
                            break;
                        case R.id.iv8:
                            selectedColor = WorkoutColor.GREY;
                            break;
                        case R.id.iv9:
                            selectedColor = WorkoutColor.BLACK;
                            break;
                        default:
                            selectedColor = WorkoutColor.ORANGE;
                            break;
                    }
                    // Stores the chosen colour's value as the swatch tag, which saveWorkoutLog reads
                    // on save.
                    setSelectedColor(selectedColor.getValue());
                    // Closes the dialog held in the field, which is the one opened by the most
                    // recent tap on the swatch.
                    colorPickerDialog.dismiss();
                }
            };
        });

        // Reloads the spinner rows each time the screen resumes. LoadWorkoutsTask keeps the
        // current selection across the reload when one exists.
        new LoadWorkoutsTask().execute();
    }


    /**
     * called upon tapping on <SAVE> menu option.
     */
    private void saveWorkoutLog() {
        // Everything from reading the form to the add or update call sits inside this try, so a
        // BeefcakeException or IllegalArgumentException at any step ends the save with a toast.
        try {
            // The fields are normally already bound in onCreate. These checks only look a view up
            // again when its field is null.
            if (etWorkoutName == null) {
                etWorkoutName = (EditText) findViewById(R.id.etWorkoutName);
            }
            if (etWorkoutDescription == null) {
                etWorkoutDescription = (EditText) findViewById(R.id.etWorkoutDescription);
            }
            if (ivColorPicker == null) {
                ivColorPicker = (ImageView) findViewById(R.id.ivColorPicker);
            }
            if (spnWorkouts != null) {
                spnWorkouts = (Spinner) findViewById(R.id.spnWorkouts);
            }

            // Name and description are copied exactly as typed, including empty text.
            workoutLog.getWorkoutLog().setName(etWorkoutName.getText().toString());
            workoutLog.getWorkoutLog().setDescription(etWorkoutDescription.getText().toString());
            // The tag is only ever set by setSelectedColor, as an Integer colour value. onCreate
            // calls it before the user can tap save, so the tag is present here.
            workoutLog.getWorkoutLog().setColor(((Integer) ivColorPicker.getTag()).intValue());
            // The spinner's items are the WorkoutExt objects from LoadWorkoutsTask, so the
            // selected item casts to that type.
            WorkoutExt workout = (WorkoutExt) spnWorkouts.getSelectedItem();
            // The "none" row built in loadWorkouts has id -1. Selecting it detaches any workout
            // from the log; any other row attaches its Workout.
            if (workout.getWorkout().getId() != -1) {
                workoutLog.setWorkout(workout.getWorkout());
            } else {
                workoutLog.setWorkout(null);
            }
            // The checkbox state replaces the log's planned flag on every save.
            workoutLog.getWorkoutLog().setPlanned(cbPlanned.isChecked());

            // onCreate treats ids of zero or below as a new log, so this branch runs only
            // for a loaded log.
            if (workoutLogId > 0) {
                // Edit path: the loaded log is updated in place, and the screen closes back to
                // whatever opened it.
                workoutLogBL.updateWorkoutLog(workoutLog, true);
                Utils.showShortToast(WorkoutLogCreateEditActivity.this, getString(R.string.succesfully_edited_workout_log));
                finish();
            } else {
                // Create path: after the add call, the id is read back from the same log object
                // and passed to the details screen. The details screen therefore gets whatever id
                // the add call left on it.
                workoutLogBL.addWorkoutLog(workoutLog, false);
                Utils.showShortToast(WorkoutLogCreateEditActivity.this, getString(R.string.success_workout_log_added));
                long workoutLogId = workoutLog.getWorkoutLog().getId();
                Intent intent = new Intent(WorkoutLogCreateEditActivity.this, WorkoutLogDetailsActivity.class);
                // With CLEAR_TOP, if a details screen is already in the back stack, the activities
                // above it are finished. This screen closes in either case.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The details screen receives the log's id under the "id" extra key.
                intent.putExtra("id", workoutLogId);
                startActivity(intent);
                finish();
            }
        } catch (BeefcakeException | IllegalArgumentException e) {
            // Any BeefcakeException from reading the form or saving, and the rejection of an empty
            // name, is shown as a toast. The screen stays open with the user's input intact.
            Utils.showShortToast(WorkoutLogCreateEditActivity.this, e.getMessage());
        }
    }

    /**
     * Sets the selected color icon.
     *
     * @param index Index position of color
     */
    final void setSelectedColor(int index) {
        // The lookup covers a call made while the field is still null. onCreate calls this only
        // after ButterKnife.bind, so in that path it is already set.
        if (ivColorPicker == null) {
            ivColorPicker = (ImageView) findViewById(R.id.ivColorPicker);
        }
        // The int passed in is either a WorkoutColor value or a colour stored on a log.
        // Color.colorForIndex turns it into the colour drawn behind the swatch.
        ivColorPicker.setBackgroundColor(Color.colorForIndex(index));
        // The int is boxed to an Integer tag. saveWorkoutLog and the clear-end handler cast the
        // tag back to Integer, so anything else stored here would make those casts throw.
        ivColorPicker.setTag(index);
    }

    /**
     * A raw AsyncTask: doInBackground runs loadWorkouts off the UI thread and hands its list back
     * as an Object. onPostExecute, on the UI thread, casts it and fills the spinner.
     */
    private class LoadWorkoutsTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return loadWorkouts();
        }

        @Override
        protected void onPostExecute(Object result) {
            // Unchecked cast; loadWorkouts returns either a List of WorkoutExt or null.
            List<WorkoutExt> workouts = (List<WorkoutExt>) result;
            super.onPostExecute(workouts);

            // A null list means loading the workouts raised ObjectNotFoundException. The screen
            // closes, and any unsaved input on it is discarded.
            if (null == workouts) {
                Utils.showShortToast(WorkoutLogCreateEditActivity.this, "Could not load workouts!");
                finish();
            } else {
                // The current selection is read before the adapter is replaced, because the new
                // adapter starts with its own selection. On the first load there is no adapter
                // yet, so this is null.
                WorkoutExt previous = (WorkoutExt) spnWorkouts.getSelectedItem();
                // The new adapter's position 0 is the "none" row, which stays selected if the loop
                // below finds no match.
                spnWorkouts.setAdapter(new WorkoutSpinnerAdapter(WorkoutLogCreateEditActivity.this, workouts));
                // The loop selects the row that was chosen before a reload, if any. Otherwise it
                // selects the first row whose id matches the log's workout, or the row with id 0
                // when the log has none, and stops there. If nothing matches, the spinner stays
                // on position 0, the "none" entry.
                for (int i = 0; i < spnWorkouts.getCount(); i++) {
                    // Example: with rows of ids -1, 3 and 7 and a previous selection of id 7,
                    // position 2 is selected and the method returns.
                    WorkoutExt workout = (WorkoutExt) spnWorkouts.getItemAtPosition(i);
                    if (previous != null) {
                        if (workout.getWorkout().getId() == previous.getWorkout().getId()) {
                            spnWorkouts.setSelection(i);
                            return;
                        }
                    } else if (workoutLog.getWorkout() != null) {
                        if (workout.getWorkout().getId() == workoutLog.getWorkout().getId()) {
                            spnWorkouts.setSelection(i);
                            return;
                        }
                    } else {
                        // A log without a workout matches a row with id 0 here. The "none" row has
                        // id -1, so if the list holds no id-0 row the loop ends without selecting,
                        // leaving position 0.
                        if (workout.getWorkout().getId() == 0) {
                            spnWorkouts.setSelection(i);
                            return;
                        }
                    }
                }
            }
        }

        /**
         * Runs on the background thread. Either it returns the loaded list with a "none" entry put
         * in front, or it returns null when the query raises ObjectNotFoundException.
         */
        private List<WorkoutExt> loadWorkouts() {
            List<WorkoutExt> workouts;
            try {
                // ObjectNotFoundException from the query is logged and turned into null.
                // onPostExecute then shows a toast and closes the screen.
                workouts = workoutBL.getWorkoutsByFilter(false, new WorkoutFilter(false));
            } catch (ObjectNotFoundException e) {
                Log.e("WorkoutLogCreateEdit", "Could not load workouts", e);
                return null;
            }
            //insert default workout -> none
            Workout newWorkout = new Workout();
            // -1 is the value saveWorkoutLog checks to store no workout.
            newWorkout.setId(-1);

            // Gives the "none" entry an empty, non-null item list.
            List<WorkoutItem> workoutItems = new ArrayList<>();

            final WorkoutExt in = new WorkoutExt();
            in.setWorkout(newWorkout);
            in.setWorkoutItems(workoutItems);
            // The display name comes from a string resource, and the spinner shows it for this
            // row.
            in.getWorkout().setName(getString(R.string.none));
            // Inserted at index 0, so a freshly set adapter starts on "none" and the selection
            // loop falls back to it.
            workouts.add(0, in);
            return workouts;
        }
    }

    /**
     * Produces the log the form edits. For a new log this is the object built in onCreate; for an
     * existing one it is loaded by id. onPostExecute then fills every field and installs the date,
     * time and clear-end listeners.
     */
    private class LoadWorkoutLogTask extends AsyncTask {
        /**
         * Written by loadWorkoutLog only when the load fails, and read by onPostExecute for the
         * toast when the result is null.
         */
        private String errorMessage;

        @Override
        protected Object doInBackground(Object[] params) {
            return loadWorkoutLog();
        }

        @Override
        protected void onPostExecute(Object result) {
            // Unchecked cast; loadWorkoutLog returns a WorkoutLogExt or null.
            WorkoutLogExt workoutLogExt = (WorkoutLogExt) result;
            super.onPostExecute(workoutLogExt);

            // Null comes only from the edit path, when the stored log cannot be found. The user
            // sees the exception's message and the screen closes.
            if (null == workoutLogExt) {
                Utils.showShortToast(WorkoutLogCreateEditActivity.this, errorMessage);
                finish();
            } else {
                // From here on workoutLog is non-null, so the done item can save and the pickers
                // have a log to write into.
                workoutLog = workoutLogExt;

                //fill with loaded values
                etWorkoutName.setText(workoutLog.getWorkoutLog().getName());
                // Puts the cursor after the last character of the loaded name, so typing appends
                // to it.
                Selection.setSelection(etWorkoutName.getText(), etWorkoutName.length());
                etWorkoutDescription.setText(workoutLog.getWorkoutLog().getDescription());
                // A stored colour of -1 is treated as no colour and shown as orange. Any other
                // value is passed to setSelectedColor unchanged.
                int color = workoutLog.getWorkoutLog().getColor();
                if (color != -1) {
                    setSelectedColor(color);
                } else {
                    setSelectedColor(WorkoutColor.ORANGE.getValue());
                }

                //prepare date and time pickers
                tvStartDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The listener body checks view.getId() to decide between start and end.
                        // Here the view is tvStartDate, so only the start branches run when a date
                        // is picked.
                        DatePickerFragment datePicker = new DatePickerFragment();
                        datePicker.setDatePickedListener(new DatePickerFragment.OnDatePickedListener() {
                            @Override
                            public void onDatePicked(int year, int monthOfYear, int dayOfMonth) {
                                Calendar c = Calendar.getInstance();
                                // Only year, month and day change. The calendar starts from the
                                // current start, so its hour, minute and second survive: a start
                                // at 18:30 moved to another day is still at 18:30.
                                if (view.getId() == tvStartDate.getId()) {
                                    c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                    c.set(Calendar.YEAR, year);
                                    c.set(Calendar.MONTH, monthOfYear);
                                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    // The start is replaced with a Date built from the calendar's
                                    // millis. Both start views are refreshed so the text matches
                                    // the stored value.
                                    workoutLog.getWorkoutLog().setStart(Utils.dateFromMillis(c.getTimeInMillis()));
                                    tvStartDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                    tvStartTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                } else if (view.getId() == tvEndDate.getId()) {
                                    // With no end yet, the new end is built from the start's time
                                    // of day. For a start at 18:30 and an empty end, picking a day
                                    // sets the end to that day at 18:30.
                                    if (workoutLog.getWorkoutLog().getEnd() != null) {
                                        c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()));
                                        c.set(Calendar.YEAR, year);
                                        c.set(Calendar.MONTH, monthOfYear);
                                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                    } else {
                                        c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                        c.set(Calendar.YEAR, year);
                                        c.set(Calendar.MONTH, monthOfYear);
                                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                    }
                                    tvEndDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                    tvEndTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                }
                            }
                        });

                        // The picker gets the instant it should open on under "dateInMs": the
                        // start for the start field, and for the end field the end, or the start
                        // when no end is set.
                        Bundle args = new Bundle();
                        if (view.getId() == tvStartDate.getId()) {
                            args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                        } else if (view.getId() == tvEndDate.getId()) {
                            if (workoutLog.getWorkoutLog().getEnd() != null) {
                                args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()).getTime());
                            } else {
                                args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                            }
                        }
                        datePicker.setArguments(args);
                        // Shown through the activity's fragment manager with the tag "datePicker".
                        // The chosen date comes back through the listener set above.
                        datePicker.show(getFragmentManager(), "datePicker");
                    }
                });

                // New logs always have a start from onCreate, so the empty text only shows for a
                // loaded log without one.
                if (workoutLog.getWorkoutLog().getStart() != null) {
                    tvStartDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                } else {
                    tvStartDate.setText("");
                }

                // The time listener mirrors the date listener but changes only hour and minute. It
                // picks the start or end branch from the id of the tapped view, which here is
                // tvStartTime.
                tvStartTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        TimePickerFragment timePicker = new TimePickerFragment();
                        timePicker.setTimePickedListener(new TimePickerFragment.OnTimePickedListener() {
                            @Override
                            public void onTimePicked(int hourOfDay, int minute) {
                                Calendar c = Calendar.getInstance();
                                if (view.getId() == tvStartTime.getId()) {
                                    c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                    // HOUR_OF_DAY takes 0 to 23. Seconds are kept from the current
                                    // start: a start of 18:30:40 set to 07:15 becomes 07:15:40 on
                                    // the same day.
                                    c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    c.set(Calendar.MINUTE, minute);
                                    workoutLog.getWorkoutLog().setStart(Utils.dateFromMillis(c.getTimeInMillis()));
                                    tvStartDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                    tvStartTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                } else if (view.getId() == tvEndTime.getId()) {
                                    // Without an end, the new end takes the start's day and the
                                    // picked hour and minute. A start at 18:30 with 20:00 picked
                                    // gives an end at 20:00 on the start's day.
                                    if (workoutLog.getWorkoutLog().getEnd() != null) {
                                        c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()));
                                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                        c.set(Calendar.MINUTE, minute);
                                        workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                    } else {
                                        c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                        c.set(Calendar.MINUTE, minute);
                                        workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                    }
                                    tvEndDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                    tvEndTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                }
                            }
                        });

                        Bundle args = new Bundle();
                        if (view.getId() == tvStartTime.getId()) {
                            // For the start time, "dateInMs" is put only when a start exists.
                            // Otherwise the picker receives an empty bundle.
                            if (workoutLog.getWorkoutLog().getStart() != null) {
                                args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                            }
                        } else if (view.getId() == tvEndTime.getId()) {
                            if (workoutLog.getWorkoutLog().getEnd() != null) {
                                args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()).getTime());
                            } else {
                                args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                            }
                        }
                        timePicker.setArguments(args);
                        timePicker.show(getFragmentManager(), "timePicker");
                    }
                });

                if (workoutLog.getWorkoutLog().getStart() != null) {
                    // Shows the start's time of day next to its date. Both views are rewritten
                    // together whenever start changes.
                    tvStartTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                } else {
                    tvStartTime.setText("");
                }

                // The end-date listener has the same body as the start-date one. Attached to
                // tvEndDate, only its end branches run, falling back to the start's time of day
                // when no end is set.
                tvEndDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        DatePickerFragment datePicker = new DatePickerFragment();
                        datePicker.setDatePickedListener(new DatePickerFragment.OnDatePickedListener() {
                            @Override
                            public void onDatePicked(int year, int monthOfYear, int dayOfMonth) {
                                Calendar c = Calendar.getInstance();
                                if (view.getId() == tvStartDate.getId()) {
                                    c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                    c.set(Calendar.YEAR, year);
                                    c.set(Calendar.MONTH, monthOfYear);
                                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    workoutLog.getWorkoutLog().setStart(Utils.dateFromMillis(c.getTimeInMillis()));
                                    tvStartDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                    tvStartTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                } else if (view.getId() == tvEndDate.getId()) {
                                    if (workoutLog.getWorkoutLog().getEnd() != null) {
                                        c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()));
                                        c.set(Calendar.YEAR, year);
                                        c.set(Calendar.MONTH, monthOfYear);
                                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                    } else {
                                        c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                        c.set(Calendar.YEAR, year);
                                        c.set(Calendar.MONTH, monthOfYear);
                                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                    }
                                    tvEndDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                    tvEndTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                }
                            }
                        });

                        Bundle args = new Bundle();
                        if (view.getId() == tvStartDate.getId()) {
                            args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                        } else if (view.getId() == tvEndDate.getId()) {
                            if (workoutLog.getWorkoutLog().getEnd() != null) {
                                args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()).getTime());
                            } else {
                                args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                            }
                        }
                        datePicker.setArguments(args);
                        datePicker.show(getFragmentManager(), "datePicker");
                    }
                });

                // A log without an end shows an empty end date. The first end-date or end-time
                // pick then creates an end from the start.
                if (workoutLog.getWorkoutLog().getEnd() != null) {
                    tvEndDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                } else {
                    tvEndDate.setText("");
                }

                // The end-time listener has the same body as the start-time one. Attached to
                // tvEndTime, it edits the end's hour and minute, or builds an end on the start's
                // day when none exists.
                tvEndTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        TimePickerFragment timePicker = new TimePickerFragment();
                        timePicker.setTimePickedListener(new TimePickerFragment.OnTimePickedListener() {
                            @Override
                            public void onTimePicked(int hourOfDay, int minute) {
                                Calendar c = Calendar.getInstance();
                                if (view.getId() == tvStartTime.getId()) {
                                    c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                    c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    c.set(Calendar.MINUTE, minute);
                                    workoutLog.getWorkoutLog().setStart(Utils.dateFromMillis(c.getTimeInMillis()));
                                    tvStartDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                    tvStartTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                } else if (view.getId() == tvEndTime.getId()) {
                                    if (workoutLog.getWorkoutLog().getEnd() != null) {
                                        c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()));
                                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                        c.set(Calendar.MINUTE, minute);
                                        workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                    } else {
                                        c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                        c.set(Calendar.MINUTE, minute);
                                        workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                    }
                                    tvEndDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                    tvEndTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                }
                            }
                        });

                        Bundle args = new Bundle();
                        if (view.getId() == tvStartTime.getId()) {
                            if (workoutLog.getWorkoutLog().getStart() != null) {
                                args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                            }
                        } else if (view.getId() == tvEndTime.getId()) {
                            if (workoutLog.getWorkoutLog().getEnd() != null) {
                                args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()).getTime());
                            } else {
                                args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                            }
                        }
                        timePicker.setArguments(args);
                        timePicker.show(getFragmentManager(), "timePicker");
                    }
                });

                // The end time is shown only when an end exists, matching the end-date field
                // above.
                if (workoutLog.getWorkoutLog().getEnd() != null) {
                    tvEndTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                } else {
                    tvEndTime.setText("");
                }

                // Clearing sets end to null and then refills the whole form. Name, description
                // and colour are refilled with the values currently shown, so the user's input
                // is kept.
                btnClearEndDateAndTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The typed name and description are read before anything is rewritten, so
                        // the setText calls below restore exactly what was on screen.
                        String typedName = etWorkoutName.getText().toString();
                        String typedDescription = etWorkoutDescription.getText().toString();
                        // The cast picks the setEnd overload that takes a Date. After this call
                        // the log has no end until a picker creates one.
                        workoutLog.getWorkoutLog().setEnd((Date) null);

                        //fill with the values currently shown
                        etWorkoutName.setText(typedName);
                        // As on first fill, the cursor is put after the restored name.
                        Selection.setSelection(etWorkoutName.getText(), etWorkoutName.length());
                        etWorkoutDescription.setText(typedDescription);
                        // The colour is taken from the swatch's tag rather than from the log, so a
                        // colour picked since loading but not yet saved is kept.
                        int color = ((Integer) ivColorPicker.getTag()).intValue();
                        if (color != -1) {
                            setSelectedColor(color);
                        } else {
                            setSelectedColor(WorkoutColor.ORANGE.getValue());
                        }

                        //prepare date and time pickers
                        tvStartDate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                // This and the three listeners below are new instances with the
                                // same bodies as those set in onPostExecute. Each reads workoutLog
                                // when it fires, so after the clear the end pickers fall back to
                                // the start just as they do for a log that never had an end.
                                DatePickerFragment datePicker = new DatePickerFragment();
                                datePicker.setDatePickedListener(new DatePickerFragment.OnDatePickedListener() {
                                    @Override
                                    public void onDatePicked(int year, int monthOfYear, int dayOfMonth) {
                                        Calendar c = Calendar.getInstance();
                                        if (view.getId() == tvStartDate.getId()) {
                                            c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                            c.set(Calendar.YEAR, year);
                                            c.set(Calendar.MONTH, monthOfYear);
                                            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                            workoutLog.getWorkoutLog().setStart(Utils.dateFromMillis(c.getTimeInMillis()));
                                            tvStartDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                            tvStartTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                        } else if (view.getId() == tvEndDate.getId()) {
                                            if (workoutLog.getWorkoutLog().getEnd() != null) {
                                                c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()));
                                                c.set(Calendar.YEAR, year);
                                                c.set(Calendar.MONTH, monthOfYear);
                                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                            } else {
                                                c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                                c.set(Calendar.YEAR, year);
                                                c.set(Calendar.MONTH, monthOfYear);
                                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                            }
                                            tvEndDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                            tvEndTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                        }
                                    }
                                });

                                Bundle args = new Bundle();
                                if (view.getId() == tvStartDate.getId()) {
                                    args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                                } else if (view.getId() == tvEndDate.getId()) {
                                    if (workoutLog.getWorkoutLog().getEnd() != null) {
                                        args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()).getTime());
                                    } else {
                                        args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                                    }
                                }
                                datePicker.setArguments(args);
                                datePicker.show(getFragmentManager(), "datePicker");
                            }
                        });

                        // Start is not touched by the clear, so its date is shown again as before.
                        if (workoutLog.getWorkoutLog().getStart() != null) {
                            tvStartDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                        } else {
                            tvStartDate.setText("");
                        }

                        tvStartTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                TimePickerFragment timePicker = new TimePickerFragment();
                                timePicker.setTimePickedListener(new TimePickerFragment.OnTimePickedListener() {
                                    @Override
                                    public void onTimePicked(int hourOfDay, int minute) {
                                        Calendar c = Calendar.getInstance();
                                        if (view.getId() == tvStartTime.getId()) {
                                            c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                            c.set(Calendar.MINUTE, minute);
                                            workoutLog.getWorkoutLog().setStart(Utils.dateFromMillis(c.getTimeInMillis()));
                                            tvStartDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                            tvStartTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                        } else if (view.getId() == tvEndTime.getId()) {
                                            if (workoutLog.getWorkoutLog().getEnd() != null) {
                                                c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()));
                                                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                                c.set(Calendar.MINUTE, minute);
                                                workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                            } else {
                                                c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                                c.set(Calendar.MINUTE, minute);
                                                workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                            }
                                            tvEndDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                            tvEndTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                        }
                                    }
                                });

                                Bundle args = new Bundle();
                                if (view.getId() == tvStartTime.getId()) {
                                    if (workoutLog.getWorkoutLog().getStart() != null) {
                                        args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                                    }
                                } else if (view.getId() == tvEndTime.getId()) {
                                    if (workoutLog.getWorkoutLog().getEnd() != null) {
                                        args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()).getTime());
                                    } else {
                                        args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                                    }
                                }
                                timePicker.setArguments(args);
                                timePicker.show(getFragmentManager(), "timePicker");
                            }
                        });

                        // The start time text is refreshed the same way; the clear does not change
                        // it.
                        if (workoutLog.getWorkoutLog().getStart() != null) {
                            tvStartTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                        } else {
                            tvStartTime.setText("");
                        }

                        tvEndDate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                DatePickerFragment datePicker = new DatePickerFragment();
                                datePicker.setDatePickedListener(new DatePickerFragment.OnDatePickedListener() {
                                    @Override
                                    public void onDatePicked(int year, int monthOfYear, int dayOfMonth) {
                                        Calendar c = Calendar.getInstance();
                                        if (view.getId() == tvStartDate.getId()) {
                                            c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                            c.set(Calendar.YEAR, year);
                                            c.set(Calendar.MONTH, monthOfYear);
                                            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                            workoutLog.getWorkoutLog().setStart(Utils.dateFromMillis(c.getTimeInMillis()));
                                            tvStartDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                            tvStartTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                        } else if (view.getId() == tvEndDate.getId()) {
                                            if (workoutLog.getWorkoutLog().getEnd() != null) {
                                                c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()));
                                                c.set(Calendar.YEAR, year);
                                                c.set(Calendar.MONTH, monthOfYear);
                                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                            } else {
                                                c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                                c.set(Calendar.YEAR, year);
                                                c.set(Calendar.MONTH, monthOfYear);
                                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                            }
                                            tvEndDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                            tvEndTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                        }
                                    }
                                });

                                Bundle args = new Bundle();
                                if (view.getId() == tvStartDate.getId()) {
                                    args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                                } else if (view.getId() == tvEndDate.getId()) {
                                    if (workoutLog.getWorkoutLog().getEnd() != null) {
                                        args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()).getTime());
                                    } else {
                                        args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                                    }
                                }
                                datePicker.setArguments(args);
                                datePicker.show(getFragmentManager(), "datePicker");
                            }
                        });

                        // End was set to null above and nothing in between sets it again, so this
                        // always takes the empty-text branch.
                        if (workoutLog.getWorkoutLog().getEnd() != null) {
                            tvEndDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                        } else {
                            tvEndDate.setText("");
                        }

                        tvEndTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                TimePickerFragment timePicker = new TimePickerFragment();
                                timePicker.setTimePickedListener(new TimePickerFragment.OnTimePickedListener() {
                                    @Override
                                    public void onTimePicked(int hourOfDay, int minute) {
                                        Calendar c = Calendar.getInstance();
                                        if (view.getId() == tvStartTime.getId()) {
                                            c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                            c.set(Calendar.MINUTE, minute);
                                            workoutLog.getWorkoutLog().setStart(Utils.dateFromMillis(c.getTimeInMillis()));
                                            tvStartDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                            tvStartTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getStart()));
                                        } else if (view.getId() == tvEndTime.getId()) {
                                            if (workoutLog.getWorkoutLog().getEnd() != null) {
                                                c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()));
                                                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                                c.set(Calendar.MINUTE, minute);
                                                workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                            } else {
                                                c.setTime(Utils.cloneDate(workoutLog.getWorkoutLog().getStart()));
                                                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                                c.set(Calendar.MINUTE, minute);
                                                workoutLog.getWorkoutLog().setEnd(Utils.dateFromMillis(c.getTimeInMillis()));
                                            }
                                            tvEndDate.setText(Utils.formatDateLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                            tvEndTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                                        }
                                    }
                                });

                                Bundle args = new Bundle();
                                if (view.getId() == tvStartTime.getId()) {
                                    if (workoutLog.getWorkoutLog().getStart() != null) {
                                        args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                                    }
                                } else if (view.getId() == tvEndTime.getId()) {
                                    if (workoutLog.getWorkoutLog().getEnd() != null) {
                                        args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getEnd()).getTime());
                                    } else {
                                        args.putLong("dateInMs", Utils.cloneDate(workoutLog.getWorkoutLog().getStart()).getTime());
                                    }
                                }
                                timePicker.setArguments(args);
                                timePicker.show(getFragmentManager(), "timePicker");
                            }
                        });

                        // For the same reason the end time is always emptied here.
                        if (workoutLog.getWorkoutLog().getEnd() != null) {
                            tvEndTime.setText(Utils.formatTimeLocalized(WorkoutLogCreateEditActivity.this, workoutLog.getWorkoutLog().getEnd()));
                        } else {
                            tvEndTime.setText("");
                        }

                        // Registers this same listener on the button again, where it was already
                        // set, so later taps repeat the clear and refill.
                        btnClearEndDateAndTime.setOnClickListener(this);
                    }
                });

                // Set only on the first fill. The clear-end handler does not touch the checkbox,
                // so its current state is kept.
                cbPlanned.setChecked(workoutLog.getWorkoutLog().isPlanned());
            }
        }

        /**
         * Runs on the task's background thread. It returns the log to edit, or null with
         * errorMessage set when an existing log cannot be loaded.
         */
        private WorkoutLogExt loadWorkoutLog() {
            WorkoutLogExt workoutLogExt;

            // A new log is already built in memory by onCreate.
            if (workoutLogId <= 0) {
                // Returns the log built in onCreate without a lookup, so the same onPostExecute
                // fills the form for both the create and the edit path.
                return workoutLog;
            }
            try {
                // Looks the log up by the id from the intent. The result becomes workoutLog once
                // onPostExecute runs.
                workoutLogExt = workoutLogBL.getWorkoutLog(workoutLogId, true);
            } catch (ObjectNotFoundException e) {
                // The exception's message is kept for the toast that onPostExecute shows before
                // closing the screen.
                errorMessage = e.getMessage();
                return null;
            }
            return workoutLogExt;
        }
    }
}
