/*
 * Shows the confirmation dialog for finishing a workout log, with five option rows, each a
 * checkbox inside a clickable container. onCreateDialog builds the dialog with every row hidden.
 * onActivityCreated then loads a FinishDialogInfo for the log id passed to newInstance, shows only
 * the rows that info allows and pre-checks them from the default SharedPreferences. On the
 * positive button the five states are written back under the same preference keys and passed to
 * the host activity's OnFinishWorkoutLogListener as a FinishDialogCheckedData. The key strings
 * appear on both the read and write paths, so they must stay identical for the remembered defaults
 * to work.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.util.ItemLoader;

import javax.inject.Inject;

public class FinishWorkoutLogDialogFragment extends DialogFragment {

    /**
     * The five checkboxes whose states are saved and reported on confirm. ButterKnife fills these,
     * and the containers and titles below, in onCreateDialog, so they are null before that.
     */
    @BindView(R.id.save_workout_changes_to_current_routine) CheckBox saveChangesToCurrentRoutine;
    @BindView(R.id.save_workout_changes_to_new_routine) CheckBox saveChangesToNewRoutine;
    @BindView(R.id.delete_exercise_logs_with_empty_sets) CheckBox deleteExerciseLogsWithEmptySets;
    @BindView(R.id.share_to_facebook) CheckBox shareToFacebook;
    @BindView(R.id.backup_to_database) CheckBox backupToDatabase;

    /**
     * Injected in onCreate through the dialog component. FinishWorkoutLogDialogModule binds it to
     * the AsyncTaskItemLoader it receives, and it returns the FinishDialogInfo for workoutLogId
     * through a callback.
     */
    @Inject ItemLoader<Long, FinishDialogInfo> loader;

    /**
     * Rows wrapping each checkbox. A row's visibility decides whether that option is offered, and
     * a click on the row toggles its checkbox.
     */
    @BindView(R.id.save_workout_changes_to_current_routine_container) View saveChangesToCurrentRoutineContainer;
    @BindView(R.id.save_workout_changes_to_new_routine_container) View saveChangesToNewRoutineContainer;
    @BindView(R.id.delete_exercise_logs_with_empty_sets_container) View deleteExerciseLogsWithEmptySetsContainer;
    @BindView(R.id.share_to_facebook_container) View shareToFacebookContainer;
    @BindView(R.id.backup_to_database_container) View backupToDatabaseContainer;

    /**
     * Labels whose text the image click handlers flip between two strings; the flip never changes
     * any checkbox.
     */
    @BindView(R.id.save_workout_changes_to_current_routine_title) TextView saveChangedToCurrentRoutineTitle;
    @BindView(R.id.save_workout_changes_to_new_routine_title) TextView saveChangesToNewRoutineTitle;
    @BindView(R.id.delete_exercise_logs_with_empty_sets_title) TextView deleteExerciseLogsWithEmptySetsTitle;
    @BindView(R.id.share_to_facebook_title) TextView shareToFacebookTitle;
    @BindView(R.id.backup_to_database_title) TextView backupToDatabaseTitle;

    /**
     * Read from the arguments in onCreate; it is positive whenever the fragment was created by
     * newInstance.
     */
    private long workoutLogId;
    /**
     * The host activity, set in onAttach; its onFinish runs when the positive button is pressed.
     */
    private OnFinishWorkoutLogListener listener;

    /**
     * Stores the id in the arguments bundle so it survives the framework recreating the fragment.
     * Ids of 0 or below throw IllegalArgumentException; for example, newInstance(0) fails before
     * any fragment is made.
     */
    public static FinishWorkoutLogDialogFragment newInstance(long workoutLogId) {
        if (workoutLogId <= 0) {
            throw new IllegalArgumentException("workoutLogId is not valid: " + workoutLogId);
        }
        FinishWorkoutLogDialogFragment fragment = new FinishWorkoutLogDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("workoutLogId", workoutLogId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast makes implementing OnFinishWorkoutLogListener a precondition for the host; any
        // other activity fails here with ClassCastException.
        this.listener = (OnFinishWorkoutLogListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in newInstance. Injection must happen here so that
        // loader is set before onActivityCreated uses it.
        this.workoutLogId = getArguments().getLong("workoutLogId");
        ((BeefcakeApplication) getActivity().getApplication()).getAppComponent().getFinishWorkoutLogDialogComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No option is offered until the loader's info arrives in onActivityCreated and reveals
        // the allowed rows.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_finish_workout_log_title);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View root = inflater.inflate(R.layout.dialog_finish_workout_log, null);
        // Binding has to come before the visibility calls below, which use the fields it fills.
        ButterKnife.bind(this, root);
        deleteExerciseLogsWithEmptySetsContainer.setVisibility(View.GONE);
        saveChangesToNewRoutineContainer.setVisibility(View.GONE);
        saveChangesToCurrentRoutineContainer.setVisibility(View.GONE);
        shareToFacebookContainer.setVisibility(View.GONE);
        backupToDatabaseContainer.setVisibility(View.GONE);
        return builder.setView(root)
                .setPositiveButton(R.string.dialog_finish_workout_log_title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Saving preferences for next time
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        // These values become the pre-checked states of the visible rows the next
                        // time onLoaded runs. apply writes in the background, so the listener call
                        // below does not wait for the write.
                        prefs.edit()
                                .putBoolean("SAVE_WORKOUT_CHANGES_TO_CURRENT_ROUTINE_ON_WORKOUT_FINISH", saveChangesToCurrentRoutine.isChecked())
                                .putBoolean("SAVE_WORKOUT_CHANGES_TO_NEW_ROUTINE_ON_WORKOUT_FINISH", saveChangesToNewRoutine.isChecked())
                                .putBoolean("DELETE_NOT_STARTED_EXERCISES_ON_WORKOUT_FINISH", deleteExerciseLogsWithEmptySets.isChecked())
                                .putBoolean("SHARE_TO_FACEBOOK_ON_WORKOUT_FINISH", shareToFacebook.isChecked())
                                .putBoolean("CREATE_DB_BACKUP_ON_WORKOUT_FINISH", backupToDatabase.isChecked())
                                .apply();
                        // Sending data back to dialog's listener
                        FinishDialogCheckedData checkedData = new FinishDialogCheckedData();
                        // The checkboxes are read again instead of reusing the saved values; both
                        // reads come from the same widgets within one click, so they match.
                        checkedData.setSaveChangesToCurrentRoutine(saveChangesToCurrentRoutine.isChecked());
                        checkedData.setSaveChangesToNewRoutine(saveChangesToNewRoutine.isChecked());
                        checkedData.setDeleteExerciseLogsWithEmptySets(deleteExerciseLogsWithEmptySets.isChecked());
                        checkedData.setShareToFacebook(shareToFacebook.isChecked());
                        checkedData.setBackupToDatabase(backupToDatabase.isChecked());
                        // Only hands the choices to the activity set in onAttach; this fragment
                        // performs none of the chosen actions itself.
                        listener.onFinish(checkedData);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The callback uses getActivity() for preferences and the views bound in onCreateDialog,
        // so the load starts only once both exist.
        loader.load(workoutLogId, new ItemLoader.Callback<FinishDialogInfo>() {
            @Override
            public void onLoaded(FinishDialogInfo info) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // Each of the five blocks follows one rule. When the info flag is false, the row
                // is hidden and its checkbox forced off. Otherwise the row is shown and the
                // checkbox takes the stored preference, defaulting to false. For example,
                // getHasExerciseLogs() true with DELETE_NOT_STARTED_EXERCISES_ON_WORKOUT_FINISH
                // saved as true shows this row checked, while a false flag gives a hidden,
                // unchecked row whatever was saved.
                deleteExerciseLogsWithEmptySetsContainer.setVisibility(info.getHasExerciseLogs()
                        ? View.VISIBLE : View.GONE);
                if (!info.getHasExerciseLogs()) {
                    deleteExerciseLogsWithEmptySets.setChecked(false);
                } else {
                    boolean checked = prefs.getBoolean("DELETE_NOT_STARTED_EXERCISES_ON_WORKOUT_FINISH", false);
                    deleteExerciseLogsWithEmptySets.setChecked(checked);
                }
                // getSaveAsTemplate gates the new-routine row.
                saveChangesToNewRoutineContainer.setVisibility(info.getSaveAsTemplate() ? View.VISIBLE : View.GONE);
                if (!info.getSaveAsTemplate()) {
                    saveChangesToNewRoutine.setChecked(false);
                } else {
                    boolean checked = prefs.getBoolean("SAVE_WORKOUT_CHANGES_TO_NEW_ROUTINE_ON_WORKOUT_FINISH", false);
                    saveChangesToNewRoutine.setChecked(checked);
                }
                // getWorkoutChanged gates the current-routine row, so saving to the current
                // routine is offered only when the info reports a change.
                saveChangesToCurrentRoutineContainer.setVisibility(info.getWorkoutChanged() ? View.VISIBLE : View.GONE);
                if (!info.getWorkoutChanged()) {
                    saveChangesToCurrentRoutine.setChecked(false);
                } else {
                    boolean checked = prefs.getBoolean("SAVE_WORKOUT_CHANGES_TO_CURRENT_ROUTINE_ON_WORKOUT_FINISH", false);
                    saveChangesToCurrentRoutine.setChecked(checked);
                }
                // getFacebookInstalled gates the share row.
                shareToFacebookContainer.setVisibility(info.getFacebookInstalled() ? View.VISIBLE : View.GONE);
                if (!info.getFacebookInstalled()) {
                    shareToFacebook.setChecked(false);
                } else {
                    boolean checked = prefs.getBoolean("SHARE_TO_FACEBOOK_ON_WORKOUT_FINISH", false);
                    shareToFacebook.setChecked(checked);
                }
                // getProVersion gates the backup row.
                backupToDatabaseContainer.setVisibility(info.getProVersion() ? View.VISIBLE : View.GONE);
                if (!info.getProVersion()) {
                    backupToDatabase.setChecked(false);
                } else {
                    boolean checked = prefs.getBoolean("CREATE_DB_BACKUP_ON_WORKOUT_FINISH", false);
                    backupToDatabase.setChecked(checked);
                }
            }
        });
    }

    /**
     * This and the next four handlers make the whole row a touch target for its checkbox; the
     * listeners that FinishWorkoutLogDialogFragment_ViewBinding attaches call them.
     */
    @OnClick(R.id.save_workout_changes_to_current_routine_container)
    public void onSaveWorkoutChangesToCurrentRoutineContainerClicked() {
        saveChangesToCurrentRoutine.toggle();
    }

    @OnClick(R.id.save_workout_changes_to_new_routine_container)
    public void onSaveWorkoutChangesToNewRoutineContainerClicked() {
        saveChangesToNewRoutine.toggle();
    }

    @OnClick(R.id.delete_exercise_logs_with_empty_sets_container)
    public void onDeleteExerciseLogWithEmptySetsContainerClicked() {
        deleteExerciseLogsWithEmptySets.toggle();
    }

    @OnClick(R.id.share_to_facebook_container)
    public void onShareToFacebookContainerClicked() {
        shareToFacebook.toggle();
    }

    @OnClick(R.id.backup_to_database_container)
    public void onBackupToDatabaseContainerClicked() {
        backupToDatabase.toggle();
    }

    /**
     * Switches the title to the checked string only when it currently equals the not-checked
     * string; any other text, including whatever the layout starts with, becomes the not-checked
     * string.
     */
    @OnClick(R.id.save_workout_changes_to_current_routine_image)
    public void onSaveChangesToCurrentRoutineImageClicked() {
        String notChecked = getString(R.string.dialog_finish_workout_log_checkbox_not_checked_title);
        if (saveChangedToCurrentRoutineTitle.getText().equals(notChecked))
            saveChangedToCurrentRoutineTitle.setText(getString(R.string.dialog_finish_workout_log_checkbox_checked_title));
        else
            saveChangedToCurrentRoutineTitle.setText(notChecked);
    }

    /**
     * Same switch for the new-routine title, using its own pair of strings.
     */
    @OnClick(R.id.save_workout_changes_to_new_routine_image)
    public void onSaveChangedToNewRoutineImageClicked() {
        String notChecked = getString(R.string.dialog_finish_workout_log_new_routine_not_checked_title);
        if (saveChangesToNewRoutineTitle.getText().equals(notChecked))
            saveChangesToNewRoutineTitle.setText(getString(R.string.dialog_finish_workout_log_new_routine_checked_title));
        else
            saveChangesToNewRoutineTitle.setText(notChecked);
    }

    /**
     * Here the value held in notChecked is the delete_empty_sets_checked_title string. Matching
     * text changes to the not_checked_title string, and anything else changes back.
     */
    @OnClick(R.id.delete_exercise_logs_with_empty_sets_image)
    public void onDeleteExerciseLogsWithEmptySetsImageClicked() {
        String notChecked = getString(R.string.dialog_finish_workout_log_delete_empty_sets_checked_title);
        if (deleteExerciseLogsWithEmptySetsTitle.getText().equals(notChecked))
            deleteExerciseLogsWithEmptySetsTitle.setText(getString(R.string.dialog_finish_workout_log_delete_empty_sets_not_checked_title));
        else
            deleteExerciseLogsWithEmptySetsTitle.setText(notChecked);
    }

    /**
     * The share title alternates between the keep_exerciselogs and dont_keep_exerciselogs strings.
     */
    @OnClick(R.id.share_to_facebook_image)
    public void onShareToFacebookImageClicked() {
        String notChecked = getString(R.string.dialog_finish_workout_log_keep_exerciselogs_title);
        if (shareToFacebookTitle.getText().equals(notChecked))
            shareToFacebookTitle.setText(getString(R.string.dialog_finish_workout_log_dont_keep_exerciselogs_title));
        else
            shareToFacebookTitle.setText(notChecked);
    }

    /**
     * The backup title alternates between the backup_to_database and dont_backup_to_database
     * strings.
     */
    @OnClick(R.id.backup_to_database_image)
    public void onBackupToDatabaseImageClicked() {
        String notChecked = getString(R.string.dialog_finish_workout_log_backup_to_database_title);
        if (backupToDatabaseTitle.getText().equals(notChecked))
            backupToDatabaseTitle.setText(getString(R.string.dialog_finish_workout_log_dont_backup_to_database_title));
        else
            backupToDatabaseTitle.setText(notChecked);
    }

    /**
     * The onAttach cast requires the host activity to implement this. onFinish receives the
     * checkbox states once for each press of the positive button.
     */
    public interface OnFinishWorkoutLogListener {
        void onFinish(FinishDialogCheckedData data);
    }
}
