/*
 * Builds the app's tutorial dialogs from inflated layouts and writes each choice the user makes
 * straight into the default shared preferences. Each show method first compares its own last-shown
 * timestamp with a shared reset timestamp. If the check passes, it inflates the pages, binds
 * spinners to parallel label and value string arrays, and hands pages and titles to a
 * TutorialDialog. The dialog field is shared by all three methods, so the Done, Ready and close
 * listeners act on whichever dialog was built last. Analytics events go to both the activity's
 * Firebase instance and the Utils tracker.
 */
package com.altelio.beefcake.tutorialDialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.util.BeefcakeAnalytics;
import com.altelio.beefcake.util.Utils;

public class TutorialHandler {

    private boolean tutorialEnabled = true;
    Context context;

    BeefcakeActivity activity;
    /**
     * Current dialog, overwritten by each show method. Home-tutorial listeners set it back to null
     * after dismissing, so the null check before construction builds a new one on the next
     * showHomeTutorial call. The single-page tutorials only dismiss it and leave the reference in
     * place.
     */
    TutorialDialog dialog;
    /**
     * Both flags start true, so the first onItemSelected call from each unit spinner writes the
     * preference but sends no analytics; Android delivers that first call for the initial
     * selection after layout. They are never set back to true, so only the first callback in this
     * handler's lifetime is skipped.
     */
    boolean ignoreWeightSelection = true;
    boolean ignoreDistanceSelection = true;

    /**
     * The context must be a BeefcakeActivity, because the cast below throws ClassCastException for
     * any other Context type; the activity is needed for its firebaseAnalytics field.
     */
    public TutorialHandler(Context context){
        this.context = context;
        this.activity = (BeefcakeActivity)context;
    }

    /**
     * Callback passed to showExerciseLogTutorial. Only the Done button invokes it, after the
     * dialog is dismissed and any timer values are written; the dialog's own close control does
     * not invoke it.
     */
    public interface OnCloseClickedListener {
        void onCloseClicked();
    }

    /**
     * Checkbox of the most recently built single-page tutorial. The exercise-log and weight-delta
     * listeners read this field when clicked rather than a captured local. Only a checked box
     * records the tutorial as seen.
     */
    CheckBox rememberChoiceCheckBox;
    /**
     * Rest time read when the exercise-log tutorial is built. The spinner's last entry writes this
     * back, so a stored value that is not in the list is kept.
     */
    String defaultRestTime;

    public final void showHomeTutorial(){
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        long resetTime = sp.getLong("show_tutorial_reset_time", 0);
        long lastShown = sp.getLong("show_tutorial_home", 0);
        // The tutorial is shown when it was never seen, or when the reset time is newer than the
        // last showing. Example: reset 2000 and last shown 1000 shows it; reset 2000 and last
        // shown 3000 skips it.
        if (resetTime > lastShown || lastShown == 0) {
            try {

                BeefcakeAnalytics.logTutorialBegin(activity.firebaseAnalytics);
                Utils.trackUiAction(context, "tutorial_begin", "");

                // Pages are inflated with a null parent, so the layout params on the root of each
                // tutorial layout are not applied during inflation.
                View view1 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tutorial_1, null);
                View view2 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tutorial_2, null);

                final SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(context);
                Spinner spinner = (Spinner) view2.findViewById(R.id.spinner);
                // The spinner shows labels from language_array, but positions index
                // language_values, so both arrays must have the same length and order.
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.language_array, android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                String currentLanguage = sp2.getString("app_language", "device_language");
                String[] languageValues = context.getResources().getStringArray(R.array.language_values);
                // Preselects the stored language; if no value matches, the spinner stays at
                // position 0.
                for (int i = 0; i < languageValues.length; i++) {
                    if (currentLanguage.equals(languageValues[i])) {
                        spinner.setSelection(i);
                        break;
                    }
                }
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(context);
                        String[] values = context.getResources().getStringArray(R.array.language_values);
                        String selectedValue = values[pos];
                        String lang = sp3.getString("app_language", "device_language");
                        // The initial callback reports the language already stored, so this guard
                        // keeps that call from writing or dismissing. A real change dismisses the
                        // dialog without writing show_tutorial_home, so the check at the top still
                        // passes and the tutorial is built again on the next call.
                        if (!lang.equals(selectedValue)) {
                            sp3.edit().putString("app_language", values[pos]).apply();
                            dialog.dismiss();
                            dialog = null;

                            BeefcakeAnalytics.logEventWithParam(activity.firebaseAnalytics, "tutorial_change_language", "Language", selectedValue);
                            Utils.trackUiAction(context, "tutorial_change_language", "Language " + selectedValue);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {

                    }

                });

                View view3 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tutorial_3, null);
                final SharedPreferences sp3a = PreferenceManager.getDefaultSharedPreferences(context);
                Spinner spinnerWeightUnit = (Spinner) view3.findViewById(R.id.spinner_weightunit);
                ArrayAdapter<CharSequence> adapterWeightUnit = ArrayAdapter.createFromResource(context, R.array.weight_unit_array, android.R.layout.simple_spinner_item);
                adapterWeightUnit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerWeightUnit.setAdapter(adapterWeightUnit);
                String currentWeightUnit = sp3a.getString("unit_weight", "kg");
                String[] weightUnitValues = context.getResources().getStringArray(R.array.weight_unit_values);
                for (int i = 0; i < weightUnitValues.length; i++) {
                    if (currentWeightUnit.equals(weightUnitValues[i])) {
                        spinnerWeightUnit.setSelection(i);
                        break;
                    }
                }
                spinnerWeightUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(context);
                        final String[] values = context.getResources().getStringArray(R.array.weight_unit_values);
                        // The unit is written on every callback, including the initial one, which
                        // rewrites the value already stored.
                        sp3.edit().putString("unit_weight", values[pos]).apply();

                        if (ignoreWeightSelection) {
                            ignoreWeightSelection = false;
                        } else {
                            BeefcakeAnalytics.logEventWithParam(activity.firebaseAnalytics, "tutorial_change_metrics", "Weight", values[pos]);
                            Utils.trackUiAction(context, "tutorial_change_metrics", "Weight " + values[pos]);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });

                Spinner spinnerDistanceUnit = (Spinner) view3.findViewById(R.id.spinner_distanceunit);
                ArrayAdapter<CharSequence> adapterDistanceUnit = ArrayAdapter.createFromResource(context, R.array.distance_unit_array, android.R.layout.simple_spinner_item);
                adapterDistanceUnit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerDistanceUnit.setAdapter(adapterDistanceUnit);
                String currentDistanceUnit = sp3a.getString("unit_distance", "m");
                String[] distanceUnitValues = context.getResources().getStringArray(R.array.distance_unit_values);
                for (int i = 0; i < distanceUnitValues.length; i++) {
                    if (currentDistanceUnit.equals(distanceUnitValues[i])) {
                        spinnerDistanceUnit.setSelection(i);
                        break;
                    }
                }
                spinnerDistanceUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(context);
                        final String[] values = context.getResources().getStringArray(R.array.distance_unit_values);
                        // Same pattern as the weight spinner: the distance unit is stored on every
                        // callback, and only callbacks after the first send analytics.
                        sp3.edit().putString("unit_distance", values[pos]).apply();

                        if (ignoreDistanceSelection) {
                            ignoreDistanceSelection = false;
                        } else {
                            BeefcakeAnalytics.logEventWithParam(activity.firebaseAnalytics, "tutorial_change_metrics", "Distance", values[pos]);
                            Utils.trackUiAction(context, "tutorial_change_metrics", "Distance " + values[pos]);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });

                View view4 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tutorial_4, null);
                ((Button) view4.findViewById(R.id.tutorial_ready)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { final SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(context);
                        // Ready records the current time as last shown, so the home tutorial stays
                        // hidden until show_tutorial_reset_time is set later than this value.
                        sp3.edit().putLong("show_tutorial_home", System.currentTimeMillis()).apply();
                        dialog.dismiss();
                        dialog = null;

                        BeefcakeAnalytics.logTutorialComplete(activity.firebaseAnalytics);
                        Utils.trackUiAction(context, "tutorial_complete", "");
                    }
                });

                // Pages and titles are matched by index, so adding a page means adding its title
                // at the same position.
                final View[] views = new View[]{view1, view2, view3, view4};
                final String[] titles = new String[]{context.getString(R.string.tutorial_description_1), context.getString(R.string.tutorial_description_2), context.getString(R.string.tutorial_description_3), context.getString(R.string.tutorial_description_4)};

                // If a dialog already exists, the views inflated above are dropped and the
                // existing dialog is kept.
                if (dialog == null) {
                    TutorialDialog.OnCloseClickedListener l = new TutorialDialog.OnCloseClickedListener() {
                        @Override
                        public void onCloseClicked() {
                            final SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(context);
                            // Closing writes the same timestamp as Ready, so a closed tutorial
                            // counts as seen and is not shown again until a reset.
                            sp3.edit().putLong("show_tutorial_home", System.currentTimeMillis()).apply();
                            dialog.dismiss();
                            dialog = null;

                            BeefcakeAnalytics.logEvent(activity.firebaseAnalytics, "tutorial_close");
                            Utils.trackUiAction(context, "tutorial_close", "");
                        }
                    };

                    dialog = new TutorialDialog(context, views, titles, l);
                }

            } catch (Exception e) {
                // A failure while building still marks the tutorial as shown, so the same failure
                // is not repeated on every call, and the user gets a toast instead.
                sp.edit().putLong("show_tutorial_home", System.currentTimeMillis()).apply();
                Log.e(Utils.logTag, e.getMessage());
                Utils.showLongToast(context, "There was a problem showing the tutorial...");
            } catch (OutOfMemoryError e) {
                // OutOfMemoryError is an Error, not an Exception, so the first catch misses it; it
                // is handled the same way here.
                sp.edit().putLong("show_tutorial_home", System.currentTimeMillis()).apply();
                Log.e(Utils.logTag, e.getMessage());
                Utils.showLongToast(context, "There was a problem showing the tutorial...");
            }
        }
    }

    /**
     * Returns true when the timer tutorial was built. Returns false when it was skipped because it
     * was already seen after the last reset, so the caller can carry on without it.
     */
    public final boolean showExerciseLogTutorial(final OnCloseClickedListener l) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        long resetTime = sp.getLong("show_tutorial_reset_time", 0);
        long lastShownTimer = sp.getLong("show_tutorial_exercise_log_timer", 0);

        if (resetTime > lastShownTimer || lastShownTimer == 0) {

            View viewLogTimer = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tutorial_exerciselog_timer, null);
            final SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(context);
            this.rememberChoiceCheckBox = (CheckBox) viewLogTimer.findViewById(R.id.remember_timer_choice);

            boolean isTimerEnabled = sp2.getBoolean("enable_timer", false);
            defaultRestTime = sp2.getString("default_rest_time", context.getString(R.string.default_rest_time_default));

            Spinner spinnerLogTimer = (Spinner) viewLogTimer.findViewById(R.id.exercise_timer_tutorial_spinner);
            ArrayAdapter<CharSequence> adapterLogTimer = ArrayAdapter.createFromResource(context, R.array.rest_time_array_tutorial, android.R.layout.simple_spinner_item);
            adapterLogTimer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerLogTimer.setAdapter(adapterLogTimer);

            String[] restTimeValues = context.getResources().getStringArray(R.array.rest_time_values);
            // Position 0 means no timer and the last position means a custom value; the positions
            // in between map to rest_time_values by index, which must line up with
            // rest_time_array_tutorial. Example: with the timer enabled and a stored "45" that is
            // not in the list, the last entry is selected.
            if (!isTimerEnabled) {
                spinnerLogTimer.setSelection(0);
            } else {
                boolean valueFound = false;
                for (int i = 0; i < restTimeValues.length; i++) {
                    if (defaultRestTime.equals(restTimeValues[i])) {
                        spinnerLogTimer.setSelection(i);
                        valueFound = true;
                        break;
                    }
                }

                //user has set a time value that isn't in the drop down selection so display this option as custom value
                if(!valueFound){
                    spinnerLogTimer.setSelection(restTimeValues.length - 1);
                }
            }
            spinnerLogTimer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(context);
                    final String[] values = context.getResources().getStringArray(R.array.rest_time_values);
                    // Position 0 only turns the timer off and keeps the stored rest time. The last
                    // entry rewrites the rest time read at build time and leaves enable_timer
                    // unchanged. Any other entry enables the timer and stores that entry's value.
                    if (pos == 0) {
                        sp3.edit().putBoolean("enable_timer", false).apply();
                    } else if(pos == values.length - 1) {
                        sp3.edit().putString("default_rest_time", defaultRestTime).apply();
                    }else {
                        sp3.edit().putBoolean("enable_timer", true).apply();
                        sp3.edit().putString("default_rest_time", values[pos]).apply();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });

            ((Button) viewLogTimer.findViewById(R.id.exercise_timer_tutorial_done)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(context);
                    // With the box unchecked nothing is recorded, so the check at the top passes
                    // again and the tutorial is rebuilt on the next call.
                    if (rememberChoiceCheckBox != null && rememberChoiceCheckBox.isChecked()) {
                        sp3.edit().putLong("show_tutorial_exercise_log_timer", System.currentTimeMillis()).apply();
                    }
                    dialog.dismiss();

                    // If the timer is enabled after the user's choice, it is started now. The
                    // stored rest time is parsed as an int and saved together with the current
                    // time. Example: a stored "90" writes timer_value 90 and timer_startime set to
                    // now. A value that is not a plain integer makes Integer.parseInt throw
                    // NumberFormatException.
                    boolean isTimerEnabled = sp3.getBoolean("enable_timer", false);
                    if (isTimerEnabled) {
                        String defaultTimeStr = sp3.getString("default_rest_time", "60");
                        int defaultTime = Integer.parseInt(defaultTimeStr);
                        sp3.edit().putInt("timer_value", defaultTime).apply();
                        sp3.edit().putLong("timer_startime", System.currentTimeMillis()).apply();
                    }

                    // The caller's callback runs last, after every preference write above has been
                    // applied.
                    l.onCloseClicked();
                }
            });

            String title_timer = context.getString(R.string.tutorial_exercise_timer);

            final View[] timerTutorialViews = new View[]{viewLogTimer};
            final String[] titles_timer = new String[]{title_timer};
            // The dialog's close control does the same bookkeeping as Done, but it neither
            // dismisses here nor calls the caller's listener.
            TutorialDialog.OnCloseClickedListener closeTimerTutListener = new TutorialDialog.OnCloseClickedListener() {
                @Override
                public void onCloseClicked() {
                    final SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(context);
                    if (rememberChoiceCheckBox != null && rememberChoiceCheckBox.isChecked()) {
                        sp3.edit().putLong("show_tutorial_exercise_log_timer", System.currentTimeMillis()).apply();
                    }

                    boolean isTimerEnabled = sp3.getBoolean("enable_timer", false);
                    if (isTimerEnabled) {
                        String defaultTimeStr = sp3.getString("default_rest_time", "60");
                        int defaultTime = Integer.parseInt(defaultTimeStr);
                        sp3.edit().putInt("timer_value", defaultTime).apply();
                        sp3.edit().putLong("timer_startime", System.currentTimeMillis()).apply();
                    }
                }
            };
            // Overwrites the shared dialog field, so the Done button above dismisses this
            // instance.
            dialog = new TutorialDialog(context, timerTutorialViews, titles_timer, closeTimerTutListener);
            return true;
        }

        return false;
    }

    /**
     * Uses the same reset-time check as the other tutorials, keyed on
     * show_tutorial_exercise_log_weight_delta. Returns whether the dialog was built.
     */
    public final boolean showWeightDeltaTutorial(){
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        long resetTime = sp.getLong("show_tutorial_reset_time", 0);
        long lastShown = sp.getLong("show_tutorial_exercise_log_weight_delta", 0);
        if (resetTime > lastShown || lastShown == 0) {
            View viewWeightDelta = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tutorial_exerciselog_weightdelta, null);

            final SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(context);
            this.rememberChoiceCheckBox = (CheckBox) viewWeightDelta.findViewById(R.id.remember_weightdelta_choice);

            // The stored delta defaults to "0.5". If it matches no entry of weight_delta_values,
            // the spinner stays at position 0.
            String weightDelta = sp2.getString("weight_delta", "0.5");
            Spinner spinner = (Spinner) viewWeightDelta.findViewById(R.id.weight_delta_spinner);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.weight_delta_array_tutorial, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            String[] weightDeltaSpinnerValues = context.getResources().getStringArray(R.array.weight_delta_values);
            for (int i = 0; i < weightDeltaSpinnerValues.length; i++) {
                if (weightDelta.equals(weightDeltaSpinnerValues[i])) {
                    spinner.setSelection(i);
                    break;
                }
            }
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(context);
                    final String[] values = context.getResources().getStringArray(R.array.weight_delta_values);
                    // Every selection, including the initial one, is written at once, so the
                    // choice is kept even when the dialog is closed without pressing Done.
                    sp3.edit().putString("weight_delta", values[pos]).apply();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });

            ((Button) viewWeightDelta.findViewById(R.id.exercise_weight_delta_tutorial_done)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a checked box records the tutorial as seen. Done also dismisses, which
                    // the close listener below does not.
                    if (rememberChoiceCheckBox != null && rememberChoiceCheckBox.isChecked()) {
                        final SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(context);
                        sp3.edit().putLong("show_tutorial_exercise_log_weight_delta", System.currentTimeMillis()).apply();
                    }
                    dialog.dismiss();
                }
            });

            String viewWeightDeltaTitle = context.getString(R.string.tutorial_exercise_weight_delta);

            final View[] views_delta = new View[]{viewWeightDelta};
            final String[] titles_delta = new String[]{viewWeightDeltaTitle};

            TutorialDialog.OnCloseClickedListener closeWeightDeltaTutListener = new TutorialDialog.OnCloseClickedListener() {
                @Override
                public void onCloseClicked() {
                    if (rememberChoiceCheckBox != null && rememberChoiceCheckBox.isChecked()) {
                        final SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(context);
                        sp3.edit().putLong("show_tutorial_exercise_log_weight_delta", System.currentTimeMillis()).apply();
                    }
                }
            };
            // Overwrites the shared dialog field, so the Done button above dismisses this
            // instance; the method then reports that the tutorial was built.
            dialog = new TutorialDialog(context, views_delta, titles_delta, closeWeightDeltaTutListener);
            return true;
        }

        return false;
    }
}
