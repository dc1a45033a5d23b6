/*
 * Edits the duration of an exercise set as three integer fields for hours, minutes and seconds.
 * The host fills them with the setters or bindLog, checks them with validate, and turns them into
 * the log's time through setTimeFromHms in stampLog or updateSetLog. Once bindLog has attached the
 * watchers, each edit is reported through OnTimeChangedListener, and focus moves between the
 * fields as digits are typed or removed. bindLog itself writes with the watchers detached, so
 * loading a log reports nothing.
 */
package com.altelio.beefcake.exerciseLog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.ExerciseSetLogExt;
import com.altelio.beefcake.util.Utils;

/**
 * Overrides stampLog and supplies isInputEmpty over all three time fields.
 */
public class ExerciseSetTimeInputFragment extends AbstractExerciseSetInput {

    private OnTimeChangedListener timeChangedListener;

    /**
     * Kept as fields so that setWatchersEnabled(false) removes the same instances it added.
     */
    private HourValueTextWatcher hourValueWatcher;
    private MinuteValueTextWatcher minuteValueWatcher;
    private SecondValueTextWatcher secondValueWatcher;

    @BindView(R.id.etSetHours) EditText etSetHours;
    @BindView(R.id.etSetMinutes) EditText etSetMinutes;
    @BindView(R.id.etSetSeconds) EditText etSetSeconds;

    public static ExerciseSetTimeInputFragment newInstance() {
        return new ExerciseSetTimeInputFragment();
    }

    public final void setTimeChangedListener(OnTimeChangedListener listener) {
        this.timeChangedListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After the base setup, the application's UI component injects this fragment.
        super.onCreate(savedInstanceState);

        ((BeefcakeApplication) getActivity().getApplication()).getAppComponent().getUiComponent().injectExerciseSetTimeInputFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View v = inflater.inflate(2130903123, container, false);
        bindViews(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Focusing a field selects all of its text, so a typed digit replaces the old value.
        etSetHours.setSelectAllOnFocus(true);
        etSetMinutes.setSelectAllOnFocus(true);
        etSetSeconds.setSelectAllOnFocus(true);
    }

    /**
     * Validation fails only when all three fields are empty. A single filled field, such as
     * minutes "5", passes, and the digits themselves are not checked.
     */
    public final boolean validate() {
        if (isEmpty(etSetHours) && isEmpty(etSetMinutes) && isEmpty(etSetSeconds)) {
            Utils.showShortToast(getActivity(),getString(2131165293));
            return false;
        }

        return true;
    }

    /**
     * A value of -1 clears the field, and any other value is written as plain decimal text.
     * Nothing happens while the field is still null.
     */
    public final void setHours(int hours) {
        if (etSetHours != null) {
            if (hours == -1)
                etSetHours.setText("");
            else
                etSetHours.setText(String.valueOf(hours));
        }
    }

    public final void setMinutes(int minutes) {
        if (etSetMinutes != null) {
            if (minutes == -1)
                etSetMinutes.setText("");
            else
                etSetMinutes.setText(String.valueOf(minutes));
        }
    }

    public final void setSeconds(int seconds) {
        if (etSetSeconds != null) {
            if (seconds == -1)
                etSetSeconds.setText("");
            else
                etSetSeconds.setText(String.valueOf(seconds));
        }
    }

    @Override
    public final void stampLog(ExerciseSetLog log) {
        super.stampLog(log);

        // Empty fields count as 0, so "1", "" and "30" give setTimeFromHms(1, 0, 30). No range
        // check is done here, so minutes of "75" reach setTimeFromHms unchanged. Non-digit text
        // throws NumberFormatException.
        int hours = isEmpty(etSetHours) ? 0 : Integer.valueOf(etSetHours.getText().toString());
        int minutes = isEmpty(etSetMinutes) ? 0 : Integer.valueOf(etSetMinutes.getText().toString());
        int seconds = isEmpty(etSetSeconds) ? 0 : Integer.valueOf(etSetSeconds.getText().toString());

        log.setTimeFromHms(hours, minutes, seconds);
    }

    /**
     * Parses the fields exactly as stampLog does, but writes into the wrapped log and skips
     * super.stampLog.
     */
    public final void updateSetLog(ExerciseSetLogExt log) {
        int hours = isEmpty(etSetHours) ? 0 : Integer.valueOf(etSetHours.getText().toString());
        int minutes = isEmpty(etSetMinutes) ? 0 : Integer.valueOf(etSetMinutes.getText().toString());
        int seconds = isEmpty(etSetSeconds) ? 0 : Integer.valueOf(etSetSeconds.getText().toString());

        log.getExerciseSetLog().setTimeFromHms(hours, minutes, seconds);
    }

    /**
     * Watchers are detached while writing, so the host gets no onTimeChanged from loading a log.
     * Each value is written as an integer, so a zero shows as "0" rather than blank.
     */
    public final void bindLog(ExerciseSetLogExt log) {
        setWatchersEnabled(false);

        etSetHours.setText(Integer.toString(log.getExerciseSetLog().getHours()));
        etSetMinutes.setText(Integer.toString(log.getExerciseSetLog().getMinutes()));
        etSetSeconds.setText(Integer.toString(log.getExerciseSetLog().getSeconds()));

        setWatchersEnabled(true);
    }

    /**
     * Returns true only when every one of the three fields is empty.
     */
    protected final boolean isInputEmpty() {
        return isEmpty(etSetHours) && isEmpty(etSetMinutes) && isEmpty(etSetSeconds);
    }

    /**
     * Each enable call adds all three watchers again, so enable calls must alternate with a
     * disable call or each edit is reported more than once.
     */
    private void setWatchersEnabled(boolean enabled) {
        if (enabled) {
            if (hourValueWatcher == null)
                hourValueWatcher = new HourValueTextWatcher();
            etSetHours.addTextChangedListener(hourValueWatcher);

            if (minuteValueWatcher == null)
                minuteValueWatcher = new MinuteValueTextWatcher();
            etSetMinutes.addTextChangedListener(minuteValueWatcher);

            if (secondValueWatcher == null)
                secondValueWatcher = new SecondValueTextWatcher();
            etSetSeconds.addTextChangedListener(secondValueWatcher);
        } else {
            if (hourValueWatcher != null)
                etSetHours.removeTextChangedListener(hourValueWatcher);
            if (minuteValueWatcher != null)
                etSetMinutes.removeTextChangedListener(minuteValueWatcher);
            if (secondValueWatcher != null)
                etSetSeconds.removeTextChangedListener(secondValueWatcher);
        }
    }

    public interface OnTimeChangedListener {
        void onTimeChanged();
    }

    private final class HourValueTextWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // An emptied field gets "0" written back. That setText runs this watcher again with
            // "0", and that nested call notifies the listener.
            String sHours = etSetHours.getText().toString();
            if (sHours.equals(""))
                etSetHours.setText("0");
            else {
                // parsed only so that malformed input throws
                Integer.valueOf(sHours);
                if (timeChangedListener != null)
                    timeChangedListener.onTimeChanged();
            }

            // Two characters, such as "12", move focus on to the minutes field.
            if (etSetHours.getText().toString().length() == 2)
                etSetMinutes.requestFocus();
        }

        @Override
        public final void afterTextChanged(Editable s) {}
    }

    private final class MinuteValueTextWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // An emptied field gets "0" written back. That nested setText runs this watcher again,
            // and that call reports the change.
            String sMinutes = etSetMinutes.getText().toString();
            if (sMinutes.equals(""))
                etSetMinutes.setText("0");
            else {
                // parsed only so that malformed input throws
                Integer.valueOf(sMinutes);
                if (timeChangedListener != null)
                    timeChangedListener.onTimeChanged();
            }

            // Focus goes back to hours when one character was removed and the field is empty at
            // this check. Focus goes forward to seconds once minutes hold two characters, such as
            // "45".
            if (before == 1 && etSetMinutes.getText().toString().length() == 0)
                etSetHours.requestFocus();
            else if (etSetMinutes.getText().toString().length() == 2)
                etSetSeconds.requestFocus();
        }

        @Override
        public final void afterTextChanged(Editable s) {}
    }

    private final class SecondValueTextWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // An emptied field gets "0" written back. That nested setText runs this watcher again,
            // and that call reports the change.
            String sSeconds = etSetSeconds.getText().toString();
            if (sSeconds.equals(""))
                etSetSeconds.setText("0");
            else {
                // parsed only so that malformed input throws
                Integer.valueOf(sSeconds);
                if (timeChangedListener != null)
                    timeChangedListener.onTimeChanged();
            }

            // Focus goes back to minutes when one character was removed and the seconds field is
            // empty at this check.
            if (before == 1 && etSetSeconds.getText().toString().length() == 0)
                etSetMinutes.requestFocus();
            else if (etSetMinutes.getText().toString().length() == 2)
                etSetSeconds.requestFocus();
        }

        @Override
        public final void afterTextChanged(Editable s) {}
    }
}
