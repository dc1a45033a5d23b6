/*
 * Tests the exercise statistics screen by the route a user takes. fromDetails opens an exercise's
 * details, checks its statistics card and clicks "More", and the captured intent builds
 * StatisticsExerciseActivity. setUp seeds a weight exercise and a distance exercise in one routine
 * with two sessions, and every expected table, chart summary and one-rep-max row is derived from
 * those sets. The first test runs unpaid with the pro controls disabled; the second installs the
 * PaidBilling shadow and sets its static flag. tearDown clears that flag and the spinner property,
 * because both outlive a single test.
 */
package com.altelio.beefcake.statistics;

import com.altelio.beefcake.billing.PaidBilling;
import static com.altelio.beefcake.statistics.StatsLogs.chart;
import static com.altelio.beefcake.statistics.StatsLogs.day;
import static com.altelio.beefcake.statistics.StatsLogs.set;
import static com.altelio.beefcake.statistics.StatsLogs.sets;
import static com.altelio.beefcake.statistics.StatsLogs.table;
import static com.altelio.beefcake.statistics.StatsLogs.withText;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.common.SimpleSpinnerItem;
import com.altelio.beefcake.exercise.ExerciseDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The exercise statistics screen, opened from an exercise's details. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsExerciseActivityTest {

    /**
     * Ids of the weight exercise and the distance exercise, set in setUp and used by both tests.
     */
    private long bench;
    private long run;

    @Before
    public void setUp() throws Exception {
        // Async tasks run on the calling thread, so loaded data is in the views as soon as the
        // looper is idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // With this property Robolectric's spinners fire their selection listeners as on a device,
        // which the dataset and exercise switches below depend on.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        StatsLogs logs = new StatsLogs();
        // The second argument is the input type; the bench gets 3 and a category, the run 12 and
        // none, which decides the datasets each one offers.
        bench = logs.exercise("Bench press", 3, logs.category("Chest"));
        run = logs.exercise("Run", 12, null);
        long push = logs.routine("Push day", bench, run);
        // Each session takes a duration in minutes and one sets array per routine exercise, in
        // routine order. A set is weight, reps, seconds and meters, as the run's totals confirm:
        // 5000 + 8000 + 1000 m is 14.0 km.
        logs.session(push, day(2024, 3, 4), 90, sets(set(100, 5, 0, 0), set(100, 3, 0, 0)), sets(set(0, 0, 1800, 5000)));
        logs.session(push, day(2024, 3, 6), 60, sets(set(110, 2, 0, 0)), sets(set(0, 0, 3600, 8000), set(0, 0, 600, 1000)));
    }

    @After
    public void tearDown() {
        PaidBilling.paid = false;
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void weightExerciseDetailsCardAndStatsForUnpaidUser() throws Exception {
        // The bench card shows the best weight, 110kg, and the 5 + 3 + 2 = 10 repetitions.
        Intent intent = fromDetails(bench, "- Statistics\n- 110kg\n- Weight\n- 10\n- Repetitions\n- More\n");
        Activity activity = Robolectric.buildActivity(StatisticsExerciseActivity.class, intent).setup().get();

        for (int id : new int[] {R.id.spExercises, R.id.spDataset, R.id.btnAggregationYear, R.id.btnAggregationMonth,
                R.id.btnAggregationWeek, R.id.btnAggregationDay, R.id.btnAggregationSession}) {
            // The resource entry name is the failure message, so a failing check names the control
            // that was left enabled.
            assertFalse(activity.getResources().getResourceEntryName(id), activity.findViewById(id).isEnabled());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ibUnlockPro).getVisibility());
        assertEquals(asList("Weight & repetitions", "Weight", "Repetitions", "One rep max", "Totals", "Averages"), datasets(activity));

        // Weight sums the set volumes, 100 × 5 + 100 × 3 + 110 × 2 = 1020 kg, and divides by the
        // 10 reps for 102 kg; sets average 3 / 2 logs = 1.50, and reps 10 / 3 sets = 3.33.
        assertEquals(asList(
                asList("", "Total", "Average", "Best", "Latest"),
                asList("Logs", "2", "-", "-", "-"),
                asList("Sets", "3 sets", "1.50 sets / log", "2 sets", "1 sets"),
                asList("Reps", "10 reps", "3.33 reps / sets", "5 reps", "2.0 reps"),
                asList("Weight", "1020.00 kg", "102.00 kg / reps", "110.00 kg", "100.00 kg"),
                asList("1RM", "331.54 kg", "110.51 kg / reps", "113.15 kg", "105.89 kg")),
                table(activity, R.id.llExerciseTotalTableView));
        // By year only; the maxima are drawn as lines.
        assertEquals(asList(
                asList("Date", "Max weight", "Min weight", "Max 1RM", "Min 1RM", "Max reps", "Min reps"),
                asList("2024", "110.00", "100.00", "113.15", "105.89", "5", "2.00")),
                table(activity, R.id.llExerciseSessionTableView));
        // The expected top, 118.8, is the best estimated 1RM of 113.15 times 1.05.
        assertEquals("lines [Max weight, Max 1RM, Max reps] [110.0] up to 118.8", chart(activity, R.id.llExerciseSessionChartView));
        assertEquals(asList(
                asList("Date", "Summary"),
                asList("3/4/24", "5x100kg | 3x100kg "),
                asList("3/6/24", "2x110kg ")),
                table(activity, R.id.llExerciseLogTableView));

        // Rows 1 to 15: the best weight per rep count, the %-based weights from the best
        // estimated 1RM (110 kg x 2, marked), and the estimates from the 1RM field.
        EditText rm1 = (EditText) activity.findViewById(R.id.etSetRm1);
        // The 1RM field starts at 120.0, which fills the last column of the table.
        assertEquals("120.0", rm1.getText().toString());
        List<List<String>> rm = table(activity, R.id.llRmTableView);
        assertEquals(16, rm.size());
        assertEquals(asList("1", "-", "-", "113.15", "120.00"), rm.get(1));
        // The 2-rep row is the only one with a logged best, 110 kg, and its %-based value carries
        // the star for the set that gave the best estimate.
        assertEquals(asList("2", "3/6/24", "110.00", "110.00 * ", "116.66"), rm.get(2));
        assertEquals(asList("5", "3/4/24", "100.00", "100.56", "106.66"), rm.get(5));
        // One plus tap raises the field by 1.0.
        activity.findViewById(R.id.rm1Plus).performClick();
        assertEquals("121.0", rm1.getText().toString());
        // A single tap rebuilds the estimates from the new value.
        assertEquals(asList("1", "-", "-", "113.15", "121.00"), table(activity, R.id.llRmTableView).get(1));
        // Held, the button steps every 50 ms; the table follows on release.
        View plus = activity.findViewById(R.id.rm1Plus);
        // A long press starts the repeat; idling 75 ms leaves room for one 50 ms step.
        plus.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(75));
        long now = SystemClock.uptimeMillis();
        // The up event at the current uptime ends the hold, and the field then reads 122.0.
        plus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("122.0", rm1.getText().toString());
        assertEquals(asList("1", "-", "-", "113.15", "122.00"), table(activity, R.id.llRmTableView).get(1));
        // Row 5 of the estimate column moves with the field, to 108.43 at 122.
        assertEquals("108.43", table(activity, R.id.llRmTableView).get(5).get(4));
        // One minus tap takes the field back to 121.0, and the table follows at once.
        activity.findViewById(R.id.rm1Minus).performClick();
        assertEquals(asList("1", "-", "-", "113.15", "121.00"), table(activity, R.id.llRmTableView).get(1));
    }

    @Test
    @Config(shadows = PaidBilling.class)
    public void distanceTimeExerciseGetsItsDatasetsRowsAndSavedChoicesWithPro() throws Exception {
        // The run card shows 14.0km and shows its 6000 s as 2h, while the table below gives the
        // same time as 1.67 h.
        Intent intent = fromDetails(run, "- Statistics\n- 14.0km\n- Distance\n- 2h\n- Time\n- More\n");
        ActivityController<StatisticsExerciseActivity> controller = Robolectric.buildActivity(StatisticsExerciseActivity.class, intent).setup();
        // Installing the shadow alone does not unlock the session aggregation; the paid flag is
        // still false here.
        assertFalse(controller.get().findViewById(R.id.btnAggregationSession).isEnabled());
        // The user pays: the next check asks the billing service, its answer holds from the resume after.
        PaidBilling.paid = true;
        // Two pause and resume cycles: the first asks the billing service, and the answer shows
        // from the second.
        Activity activity = controller.pause().resume().pause().resume().get();

        assertTrue(activity.findViewById(R.id.spDataset).isEnabled());
        assertTrue(activity.findViewById(R.id.btnAggregationSession).isEnabled());
        assertEquals(asList("Distance & time", "Time", "Distance", "Totals", "Averages"), datasets(activity));
        // Time sums 1800 + 3600 + 600 = 6000 s = 1.67 h, or 0.56 h per set; distance sums 14 km,
        // or 4.67 km per set.
        assertEquals(asList(
                asList("", "Total", "Average", "Best", "Latest"),
                asList("Logs", "2", "-", "-", "-"),
                asList("Sets", "3 sets", "1.50 sets / log", "2 sets", "1 sets"),
                asList("Time", "1.67 h", "0.56 h / sets", "1.00 h", "0.17 h"),
                asList("Distance", "14.00 km", "4.67 km / sets", "8.00 km", "1.00 km")),
                table(activity, R.id.llExerciseTotalTableView));
        // The one-rep-max section is hidden for a distance and time exercise.
        assertEquals(View.GONE, activity.findViewById(R.id.llRmContainer).getVisibility());

        ((Spinner) activity.findViewById(R.id.spDataset)).setSelection(1);
        // Dataset 1 is Time; the session aggregation gives one row per logged session.
        activity.findViewById(R.id.btnAggregationSession).performClick();
        List<List<String>> time = asList(
                asList("Date", "Sessions", "Sets", "Total time", "Max time", "Avg time", "Min time"),
                asList("3/4/24", "1", "1", "0.50", "0.50", "0.50", "0.50"),
                asList("3/6/24", "1", "2", "1.17", "1.00", "0.58", "0.17"));
        // The second session's 3600 s and 600 s give a total of 1.17 h, a maximum of 1.00, an
        // average of 0.58 and a minimum of 0.17.
        assertEquals(time, table(activity, R.id.llExerciseSessionTableView));
        // The expected top, 1.05, is the longest time plotted, 1.00 h, times 1.05.
        assertEquals("lines [Max time, Avg time, Min time] [0.5, 1.0] up to 1.05", chart(activity, R.id.llExerciseSessionChartView));
        ((Spinner) activity.findViewById(R.id.spDataset)).setSelection(4);
        // Dataset 4 is Averages per workout; the second session gives 8 + 1 = 9 km over its 2
        // sets.
        assertEquals(asList(
                asList("Date", "Sessions", "Sets / workout", "Distance / workout", "Time / workout"),
                asList("3/4/24", "1", "1.00", "5.00", "0.50"),
                asList("3/6/24", "1", "2.00", "9.00", "1.17")),
                table(activity, R.id.llExerciseSessionTableView));

        // The dataset and the aggregation are kept for the next visit.
        ((Spinner) activity.findViewById(R.id.spDataset)).setSelection(1);
        // A second activity from the same intent stands for the next visit; the dataset was set
        // back to Time just before, so Time is what it must restore.
        activity = Robolectric.buildActivity(StatisticsExerciseActivity.class, intent).setup().get();
        assertEquals("Time", ((SimpleSpinnerItem) ((Spinner) activity.findViewById(R.id.spDataset)).getSelectedItem()).getTitle());
        assertTrue(((TextView) activity.findViewById(R.id.tvAggregationSelection)).getText().toString().endsWith("Session"));
        assertEquals(time, table(activity, R.id.llExerciseSessionTableView));

        // Picking the other exercise brings its own datasets and tables.
        ((Spinner) activity.findViewById(R.id.spExercises)).setSelection(0);
        // Index 0 of the exercise spinner is the bench press here, as its weight datasets and its
        // 1020 kg row show.
        assertEquals(asList("Weight & repetitions", "Weight", "Repetitions", "One rep max", "Totals", "Averages"), datasets(activity));
        assertEquals(asList("Weight", "1020.00 kg", "102.00 kg / reps", "110.00 kg", "100.00 kg"),
                table(activity, R.id.llExerciseTotalTableView).get(4));
        // The one-rep-max section returns for the weight exercise.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llRmContainer).getVisibility());
    }

    /** Opens the exercise's details, checks its stats card and returns the intent of its "More". */
    private static Intent fromDetails(long exerciseId, String card) {
        // The details screen reads the exercise from the "id" extra, while the statistics intent
        // carries "exerciseId".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDetailsActivity.class).putExtra("id", exerciseId);
        ExerciseDetailsActivity details = Robolectric.buildActivity(ExerciseDetailsActivity.class, intent).setup().get();
        String screen = ScreenPrinter.print(details);
        assertTrue(screen, screen.contains(card));
        withText(details.getWindow().getDecorView(), "More", 0).performClick();
        // Robolectric records the intent instead of starting the activity, so the test builds that
        // activity itself.
        Intent stats = shadowOf(details).getNextStartedActivity();
        assertEquals(StatisticsExerciseActivity.class.getName(), stats.getComponent().getClassName());
        // A missing extra reads as -2, which fails the comparison with a real id.
        assertEquals(exerciseId, stats.getLongExtra("exerciseId", -2));
        return stats;
    }

    private static List<String> datasets(Activity activity) {
        // Idling first lets the data load and the adapter fill before the spinner's items are
        // read.
        ShadowLooper.idleMainLooper();
        Spinner spinner = (Spinner) activity.findViewById(R.id.spDataset);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < spinner.getCount(); i++) {
            titles.add(((SimpleSpinnerItem) spinner.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }
}
