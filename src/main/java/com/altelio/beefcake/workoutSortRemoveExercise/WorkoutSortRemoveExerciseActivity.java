/*
 * Lets the user reorder and remove the items of one workout in a drag-sortable list, then save or
 * discard the result. onCreate reads the workout id from the launching Intent and has Dagger
 * inject workoutItemBL and exerciseBL. onResume wires the two buttons and loads the items. The
 * activity and WorkoutSortRemoveExerciseAdapter share one list, so drops here and remove taps in
 * the adapter both change what Save passes to saveWorkoutItems.
 */
package com.altelio.beefcake.workoutSortRemoveExercise;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.mobeta.android.dslv.DragSortListView;
import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IWorkoutItemBL;
import com.altelio.beefcake.shared.WorkoutItemExt;
import com.altelio.beefcake.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class WorkoutSortRemoveExerciseActivity extends BeefcakeActivity {

    @Inject
    IWorkoutItemBL workoutItemBL;
    @Inject
    IExerciseBL exerciseBL;
    long workoutId;

    private DragSortListView exerciseList;
    List<WorkoutItemExt> workoutItems;
    WorkoutSortRemoveExerciseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bootstrap
        setContentView(R.layout.activity_sort_remove_workout_item);

        // Get the workoutId sent through an Intent
        workoutId = getIntent().getExtras().getLong("workoutId", -1);

        // The launching Intent must carry extras, because getExtras() is dereferenced directly; -1
        // is the default for a missing id.
        if (workoutId == -1){
            // finish() doesn't end this method, so the injection below still runs; onResume
            // repeats the -1 check before loading anything.
            finish();
        }

        BeefcakeApplication application = (BeefcakeApplication) getApplication();
        application.getAppComponent().getUiComponent().injectWorkoutSortRemoveExerciseActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Button buttonCancel = (Button) findViewById(R.id.cancel_sort_remove_workout_item);
        Button buttonSave = (Button) findViewById(R.id.save_sort_remove_workout_item);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity closes in finally whether or not saving succeeds; a failure only
                // adds a toast with its message.
                try {
                    workoutItemBL.saveWorkoutItems(workoutId, workoutItems);
                } catch (BeefcakeException e) {
                    Utils.showShortToast(WorkoutSortRemoveExerciseActivity.this, e.getMessage());
                } finally {
                    finish();
                }
            }
        });

        // This runs on every resume, so the items are re-read and any unsaved reordering or
        // removal is replaced by the stored order.
        if (workoutId != -1){
            try {
                workoutItems = workoutItemBL.getWorkoutItems(workoutId);

                // Bind the list with data
                adapter = new WorkoutSortRemoveExerciseAdapter(this, workoutItems, exerciseBL);

                exerciseList = (DragSortListView) findViewById( R.id.exercise_list );
                if (exerciseList != null){
                    exerciseList.setAdapter(adapter);
                    exerciseList.setEmptyView(findViewById(R.id.empty_exercise_list));
                    // Row clicks have no listener and selection is off, so dragging and each row's
                    // remove control are the only ways to edit the list.
                    exerciseList.cancelDrag();
                    exerciseList.setChoiceMode(ListView.CHOICE_MODE_NONE);
                    exerciseList.setOnItemClickListener(null);

                    // Listen for drops
                    exerciseList.setDropListener(new DragSortListView.DropListener() {
                        @Override
                        public void drop(int picked, int dropped) {
                            WorkoutItemExt pickedItem = adapter.getItem(picked);
                            WorkoutItemExt droppedItem = adapter.getItem(dropped);

                            // The target index is read before the picked item is removed. Example:
                            // A,B,C,D with picked 0 and dropped 2 gives index 2; removing A leaves
                            // B,C,D, and inserting at 2 gives B,C,A,D. Picked 3 and dropped 1 puts
                            // D between A and B, and equal positions leave the order as it was.
                            int index = workoutItems.indexOf(droppedItem);
                            workoutItems.remove(pickedItem);
                            workoutItems.add(index, pickedItem);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            } catch (ObjectNotFoundException e) {
                Utils.showShortToast(this, e.getMessage());
                finish();
            }
        }
    }
}
