/*
 * Edits the repetitions of one set in an EditText. The -/+ buttons rewrite the field, validate
 * checks that it is filled, and stampLog or updateSetLog read it as an integer into a set log.
 * Values come in through setReps when prefilling or through bindLog for a stored set. Only bindLog
 * attaches the watcher, which turns a cleared field into "0" and reports edits to
 * OnRepsChangedListener.
 */
package com.altelio.beefcake.exerciseLog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.ExerciseSetLogExt;
import com.altelio.beefcake.util.Utils;

/**
 * Input panel for a set's repetitions: an integer field with -/+ buttons stepping by one.
 */
public class ExerciseSetRepsInputFragment extends AbstractExerciseSetInput {

    /**
     * May stay null; the watcher checks before calling it.
     */
    private OnRepsChangedListener repsChangedListener;
    /**
     * Created once and reused, so each bindLog removes the same instance it added before and
     * watchers do not pile up.
     */
    private RepsValueTextWatcher repsValueWatcher;

    @BindView(R.id.etSetReps) EditText etSetReps;
    @BindView(R.id.repsMinus) Button repsMinus;
    @BindView(R.id.repsPlus) Button repsPlus;

    public static ExerciseSetRepsInputFragment newInstance() {
        return new ExerciseSetRepsInputFragment();
    }

    public final void setRepsChangedListener(OnRepsChangedListener listener) {
        this.repsChangedListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((BeefcakeApplication) getActivity().getApplication()).getAppComponent().getUiComponent().injectExerciseSetRepsInputFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_exercise_set_reps_input, container, false);
        // The fields below are bound here, so setReps, stampLog and bindLog need the view to
        // exist.
        bindViews(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Focusing the field selects its text, so typing replaces the value.
        etSetReps.setSelectAllOnFocus(true);

        repsMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value never drops below 0: "3" becomes 2, and "0" gives max(0, -1) = 0.
                setReps(Math.max(0, readInt(etSetReps) - 1));
            }
        });
        repsPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound.
                setReps(readInt(etSetReps) + 1);
            }
        });
    }

    /**
     * Fails with a toast only when the reps field is empty.
     */
    public final boolean validate() {
        if (isEmpty(etSetReps)) {
            Utils.showShortToast(getActivity(), getString(2131165293));
            return false;
        }

        return true;
    }

    /**
     * -1 clears the field. Any other value, 0 included, is written as its decimal text.
     */
    public final void setReps(int reps) {
        // Before onCreateView the field is null and the call does nothing, so the value is not
        // kept.
        if (etSetReps != null) {
            if (reps == -1)
                etSetReps.setText("");
            else
                etSetReps.setText(String.valueOf(reps));
        }
    }

    @Override
    public final void stampLog(ExerciseSetLog log) {
        // The parent's stamping runs first, then the repetitions are written.
        super.stampLog(log);

        log.setRepetitions(readInt(etSetReps));
    }

    /**
     * Writes the same value as stampLog into the wrapped log, without the parent's stamping.
     */
    public final void updateSetLog(ExerciseSetLogExt log) {
        log.getExerciseSetLog().setRepetitions(readInt(etSetReps));
    }

    public final void bindLog(ExerciseSetLogExt log) {
        // Detached while the saved value is written, so loading a log reports no change.
        if (repsValueWatcher != null)
            etSetReps.removeTextChangedListener(repsValueWatcher);

        // The stored count is always written as text; unlike setReps, -1 is not turned into an
        // empty field.
        etSetReps.setText(Integer.toString(log.getExerciseSetLog().getRepetitions()));

        if (repsValueWatcher == null)
            repsValueWatcher = new RepsValueTextWatcher();
        // The watcher is added only after setText, so loading a set does not call the listener.
        etSetReps.addTextChangedListener(repsValueWatcher);
    }

    public interface OnRepsChangedListener {
        void onRepsChanged();
    }

    private final class RepsValueTextWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        /**
         * The nested setText("0") runs this method again, and on that second pass the listener is
         * told about the change.
         */
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // A cleared field becomes "0", which fires this watcher again.
            if (etSetReps.getText().toString().equals(""))
                etSetReps.setText("0");
            else if (repsChangedListener != null)
                repsChangedListener.onRepsChanged();
        }

        @Override
        public final void afterTextChanged(Editable s) {}
    }
}
