/*
 * Logging page for one exercise. It shows weight and reps fields prefilled from template settings
 * and earlier logs, finish-set and undo-set buttons, a summary of the sets logged so far, and a
 * rest countdown. Tapping a field opens ExerciseLogInputListActivity for a result (request code
 * 777 for reps, 666 for weight), and onActivityResult writes the picked value into both the field
 * text and the matching reps or weight field. Finishing a set builds an ExerciseSetLog from those
 * values, appends it to the exercise log, optionally starts the rest timer, then calls
 * notifyChanged and the host's onLogSaved. Between onResume and onPause it observes the exercise
 * log and RestTimer, redrawing the set summary or the countdown.
 */
package com.altelio.beefcake.wear;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.WearExerciseExt;

import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ExerciseLogFragment extends Fragment implements Observer {
    /**
     * The host activity, assigned in onAttach; it is told after every set is added or undone.
     */
    OnWorkoutLogListener listener;
    ExerciseLogExt exercise;
    private TextView exerciseName;
    TextView repsText;
    TextView weightText;
    private TextView currentSetsText;
    private TextView notSupportedText;
    private TextView timerText;
    private TextView repsTitle;
    private TextView weightTitle;
    private LinearLayout setButtonsLayout;
    private LinearLayout weightRepsLayout;
    /**
     * reps and weight hold the values a finished set is saved with; each one is updated together
     * with its text field so the two stay in step.
     */
    int reps;
    float weight;
    private View repsButton;
    private View weightButton;
    private ImageView finishSetButton;
    private ImageView undoSetButton;
    /**
     * Read once in onCreate, so a settings change is only seen by fragments created afterwards.
     */
    boolean restTimerActive = false;

    /**
     * Stores the log under the same "ExerciseLogExt" key that onCreate reads back.
     */
    public static ExerciseLogFragment newInstance(ExerciseLogExt exerciseLog) {
        ExerciseLogFragment f = new ExerciseLogFragment();

        Bundle args = new Bundle();
        args.putSerializable("ExerciseLogExt", exerciseLog);

        f.setArguments(args);

        return f;
    }

    private void updateCurrentSets() {
        // Also skips the update before onCreateView has run, when currentSetsText is still null.
        if (exercise != null && exercise.getExerciseSetLogs() != null && exercise.getExerciseSetLogs().size() >= 0
                && currentSetsText != null) {
            getActivity();
            currentSetsText.setText(WearUtils.buildSetsSummary(exercise));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; a cancelled picker leaves both the field and its value
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Code 666 comes from the weight button and 777 from the reps button; a missing
            // "currentValue" extra reads as 0.
            if (requestCode == 666) {
                float returnValue = data.getExtras().getFloat("currentValue", 0f);

                weightText.setText(String.valueOf(returnValue));
                weight = returnValue;
            } else if (requestCode == 777) {
                float returnValue = data.getExtras().getFloat("currentValue", 0f);

                // The float is truncated for reps, e.g. 12.0 is shown as "12" and stored as 12.
                repsText.setText(String.valueOf((int) returnValue));
                reps = (int) returnValue;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement OnWorkoutLogListener fails here at attach time, with
            // its own name in the message.
            listener = (OnWorkoutLogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnWorkoutLogListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restTimerActive = WearUtils.getTemplateData().getSettings().isRestTimerEnabled();

        Bundle args = getArguments();
        if (args != null) {
            exercise = (ExerciseLogExt) args.getSerializable("ExerciseLogExt");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the XML root's layout params are not resolved against the
        // container.
        View rootView = getActivity().getLayoutInflater().inflate(
                R.layout.fragment_exercise_log, null);

        exerciseName = (TextView) rootView.findViewById(R.id.tvExercise);
        weightRepsLayout = (LinearLayout) rootView.findViewById(R.id.llWeightReps);
        repsTitle = (TextView) rootView.findViewById(R.id.tvRepsTitle);
        weightTitle = (TextView) rootView.findViewById(R.id.tvWeightTitle);
        repsText = (TextView) rootView.findViewById(R.id.tvReps);
        weightText = (TextView) rootView.findViewById(R.id.tvWeight);
        currentSetsText = (TextView) rootView.findViewById(R.id.tvCurrentSets);
        notSupportedText = (TextView) rootView.findViewById(R.id.tvNotSupported);
        timerText = (TextView) rootView.findViewById(R.id.tvTimer);
        setButtonsLayout = (LinearLayout) rootView.findViewById(R.id.llExerciseSetButtons);

        finishSetButton = (ImageView) rootView.findViewById(R.id.ivFinishSet);
        finishSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start time is stamped only for the first set, while the end time is moved on
                // every set, so the log spans from the first finished set to the last.
                if (exercise.getExerciseSetLogs().size() == 0) {
                    exercise.getExerciseLog().setStart(new Date());
                }
                exercise.getExerciseLog().setEnd(new Date());

                ExerciseSetLog logItem = new ExerciseSetLog();
                logItem.setExerciseLogId(exercise.getExerciseLog().getId());

                // The input type decides which values are kept: weight and reps are saved only if
                // the type has them, otherwise 0. Distance and time are always 0, because this
                // page hides its controls for those types.
                long inputType = exercise.getExerciseInputType().getId();
                logItem.setExerciseInputTypeId(inputType);
                logItem.setWeight(ExerciseInputType.hasWeight(inputType) ? weight : 0);
                logItem.setRepetitions(ExerciseInputType.hasRepetitions(inputType) ? reps : 0);
                logItem.setDistance(0);
                logItem.setTime(0);
                logItem.setUnitWeightId(WearUtils.getWeightUnitId(
                        WearUtils.getTemplateData().getSettings().getWeightUnit()));
                logItem.setUnitDistanceId(WearUtils.getDistanceUnitId(
                        WearUtils.getTemplateData().getSettings().getDistanceUnit()));
                // created is taken from the workout log's creation time, while finished is the
                // moment of this tap.
                logItem.setCreated(WearUtils.getWorkoutLogData().getWorkoutLog().getCreated());
                logItem.setFinished(new Date());

                exercise.getExerciseSetLogs().add(logItem);

                if (restTimerActive) {
                    RestTimer.getInstance().startTimer();
                }

                // Observers of this log, including this fragment's update, redraw before the host
                // is told.
                exercise.notifyChanged();
                listener.onLogSaved();
            }
        });

        undoSetButton = (ImageView) rootView.findViewById(R.id.ivUndoSet);
        undoSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undo removes only the latest set and does nothing on an empty list; it leaves
                // the log's start and end times untouched.
                int logItemCount = exercise.getExerciseSetLogs().size();
                if (logItemCount > 0) {
                    exercise.getExerciseSetLogs().remove(logItemCount - 1);
                    exercise.notifyChanged();
                    listener.onLogSaved();
                }
            }
        });

        repsButton = rootView.findViewById(R.id.llReps);
        weightButton = rootView.findViewById(R.id.llWeight);

        repsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // start the input list and update the field with its result
                Intent intent = new Intent(getActivity(), ExerciseLogInputListActivity.class);
                // Parses the displayed text, so the field must always show a number; reps are
                // written as integers such as "12".
                intent.putExtra("currentValue", Float.parseFloat(repsText.getText().toString()));
                intent.putExtra("delta", 1f);
                intent.putExtra("inputType", "reps");
                startActivityForResult(intent, 777);
            }
        });

        weightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // start the input list and update the field with its result
                Intent intent = new Intent(getActivity(), ExerciseLogInputListActivity.class);
                intent.putExtra("currentValue", Float.parseFloat(weightText.getText().toString()));
                // The weight increment setting is a string, and a non-numeric value throws
                // NumberFormatException here.
                intent.putExtra("delta", Float.parseFloat(WearUtils.getTemplateData().getSettings().getWeightIncrement()));
                intent.putExtra("inputType", "weight");
                startActivityForResult(intent, 666);
            }
        });

        // Settings defaults come first; the prefill mode below may zero them or replace them with
        // a set from history.
        weight = WearUtils.getTemplateData().getSettings().getDefaultWeight();
        reps = WearUtils.getTemplateData().getSettings().getDefaultReps();

        // populate fields with data based on template settings
        String inputTypeSetting = WearUtils.getTemplateData().getSettings().getPrefillMode();
        // The modes handled are "empty" (zeros), "fs", "ls" and "fl". Any other mode leaves
        // lastLoggedSet null, so the defaults stay.
        if (inputTypeSetting.equals("empty")) {
            weight = 0;
            reps = 0;
        } else {
            WearExerciseExt exerciseData =
                    WearUtils.findExerciseById(exercise.getExercise().getId());
            ExerciseSetLog lastLoggedSet = null;

            // With no sets logged yet, "fs" and "fl" take the first set of the exercise's first
            // stored log, and "ls" takes its last set.
            if (exercise.getExerciseSetLogs().size() == 0) {
                // get last log to see the last values for the exercise
                // get first set based on template settings
                if (exerciseData.getExerciseLogExts() != null && exerciseData.getExerciseLogExts().size() > 0) {
                    List<ExerciseSetLog> logItems =
                            exerciseData.getExerciseLogExts().get(0).getExerciseSetLogs();
                    if (logItems != null && logItems.size() > 0) {
                        if (inputTypeSetting.equals("fs") || inputTypeSetting.equals("fl")) {
                            // get the first set from the log
                            lastLoggedSet = logItems.get(0);
                        } else if (inputTypeSetting.equals("ls")) {
                            // get the last set
                            lastLoggedSet = logItems.get(logItems.size() - 1);
                        }
                    }
                }
            } else {
                // get by last log item in the current log
                // or if the log item for this exercise should be pumped from the last log
                // and we are past last log setting

                if (inputTypeSetting.equals("fs") || inputTypeSetting.equals("ls")) {
                    // get last item from the log being worked on
                    lastLoggedSet =
                            exercise.getExerciseSetLogs().get(
                                    exercise.getExerciseSetLogs().size() - 1);
                } else if (inputTypeSetting.equals("fl")) {
                    // if past last log in the log, get the last set in the last log
                    if (exerciseData.getExerciseLogExts() != null && exerciseData.getExerciseLogExts().size() > 0) {
                        // With sets already logged, "fl" follows the stored log set by set. For
                        // example, with 2 sets done and 4 stored, it prefills from stored index 2,
                        // the third set. Once the current count reaches the stored count, it
                        // repeats the last set logged now.
                        List<ExerciseSetLog> logItems =
                                exerciseData.getExerciseLogExts().get(0).getExerciseSetLogs();
                        List<ExerciseSetLog> currentLogs =
                                exercise.getExerciseSetLogs();

                        // currentLogs is never empty in this branch, because the outer else only
                        // runs when sets exist.
                        if (currentLogs.size() > 0 && currentLogs.size() < logItems.size()) {
                            // get last set from last log
                            lastLoggedSet = logItems.get(currentLogs.size());
                        } else {
                            // get last logged set
                            lastLoggedSet = currentLogs.get(currentLogs.size() - 1);
                        }
                    }
                }
            }

            // When no source set was found, the settings defaults loaded above stay in place.
            if (lastLoggedSet != null) {
                weight = lastLoggedSet.getWeight();
                reps = lastLoggedSet.getRepetitions();
            }
        }

        exerciseName.setText(exercise.getExercise().getName());
        // The weight is shown in float form, e.g. "20.0", which the weight button parses back.
        weightText.setText(String.valueOf(weight));
        repsText.setText(String.valueOf(reps));

        long inputType = exercise.getExerciseInputType().getId();
        // Time and distance types cannot be logged here, so the entry and set controls are hidden
        // and a notice is shown.
        if (ExerciseInputType.hasTime(inputType)
                || ExerciseInputType.hasDistance(inputType)) {
            weightRepsLayout.setVisibility(View.GONE);
            currentSetsText.setVisibility(View.GONE);
            setButtonsLayout.setVisibility(View.GONE);
            notSupportedText.setVisibility(View.VISIBLE);
        } else {
            weightRepsLayout.setVisibility(View.VISIBLE);
            setButtonsLayout.setVisibility(View.VISIBLE);
            currentSetsText.setVisibility(View.VISIBLE);
            notSupportedText.setVisibility(View.GONE);

            weightButton.setVisibility(ExerciseInputType.hasWeight(inputType) ? View.VISIBLE : View.GONE);
            repsButton.setVisibility(ExerciseInputType.hasRepetitions(inputType) ? View.VISIBLE : View.GONE);
        }
        // Draws the set summary once now that currentSetsText exists; later changes arrive through
        // update.
        updateCurrentSets();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering pairs with onResume, so RestTimer, a singleton, stops driving this
        // fragment's views while it is paused.
        exercise.deleteObserver(this);
        RestTimer.getInstance().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        exercise.addObserver(this);
        RestTimer.getInstance().addObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof RestTimer) {
            // Integer data is read as seconds remaining, e.g. 125 is shown as "2:05".
            if (data instanceof Integer) {
                Integer timeRemaining = (Integer) data;
                if (timeRemaining > 0) {
                    int minutes = timeRemaining / 60;
                    int seconds = timeRemaining % 60;
                    timerText.setText(String.format("%d:%02d", minutes, seconds));
                } else {
                    // At zero or below the countdown clears and the device buzzes three 400 ms
                    // pulses with 200 ms gaps; -1 means the pattern does not repeat. The null
                    // check skips the buzz when the fragment is detached.
                    timerText.setText("");
                    if (getActivity() != null) {
                        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        long[] pattern = {0, 400, 200, 400, 200, 400};
                        v.vibrate(pattern, -1);
                    }
                }
            }
        } else if (observable instanceof ExerciseLogExt) {
            updateCurrentSets();
        }
    }
}
