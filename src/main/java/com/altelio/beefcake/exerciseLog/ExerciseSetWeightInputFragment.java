/*
 * Edits a set's weight and its unit. The -/+ buttons step the value by a preference, validate
 * checks that the text parses, and stampLog or updateSetLog copy the selected unit id and the
 * parsed weight into a set log. The spinner is filled in onActivityCreated from IUnitWeightBL, and
 * if that throws ObjectNotFoundException the host activity is finished. Prefilling through
 * setWeight and setUnitWeightId runs without listeners. bindLog loads a stored set with both
 * listeners detached and attaches them afterwards, so later edits reach OnWeightChangedListener
 * and OnUnitWeightChangedListener.
 */
package com.altelio.beefcake.exerciseLog;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.common.SpinnerAdapter;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IUnitWeightBL;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.ExerciseSetLogExt;
import com.altelio.beefcake.shared.UnitWeightExt;
import com.altelio.beefcake.tutorialDialog.TutorialHandler;
import com.altelio.beefcake.util.Utils;

import javax.inject.Inject;

/**
 * Input panel for a set's weight: a numeric field with -/+ buttons stepping by the weight_delta
 * preference, plus a unit spinner filled from IUnitWeightBL.
 */
public class ExerciseSetWeightInputFragment extends AbstractExerciseSetInput {

    /**
     * Created once and reused, so setWatchersEnabled(false) removes the same watcher instance it
     * added.
     */
    private WeightValueTextWatcher weightValueWatcher;
    private UnitWeightSelectedListener unitWeightSelectedListener;

    private OnWeightChangedListener weightChangedListener;
    private OnUnitWeightChangedListener unitWeightChangedListener;
    /**
     * The check is kept per fragment instance; TutorialHandler decides whether the dialog actually
     * appears.
     */
    private boolean weightDeltaTutorialChecked;

    @Inject IUnitWeightBL unitWeightBL;

    @BindView(R.id.etSetWeight) EditText etSetWeight;
    @BindView(R.id.spUnitWeights) Spinner spUnitWeights;
    @BindView(R.id.weightMinus) Button weightMinus;
    @BindView(R.id.weightPlus) Button weightPlus;

    public static ExerciseSetWeightInputFragment newInstance() {
        return new ExerciseSetWeightInputFragment();
    }

    public final void setWeightChangedListener(OnWeightChangedListener listener) {
        weightChangedListener = listener;
    }

    public final void setUnitWeightChangedListener(OnUnitWeightChangedListener listener) {
        unitWeightChangedListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((BeefcakeApplication) getActivity().getApplication()).getAppComponent().getUiComponent().injectExerciseSetWeightInputFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_exercise_set_weight_input, container, false);
        bindViews(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // The adapter holds UnitWeightExt items, which setUnitWeightId, stampLog and
            // updateSetLog cast back.
            spUnitWeights.setAdapter(new SpinnerAdapter<UnitWeightExt>(getActivity(), unitWeightBL.getUnitWeights()));
        } catch (ObjectNotFoundException e) {
            Utils.showShortToast(getActivity(), e.getMessage());

            getActivity().finish();
        }

        etSetWeight.setSelectAllOnFocus(true);

        weightMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepWeight(-1);
            }
        });
        weightPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepWeight(1);
            }
        });
    }

    /**
     * Adds or subtracts one weight_delta (default "0.5"), never going below 0. The first tap on
     * this page offers the weight delta tutorial.
     */
    private void stepWeight(int direction) {
        // The flag is set before the tutorial is shown, so later taps do not ask again. Hosts that
        // are not a BeefcakeActivity are never offered it.
        if (!weightDeltaTutorialChecked && getActivity() instanceof BeefcakeActivity) {
            weightDeltaTutorialChecked = true;
            new TutorialHandler(getActivity()).showWeightDeltaTutorial();
        }

        // Float.valueOf throws NumberFormatException when the preference does not parse. With a
        // delta of 0.5, "2" plus gives 2.5, while "0.2" minus gives max(0, -0.3) = 0.
        float delta = Float.valueOf(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("weight_delta", "0.5"));
        float weight = Math.max(0, readFloat(etSetWeight) + direction * delta);
        etSetWeight.setText(Utils.formatNumber(weight));
    }

    /**
     * Fails with a toast when the weight field is empty or holds no number, such as a lone ".".
     */
    public final boolean validate() {
        // isEmpty is checked first, so an empty field fails without being parsed.
        if (isEmpty(etSetWeight) || !isNumber(etSetWeight)) {
            Utils.showShortToast(getActivity(), getString(2131165293));
            return false;
        }

        return true;
    }

    /**
     * -1 clears the field. Any other value, 0 included, is formatted and shown.
     */
    public final void setWeight(float value) {
        if (etSetWeight != null) {
            // The comparison is exact, so only exactly -1 clears the field.
            if (value == -1)
                etSetWeight.setText("");
            else
                etSetWeight.setText(Utils.formatNumber(value));
        }
    }

    /**
     * Selects the first item whose id matches. With no match the current selection stays.
     */
    public final void setUnitWeightId(long unitWeightId) {
        // Before the adapter is set the count is 0 and nothing is selected.
        for (int i = 0; i < spUnitWeights.getCount(); i++) {
            UnitWeightExt unitWeight = (UnitWeightExt) spUnitWeights.getItemAtPosition(i);

            if (unitWeightId == unitWeight.getUnitWeight().getId()) {
                // The false argument asks the spinner not to animate the change.
                spUnitWeights.setSelection(i, false);
                break;
            }
        }
    }

    @Override
    public final void stampLog(ExerciseSetLog log) {
        super.stampLog(log);

        // Reads the spinner's current item, so the adapter must hold at least one unit before a
        // set is stamped.
        UnitWeightExt unitWeight = (UnitWeightExt) spUnitWeights.getSelectedItem();
        log.setUnitWeightId(unitWeight.getUnitWeight().getId());
        log.setWeight(readFloat(etSetWeight));
    }

    /**
     * Writes the same values as stampLog into the wrapped log, without the parent's stamping.
     */
    public final void updateSetLog(ExerciseSetLogExt log) {
        UnitWeightExt unitWeight = (UnitWeightExt) spUnitWeights.getSelectedItem();
        log.getExerciseSetLog().setUnitWeightId(unitWeight.getUnitWeight().getId());
        log.getExerciseSetLog().setWeight(readFloat(etSetWeight));
    }

    public final void bindLog(ExerciseSetLogExt log) {
        // Watchers are detached while the saved values are written.
        setWatchersEnabled(false);

        // The stored weight is always formatted; unlike setWeight, -1 is not turned into an empty
        // field.
        etSetWeight.setText(Utils.formatNumber(log.getExerciseSetLog().getWeight()));
        setUnitWeightId(log.getExerciseSetLog().getUnitWeightId());

        // The listeners are attached only after both values are written, so loading a set reports
        // no change.
        setWatchersEnabled(true);
    }

    private void setWatchersEnabled(boolean enabled) {
        if (enabled) {
            if (weightValueWatcher == null)
                weightValueWatcher = new WeightValueTextWatcher();
            etSetWeight.addTextChangedListener(weightValueWatcher);

            if (unitWeightSelectedListener == null)
                unitWeightSelectedListener = new UnitWeightSelectedListener();
            spUnitWeights.setOnItemSelectedListener(unitWeightSelectedListener);
        } else {
            if (weightValueWatcher != null)
                etSetWeight.removeTextChangedListener(weightValueWatcher);
            if (unitWeightSelectedListener != null)
                spUnitWeights.setOnItemSelectedListener(null);
        }
    }

    private final class WeightValueTextWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable s) {}

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // The listener is only told about text that parses, so a partly typed "." is not
            // reported.
            String sWeight = etSetWeight.getText().toString();
            // A cleared field becomes "0", which fires this watcher again.
            if (sWeight.equals(""))
                etSetWeight.setText("0");
            else if (weightChangedListener != null && isNumber(etSetWeight))
                weightChangedListener.onWeightChanged();
        }
    }

    public interface OnWeightChangedListener {
        void onWeightChanged();
    }

    public interface OnUnitWeightChangedListener {
        void onUnitWeightChanged();
    }

    private final class UnitWeightSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public final void onNothingSelected(AdapterView<?> parent) {}

        @Override
        public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Fires for any selection the spinner reports while this listener is attached.
            if (unitWeightChangedListener != null)
                unitWeightChangedListener.onUnitWeightChanged();
        }
    }
}
