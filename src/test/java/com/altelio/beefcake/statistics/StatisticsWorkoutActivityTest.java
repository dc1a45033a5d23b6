/*
 * Tests the workout statistics screen from three entry points: the drawer's statistics item,
 * "More" on the main screen's overall card, and "More statistics" on a routine's details. open
 * checks each captured intent's target and workout id before building the activity. setUp creates
 * two categories, three exercises and two routines, and each test logs its own sessions with
 * StatsLogs, either dated this month or on fixed days. The tests compare totals, per-period
 * tables, chart summaries and pie slices against numbers derived from those sets. Pro features
 * stay locked unless a test installs the PaidBilling shadow and sets its flag, which tearDown
 * clears together with the spinner property.
 */
package com.altelio.beefcake.statistics;

import com.altelio.beefcake.billing.PaidBilling;
import static com.altelio.beefcake.statistics.StatsLogs.chart;
import static com.altelio.beefcake.statistics.StatsLogs.day;
import static com.altelio.beefcake.statistics.StatsLogs.pie;
import static com.altelio.beefcake.statistics.StatsLogs.set;
import static com.altelio.beefcake.statistics.StatsLogs.sets;
import static com.altelio.beefcake.statistics.StatsLogs.table;
import static com.altelio.beefcake.statistics.StatsLogs.thisMonth;
import static com.altelio.beefcake.statistics.StatsLogs.withText;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.Spinner;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.main.MainActivity;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.workout.WorkoutDetailsActivity;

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

import java.util.Calendar;
import java.util.List;

/** The workout statistics screen, opened from the drawer, the main screen and a routine's details. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsWorkoutActivityTest {

    /**
     * Kept past setUp so each test can add its own routines and sessions.
     */
    private StatsLogs logs;
    private long chest;
    private long legs;
    private long bench;
    private long squat;
    private long push;
    private long leg;

    @Before
    public void setUp() throws Exception {
        // Background work runs in place, and spinners report a selection on layout as on a device,
        // so each screen has settled when the looper is idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        logs = new StatsLogs();
        chest = logs.category("Chest");
        legs = logs.category("Legs");
        bench = logs.exercise("Bench press", 3, chest);
        squat = logs.exercise("Squat", 3, legs);
        // The run has no category, so the category tables count it as "No category".
        long run = logs.exercise("Run", 12, null);
        push = logs.routine("Push day", bench, run);
        leg = logs.routine("Leg day", squat);
    }

    @After
    public void tearDown() {
        PaidBilling.paid = false;
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void drawerShowsThisMonthOfAllWorkoutsWithProControlsLocked() throws Exception {
        // Three sessions fall in this month: push for 90 min, push for 60 min with sets only for
        // the bench, and leg for 30 min; the fourth, on a fixed past day, is left out of the month
        // totals, which count three workouts.
        logs.session(push, thisMonth(1), 90, sets(set(100, 5, 0, 0), set(100, 3, 0, 0)), sets(set(0, 0, 1800, 5000)));
        logs.session(push, thisMonth(2), 60, sets(set(110, 2, 0, 0)));
        logs.session(leg, thisMonth(3), 30, sets(set(120, 5, 0, 0), set(120, 5, 0, 0), set(120, 5, 0, 0)));
        logs.session(leg, day(2024, 3, 6), 30, sets(set(200, 1, 0, 0)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.left_drawer)).getMenu().performIdentifierAction(R.id.nav_item_statistics, 0);
        // The drawer's intent is expected to ask for workout id 0, the all-workouts view.
        Activity activity = open(shadowOf(main).getNextStartedActivity(), 0L).setup().get();

        for (int id : new int[] {R.id.spPeriod, R.id.spWorkouts, R.id.spDataset, R.id.btnPrev, R.id.btnNext,
                R.id.btnAggregationYear, R.id.btnAggregationMonth, R.id.btnAggregationWeek, R.id.btnAggregationDay,
                R.id.btnAggregationSession}) {
            // The entry name is the failure message, so a failing check names the control.
            assertFalse(activity.getResources().getResourceEntryName(id), activity.findViewById(id).isEnabled());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ibUnlockPro).getVisibility());
        assertEquals("Month", ((Period) spinner(activity, R.id.spPeriod).getSelectedItem()).getDetail());
        assertEquals("All workouts", ((WorkoutExt) spinner(activity, R.id.spWorkouts).getSelectedItem()).getWorkout().getName());

        // Duration 90 + 60 + 30 = 180 min = 3.00 h; exercises 2 + 1 + 1 = 4; reps 8 + 2 + 15 = 25;
        // sets 3 + 1 + 3 = 7; volume 800 + 220 + 1800 = 2820 kg, with the leg session's 1800 as
        // the best.
        assertEquals(asList(
                asList("", "Total", "Average", "Best", "Latest"),
                asList("Workouts", "3", "-", "-", "-"),
                asList("Duration", "3.00 h", "1.00 h / workout", "1.50 h", "0.50 h"),
                asList("Exercises", "4 exercises", "1.33 exercises / workout", "2 exercises", "1 exercises"),
                asList("Reps", "25 reps", "8.33 reps / workout", "15 reps", "2 reps"),
                asList("Sets", "7 sets", "2.33 sets / workout", "3 sets", "1 sets"),
                asList("Volume", "2820 kg", "940 kg / workout", "1800 kg", "220 kg"),
                asList("Exercise time", "0.50 h", "0.17 h / workout", "0.50 h", "0.00 h"),
                asList("Distance", "5.00 km", "1.67 km / workout", "5.00 km", "0.00 km")),
                table(activity, R.id.llWorkoutTotalTableView));

        // A user who has not paid sees the totals by year, duration drawn as bars.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(asList(
                asList("Period", "Workouts", "Duration", "Exercises", "Volume", "Reps", "Exercise time", "Distance"),
                asList(year, "3", "3.00", "4", "2820", "25", "0.50", "5.00")),
                table(activity, R.id.llWorkoutSessionTableView));
        // The expected tops equal the largest plotted total times 1.05: 3.00 h gives 3.15, and
        // once Volume is added, 2820 kg gives 2961.0.
        assertTrue(chart(activity, R.id.llWorkoutSessionChartView).startsWith("bars [Duration] "));
        assertTrue(chart(activity, R.id.llWorkoutSessionChartView).endsWith(" up to 3.15"));
        // A click on a column header adds its series.
        withText(activity.findViewById(R.id.llWorkoutSessionTableView), "Volume", 0).performClick();
        assertTrue(chart(activity, R.id.llWorkoutSessionChartView).startsWith("bars [Duration, Volume] "));
        assertTrue(chart(activity, R.id.llWorkoutSessionChartView).endsWith(" up to 2961.0"));

        // Push day holds 3 of the 4 exercise logs, 75 %, but only 1020 of the 2820 kg, 36.17 %.
        assertEquals(asList(
                asList("", "Workout", "Exercises", "%", "Volume", "%"),
                asList("1", "Push day", "3", "75.00 %", "1020.00 kg", "36.17 %"),
                asList("2", "Leg day", "1", "25.00 %", "1800.00 kg", "63.83 %")),
                table(activity, R.id.llWorkoutWorkoutTableView));
        // Shares are logs per exercise over all 4 logs: the bench has 2, or 50 %, and the run and
        // the squat have 1 each.
        assertEquals(asList(
                asList("", "Exercise", "Category", "Type", "Logs", "%"),
                asList("1", "Bench press", "Chest", "Weight & reps", "2", "50.00 %"),
                asList("2", "Run", "No category", "Distance & time", "1", "25.00 %"),
                asList("3", "Squat", "Legs", "Weight & reps", "1", "25.00 %")),
                table(activity, R.id.llWorkoutExerciseTableView));
        assertEquals(asList(
                asList("", "Category", "Logs", "%"),
                asList("1", "Chest", "2", "50.00 %"),
                asList("2", "No category", "1", "25.00 %"),
                asList("3", "Legs", "1", "25.00 %")),
                table(activity, R.id.llWorkoutCategoryTableView));
        // The pies hold the same shares as the first percentage column of the matching tables, in
        // the same order.
        assertEquals("[Push day, Leg day] [0=75.0, 1=25.0]", pie(activity, R.id.workoutPieChart));
        assertEquals("[Bench press, Run, Squat] [0=50.0, 1=25.0, 2=25.0]", pie(activity, R.id.exercisePieChart));
        assertEquals("[Chest, No category, Legs] [0=50.0, 1=25.0, 2=25.0]", pie(activity, R.id.categoryPieChart));
    }

    @Test
    public void mainScreenCardSumsAllSetsAndItsMoreShowsAllWorkouts() throws Exception {
        logs.session(push, thisMonth(1), 90, sets(set(100, 5, 0, 0), set(100, 3, 0, 0)), sets(set(0, 0, 1800, 5000)));
        // A session without a routine: 100 × 8 + 90 × 10 = 1700 kg and 18 reps in 45 min.
        logs.freeSession("Evening workout", bench, thisMonth(2), 45, set(100, 8, 0, 0), set(90, 10, 0, 0));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String screen = ScreenPrinter.print(main);
        // The card adds the push session's 800 kg and 8 reps, giving 2500 kg and 26 repetitions.
        assertTrue(screen, screen.contains("- Overall statistics\n- 2500kg\n- Weight\n- 26\n- Repetitions\n- 5.0km\n- Distance\n- 1h\n- Time\n- More\n"));
        withText(main.getWindow().getDecorView(), "More", 0).performClick();
        Activity activity = open(shadowOf(main).getNextStartedActivity(), 0L).setup().get();

        // The same sums as the card: every log, with or without a routine.
        assertEquals("All workouts", ((WorkoutExt) spinner(activity, R.id.spWorkouts).getSelectedItem()).getWorkout().getName());
        List<List<String>> totals = table(activity, R.id.llWorkoutTotalTableView);
        // Two workouts, so the averages are 26 / 2 = 13 reps and 2500 / 2 = 1250 kg.
        assertEquals(asList("Workouts", "2", "-", "-", "-"), totals.get(1));
        assertEquals(asList("Reps", "26 reps", "13.00 reps / workout", "18 reps", "8 reps"), totals.get(4));
        assertEquals(asList("Volume", "2500 kg", "1250 kg / workout", "1700 kg", "800 kg"), totals.get(6));
        assertEquals(asList("Distance", "5.00 km", "2.50 km / workout", "5.00 km", "0.00 km"), totals.get(8));
        // Push day has 2 of the 3 exercise logs and 800 of the 2500 kg, 32 %; the free session is
        // listed under its own name.
        assertEquals(asList(
                asList("1", "Push day", "2", "66.67 %", "800.00 kg", "32.00 %"),
                asList("2", "Evening workout", "1", "33.33 %", "1700.00 kg", "68.00 %")),
                table(activity, R.id.llWorkoutWorkoutTableView).subList(1, 3));
    }

    @Test
    @Config(shadows = PaidBilling.class)
    public void routineDetailsCardAndItsStatsWithProPeriodDatasetAndAggregations() throws Exception {
        // Three push sessions, one leg session and one free session; the details card counts only
        // push, 800 + 220 + 1000 = 2020 kg over 90 + 60 + 45 = 195 min = 3.25 h.
        logs.session(push, day(2024, 3, 4), 90, sets(set(100, 5, 0, 0), set(100, 3, 0, 0)), sets(set(0, 0, 1800, 5000)));
        logs.session(push, day(2024, 3, 6), 60, sets(set(110, 2, 0, 0)));
        logs.session(leg, day(2024, 3, 6), 30, sets(set(120, 5, 0, 0), set(120, 5, 0, 0), set(120, 5, 0, 0)));
        logs.session(push, day(2024, 3, 12), 45, sets(set(100, 10, 0, 0)));
        logs.freeSession("Evening workout", bench, day(2024, 3, 13), 45, set(100, 8, 0, 0), set(90, 10, 0, 0));
        PaidBilling.paid = true;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutDetailsActivity.class).putExtra("workoutId", push);
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class, intent).setup().get();
        String screen = ScreenPrinter.print(details);
        // Exercises on the card are 2 + 1 + 1 = 4, one log per bench or run entry that has sets.
        assertTrue(screen, screen.contains("- Total weight\n- 2020.0\n- Total duration (h)\n- 3.25\n- Workouts\n- 3\n- Exercises\n- 4\n"));
        withText(details.getWindow().getDecorView(), "More statistics", 0).performClick();
        ActivityController<StatisticsWorkoutActivity> controller = open(shadowOf(details).getNextStartedActivity(), push).setup();
        // The first check asks the billing service; its answer holds from the next resume on.
        Activity activity = controller.pause().resume().get();

        assertTrue(activity.findViewById(R.id.spPeriod).isEnabled());
        assertTrue(activity.findViewById(R.id.btnAggregationWeek).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.ibUnlockPro).getVisibility());
        assertEquals("Push day", ((WorkoutExt) spinner(activity, R.id.spWorkouts).getSelectedItem()).getWorkout().getName());
        // This month has no logs; the period "All" shows the three sessions of the routine.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llWorkoutStatsContatinerEmpty).getVisibility());
        // Index 2 of the period spinner is the "All" period; idling lets the reload finish before
        // the tables are read.
        spinner(activity, R.id.spPeriod).setSelection(2);
        ShadowLooper.idleMainLooper();
        List<List<String>> totals = table(activity, R.id.llWorkoutTotalTableView);
        assertEquals(asList("Workouts", "3", "-", "-", "-"), totals.get(1));
        // 3.25 h over 3 workouts is 1.08 h each, with 1.50 h as the best and 0.75 h as the latest.
        assertEquals(asList("Duration", "3.25 h", "1.08 h / workout", "1.50 h", "0.75 h"), totals.get(2));
        // 2020 kg over 3 workouts shows as 673 kg, and the best is the 1000 kg session.
        assertEquals(asList("Volume", "2020 kg", "673 kg / workout", "1000 kg", "220 kg"), totals.get(6));

        // Dataset 1 gives values per workout within each period.
        spinner(activity, R.id.spDataset).setSelection(1);
        activity.findViewById(R.id.btnAggregationWeek).performClick();
        // The first week holds two push sessions, so duration is (1.50 + 1.00) / 2 = 1.25 h and
        // volume (800 + 220) / 2 = 510 kg; the second week holds the single 45 min session.
        assertEquals(asList(
                asList("Period", "Workouts", "Duration / workout", "Exercises / workout", "Volume / workout", "Reps / workout", "Exercise time / workout", "Distance / workout"),
                asList("2024 W10", "2", "1.25", "1.50", "510", "5", "0.25", "2.50"),
                asList("2024 W11", "1", "0.75", "1.00", "1000", "10", "0.00", "0.00")),
                table(activity, R.id.llWorkoutSessionTableView));
        assertEquals("lines [Duration / workout] [1.25, 0.75] up to 1.58", chart(activity, R.id.llWorkoutSessionChartView));

        activity.findViewById(R.id.btnAggregationSession).performClick();
        List<List<String>> sessions = table(activity, R.id.llWorkoutSessionTableView);
        // A header plus one row per push session; each row counts one workout, so its values are
        // that session's own sums.
        assertEquals(4, sessions.size());
        assertEquals(asList("1", "1.50", "2.00", "800", "8", "0.50", "5.00"), sessions.get(1).subList(1, 8));
        assertEquals("lines [Duration / workout] [1.5, 1.0, 0.75] up to 1.58", chart(activity, R.id.llWorkoutSessionChartView));
        activity.findViewById(R.id.btnAggregationDay).performClick();
        // The three push sessions fall on three different days, so grouping by day again gives
        // three rows.
        assertEquals(4, table(activity, R.id.llWorkoutSessionTableView).size());
        activity.findViewById(R.id.btnAggregationMonth).performClick();
        // Over the month: exercises 4 / 3 = 1.33, exercise time 0.50 / 3 = 0.17 h, and distance
        // 5.00 / 3 = 1.67 km.
        assertEquals(asList("2024 Mar", "3", "1.08", "1.33", "673", "6", "0.17", "1.67"),
                table(activity, R.id.llWorkoutSessionTableView).get(1));

        // "No workout" holds the logs without a routine.
        spinner(activity, R.id.spWorkouts).setSelection(1);
        ShadowLooper.idleMainLooper();
        // Index 1 of the workout spinner is "No workout"; only the free session's 1700 kg remains,
        // so total, average, best and latest all agree.
        assertEquals(asList("Volume", "1700 kg", "1700 kg / workout", "1700 kg", "1700 kg"), table(activity, R.id.llWorkoutTotalTableView).get(6));
        assertEquals(asList("1", "Evening workout", "1", "100.00 %", "1700.00 kg", "100.00 %"),
                table(activity, R.id.llWorkoutWorkoutTableView).get(1));
    }

    @Test
    public void topListsCutAtNinetyFivePercentAndGatherTheRestAsOthers() throws Exception {
        // Twenty entries of the same bench exercise make one routine whose session has twenty logs
        // of a single 50 × 10 set each.
        long[] twenty = new long[20];
        float[][][] oneSetEach = new float[20][][];
        for (int i = 0; i < 20; i++) {
            twenty[i] = bench;
            oneSetEach[i] = sets(set(50, 10, 0, 0));
        }
        logs.session(logs.routine("Long day", twenty), thisMonth(1), 60, oneSetEach);
        // The leg session adds one squat log, making 21 logs in all.
        logs.session(leg, thisMonth(2), 30, sets(set(120, 5, 0, 0)));

        Activity activity = open(new Intent(RuntimeEnvironment.getApplication(), StatisticsWorkoutActivity.class), 0L).setup().get();
        // 20 of 21 logs is 95.24 %, which already passes 95 %, so the remaining routine, exercise
        // and category fall into Others at 1 / 21 = 4.76 %.
        assertEquals("[Long day, Others] [0=95.24, 1=4.76]", pie(activity, R.id.workoutPieChart));
        assertEquals("[Bench press, Others] [0=95.24, 1=4.76]", pie(activity, R.id.exercisePieChart));
        assertEquals("[Chest, Others] [0=95.24, 1=4.76]", pie(activity, R.id.categoryPieChart));

        // "All" rows keep the cut; hiding the others leaves the first slice alone.
        spinner(activity, R.id.spStatsFilterTopCountWorkouts).setSelection(2);
        // Even with the top-count spinner at index 2 the cut holds, and the table has a header,
        // Long day and Others.
        ShadowLooper.idleMainLooper();
        assertEquals("[Long day, Others] [0=95.24, 1=4.76]", pie(activity, R.id.workoutPieChart));
        assertEquals(3, table(activity, R.id.llWorkoutWorkoutTableView).size());
        // Hiding Others drops that slice without rescaling the first one.
        activity.findViewById(R.id.cbWorkoutHideOthers).performClick();
        assertEquals("[Long day] [0=95.24]", pie(activity, R.id.workoutPieChart));
    }

    /**
     * Checks that the intent targets the workout statistics screen. An intent that already carries
     * a workout id must carry the expected one, and one without it gets it added, so a hand-built
     * intent opens with the id the test gives.
     */
    private static ActivityController<StatisticsWorkoutActivity> open(Intent intent, long workoutId) {
        assertEquals(StatisticsWorkoutActivity.class.getName(), intent.getComponent().getClassName());
        if (intent.hasExtra("workoutId")) {
            assertEquals(workoutId, intent.getLongExtra("workoutId", -2));
        } else {
            intent.putExtra("workoutId", workoutId);
        }
        return Robolectric.buildActivity(StatisticsWorkoutActivity.class, intent);
    }

    private static Spinner spinner(Activity activity, int id) {
        return (Spinner) activity.findViewById(id);
    }
}
