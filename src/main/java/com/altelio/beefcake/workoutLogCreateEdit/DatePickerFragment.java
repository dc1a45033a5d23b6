/*
 * Dialog fragment that shows a date picker preset from the "dateInMs" argument, or set to today
 * when that value is not positive. It forwards the chosen date to an optional
 * OnDatePickedListener.
 */
package com.altelio.beefcake.workoutLogCreateEdit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private OnDatePickedListener listener;

    private long dateInMs;

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }

    public final void setDatePickedListener(OnDatePickedListener datePickedListener) {
        listener = datePickedListener;
    }

    public void onCreate(Bundle savedInstanceState) {
        // An arguments bundle is required. A missing "dateInMs" key reads as 0, which selects the
        // current date below.
        dateInMs = getArguments().getLong("dateInMs");
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("MagicNumber")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Calendar starts at the current time in the default time zone. Its values are
        // replaced only when a positive timestamp was passed.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        if (dateInMs > 0) {
            c.setTimeInMillis(dateInMs);
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Without a listener, the chosen date is dropped.
        if (listener != null) {
            // The month is zero-based, as in Calendar.MONTH, so a date in March arrives as 2; it
            // is passed on without conversion.
            listener.onDatePicked(year, month, dayOfMonth);
        }
    }
}
