/*
 * Robolectric tests that each tutorial dialog shows the first time its trigger happens, stays away
 * once dismissed or remembered, and returns after the settings screen's Reset tutorials. The home
 * tutorial appears when MainActivity starts. The weight-step and rest timer tutorials appear on an
 * exercise log screen seeded through LogSeed. ShadowDialog only reports the latest dialog, so
 * assertSame against an earlier dialog shows that no new one opened.
 */
package com.altelio.beefcake.tutorialDialog;

import static com.altelio.beefcake.exerciseLog.LogSeed.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exerciseLog.ExerciseLogActivity;
import com.altelio.beefcake.exerciseLog.LogSeed;
import com.altelio.beefcake.main.MainActivity;
import com.altelio.beefcake.settings.PrefsFragment;
import com.altelio.beefcake.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TutorialHandlerTest {
    @Before
    public void runTasksInline() {
        // Runs AsyncTasks on the calling thread so loaded data is in place before assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void homeTutorialShowsOnceAndAgainAfterAReset() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        assertEquals("Welcome to Beefcake", text(tutorial, R.id.text_page_desc));
        assertEquals("1 / 4", text(tutorial, R.id.text_page_number));
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.pager);
        // Pages are indexed from zero, so item 2 is the third page; idling runs the posted page
        // change before the text is read.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("Choose your units", text(tutorial, R.id.text_page_desc));
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        // The ready button is pressed on the last page, item 3.
        click(tutorial.findViewById(R.id.tutorial_ready));
        assertFalse(tutorial.isShowing());

        // A second start shows nothing new: the latest dialog is still the dismissed one.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(tutorial, ShadowDialog.getLatestDialog());

        // After the reset, a fresh dialog opens on the first page.
        resetTutorials();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(tutorial, again);
        assertEquals("Welcome to Beefcake", text(again, R.id.text_page_desc));
    }

    @Test
    public void timerAndWeightStepTutorialsShowOnceAndAgainAfterAReset() throws Exception {
        long workoutLogId = LogSeed.workoutLog("Push day", LogSeed.exercise("Bench press", 3, 3));
        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");

        // The first weight step offers the step tutorial.
        click(activity.findViewById(R.id.weightPlus));
        // The test expects spinner position 4, with remember checked, to store 2.5 as
        // weight_delta.
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertEquals("Weight steps", text(tutorial, R.id.text_page_desc));
        choose(tutorial, R.id.weight_delta_spinner, 4);
        ((CheckBox) tutorial.findViewById(R.id.remember_weightdelta_choice)).setChecked(true);
        click(tutorial.findViewById(R.id.exercise_weight_delta_tutorial_done));
        assertFalse(tutorial.isShowing());
        assertEquals("2.5", PreferenceManager.getDefaultSharedPreferences(activity).getString("weight_delta", ""));

        // The first set offers the rest timer; choosing a time starts it.
        ((TextView) activity.findViewById(R.id.etSetReps)).setText("10");
        click(activity.findViewById(R.id.btnFinishSet));
        tutorial = ShadowDialog.getLatestDialog();
        assertEquals("Rest timer", text(tutorial, R.id.text_page_desc));
        // Position 2 with remember checked makes done start a 1:00 countdown, with the step button
        // hidden while it runs.
        choose(tutorial, R.id.exercise_timer_tutorial_spinner, 2);
        ((CheckBox) tutorial.findViewById(R.id.remember_timer_choice)).setChecked(true);
        click(tutorial.findViewById(R.id.exercise_timer_tutorial_done));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.timerContainer).getVisibility());
        assertEquals("1:00", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.add).getVisibility());

        // Remembered: not offered again.
        firstStepAndSet(LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press"));
        assertSame(tutorial, ShadowDialog.getLatestDialog());

        // Settings' reset (its first opening also recreates the open screens).
        resetTutorials();
        activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Bench press");
        // After the reset both tutorials come back: weightMinus offers the step one, and a first
        // set offers the timer one.
        click(activity.findViewById(R.id.weightMinus));
        assertEquals("Weight steps", text(ShadowDialog.getLatestDialog(), R.id.text_page_desc));
        firstStepAndSet(activity);
        assertEquals("Rest timer", text(ShadowDialog.getLatestDialog(), R.id.text_page_desc));
        // Stops the rest timer the set started.
        activity.findViewById(R.id.time).performLongClick();
    }

    /** A first weight step on the page, then its sets undone and a first one logged again. */
    private static void firstStepAndSet(ExerciseLogActivity activity) {
        // Undo clears the set already logged, so the next finished set is a first one again; the
        // label must then read Sets (1).
        click(activity.findViewById(R.id.weightPlus));
        click(activity.findViewById(R.id.btnUndoSet));
        ((TextView) activity.findViewById(R.id.etSetReps)).setText("10");
        click(activity.findViewById(R.id.btnFinishSet));
        assertTrue(((TextView) activity.findViewById(R.id.exercise_log_input_sets)).getText().toString().startsWith("Sets (1)"));
    }

    private static void choose(Dialog dialog, int spinner, int position) {
        // The dialog is laid out so the spinner is sized before its selection changes, and again
        // after so the spinner acts on the new selection.
        LogSeed.layout(dialog.getWindow().getDecorView());
        ((Spinner) dialog.findViewById(spinner)).setSelection(position);
        LogSeed.layout(dialog.getWindow().getDecorView());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Settings: Reset tutorials, confirmed. */
    private static void resetTutorials() {
        // Finds the row whose adapter item is the same object as the reset_tutorial preference and
        // clicks it. Idling then lets the confirmation dialog show before its positive button is
        // pressed.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PrefsFragment fragment = (PrefsFragment) settings.getFragmentManager().findFragmentById(R.id.settings_container);
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == fragment.findPreference("reset_tutorial")) {
                list.performItemClick(null, i, adapter.getItemId(i));
            }
        }
        ShadowLooper.idleMainLooper();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
