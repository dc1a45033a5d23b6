/*
 * Records the sets of one exercise log. A child input panel is added for each flag in the log's
 * input type and prefilled from the previous log; finishSet or undoSet then changes the shared set
 * list, stores it through IExerciseLogBL and informs the host through OnExerciseLogInputListener.
 * The arguments are read in onCreate, the panels are added in onActivityCreated and filled in
 * onStart, and prefill and the panel getters rely on that order. When the set editor returns OK
 * the sets are reloaded from storage, and a failed reload marks them stale so that the next change
 * reloads first. Finishing a set also sets the workout log's start and drives the rest timer
 * according to preferences.
 */
package com.altelio.beefcake.exerciseLog;

import static com.altelio.beefcake.shared.ExerciseInputType.hasDistance;
import static com.altelio.beefcake.shared.ExerciseInputType.hasRepetitions;
import static com.altelio.beefcake.shared.ExerciseInputType.hasTime;
import static com.altelio.beefcake.shared.ExerciseInputType.hasWeight;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeFragment;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exerciseLogCreateEdit.ExerciseLogCreateEditActivity;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.timer.ExerciseTimer;
import com.altelio.beefcake.tutorialDialog.TutorialHandler;
import com.altelio.beefcake.util.Utils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * One pager page of ExerciseLogActivity: the set inputs of one exercise log, chosen by its input
 * type, and the sets logged so far. Tapping the sets opens the set editor.
 */
public class ExerciseLogInputFragment extends BeefcakeFragment {
    /**
     * Request code that onActivityResult checks to recognise the set editor's result.
     */
    private static final int REQUEST_EDIT_SETS = 1;

    /**
     * Filled by the injection call in onCreate; these are null before it, so nothing may use them
     * earlier.
     */
    @Inject IExerciseLogBL exerciseLogBL;
    @Inject IWorkoutLogBL workoutLogBL;
    @Inject ExerciseTimer exerciseTimer;

    /**
     * The host activity, cast in onAttach; a host that does not implement the interface fails
     * there with a ClassCastException.
     */
    private OnExerciseLogInputListener listener;
    /**
     * Milliseconds passed to Date and to the editor as startTimeInUtc; it becomes the start of the
     * exercise log and, if that is unset, of the workout log.
     */
    private long timestamp;
    /**
     * The same object as in the pager's list until the arguments are parcelled, so set counts and
     * tab states read there stay current.
     */
    private ExerciseLogExt exerciseLog;
    /**
     * Only read by prefill; may be null.
     */
    private ExerciseLogExt lastExerciseLog;
    /**
     * Flags tested with hasWeight, hasRepetitions, hasDistance and hasTime to decide which panels
     * exist and which are validated and stamped; fixed once onCreate has read it.
     */
    private long inputType;
    /**
     * True once the inputs hold values. It is set on a restore so typed values are not
     * overwritten, and after the first prefill.
     */
    private boolean prefilled;
    private TextView setsText;
    /**
     * True after a reload following the editor failed; finishSet and undoSet then reload before
     * they change anything.
     */
    private boolean setsStale;

    /**
     * timestamp becomes the start of the exercise log (and of the workout log) when the first set
     * is finished. lastExerciseLog may be null.
     */
    public static ExerciseLogInputFragment newInstance(long timestamp, ExerciseLogExt exerciseLog, ExerciseLogExt lastExerciseLog) {
        ExerciseLogInputFragment fragment = new ExerciseLogInputFragment();
        Bundle args = new Bundle();
        // The keys must match the ones onCreate reads back.
        args.putLong("timestamp", timestamp);
        args.putSerializable("exerciseLog", exerciseLog);
        args.putSerializable("lastExerciseLog", lastExerciseLog);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (OnExerciseLogInputListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((BeefcakeApplication) getActivity().getApplication()).getAppComponent().getUiComponent().injectExerciseLogInputFragment(this);

        // The arguments are read after injection. exerciseLog must not be null because its input
        // type is read straight away.
        timestamp = getArguments().getLong("timestamp");
        exerciseLog = (ExerciseLogExt) getArguments().getSerializable("exerciseLog");
        lastExerciseLog = (ExerciseLogExt) getArguments().getSerializable("lastExerciseLog");
        inputType = exerciseLog.getExerciseLog().getExerciseInputTypeId();
        // Restored input fragments keep what was typed.
        prefilled = savedInstanceState != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_exercise_log_input, container, false);
        setsText = (TextView) v.findViewById(R.id.exercise_log_input_sets);
        // startActivityForResult is called on the fragment, so the editor's result comes back to
        // this fragment's onActivityResult.
        setsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ExerciseLogCreateEditActivity.class);
                intent.putExtra("exerciseLogId", exerciseLog.getExerciseLog().getId());
                intent.putExtra("startTimeInUtc", timestamp);
                startActivityForResult(intent, REQUEST_EDIT_SETS);
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A page that the pager detached and attaches again still holds its input fragments.
        if (getWeightFragment() == null && getRepsFragment() == null && getDistanceFragment() == null && getTimeFragment() == null) {
            // Each flag puts its panel into its own container, so an exercise with weight and reps
            // gets exactly two panels.
            FragmentTransaction fragTrans = getChildFragmentManager().beginTransaction();
            if (hasWeight(inputType)) {
                fragTrans.add(R.id.exercise_log_input_weight, ExerciseSetWeightInputFragment.newInstance());
            }
            if (hasRepetitions(inputType)) {
                fragTrans.add(R.id.exercise_log_input_reps, ExerciseSetRepsInputFragment.newInstance());
            }
            if (hasDistance(inputType)) {
                fragTrans.add(R.id.exercise_log_input_distance, ExerciseSetDistanceInputFragment.newInstance());
            }
            if (hasTime(inputType)) {
                fragTrans.add(R.id.exercise_log_input_time, ExerciseSetTimeInputFragment.newInstance());
            }
            // commitNow runs the transaction at once, so the getters used by showSets, prefill and
            // finishSet find the panels instead of null.
            fragTrans.commitNow();
        }

        // Needs setsText, which onCreateView has already set.
        showSets();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The input fragments have their views from here on.
        if (!prefilled) {
            // The flag is set first so that a later onStart, for example after returning from the
            // background, keeps what the user changed.
            prefilled = true;
            prefill();
        }
    }

    /**
     * Fills the inputs from the set of the last exercise log at the position of the next set (or
     * its last set). Without one, only the default units are selected.
     */
    private void prefill() {
        ExerciseSetLog set = null;
        if (lastExerciseLog != null && lastExerciseLog.getExerciseSetLogs() != null && lastExerciseLog.getExerciseSetLogs().size() > 0) {
            List<ExerciseSetLog> lastSets = lastExerciseLog.getExerciseSetLogs();
            // Takes the previous log's set at the index of the next set, clamped to its last set.
            // With 4 previous sets and 2 logged now, min(2, 3) picks the third; with 5 logged now,
            // min(5, 3) picks the fourth.
            set = lastSets.get(Math.min(exerciseLog.getExerciseSetLogs().size(), lastSets.size() - 1));
        }

        // Without a previous set every value is -1, which the weight and reps setters treat as
        // clearing the field. The units then come from Utils.weightUnitId and
        // Utils.distanceUnitId.
        if (hasWeight(inputType)) {
            getWeightFragment().setUnitWeightId(set != null ? set.getUnitWeightId() : Utils.weightUnitId(getActivity()));
            getWeightFragment().setWeight(set != null ? set.getWeight() : -1);
        }
        if (hasRepetitions(inputType)) {
            getRepsFragment().setReps(set != null ? set.getRepetitions() : -1);
        }
        if (hasDistance(inputType)) {
            getDistanceFragment().selectUnitDistance(set != null ? set.getUnitDistanceId() : Utils.distanceUnitId(getActivity(), false));
            getDistanceFragment().setDistance(set != null ? set.getDistance() : -1);
        }
        if (hasTime(inputType)) {
            getTimeFragment().setHours(set != null ? set.getHours() : -1);
            getTimeFragment().setMinutes(set != null ? set.getMinutes() : -1);
            getTimeFragment().setSeconds(set != null ? set.getSeconds() : -1);
        }
    }

    /**
     * Validates every input, appends the set and stores the exercise log with its sets. The first
     * set starts the exercise log and, if not yet started, the workout log; reaching the
     * exercise's target sets finishes the exercise log. Then the rest timer is (re)started.
     */
    public void finishSet() {
        // A stale list is reloaded first so the new set is not appended to an outdated list; if
        // the reload fails nothing is stored.
        if (setsStale && !reloadSets()) {
            return;
        }
        boolean isValid = true;
        if (hasWeight(inputType)) {
            // &= always evaluates the right side, so every panel validates and shows its own
            // toast, not only the first invalid one.
            isValid &= getWeightFragment().validate();
        }
        if (hasRepetitions(inputType)) {
            isValid &= getRepsFragment().validate();
        }
        if (hasDistance(inputType)) {
            isValid &= getDistanceFragment().validate();
        }
        if (hasTime(inputType)) {
            isValid &= getTimeFragment().validate();
        }
        if (!isValid) {
            return;
        }

        // The new set carries the log id and the input type. Each present panel then writes its
        // own fields through stampLog, which first runs AbstractExerciseSetInput's stamping.
        ExerciseSetLog setLog = new ExerciseSetLog();
        setLog.setExerciseLogId(exerciseLog.getExerciseLog().getId());
        setLog.setExerciseInputTypeId(inputType);
        if (hasWeight(inputType)) {
            getWeightFragment().stampLog(setLog);
        }
        if (hasRepetitions(inputType)) {
            getRepsFragment().stampLog(setLog);
        }
        if (hasDistance(inputType)) {
            getDistanceFragment().stampLog(setLog);
        }
        if (hasTime(inputType)) {
            getTimeFragment().stampLog(setLog);
        }

        List<ExerciseSetLog> sets = exerciseLog.getExerciseSetLogs();
        // This is the list shared with the pager, so the new count shows there at once. The catch
        // below only reports errors, so the set stays appended even when storing fails.
        sets.add(setLog);

        ExerciseLog log = exerciseLog.getExerciseLog();
        // "First" means the log has no start yet, not that the list holds one set; undoing every
        // set clears the start again.
        boolean firstSet = log.getStart() == null;
        if (firstSet) {
            log.setStart(new Date(timestamp));
        }
        int targetSets = exerciseLog.getExercise() != null ? exerciseLog.getExercise().getNrOfTargetSets() : 0;
        // With a target of 3, the third set gives 3 >= 3, and the end becomes that set's finish
        // time; later sets move the end to their own finish. A target of 0 or no exercise keeps
        // the end null.
        boolean exerciseFinished = targetSets > 0 && sets.size() >= targetSets;
        log.setEnd(exerciseFinished ? setLog.getFinished() : null);

        try {
            exerciseLogBL.updateExerciseLog(exerciseLog, true);

            if (firstSet) {
                // The workout log is only looked at on the first set, and its start is only set
                // when it has none.
                WorkoutLogExt workoutLog = workoutLogBL.getWorkoutLog(log.getWorkoutLogId(), false);
                if (workoutLog.getWorkoutLog().getStart() == null) {
                    workoutLog.getWorkoutLog().setStart(new Date(timestamp));
                    workoutLogBL.updateWorkoutLog(workoutLog, false);
                }
            }
        } catch (BeefcakeException e) {
            // The error is logged and shown, but the timer, the listeners and the tutorial below
            // still run.
            Log.e(Utils.logTag, "Could not store the set", e);
            Utils.showShortToast(getActivity(), e.getMessage());
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A finished exercise only stops the timer when timer_stop_on_finish_exercise is on.
        // Otherwise it falls through: with enable_timer on and timer_autostart (default true) the
        // timer restarts.
        if (exerciseFinished && sp.getBoolean("timer_stop_on_finish_exercise", false)) {
            exerciseTimer.reset();
        } else if (sp.getBoolean("enable_timer", false) && sp.getBoolean("timer_autostart", true)) {
            exerciseTimer.reset();
            exerciseTimer.start();
        }

        showSets();
        listener.onSetLogged();
        listener.onSetCountChanged(sets.size());

        // TutorialHandler is asked again each time the count becomes 1, including after every set
        // was undone.
        if (sets.size() == 1) {
            new TutorialHandler(getActivity()).showExerciseLogTutorial(new TutorialHandler.OnCloseClickedListener() {
                @Override
                public void onCloseClicked() {
                    // The timer may have been switched on or given a new rest time.
                    listener.onSetLogged();
                    // The preference is read again here because the tutorial may have changed it.
                    if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("enable_timer", false)) {
                        exerciseTimer.reset();
                        exerciseTimer.start();
                    }
                }
            });
        }
    }

    /**
     * Removes and stores away the last set. Without sets left, the exercise log is not started
     * any more; otherwise it is in progress again.
     */
    public void undoSet() {
        if (setsStale && !reloadSets()) {
            return;
        }
        List<ExerciseSetLog> sets = exerciseLog.getExerciseSetLogs();
        // An empty list is a no-op: nothing is stored and the listener is not called.
        if (sets.size() == 0) {
            return;
        }
        sets.remove(sets.size() - 1);

        ExerciseLog log = exerciseLog.getExerciseLog();
        if (sets.size() == 0) {
            log.setStart(null);
        }
        // The end is cleared even when the remaining sets still reach the target; the next
        // finishSet sets it again.
        log.setEnd(null);

        try {
            exerciseLogBL.updateExerciseLog(exerciseLog, true);
        } catch (BeefcakeException e) {
            Log.e(Utils.logTag, "Could not remove the set", e);
            Utils.showShortToast(getActivity(), e.getMessage());
        }

        showSets();
        // Only the count is reported; onSetLogged is not called on undo.
        listener.onSetCountChanged(sets.size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_EDIT_SETS && resultCode == Activity.RESULT_OK) {
            // The editor stored the sets: reload them into the shared object. If that fails, the
            // next finished or undone set tries again before it stores anything.
            setsStale = !reloadSets();

            // This runs even when the reload failed, and then shows the list as it was.
            showSets();
            listener.onSetCountChanged(exerciseLog.getExerciseSetLogs().size());
        }
    }

    /**
     * Replaces the log and its sets inside the shared ExerciseLogExt instead of the object itself,
     * so the pager's reference sees the stored state. On failure it shows a toast, returns false
     * and leaves setsStale to the caller.
     */
    private boolean reloadSets() {
        try {
            ExerciseLogExt stored = exerciseLogBL.getExerciseLog(exerciseLog.getExerciseLog().getId());
            exerciseLog.setExerciseLog(stored.getExerciseLog());
            exerciseLog.setExerciseSetLogs(stored.getExerciseSetLogs());
            setsStale = false;
            return true;
        } catch (BeefcakeException e) {
            Log.e(Utils.logTag, "Could not reload the sets", e);
            Utils.showShortToast(getActivity(), e.getMessage());
            return false;
        }
    }

    private void showSets() {
        if (exerciseLog.getExerciseSetLogs().size() == 0) {
            setsText.setText(R.string.exercise_log_input_no_sets);
        } else {
            // The count and the trimmed summary from Utils.exerciseSummary fill the format string.
            setsText.setText(getString(R.string.exercise_log_input_sets, exerciseLog.getExerciseSetLogs().size(), Utils.exerciseSummary(exerciseLog, getActivity()).trim()));
        }
    }

    /**
     * These return null when the input type lacks the flag or before onActivityCreated has added
     * the panels, so callers test the flag first.
     */
    private ExerciseSetWeightInputFragment getWeightFragment() {
        return (ExerciseSetWeightInputFragment) getChildFragmentManager().findFragmentById(R.id.exercise_log_input_weight);
    }

    private ExerciseSetRepsInputFragment getRepsFragment() {
        return (ExerciseSetRepsInputFragment) getChildFragmentManager().findFragmentById(R.id.exercise_log_input_reps);
    }

    private ExerciseSetDistanceInputFragment getDistanceFragment() {
        return (ExerciseSetDistanceInputFragment) getChildFragmentManager().findFragmentById(R.id.exercise_log_input_distance);
    }

    private ExerciseSetTimeInputFragment getTimeFragment() {
        return (ExerciseSetTimeInputFragment) getChildFragmentManager().findFragmentById(R.id.exercise_log_input_time);
    }

    /**
     * Implemented by the host activity. onExerciseStatusChanged refreshes the exercise states shown around the
     * page, onSetLogged shows the timer panel, onSetCountChanged updates undo and the tabs.
     */
    public interface OnExerciseLogInputListener {
        void onExerciseStatusChanged();

        void onSetLogged();

        /**
         * setCount is the list size after the change, for example 0 after undoing the last set.
         */
        void onSetCountChanged(int setCount);
    }
}
