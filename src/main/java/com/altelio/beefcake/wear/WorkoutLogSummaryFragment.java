/*
 * Shows a running workout's duration, completed-exercise count and rounded weight volume, and
 * sends finish, cancel and add/delete-exercise choices through confirmation and option screens
 * that return a result. Each choice comes back in onActivityResult, keyed by request code: 7
 * finish, 8 cancel, 9 options and 10 delete. Each confirmed choice ends in a call on the host
 * activity's listener. The log arrives as a serialized argument that onCreate reads. While the
 * fragment is resumed it observes that log, so any change redraws the summary. The workout name is
 * read once from the shared WearUtils log data, not from the argument.
 */
package com.altelio.beefcake.wear;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.WearWorkoutLogExt;

import java.util.Observable;
import java.util.Observer;

/**
 * Allows to finish or cancel the workout.
 */
public class WorkoutLogSummaryFragment extends Fragment implements Observer {
	/**
	 * Set in onAttach from the host activity; receives the cancel, create and update callbacks.
	 */
	private OnWorkoutLogListener listener;
	
	/**
	 * Read from the "WorkoutLogExt" argument in onCreate; onResume, onPause and updateViews assume
	 * it is non-null.
	 */
	private WearWorkoutLogExt workoutLog;
	private TextView workoutNameView, durationView, numberOfExercisesView, weightVolumeView,
					optionsButton;
	private ImageView finishButton, cancelButton;
	
	public static WorkoutLogSummaryFragment newInstance(WearWorkoutLogExt log) {
		WorkoutLogSummaryFragment fragment = new WorkoutLogSummaryFragment();
		Bundle args = new Bundle();
		args.putSerializable("WorkoutLogExt", log);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Called by the observed log on each change.
	 */
	@Override
	public void update(Observable observable, Object data) {
		updateViews();
	}
	
	/**
	 * Needs the views bound in onCreateView. Example: 3 of 5 exercises done shows "3 / 5", and a
	 * volume of 1234.6 shows "1235" followed by the weight unit from the template settings.
	 */
	private void updateViews() {
		durationView.setText(workoutLog.getDurationInMinutes() + " min");
		numberOfExercisesView.setText(workoutLog.getCompletedExercisesCount() + " / " + workoutLog.getExerciseLogExts().size());
		String weightUnit = WearUtils.getTemplateData().getSettings().getWeightUnit();
		weightVolumeView.setText(Math.round(workoutLog.getWeightVolume()) + " " + weightUnit);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes match those passed to startActivityForResult here; a child that returns anything
		// other than RESULT_OK is ignored.
		switch (requestCode) {
		// options list
		case 9:
			if (resultCode == Activity.RESULT_OK) {
				// The index comes from WorkoutOptionsListActivity, where 0 means add and 1 means
				// delete; the -1 default matches neither branch.
				int result = data.getIntExtra("currentValue", -1);
				if (result == 0) {
					// add_exercise
					Intent i = new Intent(getActivity(), ExerciseListActivity.class);
					startActivity(i);
				} else if (result == 1) {
					// delete_exercise
					if (WearUtils.getWorkoutLogData().getExerciseLogExts().size() == 1) {
						// The toast only warns; the deletion still waits for the confirmation
						// under request code 10.
						WearUtils.showToast(getActivity(), "Deleting the last exercise will also cancel the workout.");
					}
					// Assumes the host is a WorkoutLogActivity that has a current exercise.
					String question = "Delete " + ((WorkoutLogActivity) getActivity()).getCurrentExercise()
							.getExercise().getName() + "?";
					askConfirmation(question, 10);
				}
			}
			break;
		// cancel workout confirmation
		case 8:
			if (resultCode == Activity.RESULT_OK) {
				boolean res = data.getBooleanExtra("confirmationResult", false);
				if (res) {
					listener.onLogCancelled();
				}
			}
			break;
		// finish workout confirmation
		case 7:
			if (resultCode == Activity.RESULT_OK) {
				boolean res = data.getBooleanExtra("confirmationResult", false);
				if (res) {
					WearUtils.showToast(getActivity(), "Trying to sync to phone...");
					listener.onLogCreated();
				}
			}
			break;
		// delete exercise confirmation
		case 10:
			if (resultCode == Activity.RESULT_OK) {
				boolean res = data.getBooleanExtra("confirmationResult", false);
				if (res) {
					// A confirmed delete is only signalled to the listener as a log update; this
					// class removes nothing itself.
					listener.onLogUpdated();
				}
			}
			break;
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails at attach time, with a clearer message, if the host does not implement the
			// listener.
			this.listener = (OnWorkoutLogListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnWorkoutLogListener");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			workoutLog = (WearWorkoutLogExt) args.getSerializable("WorkoutLogExt");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_workout_log_summary, container, false);
		workoutNameView = (TextView) view.findViewById(R.id.tvWorkoutName);
		workoutNameView.setText(WearUtils.getWorkoutLogData().getWorkout().getName());
		durationView = (TextView) view.findViewById(R.id.tvDuration);
		numberOfExercisesView = (TextView) view.findViewById(R.id.tvNumberOfExercises);
		weightVolumeView = (TextView) view.findViewById(R.id.tvWorkoutWeightVolume);
		finishButton = (ImageView) view.findViewById(R.id.ivFinishWorkout);
		cancelButton = (ImageView) view.findViewById(R.id.ivCancelWorkout);
		optionsButton = (TextView) view.findViewById(R.id.tvWorkoutOptions);
		// Listeners
		finishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ask for confirmation
				String question = "Finish workout?";
				askConfirmation(question, 7);
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ask for confirmation
				String question = "Cancel workout?";
				askConfirmation(question, 8);
			}
		});
		optionsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(), WorkoutOptionsListActivity.class);
				startActivityForResult(i, 9);
			}
		});
		
		updateViews();
		return view;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Paired with addObserver in onResume so that the log never holds this fragment more than
		// once.
		workoutLog.deleteObserver(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Observes only while resumed, so changes made elsewhere refresh the figures when the user
		// comes back.
		workoutLog.addObserver(this);
	}

	/**
	 * ConfirmationActivity returns its boolean "confirmationResult" to onActivityResult under the
	 * given request code.
	 */
	final void askConfirmation(String confirmationQuestion, int requestCode) {
		Intent intent = new Intent(getActivity(), ConfirmationActivity.class);
		intent.putExtra("confirmationQuestion", confirmationQuestion);
		startActivityForResult(intent, requestCode);
	}
}
