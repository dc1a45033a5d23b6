/*
 * Drives the settings screen as a user would. Preferences are seeded in the default
 * SharedPreferences before the activity is built, rows are tapped through the fragment's list,
 * dialogs are answered through Robolectric's dialog shadows, and the main looper is idled after
 * each step so listeners have run before the checks. The checks cover preference summaries, the
 * unit ids Utils reads back, the rest time TimerPreferences reports, the keep-screen-on window
 * flag, the tutorial reset and the app language. open, summary and tap are shared by both tests.
 */
package com.altelio.beefcake.settings;

import com.altelio.beefcake.dataAccess.AppGraph;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitWeight;
import com.altelio.beefcake.timer.TimerPreferences;
import com.altelio.beefcake.tutorialDialog.TutorialHandler;
import com.altelio.beefcake.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The same default store the activity reads and writes, so values put here before open() are
     * what the fragment shows, and values the screen stores can be read back.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void preferencesShowTheirValuesAndUnitsAndTimerFollowChanges() throws Exception {
        // commit writes synchronously, so both values are stored before the activity reads them.
        prefs.edit().putString("default_rest_time", "90").putString("unit_weight", "lbs").commit();
        SettingsActivity activity = open().get();
        PrefsFragment fragment = (PrefsFragment) activity.getFragmentManager().findFragmentById(R.id.settings_container);

        assertEquals("90", summary(fragment, "default_rest_time"));
        assertEquals("Pounds (lbs)", summary(fragment, "unit_weight"));
        assertEquals("Meters (m)", summary(fragment, "unit_distance"));
        // The stored weight string is read back through Utils as the pound enum's id.
        assertEquals(UnitWeight.UnitWeightId.POUND.getValue(), Utils.weightUnitId(activity));
        // The 90 seconds stored as text come back from TimerPreferences as 90000, that is in
        // milliseconds.
        assertEquals(90000, AppGraph.get(TimerPreferences.class).getRestTime());

        tap(fragment, "unit_distance");
        // Index 3 of the distance-unit list is the entry whose summary reads "Miles (mi)"; idling
        // lets the change listener rewrite the summary before it is checked.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        ShadowLooper.idleMainLooper();
        assertEquals("Miles (mi)", summary(fragment, "unit_distance"));
        assertEquals(UnitDistance.UnitDistanceId.MILES.getValue(), Utils.distanceUnitId(activity, false));

        // Tapping opens the edit dialog; the new text goes into its EditText and the positive
        // button stores it, which the timer then reports as 120000 ms.
        tap(fragment, "default_rest_time");
        ((EditTextPreference) fragment.findPreference("default_rest_time")).getEditText().setText("120");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("120", summary(fragment, "default_rest_time"));
        assertEquals(120000, AppGraph.get(TimerPreferences.class).getRestTime());
    }

    @Test
    public void keepScreenOnLanguageAndTutorialResetTakeEffect() {
        // Seeds the device language "de" and a weight-delta tutorial value of 1, with which the
        // handler reports that tutorial as not to be shown.
        prefs.edit().putString("app_language_device", "de").putLong("show_tutorial_exercise_log_weight_delta", 1L).commit();
        ActivityController<SettingsActivity> controller = open();
        SettingsActivity activity = controller.get();
        PrefsFragment fragment = (PrefsFragment) activity.getFragmentManager().findFragmentById(R.id.settings_container);
        // The stored language is applied as the default locale while the activity starts.
        assertEquals("de", Locale.getDefault().getLanguage());
        assertFalse(new TutorialHandler(activity).showWeightDeltaTutorial());

        tap(fragment, "keep_screen_on");
        assertTrue(prefs.getBoolean("keep_screen_on", false));
        // Pausing and resuming gives the activity a chance to apply the stored flag to its window
        // before the flag is read.
        controller.pause().resume();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        tap(fragment, "reset_tutorial");
        // The reset first shows a warning dialog; pressing its positive button performs the reset.
        Dialog warning = ShadowDialog.getLatestDialog();
        ((AlertDialog) warning).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the reset the stored reset time is later than the seeded 1, and the weight-delta
        // tutorial is offered again.
        assertTrue(prefs.getLong("show_tutorial_reset_time", 0) > 1L);
        assertTrue(new TutorialHandler(activity).showWeightDeltaTutorial());

        tap(fragment, "app_language");
        // Index 1 of the language list stores "en" and switches the default locale to it.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("en", prefs.getString("app_language", ""));
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    /**
     * setup() runs create, start, resume and makes the activity visible, so the fragment's view
     * and list exist once the controller is returned.
     */
    private static ActivityController<SettingsActivity> open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup();
    }

    /**
     * Returns null when the preference has no summary, so assertEquals compares against null
     * instead of throwing.
     */
    private static String summary(PrefsFragment fragment, String key) {
        CharSequence summary = fragment.findPreference(key).getSummary();
        return summary == null ? null : summary.toString();
    }

    /** Taps the preference's row in the settings list. */
    private static void tap(PrefsFragment fragment, String key) {
        // The list under the fragment's view holds one adapter item per preference row.
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are matched by identity, because the adapter's items are the Preference objects
            // the fragment returns for each key.
            if (adapter.getItem(i) == fragment.findPreference(key)) {
                // A click with a null view still goes through the list's item-click handling as a
                // tap would; idling afterwards leaves any dialog or toggle ready for the caller.
                list.performItemClick(null, i, adapter.getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // A key without a row fails the test instead of tapping nothing.
        fail("No row for " + key);
    }
}
