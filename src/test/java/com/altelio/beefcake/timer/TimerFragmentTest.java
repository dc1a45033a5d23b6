/*
 * Robolectric tests of the rest timer fragment on the workout log details and exercise log
 * screens. They cover its countdown controls, what happens at zero under the notification
 * preferences, count-up mode, and a logged set starting a timer that both screens show. Each test
 * writes preferences and seeds a log through LogSeed. It then finds the fragment in timerContainer
 * and assigns it to timer, which stopTimer resets afterwards. Clicks drive the timer while
 * ShadowSystemClock moves time, and await pumps the paused main looper until the expected state
 * appears.
 */
package com.altelio.beefcake.timer;

import static com.altelio.beefcake.exerciseLog.LogSeed.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exerciseLog.ExerciseLogActivity;
import com.altelio.beefcake.exerciseLog.LogSeed;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The timers read the time through Robolectric's clock (their package is instrumented), so time
 * moves with ShadowSystemClock; the stepper's ticks come from its own thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.altelio.beefcake.timer")
public class TimerFragmentTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private final Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    private TimerFragment timer;

    @Before
    public void setUp() {
        // Runs AsyncTasks on the calling thread so seeded data is loaded before any assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every test starts with the timer on and a 30-second rest, the rest stored as a string.
        prefs.edit().putBoolean("enable_timer", true).putString("default_rest_time", "30").commit();
    }

    @After
    public void stopTimer() {
        // Every test must assign timer, or this throws NullPointerException.
        timer.exerciseTimer.reset();
    }

    @Test
    public void countDownStartsPausesResetsAndSteps() throws Exception {
        // With a 5-second step, 0:30 plus one step is 0:35 and minus two steps is 0:25; a long
        // click goes back to the rest time.
        prefs.edit().putString("timer_delta", "5").commit();
        timer = timerOf(details());
        assertEquals("0:30", text(timer));
        click(timer.add);
        assertEquals("0:35", text(timer));
        click(timer.sub);
        click(timer.sub);
        assertEquals("0:25", text(timer));
        timer.time.performLongClick();
        assertEquals("0:30", text(timer));

        // A click starts the countdown and hides both step buttons; ten seconds on it shows 0:20.
        click(timer.time);
        assertEquals(View.INVISIBLE, timer.add.getVisibility());
        assertEquals(View.INVISIBLE, timer.sub.getVisibility());
        ShadowSystemClock.advanceBy(10, TimeUnit.SECONDS);
        await(() -> text(timer).equals("0:20"));
        // The second click pauses, so the next ten seconds are not counted, and a step then adds
        // to the paused 0:20, giving 0:25.
        click(timer.time);
        ShadowSystemClock.advanceBy(10, TimeUnit.SECONDS);
        click(timer.add);
        assertEquals("0:25", text(timer));
        timer.time.performLongClick();
        assertEquals("0:30", text(timer));
    }

    @Test
    public void countDownAtZeroNotifiesByThePreferencesAndRefills() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // With vibration off and ducking chosen, reaching zero asks for may-duck audio focus
        // without vibrating; the timer refills to the rest time and shows its step buttons again.
        prefs.edit().putBoolean("timer_vibrate", false).putString("timer_background_music", "duck").commit();
        timer = timerOf(details());
        runUntilStopped(30);
        assertEquals("0:30", text(timer));
        assertEquals(View.VISIBLE, timer.add.getVisibility());
        assertNull(shadowOf(vibrator).getPattern());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, shadowOf(audio).getLastAudioFocusRequest().durationHint);

        // With both keys removed the defaults apply: it vibrates and asks for transient focus.
        prefs.edit().remove("timer_vibrate").remove("timer_background_music").commit();
        runUntilStopped(30);
        assertEquals("0:30", text(timer));
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, shadowOf(audio).getLastAudioFocusRequest().durationHint);
    }

    @Test
    public void countUpNotifiesAtEachMultipleOfTheRestTime() throws Exception {
        // Counting up from 0:00 with reset at goal off, reaching the 30-second rest time vibrates
        // while the timer keeps running.
        prefs.edit().putBoolean("timer_countdown", false).putBoolean("timer_reset_at_goal", false).commit();
        timer = timerOf(details());
        assertEquals("0:00", text(timer));
        click(timer.time);
        ShadowSystemClock.advanceBy(15, TimeUnit.SECONDS);
        await(() -> text(timer).equals("0:15"));
        assertNull(shadowOf(vibrator).getPattern());
        ShadowSystemClock.advanceBy(15, TimeUnit.SECONDS);
        await(() -> shadowOf(vibrator).getPattern() != null);
        assertTrue(timer.exerciseTimer.isRunning());
        // The fifth multiple ends the run.
        ShadowSystemClock.advanceBy(120, TimeUnit.SECONDS);
        await(() -> !timer.exerciseTimer.isRunning());
        assertEquals("0:00", text(timer));

        // By default the first one does.
        prefs.edit().remove("timer_reset_at_goal").commit();
        // Clears the earlier vibration so isVibrating reflects only the next run.
        vibrator.cancel();
        runUntilStopped(30);
        assertEquals("0:00", text(timer));
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void aLoggedSetStartsTheTimerSharedWithTheWorkoutLogAndFinishingStopsIt() throws Exception {
        prefs.edit().putBoolean("timer_stop_on_finish_exercise", true).commit();
        WorkoutLogDetailsActivity details = details();
        ExerciseLogActivity exerciseLog = LogSeed.openExercise(details, "Bench press");
        TimerFragment detailsTimer = timerOf(details);
        timer = timerOf(exerciseLog);
        // Both screens show the timer in their sliding panel.
        int panel = (int) (112 * details.getResources().getDisplayMetrics().density);
        assertEquals(panel, ((SlidingUpPanelLayout) details.findViewById(R.id.sliding_layout)).getPanelHeight());
        assertEquals(panel, ((SlidingUpPanelLayout) exerciseLog.findViewById(R.id.sliding_layout)).getPanelHeight());

        ((TextView) exerciseLog.findViewById(R.id.etSetWeight)).setText("50");
        ((TextView) exerciseLog.findViewById(R.id.etSetReps)).setText("10");
        click(exerciseLog.findViewById(R.id.btnFinishSet));
        // The finished set starts the exercise screen's timer, and ten seconds later the details
        // screen shows the same 0:20 with its step buttons hidden.
        assertTrue(timer.exerciseTimer.isRunning());
        ShadowSystemClock.advanceBy(10, TimeUnit.SECONDS);
        await(() -> text(timer).equals("0:20") && text(detailsTimer).equals("0:20"));
        assertEquals(View.INVISIBLE, detailsTimer.add.getVisibility());

        // The second set is the exercise's last: the timer stops.
        click(exerciseLog.findViewById(R.id.btnFinishSet));
        assertEquals("0:30", text(timer));
        assertEquals(View.VISIBLE, timer.add.getVisibility());

        // Without autostart a set leaves the timer alone.
        prefs.edit().putBoolean("timer_autostart", false).putBoolean("timer_stop_on_finish_exercise", false).commit();
        // The set is undone and logged again with autostart off; the details timer's step buttons
        // stay visible, so it is not running.
        click(exerciseLog.findViewById(R.id.btnUndoSet));
        click(exerciseLog.findViewById(R.id.btnFinishSet));
        assertEquals(View.VISIBLE, detailsTimer.add.getVisibility());
    }

    /**
     * Seeds a Push day log holding one Bench press exercise and opens its details screen.
     */
    private static WorkoutLogDetailsActivity details() throws Exception {
        return LogSeed.details(LogSeed.workoutLog("Push day", LogSeed.exercise("Bench press", 3, 2)));
    }

    private static TimerFragment timerOf(FragmentActivity activity) {
        return (TimerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.timerContainer);
    }

    private static String text(TimerFragment timer) {
        return timer.time.getText().toString();
    }

    /**
     * Starts the timer, moves the clock by seconds, and waits until the timer stops by itself.
     */
    private void runUntilStopped(int seconds) {
        click(timer.time);
        ShadowSystemClock.advanceBy(seconds, TimeUnit.SECONDS);
        await(() -> !timer.exerciseTimer.isRunning());
    }

    /** Runs the stepper's ticks, posted from its own thread, until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // Up to 50 rounds of poll then idle run the posted ticks, so a condition that never holds
        // fails the test after 50 rounds.
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            main.poll(100);
            main.idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
