package com.altelio.beefcake.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.altelio.beefcake.R;

/**
 * Settings screen built from R.xml.pref_general. Most preferences show their current value as the
 * summary, and a language change recreates the activity.
 */
public class PrefsFragment extends PreferenceFragment {
    /**
     * A preference value change listener that updates the preference's summary
     * to reflect its new value.
     */
    private static Preference.OnPreferenceChangeListener summaryListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // value must be non-null, because toString() is called on it directly.
            String stringValue = value.toString();

            if (preference instanceof ListPreference) { // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue returns -1 for a value that is not among the entry values. The
                // summary is then cleared instead of indexing out of range.
                int index = listPreference.findIndexOfValue(stringValue);
                // Set the summary to reflect the new value.
                preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
            } else if (preference instanceof RingtonePreference) { // For ringtone preferences, look up the correct display value
                // using RingtoneManager.
                if (TextUtils.isEmpty(stringValue)) { // Empty values correspond to 'silent' (no ringtone).
                    // An empty string means silent. It is also the default that
                    // bindPreferenceSummary reads when nothing is stored.
                    preference.setSummary(R.string.common_silent);
                } else {
                    // A non-empty value is parsed as a ringtone URI. The lookup can return null,
                    // which clears the summary below.
                    Ringtone ringtone = RingtoneManager.getRingtone(
                            preference.getContext(), Uri.parse(stringValue));

                    // Set the summary to reflect the new ringtone display
                    // name.
                    if (ringtone == null) {
                        // Clear the summary if there was a lookup error.
                        preference.setSummary(null);
                    } else {
                        String name = ringtone.getTitle(preference.getContext());
                        preference.setSummary(name);
                    }
                }
            } else { // For all other preferences, set the summary to the value's
                // simple string representation.
                preference.setSummary(stringValue);
            }
            return true;
        }
    };
    /**
     * Set from getActivity() in onCreate, before onActivityCreated registers the reset dialog that
     * casts it to Activity.
     */
    private Context context;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Preferences must be loaded before the findPreference calls below. Otherwise those calls
        // return null and the binding throws.
        addPreferencesFromResource(R.xml.pref_general);

        // Every key must exist in pref_general, because bindPreferenceSummary uses the result
        // without a null check.
        bindPreferenceSummary(findPreference("default_rest_time"));
        bindPreferenceSummary(findPreference("timer_ringtone"));
        bindPreferenceSummary(findPreference("timer_background_music"));
        bindPreferenceSummary(findPreference("timer_delta"));
        bindPreferenceSummary(findPreference("unit_weight"));
        bindPreferenceSummary(findPreference("unit_distance"));
        bindPreferenceSummary(findPreference("calendar_first_day_of_week"));
        bindPreferenceSummary(findPreference("preload_exercise_set"));
        bindPreferenceSummary(findPreference("default_reps"));
        bindPreferenceSummary(findPreference("default_weight"));
        bindPreferenceSummary(findPreference("weight_delta"));

        // To reset tutorial: after confirmation, store the reset time in SharedPreferences
        findPreference("reset_tutorial").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.dialog_warning, null);

                final TextView dialogTitleTextView = (TextView) dialogView.findViewById(R.id.dialog_warning_title);
                final TextView dialogMessageTextView = (TextView) dialogView.findViewById(R.id.dialog_warning_message);

                dialogTitleTextView.setText(R.string.common_warning);
                dialogMessageTextView.setText(R.string.reset_tutorial_hint);

                builder.setView(dialogView).setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                        // Stores the reset moment in milliseconds rather than a flag. apply()
                        // writes asynchronously.
                        sp.edit().putLong("show_tutorial_reset_time", System.currentTimeMillis()).apply();
                    }
                }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).show();

                // Returning false reports the click as not handled, so the preference's default
                // click handling still runs.
                return false;
            }
        });

        // Bind to default 'change language' behaviour
        bindPreferenceSummary(findPreference("app_language"));
        // Re-create activity on app_language change
        findPreference("app_language").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            // This replaces the summaryListener bound just above, so the app_language summary
            // comes from that first binding. recreate() rebuilds the screen so the new language
            // takes effect.
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                Activity act = PrefsFragment.this.getActivity();
                act.recreate();
                return true;
            }
        });
    }

    /**
     * Binds a preference's summary to its value. More specifically, when the
     * preference's value is changed, its summary (line of text below the
     * preference title) is updated to reflect the value. The summary is also
     * immediately updated upon calling this method. The exact display format is
     * dependent on the type of preference.
     *
     * @see #summaryListener
     */
    private static void bindPreferenceSummary(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(summaryListener);

        // Trigger the listener immediately with the preference's
        // current value.
        summaryListener.onPreferenceChange(preference,
                PreferenceManager
                        .getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }
}
