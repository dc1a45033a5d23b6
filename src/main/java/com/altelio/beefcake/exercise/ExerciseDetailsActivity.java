/*
 * Shows one exercise's details screen. The id from the launching intent is used to read the
 * exercise through exerciseBl in onResume, then to fetch its details and recent items through two
 * callback-based loaders into a RecyclerView adapter. Toolbar menu actions edit, delete, archive
 * or unarchive the exercise, and add or remove its picture. Adding a picture goes through a
 * storage permission request and an image picker, and the picker's result writes the path back.
 * Because onResume reloads everything, changes made on other screens show up when the user
 * returns. Dependencies are injected at the end of onCreate, before any data call runs.
 */
package com.altelio.beefcake.exercise;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.dataAccess.ExerciseBL;
import com.altelio.beefcake.dataAccess.WorkoutBL;
import com.altelio.beefcake.dataAccess.WorkoutItemBL;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exerciseCreateEdit.ExerciseCreateEditActivity;
import com.altelio.beefcake.exerciseLogList.ExerciseLogListActivity;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.WorkoutItemExt;
import com.altelio.beefcake.statistics.StatisticsExerciseActivity;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.views.DividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class ExerciseDetailsActivity extends AppCompatActivity {

    /**
     * ADD_EXERCISE_PHOTO and EDIT_EXERCISE tag activity results. Only the photo result is acted on
     * in onActivityResult; an edited exercise is picked up by the reload in onResume.
     */
    private static final int ADD_EXERCISE_PHOTO = 123;
    private static final int EDIT_EXERCISE = 246;
    /**
     * Routes the storage permission answer to onRequestPermissionsResult.
     */
    private static final int READ_STORAGE_PERMISSION = 1;

    /**
     * Taken from the intent extra "id" and always at least 1 once onCreate returns. It is passed
     * to child screens under the key "exerciseId".
     */
    long exerciseId;
    /**
     * Holds the copy read in onResume and stays null until then. The picture and archive menu
     * actions change this object in place and then save it.
     */
    private ExerciseExt exercise = null;

    /**
     * Assigned by the injector at the end of onCreate, so these are null before that call.
     */
    @Inject ItemLoader<Long, ExerciseDetails> exerciseDetailsLoader;
    @Inject ItemLoader<Long, List<RecentItem>> recentItemsLoader;
    @Inject ExerciseBL exerciseBl;
    @Inject WorkoutBL workoutBl;
    @Inject WorkoutItemBL workoutItemBl;

    /**
     * Passed to the divider decoration in onCreate, then cleared and refilled each time recent
     * items load.
     */
    SparseBooleanArray selectedPositions;
    /**
     * Created on the first details load and reused afterwards, so later loads only swap its data.
     */
    ExerciseDetailsAdapter adapter;

    /**
     * Set by ButterKnife.bind in onCreate and usable only after that call.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.content_list) RecyclerView contentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        if (intent == null) {
            throw new IllegalStateException("no intent was given");
        }

        // A missing extra yields -1, which the next check rejects along with 0 and negatives, so a
        // bad launch fails at once instead of showing an empty screen.
        exerciseId = intent.getLongExtra("id", -1);
        if (exerciseId < 1) {
            throw new IllegalArgumentException("invalid exercise id");
        }

        setContentView(R.layout.activity_exercise_details);
        // Must follow setContentView, because it looks up toolbar and content_list in the inflated
        // layout.
        ButterKnife.bind(this);

        // Set up action bar and buttons
        toolbar.setTitle(R.string.exerciseDetails);
        toolbar.setNavigationIcon(android.support.design.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.inflateMenu(R.menu.exercise_details_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem menuItem) {
                Utils.trackMenuItemClick(ExerciseDetailsActivity.this, getClass(), menuItem);
                boolean handled = false;

                switch (menuItem.getItemId()) {
                    case R.id.editExercise:
                        Intent intent = new Intent(ExerciseDetailsActivity.this, ExerciseCreateEditActivity.class);
                        intent.putExtra("exerciseId", exerciseId);
                        startActivityForResult(intent, EDIT_EXERCISE);
                        handled = true;
                        break;
                    case R.id.deleteExercise:
                        try {
                            // Lists the workout items that use this exercise so the confirmation
                            // can name the affected workouts. It writes one line per item, so a
                            // workout holding the exercise twice is listed twice.
                            final List<WorkoutItemExt> relatedItems = workoutItemBl.getItemsForExercise(exerciseId);
                            StringBuilder sb = new StringBuilder();

                            if (relatedItems.size() == 0) {
                                sb.append(getString(R.string.exerciseDeleteConfirm));
                            } else {
                                sb.append(getString(R.string.deletingThisExercise) + "\n");

                                for (WorkoutItemExt wi : relatedItems) {
                                    // Each workout is loaded only to read its name. An
                                    // ObjectNotFoundException here skips the dialog and closes the
                                    // screen through the outer catch.
                                    sb.append("\n - " + workoutBl.getWorkout(wi.getWorkoutItem().getWorkoutId(), false)
                                            .getWorkout().getName());
                                }
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(ExerciseDetailsActivity.this);
                            View view = getLayoutInflater().inflate(R.layout.dialog_confirmation, null);
                            ((TextView) view.findViewById(R.id.title)).setText(R.string.warning);
                            ((TextView) view.findViewById(R.id.content)).setText(sb);

                            builder
                                    .setView(view)
                                    .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                        // The screen closes in the finally block whether the
                                        // delete succeeded or threw.
                                        public void onClick(DialogInterface dialog, int id) {
                                            try {
                                                exerciseBl.delete(exerciseId);
                                            } catch (ObjectNotFoundException e) {
                                                Utils.showShortToast(ExerciseDetailsActivity.this, e.getMessage());
                                            } finally {
                                                finish();
                                            }
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        // Cancel only dismisses the dialog.
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    })
                                    .show();
                        } catch (ObjectNotFoundException e) {
                            Utils.showShortToast(ExerciseDetailsActivity.this, e.getMessage());
                            finish();
                        }

                        handled = true;
                        break;
                    case R.id.addPicture:
                        // Without storage read access it asks first, and
                        // onRequestPermissionsResult opens the picker once access is granted.
                        // Otherwise the picker opens at once.
                        if (ContextCompat.checkSelfPermission(ExerciseDetailsActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ExerciseDetailsActivity.this,
                                    new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE },
                                    READ_STORAGE_PERMISSION);
                        } else {
                            launchPicturePicker();
                        }

                        handled = true;
                        break;
                    case R.id.deleteImage:
                        try {
                            if (exercise != null) {
                                // An empty path means no picture, and updateMenuItems then hides
                                // the delete-image item.
                                exercise.getExercise().setPicturePath("");
                                exerciseBl.updateExercise(exercise, false);
                                // Reloads the adapter data so the removed picture disappears
                                // without waiting for onResume.
                                loadExerciseDetails();
                            }
                        } catch (BeefcakeException e) {
                            Utils.showShortToast(ExerciseDetailsActivity.this, e.getMessage());
                        }

                        updateMenuItems();
                        handled = true;
                        break;

                    case R.id.archiveExercise:
                        // Flips the flag: an archived exercise becomes unarchived, and the other
                        // way round.
                        boolean archive = exercise.getExercise().isArchived() ? false : true;
                        StringBuilder sb = new StringBuilder();

                        exercise.getExercise().setArchived(archive);
                        try {
                            exerciseBl.updateExercise(exercise, false);
                            // The toast capitalises the first letter of the exercise label, adds a
                            // space, then appends the lowercased archived or unarchived label.
                            sb.append(getString(R.string.exercise).substring(0, 1).toUpperCase()
                                    + getString(R.string.exercise).substring(1));
                            sb.append(" ");

                            if (archive) {
                                sb.append(getString(R.string.isArchived).toLowerCase());
                            } else {
                                sb.append(getString(R.string.isUnarchived).toLowerCase());
                            }

                            Utils.showShortToast(ExerciseDetailsActivity.this, sb.toString());
                        } catch (BeefcakeException e) {
                            Log.d(Utils.logTag, e.getMessage());
                            Utils.showShortToast(ExerciseDetailsActivity.this, e.getMessage());
                        }

                        // The screen closes after the toggle, even when the update failed and the
                        // error was shown.
                        finish();
                        handled = true;
                        break;
                }

                return handled;
            }
        });

        // Set up recycler view
        contentList.setLayoutManager(new LinearLayoutManager(this));
        // Created before any load so the recent-items callback can always clear and refill it.
        selectedPositions = new SparseBooleanArray();
        contentList.addItemDecoration(new DividerItemDecoration(this, selectedPositions));

        // Initialize dependency injection
        ((BeefcakeApplication) getApplication()).getAppComponent().getExerciseDetailsComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Load exercise data
        try {
            // Re-read on every resume so edits, picture changes and archive state made elsewhere
            // show up. The menu is updated before the details reload, and an
            // ObjectNotFoundException closes the screen.
            exercise = exerciseBl.getExercise(exerciseId);
            updateMenuItems();
            loadExerciseDetails();
        } catch (ObjectNotFoundException e) {
            Log.e(Utils.logTag, e.getMessage());
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // EDIT_EXERCISE matches no case and is ignored here.
        switch (requestCode) {
            case ADD_EXERCISE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // Turns the picked content URI into a file path. A null path means the image
                    // could not be resolved, so a toast is shown instead.
                    String path = Utils.getImagePath(this, data.getData());
                    if (path != null) {
                        try {
                            // Reads a fresh copy rather than using the field. onResume, which
                            // Android calls after this callback, reloads the screen so the new
                            // picture shows.
                            ExerciseExt exercise = exerciseBl.getExercise(exerciseId);
                            exercise.getExercise().setPicturePath(path);
                            exerciseBl.updateExercise(exercise, false);
                        } catch (BeefcakeException e) {
                            Log.e(Utils.logTag, e.getMessage());
                        }

                        // The event is tracked even when the update threw and was only logged.
                        Utils.trackCustomEvent(this, "Picture added");
                    } else {
                        Utils.showShortToast(this, getString(R.string.cannotReadPhoto));
                    }
                }
        }
    }

    private void loadExerciseDetails() {
        // Recent items are requested only inside the details callback, so the adapter already
        // exists when they arrive.
        exerciseDetailsLoader.load(exerciseId, new ItemLoader.Callback<ExerciseDetails>() {
            @Override
            public void onLoaded(ExerciseDetails details) {
                if (adapter == null) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // Display metrics reach the adapter only once, at creation; later loads keep
                    // them.
                    adapter = new ExerciseDetailsAdapter(ExerciseDetailsActivity.this, details, addPictureListener,
                            displayMetrics, exerciseClickListener, exerciseLogClickListener, statisticsClickListener);
                    contentList.setAdapter(adapter);
                } else {
                    adapter.setDetails(details);
                }

                recentItemsLoader.load(exerciseId, new ItemLoader.Callback<List<RecentItem>>() {
                    @Override
                    public void onLoaded(List<RecentItem> recentItems) {
                        selectedPositions.clear();
                        if (adapter != null) {
                            // Marks positions 4 through size+2 for the divider. With 3 recent
                            // items, i runs 2, 3, 4 and positions 4, 5, 6 are marked; with 0 or 1
                            // items nothing is marked.
                            for (int i = 2; i < recentItems.size() - 1 + 2; i++) {
                                selectedPositions.put(i + 2, true);
                            }

                            adapter.setRecentItems(recentItems);
                        }
                    }
                });
            }
        });
    }

    ExerciseDetailsAdapter.OnExerciseClickedListener exerciseClickListener = new ExerciseDetailsAdapter.OnExerciseClickedListener() {
    };

    ExerciseDetailsAdapter.OnAddPictureClickListener addPictureListener = new ExerciseDetailsAdapter.OnAddPictureClickListener() {
        @Override
        public void onAddPictureClick(String imagePath) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + imagePath), "image/*");
            startActivity(intent);
        }
    };

    /**
     * This listener and the log listener below both pass exerciseId under "exerciseId", the same
     * key the edit screen receives.
     */
    View.OnClickListener statisticsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(ExerciseDetailsActivity.this, StatisticsExerciseActivity.class);
            intent.putExtra("exerciseId", exerciseId);
            startActivity(intent);
        }
    };

    View.OnClickListener exerciseLogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(ExerciseDetailsActivity.this, ExerciseLogListActivity.class);
            intent.putExtra("exerciseId", exerciseId);
            startActivity(intent);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case READ_STORAGE_PERMISSION:
                // An empty grantResults array counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchPicturePicker();
                } else {
                    Utils.showShortToast(this, "You did not accept read access to phone storage so pictures cannot be added.");
                }
                break;
        }
    }

    private void launchPicturePicker() {
        // The chosen image comes back to onActivityResult under ADD_EXERCISE_PHOTO.
        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK);
        choosePictureIntent.setType("image/*");
        startActivityForResult(choosePictureIntent, ADD_EXERCISE_PHOTO);
    }

    /**
     * Sets the menu from the loaded exercise. The delete-image item shows only when a picture path
     * is set, edit and add-picture always show, and the archive item's title follows the archived
     * flag.
     */
    private void updateMenuItems() {
        MenuItem editExerciseMenu = toolbar.getMenu().findItem(R.id.editExercise);
        MenuItem addPictureMenu = toolbar.getMenu().findItem(R.id.addPicture);
        MenuItem deletePictureMenu = toolbar.getMenu().findItem(R.id.deleteImage);
        MenuItem archiveMenu = toolbar.getMenu().findItem(R.id.archiveExercise);

        if (Utils.isNullOrEmpty(exercise.getExercise().getPicturePath())) {
            editExerciseMenu.setVisible(true);
            deletePictureMenu.setVisible(false);
            addPictureMenu.setVisible(true);
        } else {
            editExerciseMenu.setVisible(true);
            deletePictureMenu.setVisible(true);
            deletePictureMenu.setTitle(R.string.deleteImage);
            addPictureMenu.setVisible(true);
        }

        if (exercise != null) {
            if (exercise.getExercise().isArchived()) {
                archiveMenu.setTitle(R.string.unarchiveExercise);
            } else {
                archiveMenu.setTitle(R.string.archiveExercise);
            }
        }
    }
}
