/*
 * Add-exercise screen for a workout log. It reads the workoutLogId extra and injects its
 * dependencies after the base onCreate. It then turns each ticked exercise into a new, empty
 * exercise log, adds these to the log's existing entries and saves the combined list.
 */
package com.altelio.beefcake.workoutAddExercise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorkoutLogAddExerciseActivity extends WorkoutAddExerciseBaseActivity {
	@Inject
	IExerciseLogBL exerciseLogBL;

	private long workoutLogId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection comes after super.onCreate, which only reads extras; the injected fields are
		// first used in onResume.
		super.onCreate(savedInstanceState);

		((BeefcakeApplication)getApplication()).getAppComponent().getUiComponent().injectWorkoutLogAddExerciseActivity(this);
	}

	@Override
	protected final void loadArguments(Bundle extras) {
		// -1 marks a missing extra. finish() is requested but the current lifecycle call still
		// completes, and getParentId then returns -1.
		workoutLogId = extras.getLong("workoutLogId", -1);

		if(workoutLogId == -1) {
			Log.e(Utils.logTag, "Problem when entering add exercise mode");
			finish();
		}
	}

	@Override
	protected final long getParentId() {
		return workoutLogId;
	}

	@Override
	protected final void addSelectedExercises(List<ExerciseExt> exercisesHandle) throws BeefcakeException {
		// Existing logs are loaded so the save receives the old entries plus the new ones. No
		// check is made against them, so a ticked exercise always adds a new entry.
		List<ExerciseLogExt> oldLogs = exerciseLogBL.getExerciseLogs(workoutLogId, false);
		for(ExerciseExt exercise : exercisesHandle) {
			if(exercise.isChecked()) {
				ExerciseLogExt eLog = new ExerciseLogExt();

				ExerciseLog el = new ExerciseLog();
				el.setExerciseId(exercise.getExercise().getId());
				// Only the first category's name is copied; an exercise with no category leaves it
				// unset.
				if(exercise.getCategories().size() > 0)
					el.setCategory(exercise.getCategories().get(0).getName());
				el.setDescription(exercise.getExercise().getDescription());
				el.setExerciseInputTypeId(exercise.getExerciseInputType().getId());
				el.setName(exercise.getExercise().getName());
				el.setWorkoutLogId(workoutLogId);
				eLog.setExerciseLog(el);
				// The linked Exercise carries only the id.
				Exercise e = new Exercise();
				e.setId(exercise.getExercise().getId());
				eLog.setExercise(e);
				// A new log starts with no sets.
				eLog.setExerciseSetLogs(new ArrayList());

				oldLogs.add(eLog);
			}
		}

		try {
			exerciseLogBL.saveExerciseLogs(workoutLogId, oldLogs);
			// RESULT_OK is set only after a successful save. A failure is logged and passed on, so
			// the screen tells the user.
			setResult(RESULT_OK, new Intent());
		} catch (BeefcakeException e) {
			Log.e(Utils.logTag, e.getMessage());
			throw e;
		}
	}
}
