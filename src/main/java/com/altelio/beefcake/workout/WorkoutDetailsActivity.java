/*
 * Shows one workout, chosen by the "workoutId" intent extra, as a RecyclerView list, with a menu
 * for editing, deleting, copying and archiving it. onCreate binds the views, injects the
 * business-logic objects and the loader, and gives a DividerItemDecoration the selectedItems
 * array. onResume then fetches the workout and asks detailsLoader for its WorkoutDetails. The load
 * callback refills selectedItems in place, so the decoration sees the new positions, and then
 * either builds the adapter or hands it the new data. The listener fields are passed into the
 * adapter and start other activities, keyed by the workout id or by the clicked item's id.
 */
package com.altelio.beefcake.workout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exercise.ExerciseDetailsActivity;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutItemBL;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.statistics.StatisticsWorkoutActivity;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.views.DividerItemDecoration;
import com.altelio.beefcake.workoutAddExercise.WorkoutAddExerciseActivity;
import com.altelio.beefcake.workoutCreateEdit.WorkoutCreateEditActivity;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;
import com.altelio.beefcake.workoutLogList.WorkoutLogListActivity;
import com.altelio.beefcake.workoutSortRemoveExercise.WorkoutSortRemoveExerciseActivity;

public class WorkoutDetailsActivity extends BeefcakeActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.contentList) RecyclerView contentList;

    @Inject IExerciseBL exerciseBL;
    @Inject IWorkoutBL workoutBL;
    @Inject IWorkoutItemBL workoutItemBL;

    /**
     * Bound to AsyncTaskItemLoader by WorkoutDetailsModule; load(key, callback) hands the result
     * to onLoaded.
     */
    @Inject ItemLoader<Long, WorkoutDetails> detailsLoader;

    /**
     * Stays null until onResume fetches it, so the menu and archive code check for null before
     * reading it.
     */
    private WorkoutExt workout;

    /**
     * Created on the first load and reused afterwards, so its click listeners are supplied only
     * once.
     */
    WorkoutDetailsAdapter adapter;
    /**
     * Read once in onCreate and sent by the edit action and by each workout-level listener.
     */
    long workoutId;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_details);
        // Must follow setContentView, because binding looks up toolbar and contentList in the
        // inflated layout.
        ButterKnife.bind(this);

        // Inject dependencies
        BeefcakeApplication app = (BeefcakeApplication) getApplication();
        // Fills the @Inject fields here, before onResume uses workoutBL and detailsLoader.
        app.getAppComponent().getWorkoutDetailsComponent().inject(this);

        setSupportActionBar(toolbar);
        // Runs after setSupportActionBar, so the toolbar is the action bar being configured.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Retrieve data for RecyclerView
        context = this;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Falls back to -1 when the extra is absent.
        workoutId = extras.getLong("workoutId", -1);

        contentList.setLayoutManager(new LinearLayoutManager(this));

        // Do the sectioning...
        selectedItems = new SparseBooleanArray();

        // The decoration keeps this same array instance. The load callback must therefore refill
        // it in place with clear and put rather than assign a new array, or the decoration would
        // keep reading stale positions.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, selectedItems);
        contentList.addItemDecoration(itemDecoration);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Fetched again on each resume, so changes saved while another screen was open are
            // picked up. The copy action passes true here instead of false.
            workout = workoutBL.getWorkout(workoutId, false);
            // An unknown id gives no row rather than an exception.
            if (workout.getWorkout() == null) {
                // Caught below, where a toast is shown and the activity closes before the loader
                // is ever started.
                throw new ObjectNotFoundException("Workout was not found");
            }

            detailsLoader.load(workoutId, new ItemLoader.Callback<WorkoutDetails>() {
                @Override
                public void onLoaded(WorkoutDetails data) {
                    // Drops positions from the previous load, since the item counts may have
                    // changed.
                    selectedItems.clear();

                    int exercisesSize = data.getExercises().size();

                    int i;
                    // Marks positions 2 up to exercisesSize, which is every exercise row but the
                    // last. With 3 exercises, i takes 0 and 1, marking positions 2 and 3, and ends
                    // at 2. With 0 or 1 exercises nothing is marked and i stays 0.
                    for (i = 0; i < exercisesSize - 1; i++) {
                        selectedItems.put(i + 2, true);
                    }

                    // The recent section starts after the exercise rows and the section header rows
                    int recentOffset = i + 3;
                    int recentSize = data.getRecentItems().size();

                    // Marks recent rows from recentOffset + 2 and skips the last one. With 3
                    // exercises recentOffset is 5, so 4 recent items mark positions 7, 8 and 9.
                    // With either 0 or 1 exercises recentOffset is 3.
                    for (int j = recentOffset; j < recentSize - 1 + recentOffset; j++) {
                        selectedItems.put(j + 2, true);
                    }

                    // The first load builds the adapter with all six listeners and attaches it;
                    // later resumes only swap the data into the existing adapter.
                    if (adapter == null) {
                        adapter = new WorkoutDetailsAdapter(context,
                                data,
                                exerciseClickListener,
                                addExerciseClickListener,
                                sortExercisesClickListener,
                                recentClickListener,
                                logClickListener,
                                statsClickListener);
                        contentList.setAdapter(adapter);
                    } else {
                        adapter.setWorkoutDetails(data);
                    }
                }
            });

            // Makes onPrepareOptionsMenu run again, so the archive title matches the workout just
            // fetched. This runs right after load is requested, not inside the callback.
            invalidateOptionsMenu();

        } catch (ObjectNotFoundException ex) {

            // The screen cannot show a missing workout, so it reports the problem and closes.
            ex.printStackTrace();
            Utils.showShortToast(this, "Workout could not be loaded");
            finish();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The same entry both archives and unarchives; its title follows the current state.
        MenuItem archiveItem = menu.findItem(R.id.menu_item_archive);

        // While workout is null the title keeps the value inflated from the menu resource.
        if (workout != null) {
            if (workout.getWorkout().isArchived()) {
                archiveItem.setTitle(R.string.unarchive);
            } else {
                archiveItem.setTitle(R.string.archive);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.workout_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handledClick = true;
        // Every selection is tracked, including those passed on to the superclass.
        Utils.trackMenuItemClick(this, getClass(), item);

        // handledClick stays true for the cases below; only the default case asks the superclass.
        switch (item.getItemId()) {

            case R.id.menu_item_edit:

                Intent edit = new Intent(this, WorkoutCreateEditActivity.class);
                edit.putExtra("workoutId", workoutId);
                startActivity(edit);
                break;

            case R.id.menu_item_delete:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();

                // A custom layout whose two text lines are filled with the warning and the delete
                // question.
                View dialogView = inflater.inflate(R.layout.layout_dialog_delete, null);

                TextView title = (TextView) dialogView.findViewById(R.id.first_line);
                title.setText(R.string.warning);
                TextView message = (TextView) dialogView.findViewById(R.id.second_line);
                message.setText(R.string.delete_workout_question);

                builder.setView(dialogView).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        try {
                            workoutBL.deleteWorkout(workoutId);
                        }
                        catch (BeefcakeException ex) {
                            Utils.showShortToast(context, ex.getMessage());
                        }
                        finally {
                            // Runs whether or not the delete threw, so the screen closes either
                            // way; a failure only shows its message in a toast.
                            finish();
                        }
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                       // Do nothing
                    }
                }).show();
                break;

            case R.id.menu_item_copy:

                try {
                    // Fetched with true, unlike the false used in onResume, then renamed with the
                    // copy-of prefix and added as a new workout.
                    WorkoutExt fullWorkout = workoutBL.getWorkout(workoutId, true);
                    fullWorkout.getWorkout().setName(getString(R.string.copy_of) + " " + fullWorkout.getWorkout().getName());
                    workoutBL.addWorkout(fullWorkout);
                    Utils.showShortToast(this, "Workout was copied");
                }
                catch (BeefcakeException ex) {
                    Utils.showShortToast(this, "Workout could not be copied");
                }
                finally {
                    // The activity closes after a successful copy and after a failed one alike.
                    finish();
                }
                break;

            case R.id.menu_item_archive:

                if (workout == null) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                // Flips the current flag. The in-memory workout is changed before the update, so
                // the object passed to updateWorkout carries the new value.
                boolean archived = (workout.getWorkout().isArchived()) ? false : true;
                workout.getWorkout().setArchived(archived);

                try {
                    workoutBL.updateWorkout(workout, false);
                    sb.append(getString(R.string.workout));
                    sb.append(" ");
                    if (archived) {
                        sb.append(getString(R.string.archived).toLowerCase());

                    } else {
                        sb.append(getString(R.string.unarchived).toLowerCase());
                    }
                    Utils.showShortToast(this, sb.toString());

                } catch (BeefcakeException bex) {
                    Log.d(Utils.logTag, bex.getMessage());
                    // Restores the old flag so the in-memory workout matches what was stored.
                    workout.getWorkout().setArchived(!archived);
                    Utils.showShortToast(this, "Workout could not be updated");
                }
                // Closes whether the update succeeded or not.
                finish();
                break;

            // The up arrow enabled in onCreate simply closes this screen.
            case android.R.id.home :
                finish();
                break;

            default:
                handledClick = super.onOptionsItemSelected(item);
        }

        return handledClick;
    }

    /**
     * Adapter positions that the shared DividerItemDecoration reads. Marked positions map to true;
     * unmarked ones have no key.
     */
    SparseBooleanArray selectedItems;
    /**
     * This activity itself, set in onCreate and used inside the anonymous callbacks to build the
     * adapter and show toasts.
     */
    Context context;

    // On click launch ExerciseDetailsActivity
    WorkoutDetailsAdapter.OnExerciseListItemClickedListener exerciseClickListener =
            new WorkoutDetailsAdapter.OnExerciseListItemClickedListener() {
        @Override
        public void onItemClicked(long exerciseId) {
            // The exercise id goes under "id", unlike the workout-level listeners, which use
            // "workoutId".
            Intent detailsIntent = new Intent(WorkoutDetailsActivity.this, ExerciseDetailsActivity.class);
            detailsIntent.putExtra("id", exerciseId);
            startActivity(detailsIntent);

        }
    };

    // On click launch WorkoutAddExerciseActivity
    View.OnClickListener addExerciseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent addExerciseIntent = new Intent(WorkoutDetailsActivity.this, WorkoutAddExerciseActivity.class);
            // workoutId is read at click time, not when this field is built. Field initializers
            // run before onCreate assigns it.
            addExerciseIntent.putExtra("workoutId", workoutId);
            startActivity(addExerciseIntent);
        }
    };

    // On click launch WorkoutSortRemoveExerciseActivity
    View.OnClickListener sortExercisesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent sortIntent = new Intent(WorkoutDetailsActivity.this, WorkoutSortRemoveExerciseActivity.class);
            // Uses the same "workoutId" key as the edit action and the log and stats listeners.
            sortIntent.putExtra("workoutId", workoutId);
            startActivity(sortIntent);
        }
    };

    // On click launch WorkoutLogDetailsActivity
    WorkoutDetailsAdapter.OnRecentListItemClickedListener recentClickListener =
            new WorkoutDetailsAdapter.OnRecentListItemClickedListener() {

        @Override
        public void onItemClicked(long logId) {

            Intent logDetailsIntent = new Intent(WorkoutDetailsActivity.this, WorkoutLogDetailsActivity.class);
            // Passes the clicked log entry's id under "id".
            logDetailsIntent.putExtra("id", logId);
            startActivity(logDetailsIntent);
        }
    };

    // On click launch WorkoutLogListActivity
    View.OnClickListener logClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent logIntent = new Intent(WorkoutDetailsActivity.this, WorkoutLogListActivity.class);
            logIntent.putExtra("workoutId", workoutId);
            startActivity(logIntent);
        }
    };

    // On click launch StatisticsWorkoutActivity
    View.OnClickListener statsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent statsIntent = new Intent(WorkoutDetailsActivity.this, StatisticsWorkoutActivity.class);
            statsIntent.putExtra("workoutId", workoutId);
            startActivity(statsIntent);
        }
    };
}
