/*
 * Screen for editing the free-text comment of one workout log, identified by the "workoutLogId"
 * intent extra. onCreate binds the views, gets the business-layer object injected and sets up the
 * toolbar. On a fresh start it runs LoadCommentTask, which reads the log off the main thread and
 * fills the text field. Tapping save starts SaveTask with the field's current text. SaveTask
 * reloads the log, replaces its comment and writes it back, then closes the screen on success or
 * shows a toast on failure. Both tasks use the workoutLogId field and workoutLogBL, so both must
 * be set before either task starts.
 */
package com.altelio.beefcake.workoutLogComment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Utils;

import javax.inject.Inject;

public class WorkoutLogCommentActivity extends BeefcakeActivity {

    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    IWorkoutLogBL workoutLogBL;

    /**
     * Set once in onCreate from the intent extra, and -1 when the extra is absent; both tasks pass
     * it unchanged to getWorkoutLog.
     */
    private long workoutLogId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_log_comment);
        // Views must be bound before the toolbar is set up below, and injection must finish before
        // LoadCommentTask runs, since that task calls workoutLogBL.
        ButterKnife.bind(this);
        ((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectWorkoutLogCommentActivity(this);

        workoutLogId = getIntent().getLongExtra("workoutLogId", -1);

        toolbar.setTitle(R.string.workout_log_comment_title);
        toolbar.inflateMenu(R.menu.menu_save);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    boolean handled = false;
                    if (item.getItemId() == R.id.menu_save) {
                        handled = true;
                        // The text is read here on the main thread at tap time, so the background
                        // task works on a snapshot and never touches the view. Each tap starts a
                        // new task, so repeated taps run several saves.
                        new SaveTask(editComment.getText().toString()).execute();
                    }
                    return handled;
                }
        });

        // The load runs only on a fresh start. After recreation it is skipped, so whatever the
        // field then holds is not replaced by the stored comment.
        if (savedInstanceState == null) {
            new LoadCommentTask().execute();
        }
    }

    private class LoadCommentTask extends AsyncTask<Void, Void, String> {

        @Override
        @SuppressWarnings("MagicNumber")
        protected String doInBackground(Void... params) {
            return loadComment();
        }

        @Override
        protected void onPostExecute(String commentText) {
            super.onPostExecute(commentText);

            // A null result means the log could not be found, which loadComment has already
            // logged, and the field is left as it was.
            if (commentText != null) {
                editComment.setText(commentText);
            }
        }

        private String loadComment() {
            String comment = null;
            try {
                WorkoutLogExt workoutLogExt = workoutLogBL.getWorkoutLog(workoutLogId, false);

                comment = workoutLogExt.getWorkoutLog().getComment();
            } catch (ObjectNotFoundException e) {
                Log.e("WorkoutLogComment", "Could not get comment", e);
            }

            return comment;
        }
    }

    private class SaveTask extends AsyncTask<Void, Void, Boolean> {

        private final String comment;

        public SaveTask(String comment) {
            this.comment = comment;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return saveComment();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // False covers both a log that could not be loaded and an update that threw. In either
            // case the screen stays open with the typed text still in the field.
            if (!result) {
                Utils.showShortToast(WorkoutLogCommentActivity.this, getString(R.string.error_set_comment));
            } else {
                finish();
            }
        }

        private Boolean saveComment() {
            WorkoutLogExt workoutLogExt;
            try {
                // The log is read again here rather than reusing the one LoadCommentTask read, so
                // the update starts from the stored state at save time. A missing log returns
                // false, which leads to the error toast.
                workoutLogExt = workoutLogBL.getWorkoutLog(workoutLogId, false);
            } catch (ObjectNotFoundException e) {
                Log.e("WorkoutLogComment", "Can't load workout log to save", e);
                return false;
            }

            // Only the comment changes; every other value of the loaded log is written back as it
            // was loaded.
            workoutLogExt.getWorkoutLog().setComment(comment);

            try {
                workoutLogBL.updateWorkoutLog(workoutLogExt, false);
            } catch (BeefcakeException e) {
                Log.e("WorkoutLogComment", "Can't save workout log comment", e);
                return false;
            }

            return true;
        }
    }
}
