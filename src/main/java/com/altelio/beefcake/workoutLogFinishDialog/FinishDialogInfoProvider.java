/*
 * Works out the FinishDialogInfo for one workout log. provide checks the id and notes whether a
 * certain app package is installed. It then loads the log with its details and compares the log's
 * exercises with the items of its workout to decide whether the workout changed. Finally it checks
 * for exercise logs and asks the billing helper for pro status. On a missing object,
 * hasWorkoutChanged returns false, while loadWorkoutLog and hasExerciseLogs throw an
 * IllegalStateException.
 */
package com.altelio.beefcake.workoutLogFinishDialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.altelio.beefcake.billing.BillingHelper;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutItemBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.WorkoutItemExt;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.ItemProvider;
import com.altelio.beefcake.util.Utils;

import java.util.List;

public class FinishDialogInfoProvider implements ItemProvider {

	private final Context context;
	private final IWorkoutLogBL workoutLogBL;
    private final BillingHelper blingHelper;
	private final IExerciseLogBL exerciseLogBL;
	private final IWorkoutItemBL workoutItemBL;

    public FinishDialogInfoProvider(Context context, IWorkoutLogBL workoutLogBL, IExerciseLogBL exerciseLogBL, IWorkoutItemBL workoutItemBL, BillingHelper blingHelper) {
		this.context = context;
		this.workoutLogBL = workoutLogBL;
        this.blingHelper = blingHelper;
		this.exerciseLogBL = exerciseLogBL;
		this.workoutItemBL = workoutItemBL;
	}

    @Override
    public Object provide(Object object) {
        // The argument must be a Long; any other type fails this cast with a ClassCastException.
        Long workoutLogId = (Long) object;
        // Null, zero and negative ids are rejected before any lookup.
        if (workoutLogId == null || workoutLogId <= 0) {
            throw new IllegalArgumentException("workoutLogId is not valid: " + workoutLogId);
        }

        FinishDialogInfo result = new FinishDialogInfo();
        result.setFacebookInstalled(isFacebookInstalled());
        WorkoutLogExt workoutLog = loadWorkoutLog(workoutLogId);

        // hasWorkoutChanged is only called when the log has a workout; otherwise the log counts as
        // unchanged. Example: no workout gives workoutChanged false and saveAsTemplate true, and a
        // workout whose three items meet four exercise logs gives true for both.
        boolean workoutChanged = workoutLog.getWorkout() != null && hasWorkoutChanged(workoutLog);
        boolean saveAsTemplate = workoutChanged || workoutLog.getWorkout() == null;

        result.setSaveAsTemplate(saveAsTemplate);
        result.setWorkoutChanged(workoutChanged);
        result.setHasExerciseLogs(hasExerciseLogs(workoutLog));
        result.setProVersion(blingHelper.checkProStatus());

        return result;
    }

    private boolean hasWorkoutChanged(WorkoutLogExt workoutLog) {
        try {
            List<ExerciseLogExt> logExercises = exerciseLogBL.getExerciseLogs(workoutLog.getWorkoutLog().getId(), true);
            List<WorkoutItemExt> workoutItems = workoutItemBL.getWorkoutItems(workoutLog.getWorkout().getId());
            // Items and exercise logs are compared position by position; differing counts mean
            // changed without looking at any exercise.
            if (workoutItems.size() == logExercises.size()) {
                boolean isChanged = false;
                for (int i = 0; i < workoutItems.size(); i++) {
                    // An exercise log without an exercise never matches a routine item.
                    if (workoutItems.get(i).getExercise() == null || logExercises.get(i).getExercise() == null
                            || workoutItems.get(i).getExercise().getId() != logExercises.get(i).getExercise().getId()) {
                        isChanged = true;
                        break;
                    }
                }

                // Example: items A, B against logs A, C stop at index 1 and return true, while A,
                // B against A, B return false.
                return isChanged;
            }

            return true;
        } catch (ObjectNotFoundException e) {
            Log.e(Utils.logTag, "Error checking if workout log has changed", e);
        }

        return false;
    }

    private WorkoutLogExt loadWorkoutLog(long workoutLogId) {
        try {
            return workoutLogBL.getWorkoutLog(workoutLogId, true);
        } catch (ObjectNotFoundException e) {
            // Unlike hasWorkoutChanged, a missing log stops provide with an unchecked exception
            // that carries the id.
            throw new IllegalStateException(String.format("can't read workout %d", workoutLogId), e);
        }
    }

    private boolean hasExerciseLogs(WorkoutLogExt workoutLog) {
        try {
            // isWorkoutLogValid's answer is used directly as the hasExerciseLogs flag.
            return workoutLogBL.isWorkoutLogValid(workoutLog);
        } catch (ObjectNotFoundException e) {
            throw new IllegalStateException("could not check exercise logs exists", e);
        }
    }

    private boolean isFacebookInstalled() {
        boolean facebookInstalled = false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is not installed,
            // so reaching the next line means it is present.
            context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            facebookInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return facebookInstalled;
    }
}
