/*
 * Lets the user reorder and remove the exercise logs of one workout log. onCreate reads the
 * workoutLogId extra and has the application's UI component inject the business-logic fields.
 * onResume then wires the cancel and save buttons, loads the logs into a
 * WorkoutLogSortRemoveExerciseAdapter, and sets up drag-and-drop on the list. The adapter is built
 * on the same exerciseLogs list that the drop listener reorders and that save passes to
 * saveExerciseLogs. Whatever order and removals the list holds when save is tapped are therefore
 * what is saved.
 */
package com.altelio.beefcake.workoutLogSortRemoveExercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mobeta.android.dslv.DragSortListView;
import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.util.Utils;

import java.util.List;

public class WorkoutLogSortRemoveExerciseActivity extends BeefcakeActivity {
    /**
     * The members injector assigns these during onCreate, so they are null before that call. They
     * are package-private so the injector class can write them.
     */
    IExerciseLogBL exerciseLogBL;
    IWorkoutLogBL workoutLogBL;
    /**
     * -1 means no workoutLogId extra was supplied.
     */
    long workoutLogId;
    WorkoutLogSortRemoveExerciseAdapter adapter;
    private DragSortListView exerciseListView;
    /**
     * Filled in onResume and shared with the adapter and the drop listener. Its contents at save
     * time are exactly what saveExerciseLogs receives.
     */
    List<ExerciseLogExt> exerciseLogs;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903233);

        Bundle extras = getIntent().getExtras();
        workoutLogId = extras.getLong("workoutLogId", -1);
        // finish does not return from onCreate, so the injection below still runs when the id is
        // missing.
        if (workoutLogId == -1) {
            finish();
        }

        ((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectWorkoutLogSortRemoveExerciseActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This setup is repeated on every resume, and each run replaces the previous click
        // listeners, list and adapter.
        Button cancelButton = (Button) findViewById(R.id.cancel);
        Button saveButton = (Button) findViewById(R.id.save);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of finally, the screen closes whether or not saving worked. On a
                // BeefcakeException, setResult is never reached, so the caller gets the default
                // canceled result and the user sees a toast.
                try {
                    exerciseLogBL.saveExerciseLogs(workoutLogId, exerciseLogs);
                    Intent data = new Intent();
                    setResult(RESULT_OK, data);
                } catch (BeefcakeException e) {
                    Utils.showShortToast(WorkoutLogSortRemoveExerciseActivity.this, e.getMessage());
                } finally {
                    finish();
                }
            }
        });

        if (workoutLogId != -1) {
            try {
                // Reloading on each resume rebuilds the list from storage, which replaces any
                // order or removals made before the pause that were not saved.
                exerciseLogs = exerciseLogBL.getExerciseLogs(workoutLogId, true);

                adapter = new WorkoutLogSortRemoveExerciseAdapter(this, exerciseLogs, exerciseLogBL);

                exerciseListView = (DragSortListView) findViewById(2131624563);

                if (exerciseListView != null) {
                    exerciseListView.setAdapter(adapter);
                    exerciseListView.setEmptyView(findViewById(2131624564));
                    // Any drag in progress is cancelled, rows cannot be checked, and clicks do
                    // nothing. Dragging and the delete icon are left as the only actions.
                    exerciseListView.cancelDrag();
                    exerciseListView.setChoiceMode(DragSortListView.CHOICE_MODE_NONE);
                    exerciseListView.setOnItemClickListener(null);
                    exerciseListView.setDropListener(new DragSortListView.DropListener() {
                        @Override
                        public void drop(int from, int to) {
                            // from and to are adapter positions, and the target index is read
                            // before the removal. Example: [A,B,C,D] with drop(0,2) gives itemTo C
                            // at index 2; removing A gives [B,C,D], and inserting at 2 gives
                            // [B,C,A,D]. drop(3,1) gives itemTo B at index 1, so the result is
                            // [A,D,B,C].
                            ExerciseLogExt itemFrom = adapter.getItem(from);
                            ExerciseLogExt itemTo = adapter.getItem(to);
                            int index = exerciseLogs.indexOf(itemTo);
                            exerciseLogs.remove(itemFrom);
                            exerciseLogs.add(index, itemFrom);
                            adapter.notifyDataSetChanged();

                        }
                    });
                }
            } catch (ObjectNotFoundException e) {
                // A missing workout log shows the exception message and closes the screen.
                Utils.showShortToast(this, e.getMessage());
                finish();
            }
        }
    }
}
