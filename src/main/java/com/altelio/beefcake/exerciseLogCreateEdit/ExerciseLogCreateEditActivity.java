/*
 * Lets the user view, add, edit and delete the sets of one stored exercise log, then save them all
 * at once. onCreate loads the log named by the launching intent and adds one input fragment for
 * each measurement the log's input type has: weight, repetitions, distance or time. The four
 * getters at the end find those fragments again by container id. onResume wires the buttons and
 * the list, which all work on setLogs, an in-memory list written to storage only when OK is
 * pressed. While a row is selected, every input change is copied into that set, and setAddMode
 * switches the screen between adding and editing.
 */
package com.altelio.beefcake.exerciseLogCreateEdit;

import static com.altelio.beefcake.shared.ExerciseInputType.hasDistance;
import static com.altelio.beefcake.shared.ExerciseInputType.hasRepetitions;
import static com.altelio.beefcake.shared.ExerciseInputType.hasTime;
import static com.altelio.beefcake.shared.ExerciseInputType.hasWeight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exerciseLog.ExerciseSetDistanceInputFragment;
import com.altelio.beefcake.exerciseLog.ExerciseSetRepsInputFragment;
import com.altelio.beefcake.exerciseLog.ExerciseSetTimeInputFragment;
import com.altelio.beefcake.exerciseLog.ExerciseSetWeightInputFragment;
import com.altelio.beefcake.interfaces.IExerciseInputTypeBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IExerciseSetLogBL;
import com.altelio.beefcake.interfaces.IUnitDistanceBL;
import com.altelio.beefcake.interfaces.IUnitWeightBL;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.ExerciseSetLogExt;
import com.altelio.beefcake.util.Utils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ExerciseLogCreateEditActivity extends BeefcakeActivity {
    /**
     * Input type id of the loaded log, set in onCreate. Every hasWeight, hasRepetitions,
     * hasDistance and hasTime test on it decides which fragments exist and which of them each
     * handler touches.
     */
    long inputType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exercise_log);

        ((BeefcakeApplication) this.getApplication()).getAppComponent().getUiComponent()
                .injectExerciseLogCreateEditActivity(this);

        // Kept for the Utils unit lookups in setAddMode.
        context = this;

        Intent intent = getIntent();
        // A missing extra gives -1, which makes the activity finish straight away below.
        exerciseLogId = intent.getLongExtra("exerciseLogId", -1);
        // Used as the log's start time when the first set is added; a missing extra gives 0, the
        // epoch.
        startTime = new Date(intent.getLongExtra("startTimeInUtc", 0));

        if (exerciseLogId == -1) {
            finish();
        } else {
            try {
                // A missing log throws ObjectNotFoundException, which the catch at the end
                // handles.
                exerciseLog = exerciseLogBL.getExerciseLog(exerciseLogId);

                // One transaction collects every fragment added below and is committed once, after
                // all four checks.
                FragmentTransaction fragTrans = getSupportFragmentManager()
                    .beginTransaction();

                inputType = exerciseLog.getExerciseLog().getExerciseInputTypeId();

                if (hasWeight(inputType)) {
                    ExerciseSetWeightInputFragment frag =
                        ExerciseSetWeightInputFragment.newInstance();

                    // Each change listener of every fragment does the same work when a row is
                    // selected. It copies the current values of all present fragments into that
                    // set, not just the value that changed, and redraws the list so the row text
                    // follows the edit. With no row selected, the values stay in the fragments
                    // until Add is pressed.
                    frag.setWeightChangedListener(new ExerciseSetWeightInputFragment.OnWeightChangedListener() {
                        @Override
                        public final void onWeightChanged() {
                            // Null until a list row is first clicked.
                            if (selectedSetLog != null) {
                                if (hasWeight(inputType)) {
                                    getWeightFragment().updateSetLog(selectedSetLog);
                                }
                                if (hasRepetitions(inputType)) {
                                    getRepsFragment().updateSetLog(selectedSetLog);
                                }
                                if (hasDistance(inputType)) {
                                    getDistanceFragment().updateSetLog(selectedSetLog);
                                }
                                if (hasTime(inputType)) {
                                    getTimeFragment().updateSetLog(selectedSetLog);
                                }

                                // The adapter builds the row text from the set's values, so it
                                // must be told that the set changed.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });

                    // A unit change goes through the same copy, so the selected set keeps the unit
                    // shown in the input.
                    frag.setUnitWeightChangedListener(new ExerciseSetWeightInputFragment.OnUnitWeightChangedListener() {
                        @Override
                        public final void onUnitWeightChanged() {
                            if (selectedSetLog != null) {
                                if (hasWeight(inputType)) {
                                    getWeightFragment().updateSetLog(selectedSetLog);
                                }
                                if (hasRepetitions(inputType)) {
                                    getRepsFragment().updateSetLog(selectedSetLog);
                                }
                                if (hasDistance(inputType)) {
                                    getDistanceFragment().updateSetLog(selectedSetLog);
                                }
                                if (hasTime(inputType)) {
                                    getTimeFragment().updateSetLog(selectedSetLog);
                                }

                                adapter.notifyDataSetChanged();
                            }
                        }
                    });

                    // replace puts the fragment in its own container, which is the id
                    // getWeightFragment later searches.
                    fragTrans.replace(
                        R.id.exercise_log_create_edit_weight,
                        frag
                    );
                }

                if (hasRepetitions(inputType)) {
                    ExerciseSetRepsInputFragment frag =
                        ExerciseSetRepsInputFragment.newInstance();

                    // Same copy-all-and-redraw handling as the weight listeners, fired by a change
                    // in the count.
                    frag.setRepsChangedListener(
                        new ExerciseSetRepsInputFragment.OnRepsChangedListener() {
                            @Override
                            public final void onRepsChanged() {
                                if (selectedSetLog != null) {
                                    if (hasWeight(inputType)) {
                                        getWeightFragment().updateSetLog(selectedSetLog);
                                    }
                                    if (hasRepetitions(inputType)) {
                                        getRepsFragment().updateSetLog(selectedSetLog);
                                    }
                                    if (hasDistance(inputType)) {
                                        getDistanceFragment().updateSetLog(selectedSetLog);
                                    }
                                    if (hasTime(inputType)) {
                                        getTimeFragment().updateSetLog(selectedSetLog);
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    );

                    fragTrans.replace(
                        R.id.exercise_log_create_edit_reps,
                        frag
                    );
                }

                // The distance input has two listeners, one for the value and one for its unit,
                // like the weight input.
                if (hasDistance(inputType)) {
                    ExerciseSetDistanceInputFragment frag =
                        ExerciseSetDistanceInputFragment.newInstance();

                    frag.setDistanceChangedListener(
                        new ExerciseSetDistanceInputFragment.OnDistanceChangedListener() {
                            @Override
                            public final void onDistanceChanged() {
                                if (selectedSetLog != null) {
                                    if (hasWeight(inputType)) {
                                        getWeightFragment().updateSetLog(selectedSetLog);
                                    }
                                    if (hasRepetitions(inputType)) {
                                        getRepsFragment().updateSetLog(selectedSetLog);
                                    }
                                    if (hasDistance(inputType)) {
                                        getDistanceFragment().updateSetLog(selectedSetLog);
                                    }
                                    if (hasTime(inputType)) {
                                        getTimeFragment().updateSetLog(selectedSetLog);
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    );

                    // A distance unit change is copied into the selected set the same way as a
                    // value change.
                    frag.setUnitDistanceChangedListener(
                        new ExerciseSetDistanceInputFragment.OnUnitDistanceChangedListener() {
                            @Override
                            public final void onUnitDistanceChanged() {
                                if (selectedSetLog != null) {
                                    if (hasWeight(inputType)) {
                                        getWeightFragment().updateSetLog(selectedSetLog);
                                    }
                                    if (hasRepetitions(inputType)) {
                                        getRepsFragment().updateSetLog(selectedSetLog);
                                    }
                                    if (hasDistance(inputType)) {
                                        getDistanceFragment().updateSetLog(selectedSetLog);
                                    }
                                    if (hasTime(inputType)) {
                                        getTimeFragment().updateSetLog(selectedSetLog);
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    );

                    fragTrans.replace(
                        R.id.exercise_log_create_edit_distance,
                        frag
                    );
                }

                // The time input has one listener; it has no unit to track.
                if (hasTime(inputType)) {
                    ExerciseSetTimeInputFragment frag =
                        ExerciseSetTimeInputFragment.newInstance();

                    frag.setTimeChangedListener(
                        new ExerciseSetTimeInputFragment.OnTimeChangedListener() {
                            @Override
                            public final void onTimeChanged() {
                                if (selectedSetLog != null) {
                                    if (hasWeight(inputType)) {
                                        getWeightFragment().updateSetLog(selectedSetLog);
                                    }
                                    if (hasRepetitions(inputType)) {
                                        getRepsFragment().updateSetLog(selectedSetLog);
                                    }
                                    if (hasDistance(inputType)) {
                                        getDistanceFragment().updateSetLog(selectedSetLog);
                                    }
                                    if (hasTime(inputType)) {
                                        getTimeFragment().updateSetLog(selectedSetLog);
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    );

                    fragTrans.replace(
                        R.id.exercise_log_create_edit_time,
                        frag
                    );
                }

                // commit schedules the transaction rather than running it at once; the fragment
                // getters are only called later, from onResume and from listeners.
                fragTrans.commit();
            } catch (ObjectNotFoundException ex) {
                // A missing log is only logged, and the activity ends without setting a result.
                Log.e(Utils.logTag, ex.getMessage());
                finish();
            }
        }
    }

    /**
     * Listeners and the set list are rebuilt on every resume. setLogs is loaded from storage
     * only once, so sets added but not yet saved survive a pause and resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Button cancelButton = (Button) findViewById(R.id.exercise_log_cancel_button);
        Button okButton = (Button) findViewById(R.id.exercise_log_ok_button);

        // Cancel finishes without calling the save methods or setting a result, so changes made on
        // this screen are not written.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        // OK writes the whole set list for this log, then updates the log record itself.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    exerciseSetLogBL.saveExerciseSetLogs(exerciseLogId, setLogs);

                    // With every set removed, the log's start and end are cleared, so the log no
                    // longer carries a time span.
                    if (setLogs.size() == 0) {
                        exerciseLog.getExerciseLog().setStart((Date) null);
                        exerciseLog.getExerciseLog().setEnd((Date) null);
                    }

                    exerciseLogBL.updateExerciseLog(exerciseLog, false);
                    // RESULT_OK is set only if both writes succeed. On a BeefcakeException the
                    // finally block still finishes, and the result stays at its default.
                    setResult(RESULT_OK, new Intent());
                } catch (BeefcakeException ex) {
                    Log.e(Utils.logTag, ex.getMessage());
                } finally {
                    finish();
                }
            }
        });

        final Button buttonSet = (Button) findViewById(R.id.exercise_log_add_button);

        buttonSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // &= runs every present fragment's validate rather than stopping at the first
                // false, and the set is added only if all of them pass.
                boolean isValid = true;

                if (hasWeight(inputType)) {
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

                if (isValid) {
                    try {
                        // When the log object's own set list is empty, its start is set to the
                        // time passed in the intent.
                        if (exerciseLog.getExerciseSetLogs().size() == 0) {
                            exerciseLog.getExerciseLog().setStart(startTime);
                        }

                        // The new set takes its input type and parent log id from the loaded log;
                        // then each present fragment writes its values into it with stampLog.
                        ExerciseSetLog log = new ExerciseSetLog();

                        log.setExerciseInputTypeId(
                            exerciseLog.getExerciseInputType().getId());
                        log.setExerciseLogId(exerciseLog.getExerciseLog().getId());

                        if (hasWeight(inputType)) {
                            getWeightFragment().stampLog(log);
                        }
                        if (hasRepetitions(inputType)) {
                            getRepsFragment().stampLog(log);
                        }
                        if (hasDistance(inputType)) {
                            getDistanceFragment().stampLog(log);
                        }
                        if (hasTime(inputType)) {
                            getTimeFragment().stampLog(log);
                        }

                        // The wrapper carries the unit and input type objects that the list row
                        // needs to format the set.
                        ExerciseSetLogExt setLog = new ExerciseSetLogExt();

                        // Only input type ids 10 and 60 have a weight or distance unit looked up,
                        // from the unit id that stampLog wrote.
                        if (log.getExerciseInputTypeId() == 10L) {
                            setLog.setUnitWeight(unitWeightBL.getUnitWeight(log.getUnitWeightId()).getUnitWeight());
                        }
                        else if (log.getExerciseInputTypeId() == 60L) {
                            setLog.setUnitDistance(unitDistanceBL.getUnitDistance(log.getUnitDistanceId()).getUnitDistance());
                        }

                        setLog.setExerciseInputType(exerciseInputTypeBL.getExerciseInputType(exerciseLog.getExerciseInputType().getId()).getExerciseInputType());
                        setLog.setExerciseSetLog(log);

                        // The set is only added to the in-memory list; it reaches storage when OK
                        // is pressed.
                        setLogs.add(setLog);
                        adapter.notifyDataSetChanged();
                    } catch (ObjectNotFoundException ex) {
                        // A missing unit or input type is logged, and no set is added.
                        Log.e(Utils.logTag, ex.getMessage());
                    }
                }
            }
        });

        this.deleteSetButton = (Button) findViewById(R.id.exercise_log_delete_button);

        // Delete removes the selected set from the list and returns to add mode. Storage is
        // changed only on OK.
        this.deleteSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLogs.remove(selectedSetLog);
                adapter.notifyDataSetChanged();

                setAddMode(true);
            }
        });

        try {
            if (setLogs == null) {
                setLogs = exerciseSetLogBL.getExerciseSetLogs(exerciseLogId);
            }
            // The adapter holds the same list object as setLogs, so adds and removes made on
            // setLogs show after notifyDataSetChanged.
            adapter = new ExerciseSetLogListAdapter(this, setLogs);
            listView = (ListView) findViewById(R.id.exercise_log_create_edit_list);

            // If the layout has no list, no row can be selected, and the activity stays in add
            // mode.
            if (listView != null) {
                listView.setAdapter(adapter);

                listView.setOnItemClickListener(
                    new android.widget.AdapterView.OnItemClickListener() {
                        public void onItemClick(
                            android.widget.AdapterView<?> parent,
                            android.view.View view,
                            int position,
                            long id
                        ) {
                            // Only one set is marked selected at a time: the old one is cleared
                            // before the new one is marked.
                            if (selectedSetLog != null) {
                                selectedSetLog.getExerciseSetLog().setSelected(false);
                            }

                            selectedSetLog = (ExerciseSetLogExt) listView
                                .getItemAtPosition(position);

                            // Each present fragment shows the clicked set's values, so they can be
                            // edited in place.
                            if (hasWeight(inputType)) {
                                getWeightFragment().bindLog(selectedSetLog);
                            }
                            if (hasRepetitions(inputType)) {
                                getRepsFragment().bindLog(selectedSetLog);
                            }

                            if (hasDistance(inputType)) {
                                getDistanceFragment().bindLog(selectedSetLog);
                            }
                            if (hasTime(inputType)) {
                                getTimeFragment().bindLog(selectedSetLog);
                            }

                            // The adapter reads this flag to highlight the row.
                            selectedSetLog.getExerciseSetLog().setSelected(true);
                            adapter.notifyDataSetChanged();

                            // Edit mode enables Delete and keeps the set's own units instead of
                            // resetting them to the defaults.
                            setAddMode(false);
                        }
                    });
            }
        }
        catch (Exception ex) {
            // Any failure while loading or wiring the list is only logged; the buttons above are
            // already wired by then.
            Log.e(Utils.logTag, ex.getMessage());
        }

        // Add mode, even after a failed load, unless a row selected before a pause is still listed:
        // resetting the units would rewrite that set.
        setAddMode(selectedSetLog == null || !setLogs.contains(selectedSetLog));
    }

    // true: disables the delete button and resets the unit inputs to the defaults;
    // false: enables the delete button for the selected set
    final void setAddMode(boolean addMode) {
        if (addMode) {
            this.deleteSetButton.setEnabled(false);

            // The default units come from Utils and are read again each time add mode starts.
            long weightUnitId = Utils.weightUnitId(context);
            long distanceUnitId = Utils.distanceUnitId(context, false);

            // Only the weight and distance inputs have units to reset; the reps and time inputs
            // keep whatever they showed.
            if (hasWeight(inputType)) {
                getWeightFragment().setUnitWeightId(weightUnitId);
            }
            if (hasDistance(inputType)) {
                getDistanceFragment().selectUnitDistance(distanceUnitId);
            }
        } else {
            // Edit mode leaves every input as bindLog set it.
            this.deleteSetButton.setEnabled(true);
        }
    }

    /**
     * Built again on each resume, over setLogs.
     */
    ArrayAdapter<ExerciseSetLogExt> adapter;
    /**
     * The sets shown and edited on screen. It is null until the first resume loads it, then kept
     * across resumes and saved as a whole on OK.
     */
    List<ExerciseSetLogExt> setLogs;
    /**
     * The set whose row was last clicked; the change listeners write the input values into it.
     */
    ExerciseSetLogExt selectedSetLog;
    /**
     * The log loaded in onCreate; Add may set its start, and OK may clear its start and end before
     * updating it.
     */
    ExerciseLogExt exerciseLog;
    ListView listView;
    private Button deleteSetButton;
    private Context context;

    Date startTime;
    /**
     * -1 until read from the intent; if it is still -1 afterwards, the intent named no log.
     */
    long exerciseLogId = -1;
    /**
     * The injected fields are package-private so that an injector in this package can assign them
     * directly.
     */
    @Inject
    IExerciseLogBL exerciseLogBL;
    @Inject
    IExerciseSetLogBL exerciseSetLogBL;
    @Inject
    IUnitWeightBL unitWeightBL;
    @Inject
    IUnitDistanceBL unitDistanceBL;
    @Inject
    IExerciseInputTypeBL exerciseInputTypeBL;

    /**
     * Finds the weight fragment by its container id. FragmentManager returns null when nothing was
     * added there, so every caller checks hasWeight first.
     */
    final ExerciseSetWeightInputFragment getWeightFragment() {
        return (ExerciseSetWeightInputFragment) this.getSupportFragmentManager()
            .findFragmentById(R.id.exercise_log_create_edit_weight);
    }

    /**
     * Same lookup for the reps container, guarded by hasRepetitions at each call.
     */
    final ExerciseSetRepsInputFragment getRepsFragment() {
        return (ExerciseSetRepsInputFragment) this.getSupportFragmentManager()
            .findFragmentById(R.id.exercise_log_create_edit_reps);
    }

    /**
     * Same lookup for the distance container, guarded by hasDistance at each call.
     */
    final ExerciseSetDistanceInputFragment getDistanceFragment() {
        return (ExerciseSetDistanceInputFragment) this.getSupportFragmentManager()
            .findFragmentById(R.id.exercise_log_create_edit_distance);
    }

    /**
     * Same lookup for the time container, guarded by hasTime at each call.
     */
    final ExerciseSetTimeInputFragment getTimeFragment() {
        return (ExerciseSetTimeInputFragment) this.getSupportFragmentManager()
            .findFragmentById(R.id.exercise_log_create_edit_time);
    }
}
