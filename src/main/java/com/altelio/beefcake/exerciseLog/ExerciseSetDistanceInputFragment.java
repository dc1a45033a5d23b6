/*
 * Edits the distance part of an exercise set log through a numeric text field and a spinner of
 * distance units loaded from unitDistanceBL. The host fills the controls with setDistance and
 * selectUnitDistance or with bindLog, checks them with validate, and copies them into a log with
 * stampLog or updateSetLog. Edits reach the host through OnDistanceChangedListener and
 * OnUnitDistanceChangedListener, but only after bindLog has attached the internal watchers.
 * bindLog detaches those watchers while it writes, so its own changes are not reported. Injection
 * in onCreate has to run before onActivityCreated, which loads the units.
 */
package com.altelio.beefcake.exerciseLog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.SpinnerAdapter;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IUnitDistanceBL;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.ExerciseSetLogExt;
import com.altelio.beefcake.shared.UnitDistanceExt;
import com.altelio.beefcake.util.Utils;

import java.util.List;

import javax.inject.Inject;

/**
 * Overrides stampLog and supplies isInputEmpty, both of which look only at the distance field.
 */
public class ExerciseSetDistanceInputFragment extends AbstractExerciseSetInput {

    /**
     * Created once and reused, because removeTextChangedListener detaches only the exact object
     * that was added.
     */
    private DistanceValueTextWatcher distanceValueWatcher;
    private UnitDistanceSelectedListener unitDistanceSelectedListener;

    /**
     * Host callbacks. Either one may stay null, and each watcher checks for null before calling
     * it.
     */
    private OnDistanceChangedListener distanceChangedListener;
    private OnUnitDistanceChangedListener unitDistanceChangedListener;

    /**
     * Filled by the injection call in onCreate, and read in onActivityCreated to load the unit
     * list.
     */
    @Inject IUnitDistanceBL unitDistanceBL;

    @BindView(R.id.etSetDistance) EditText etSetDistance;
    @BindView(R.id.spUnitDistances) Spinner spUnitDistances;

    public static ExerciseSetDistanceInputFragment newInstance() {
        return new ExerciseSetDistanceInputFragment();
    }

    /**
     * Only stores the listener. The watchers read the field each time they fire, so a listener set
     * late still gets later events.
     */
    public final void setDistanceChangedListener(OnDistanceChangedListener listener) {
        distanceChangedListener = listener;
    }

    public final void setUnitDistanceChangedListener(OnUnitDistanceChangedListener listener) {
        unitDistanceChangedListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After the base setup, the application's UI component injects this fragment, which sets
        // unitDistanceBL before onActivityCreated reads it.
        super.onCreate(savedInstanceState);

        ((BeefcakeApplication) getActivity().getApplication()).getAppComponent().getUiComponent().injectExerciseSetDistanceInputFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View v = inflater.inflate(2130903121, container, false);
        bindViews(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        List<UnitDistanceExt> unitDistances;
        SpinnerAdapter adapter;
        try {
            // If the units cannot be found, the exception message is shown as a toast and the
            // hosting activity is finished. In that case the spinner gets no adapter.
            unitDistances = unitDistanceBL.getUnitDistances();
            adapter = new SpinnerAdapter<UnitDistanceExt>(getActivity(), unitDistances);
            if (spUnitDistances != null) {
                spUnitDistances.setAdapter(adapter);
            }
        } catch (ObjectNotFoundException e) {
            Utils.showShortToast(getActivity(), e.getMessage());

            getActivity().finish();
        }

        // Focusing the field selects all of its text, so typing replaces the old value instead of
        // appending to it.
        etSetDistance.setSelectAllOnFocus(true);
    }

    /**
     * Fails with a toast when the distance field is empty or holds no number, such as a lone ".".
     */
    public final boolean validate() {
        // Only the text field is checked here. The spinner selection is not validated.
        if (isEmpty(etSetDistance) || !isNumber(etSetDistance)) {
            Utils.showShortToast(getActivity(),getString(2131165293));
            return false;
        }

        return true;
    }

    /**
     * A value of -1 means "no value" and clears the field. Any other value is written through
     * Utils.formatNumber. Nothing happens while the field is still null.
     */
    public final void setDistance(float value) {
        if (etSetDistance != null) {
            if (value == -1)
                etSetDistance.setText("");
            else
                etSetDistance.setText(Utils.formatNumber(value));
        }
    }

    /**
     * Scans the items in order and selects the first one whose unit id matches, without animation.
     * If no item matches, the current selection is kept.
     */
    public final void selectUnitDistance(long unitDistanceId) {
        UnitDistanceExt unitDistance;
        for (int i = 0; i < spUnitDistances.getCount(); i++) {
            unitDistance = (UnitDistanceExt) spUnitDistances.getItemAtPosition(i);

            if (unitDistanceId == unitDistance.getUnitDistance().getId()) {
                spUnitDistances.setSelection(i, false);
                break;
            }
        }
    }

    @Override
    public final void stampLog(ExerciseSetLog log) {
        super.stampLog(log);

        // An empty field is stored as 0. Otherwise the text is parsed, so "2.5" gives 2.5f. Text
        // that Float.valueOf cannot parse throws NumberFormatException, so validate should pass
        // first.
        float setDistance = isEmpty(etSetDistance) ? 0.0f : Float.valueOf(etSetDistance.getText().toString());
        UnitDistanceExt unitDistance = (UnitDistanceExt) spUnitDistances.getSelectedItem();

        log.setUnitDistanceId(unitDistance.getUnitDistance().getId());
        log.setDistance(setDistance);
    }

    /**
     * Writes the same unit id and distance as stampLog, but into the wrapped ExerciseSetLog and
     * without the base-class work that super.stampLog does.
     */
    public final void updateSetLog(ExerciseSetLogExt log) {
        UnitDistanceExt unitDistance = (UnitDistanceExt) spUnitDistances.getSelectedItem();
        log.getExerciseSetLog().setUnitDistanceId(unitDistance.getUnitDistance().getId());

        float setDistance = isEmpty(etSetDistance) ? 0.0f : Float.valueOf(etSetDistance.getText().toString());
        log.getExerciseSetLog().setDistance(setDistance);
    }

    public final void bindLog(ExerciseSetLogExt log) {
        // Watchers are off while the field and spinner are written, so the host's listeners see no
        // change caused by this call. Re-enabling them afterwards is also the point where they are
        // first attached.
        setWatchersEnabled(false);

        etSetDistance.setText(Utils.formatNumber(log.getExerciseSetLog().getDistance()));
        selectUnitDistance(log.getExerciseSetLog().getUnitDistanceId());

        setWatchersEnabled(true);
    }

    protected final boolean isInputEmpty() {
        return isEmpty(etSetDistance);
    }

    /**
     * Each enable call adds the text watcher again, so enable calls must alternate with a disable
     * call or each edit is reported twice. The spinner has a single listener slot, so disabling
     * just clears it.
     */
    private void setWatchersEnabled(boolean enabled) {
        if (enabled) {
            if (distanceValueWatcher == null)
                distanceValueWatcher = new DistanceValueTextWatcher();
            etSetDistance.addTextChangedListener(distanceValueWatcher);

            if (unitDistanceSelectedListener == null)
                unitDistanceSelectedListener = new UnitDistanceSelectedListener();
            spUnitDistances.setOnItemSelectedListener(unitDistanceSelectedListener);
        } else {
            if (distanceValueWatcher != null)
                etSetDistance.removeTextChangedListener(distanceValueWatcher);
            if (unitDistanceSelectedListener != null)
                spUnitDistances.setOnItemSelectedListener(null);
        }
    }

    /**
     * Reports distance edits to distanceChangedListener and never lets the field stay blank.
     */
    private final class DistanceValueTextWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable s) {}

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // An emptied field gets "0" written back. That setText runs this watcher again with
            // "0", and it is that nested call that reports the change.
            String sDistance = etSetDistance.getText().toString();
            if (sDistance.equals(""))
                etSetDistance.setText("0");
            else {
                // malformed input is not reported to the listener
                if (distanceChangedListener != null && isNumber(etSetDistance))
                    distanceChangedListener.onDistanceChanged();
            }
        }
    }

    /**
     * Carries no value, so the new distance must be read back from the fragment.
     */
    public interface OnDistanceChangedListener {
        void onDistanceChanged();
    }

    public interface OnUnitDistanceChangedListener {
        void onUnitDistanceChanged();
    }

    /**
     * Forwards every unit selection to the host without passing on the position or id.
     */
    private final class UnitDistanceSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public final void onNothingSelected(AdapterView<?> parent) {}

        @Override
        public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (unitDistanceChangedListener != null)
                unitDistanceChangedListener.onUnitDistanceChanged();
        }
    }
}
