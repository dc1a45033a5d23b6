/*
 * Lets the user pick exercises and add them to one workout, building on
 * WorkoutAddExerciseBaseActivity. The workout id is read from the arguments bundle and reported to
 * the base class as the parent id. When the checked exercises are added, each becomes a
 * WorkoutItem appended to the loaded workout, which is then saved through the injected workoutBL.
 */
package com.altelio.beefcake.workoutAddExercise;

import android.os.Bundle;
import android.util.Log;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class WorkoutAddExerciseActivity
    extends WorkoutAddExerciseBaseActivity {

    @Inject IWorkoutBL workoutBL;

    /* variables */
    private long workoutId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs only after super.onCreate returns, so workoutBL is still null during
        // anything the base class does inside its own onCreate.
        super.onCreate(savedInstanceState);


        // initialize dependencies
        ((BeefcakeApplication)getApplication()).getAppComponent().getUiComponent().injectWorkoutAddExerciseActivity(this);
    }


    /**
     * Load the arguments
     *
     * @param args the args to load
     */
    @Override
    protected final void loadArguments(Bundle args) {
        // A missing key yields -1. finish() only ends the activity later; this method still
        // returns and workoutId stays -1.
        this.workoutId = args.getLong("workoutId", -1);

        if (this.workoutId == -1) {
            Log.e(Utils.logTag, "Problem when entering add exercise mode");
            finish();
        }
    }

    @Override
    protected final long getParentId() {
        return this.workoutId;
    }

    @Override
    protected final void addSelectedExercises(List<ExerciseExt> checkedExercises)
            throws BeefcakeException {
        WorkoutExt workout = this.workoutBL.getWorkout(this.workoutId, true);

        for (ExerciseExt exercise: checkedExercises) {
            // Unchecked entries are skipped, so only checked exercises get a WorkoutItem, and each
            // new item carries just the workout id and the exercise id.
            if (exercise.isChecked()) {
                WorkoutItem item = new WorkoutItem();
                item.setWorkoutId(this.workoutId);
                item.setExerciseId(exercise.getExercise().getId());

                workout.getWorkoutItems().add(item);
            }

            // save to database
            try {
                // The BeefcakeException is rethrown after logging, so addSelectedExercises stops
                // at the first failed save.
                this.workoutBL.updateWorkout(workout, true);
            } catch (BeefcakeException e) {
                // A failed save is logged and passed on, so the screen tells the user.
                Log.e(Utils.logTag, e.getMessage());
                throw e;
            }
        }
    }
}
