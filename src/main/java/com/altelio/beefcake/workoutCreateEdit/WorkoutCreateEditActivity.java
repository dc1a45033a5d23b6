/*
 * Lets the user create a new workout or edit an existing one, with a name, a description and a
 * color picked from a dialog of nine swatches. onCreate binds the views, reads the workout id from
 * the intent and injects the workout and workout-log business objects. onResume then wires the
 * buttons and the color picker and, when editing, fills the fields once. The chosen color lives
 * only in the picker view's tag, which applyColor writes and the save handler reads back. Saving
 * an edited workout that has log entries asks whether to copy the new name, description and color
 * into those entries before closing.
 */
package com.altelio.beefcake.workoutCreateEdit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Selection;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.common.WorkoutColor;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Color;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkoutCreateEditActivity extends BeefcakeActivity {

    @BindView(R.id.et_workout_name)
    EditText etWorkoutName;

    @BindView(R.id.et_workout_description)
    EditText etWorkoutDescription;

    @BindView(R.id.iv_color_picker)
    ImageView ivColorPicker;

    /**
     * Color picker dialog, built anew on each click of the picker view; the swatch listener
     * dismisses whichever one is current, so this must be assigned before any swatch can be
     * tapped.
     */
    Dialog dialog;

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Inject
    IWorkoutBL workoutBl;

    @Inject
    IWorkoutLogBL workoutLogBl;

    /**
     * -1 means create mode; any other value is the id of the workout being edited.
     */
    long workoutId;
    /**
     * Set by the save handler in edit mode and read later by the log-update dialog, which copies
     * its name, description and color.
     */
    WorkoutExt workoutExt;

    /**
     * Log history of the edited workout, fetched on save and walked by the dialog's OK button.
     */
    List<WorkoutLogExt> workoutLogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_workout_create_edit);

        ButterKnife.bind(this);

        // A missing extra yields -1, which selects create mode throughout onResume.
        workoutId = getIntent().getLongExtra("workoutId", -1);


        BeefcakeApplication application = (BeefcakeApplication) getApplication();

        // Injection has to finish here, before onResume, because the save and load code there
        // calls workoutBl and workoutLogBl.
        application.getAppComponent().getUiComponent().injectWorkoutCreateEditActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The listeners are set again on every resume. The field values are set only on the first
        // resume; when editing, the fields are filled from the stored workout then.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel closes without writing anything.
                finish();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (workoutId != -1) { // Workout has been sent.

                        // Reloads the stored workout rather than reusing the one shown at load,
                        // then overwrites only name, description and color; the rest of the loaded
                        // object is passed back as read.
                        workoutExt = workoutBl.getWorkout(workoutId, true);
                        workoutExt.getWorkout().setName(etWorkoutName.getText().toString());
                        workoutExt.getWorkout().setDescription(etWorkoutDescription.getText().toString());
                        // The tag holds the boxed int written by applyColor, and the cast unboxes
                        // it.
                        workoutExt.getWorkout().setColor((int)ivColorPicker.getTag());
                        workoutBl.updateWorkout(workoutExt,true);

                        Utils.showShortToast(WorkoutCreateEditActivity.this, getString(R.string.workout_succesfully_updated));


                        //Get the log collection
                        workoutLogs = workoutLogBl.getWorkoutLogHistory(workoutExt.getWorkout().getId());

                        // With no log entries the activity just closes; otherwise the user chooses
                        // whether past logs take on the new name, description and color.
                        if (workoutLogs.size() > 0)
                        {
                            View dialogView = getLayoutInflater().inflate(R.layout.workout_info_dialog, null);
                            ((TextView) dialogView.findViewById(R.id.tv_dialog_title)).setText(R.string.workout_update_logs_title);
                            ((TextView) dialogView.findViewById(R.id.tv_dialog_message)).setText(R.string.workout_update_logs_message);
                            new AlertDialog.Builder(WorkoutCreateEditActivity.this).setView(dialogView)
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                            try {


                                                // Each log entry gets the workout's values as saved
                                                // above and is written one at a time; an exception
                                                // stops the loop, so entries before it stay updated
                                                // and those after it don't.
                                                for (WorkoutLogExt w : workoutLogs) {
                                                    w.getWorkoutLog().setName(workoutExt.getWorkout().getName());
                                                    w.getWorkoutLog().setDescription(workoutExt.getWorkout().getDescription());
                                                    w.getWorkoutLog().setColor(workoutExt.getWorkout().getColor());

                                                    workoutLogBl.updateWorkoutLog(w, false);
                                                }
                                            }
                                            catch (BeefcakeException be)
                                            {
                                                Utils.showShortToast(WorkoutCreateEditActivity.this, be.getMessage());
                                                finish();
                                            }
                                            finish();
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Cancel leaves the logs as they were; the workout
                                            // itself is already saved.
                                            finish();
                                        }
                                    })
                                    .show();
                        }
                        else
                        {
                            finish();
                        }
                    }
                    else { // No workout id was passed, so a new workout is created.

                        // A new workout starts with an empty item list and takes its color from
                        // the picker's tag.
                        Workout workout = new Workout();
                        workout.setName(etWorkoutName.getText().toString());
                        workout.setDescription(etWorkoutDescription.getText().toString());
                        workout.setColor((int) ivColorPicker.getTag()); // We stored the color int value in the tag.

                        List<WorkoutItem> workoutItems = new ArrayList<>();

                        WorkoutExt workoutExt = new WorkoutExt();
                        workoutExt.setWorkout(workout);
                        workoutExt.setWorkoutItems(workoutItems);
                        workoutBl.addWorkout(workoutExt);

                        Utils.showShortToast(WorkoutCreateEditActivity.this, getString(R.string.workout_create_succesfully_created));

                        finish();
                    }

                } catch (BeefcakeException be) {
                    // A failure while saving or loading the logs shows its message and keeps the
                    // screen open with the entered values.
                    Utils.showShortToast(WorkoutCreateEditActivity.this, be.getMessage());
                }
            }
        });

        // The tag is still empty only before the fields have been filled for the first time.
        boolean firstLoad = ivColorPicker.getTag() == null;

        if (firstLoad) {
            // Default color for a new workout; in edit mode the loaded color replaces it further
            // down.
            applyColor(WorkoutColor.ORANGE.getValue());
        }

        ivColorPicker.setOnClickListener(new View.OnClickListener() {

            // One listener shared by all nine swatches, created once per onResume and reused by
            // every dialog opened from this click listener.
            View.OnClickListener colorListener = new View.OnClickListener() {

                WorkoutColor selectedColor = WorkoutColor.ORANGE;

                @Override
                public void onClick(View v) {
                    // Maps the tapped swatch's id to its color, and any other id falls back to
                    // orange. Example: tapping iv_color_blue applies WorkoutColor.BLUE.getValue()
                    // and then closes the dialog.
                    switch (v.getId()) {
                        case R.id.iv_color_orange:
                            selectedColor = WorkoutColor.ORANGE;
                            break;
                        case R.id.iv_color_red:
                            selectedColor = WorkoutColor.RED;
                            break;
                        case R.id.iv_color_yellow:
                            selectedColor = WorkoutColor.YELLOW;
                            break;
                        case R.id.iv_color_green:
                            selectedColor = WorkoutColor.GREEN;
                            break;
                        case R.id.iv_color_blue:
                            selectedColor = WorkoutColor.BLUE;
                            break;
                        case R.id.iv_color_purple:
                            selectedColor = WorkoutColor.PURPLE;
                            break;
                        case R.id.iv_color_lightgrey:
                            selectedColor = WorkoutColor.LIGHTGREY;
                            break;
                        case R.id.iv_color_grey:
                            selectedColor = WorkoutColor.GREY;
                            break;
                        case R.id.iv_color_black:
                            selectedColor = WorkoutColor.BLACK;
                            break;
                        default:
                            selectedColor = WorkoutColor.ORANGE;
                            break;
                    }

                    applyColor(selectedColor.getValue());

                    dialog.dismiss();
                }
            };

            @Override
            public void onClick(View v) {
                // A fresh dialog on each click, stored in the field so colorListener can dismiss
                // it; tapping outside or pressing back cancels it without changing the color.
                dialog = new Dialog(WorkoutCreateEditActivity.this, R.style.ColorDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.dialog_color_picker);

                ImageView iv1 = (ImageView) dialog.findViewById(R.id.iv_color_orange);
                // Each swatch is painted with Color.workoutColorToInt and routed to the shared
                // listener; the ids here must match the cases in colorListener's switch.
                iv1.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.ORANGE));
                iv1.setOnClickListener(colorListener);

                ImageView iv2 = (ImageView) dialog.findViewById(R.id.iv_color_yellow);
                iv2.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.YELLOW));
                iv2.setOnClickListener(colorListener);

                ImageView iv3 = (ImageView) dialog.findViewById(R.id.iv_color_red);
                iv3.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.RED));
                iv3.setOnClickListener(colorListener);

                ImageView iv4 = (ImageView) dialog.findViewById(R.id.iv_color_green);
                iv4.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.GREEN));
                iv4.setOnClickListener(colorListener);

                ImageView iv5 = (ImageView) dialog.findViewById(R.id.iv_color_blue);
                iv5.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.BLUE));
                iv5.setOnClickListener(colorListener);

                ImageView iv6 = (ImageView) dialog.findViewById(R.id.iv_color_purple);
                iv6.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.PURPLE));
                iv6.setOnClickListener(colorListener);

                ImageView iv7 = (ImageView) dialog.findViewById(R.id.iv_color_lightgrey);
                iv7.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.LIGHTGREY));
                iv7.setOnClickListener(colorListener);

                ImageView iv8 = (ImageView) dialog.findViewById(R.id.iv_color_grey);
                iv8.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.GREY));
                iv8.setOnClickListener(colorListener);

                ImageView iv9 = (ImageView) dialog.findViewById(R.id.iv_color_black);
                iv9.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.BLACK));
                iv9.setOnClickListener(colorListener);

                dialog.show();
            }
        });

        // Fields are filled only on the first resume, so returning to the activity doesn't
        // overwrite unsaved edits.
        if (workoutId != -1 && firstLoad) {

            try {

                //Get the workoutExt for the workout id.
                WorkoutExt workoutExt = workoutBl.getWorkout(workoutId, true);

                //Set the edit text values
                etWorkoutName.setText(workoutExt.getWorkout().getName());
                // Puts the cursor after the last character of the name.
                Selection.setSelection(etWorkoutName.getText(), etWorkoutName.length());

                etWorkoutDescription.setText(workoutExt.getWorkout().getDescription());

                int workoutColor = workoutExt.getWorkout().getColor();

                // A stored color of -1 is treated as unset and shown as orange; any other value is
                // applied as is, so the tag holds a color before save can run.
                if (workoutColor != -1) {

                    applyColor(workoutColor);

                } else {
                    //Fall back to orange when no color is set
                    applyColor(WorkoutColor.ORANGE.getValue());
                }

            } catch (ObjectNotFoundException onfe) {
                // If the workout can't be found, the message is shown and the screen closes
                // instead of offering an edit.
                Utils.showShortToast(this, onfe.getMessage());

                finish();
            }
        }
    }

    /**
     * This method will apply the color passed to the workoutcolor element of the UI.
     */
    final void applyColor(int colorValue)
    {
        // Paints the picker with Color.colorForIndex of the value and keeps the raw value in the
        // tag, which the save handler reads and the firstLoad check tests for null.
        ivColorPicker.setBackgroundColor(Color.colorForIndex(colorValue));
        ivColorPicker.setTag(colorValue);
    }
}
