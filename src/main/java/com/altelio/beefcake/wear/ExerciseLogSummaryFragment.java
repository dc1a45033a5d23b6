/*
 * Read-only summary page for one exercise log. It shows the exercise name, whole minutes between
 * the log's start and end, the set count, the weight volume rounded and labelled with the weight
 * unit, the total reps, and the sets of the first stored log for the same exercise. updateViews
 * redraws everything when the view is created and on every notification from the observed log,
 * which is registered only between onResume and onPause. Time- and distance-based types show a
 * notice instead of the summary.
 */
package com.altelio.beefcake.wear;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.WearExerciseExt;

import java.util.Observable;
import java.util.Observer;

public class ExerciseLogSummaryFragment extends Fragment implements Observer {
    private OnWorkoutLogListener listener;
    private ExerciseLogExt exercise;
    private TextView exerciseName;
    private TextView durationText;
    private TextView setsText;
    private TextView volumeText;
    private TextView repsText;
    private TextView lastSetsText;
    private LinearLayout summaryLayout;
    private TextView notSupportedText;

    /**
     * Stores the log under the same "ExerciseLogExt" key that onCreate reads back.
     */
    public static ExerciseLogSummaryFragment newInstance(ExerciseLogExt exerciseLog) {
        ExerciseLogSummaryFragment f = new ExerciseLogSummaryFragment();

        Bundle args = new Bundle();
        args.putSerializable("ExerciseLogExt", exerciseLog);

        f.setArguments(args);

        return f;
    }

    private void updateViews() {
        // Returns early when a notification arrives before onCreateView has found the views.
        if (exerciseName == null
                || durationText == null
                || setsText == null
                || volumeText == null
                || repsText == null
                || lastSetsText == null
                || summaryLayout == null) {
            return;
        }

        exerciseName.setText(exercise.getExercise().getName());

        int duration = 0;

        if (exercise.getExerciseLog().getStart() != null &&
                exercise.getExerciseLog().getEnd() != null) {
            // Minutes are truncated, e.g. 90 s gives 1 min and 59 s gives 0 min. The value stays 0
            // until both start and end dates are set.
            duration = (int) ((exercise.getExerciseLog().getEnd().getTime() -
                    exercise.getExerciseLog().getStart().getTime()) / (60 * 1000L));
        }

        durationText.setText(duration + " min");
        setsText.setText(exercise.getExerciseSetLogs().size() + " sets");

        String distanceUnit = WearUtils.getTemplateData().getSettings().getWeightUnit();
        // The label comes from the weight-unit setting.
        volumeText.setText(Math.round(exercise.getWeightVolume()) + " " + distanceUnit);
        repsText.setText(exercise.getTotalReps() + " reps");

        WearExerciseExt lastData =
                WearUtils.findExerciseById(exercise.getExercise().getId());
        // Without stored history the last-sets text is left as it was.
        if (lastData != null && lastData.getExerciseLogExts().size() > 0) {
            ExerciseLogExt lastLog = lastData.getExerciseLogExts().get(0);
            getActivity();
            lastSetsText.setText(WearUtils.buildSetsSummary(lastLog));
        }

        long inputType = exercise.getExerciseInputType().getId();
        if (ExerciseInputType.hasTime(inputType)
                || ExerciseInputType.hasDistance(inputType)) {
            summaryLayout.setVisibility(View.GONE);
            notSupportedText.setVisibility(View.VISIBLE);
        } else {
            summaryLayout.setVisibility(View.VISIBLE);
            notSupportedText.setVisibility(View.GONE);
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

        Bundle args = getArguments();
        if (args != null) {
            exercise = (ExerciseLogExt) args.getSerializable("ExerciseLogExt");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_exercise_log_summary, container, false);

        exerciseName = (TextView) rootView.findViewById(R.id.tvExercise);
        durationText = (TextView) rootView.findViewById(R.id.tvDuration);
        setsText = (TextView) rootView.findViewById(R.id.tvNumberOfSets);
        volumeText = (TextView) rootView.findViewById(R.id.tvWeightVolume);
        repsText = (TextView) rootView.findViewById(R.id.tvNumberOfReps);
        lastSetsText = (TextView) rootView.findViewById(R.id.tvLastSets);
        notSupportedText = (TextView) rootView.findViewById(R.id.tvNotSupported);
        summaryLayout = (LinearLayout) rootView.findViewById(R.id.llExerciseSummary);

        updateViews();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering pairs with onResume, so notifications stop reaching this fragment while it
        // is paused.
        exercise.deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        exercise.addObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Every notification redraws all fields, whatever data it carries.
        updateViews();
    }
}
