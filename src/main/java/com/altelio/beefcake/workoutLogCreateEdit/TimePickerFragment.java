/*
 * Dialog fragment that shows a time picker preset from the "dateInMs" argument, or set to the
 * current time when that value is not positive. It forwards the chosen hour and minute to an
 * optional OnTimePickedListener.
 */
package com.altelio.beefcake.workoutLogCreateEdit;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private OnTimePickedListener listener;

    private long dateInMs;

    public interface OnTimePickedListener {
        void onTimePicked(int hourOfDay, int minute);
    }

    public final void setTimePickedListener(OnTimePickedListener onTimePickedListener) {
        listener = onTimePickedListener;
    }

    public void onCreate(Bundle savedInstanceState) {
        // An arguments bundle is required. A missing key reads as 0 and selects the current time.
        dateInMs = getArguments().getLong("dateInMs");
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);

        // Only the hour and minute are taken from the timestamp, in the default time zone; its
        // date part is ignored.
        if (dateInMs > 0) {
            c.setTimeInMillis(dateInMs);
            hour = c.get(Calendar.HOUR_OF_DAY);
            minutes = c.get(Calendar.MINUTE);
        }

        // The clock style follows the device's 12/24-hour setting, but the callback still reports
        // hourOfDay in 0–23, so 3 PM arrives as 15.
        return new TimePickerDialog(getActivity(), this, hour, minutes, DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // With no listener set, the picked time is dropped.
        if (listener != null) {
            listener.onTimePicked(hourOfDay, minute);
        }
    }
}
