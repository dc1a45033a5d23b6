/*
 * Builds the main screen with logs seeded through the business layer and checks its totals, month
 * calendar, recent log list, drawer, toolbar menu and card buttons. The MainFragment field is
 * never shown; it only serves as an injection target so the tests can reach workoutLogBL. The list
 * helper lays the window out at 1080 by 6000 pixels so every RecyclerView row is bound before rows
 * are looked up by title or position. opened checks both the class of the next started intent and
 * that the package manager resolves that intent.
 */
package com.altelio.beefcake.main;

import static com.altelio.beefcake.common.TestData.app;
import static com.altelio.beefcake.common.TestData.cell;
import static com.altelio.beefcake.common.TestData.dayOfMonth;
import static com.altelio.beefcake.common.TestData.daysFromNow;
import static com.altelio.beefcake.common.TestData.log;
import static com.altelio.beefcake.common.TestData.rects;
import static com.altelio.beefcake.common.TestData.startDialogDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.calendar.CalendarView;
import com.altelio.beefcake.common.TestData;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The main screen as the launcher opens it: totals, this month's calendar, recent logs, drawer, menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Used only for its injected workoutLogBL; no test attaches it to an activity.
     */
    private final MainFragment graph = new MainFragment();

    @Before
    public void setUp() throws Exception {
        TestData.prepare();
        // Injection runs after TestData.prepare in every test, so workoutLogBL is ready before any
        // log is added.
        app().getAppComponent().getMainComponent().inject(graph);
    }

    /**
     * Returns the id that addWorkoutLog leaves on the log object.
     */
    private long add(WorkoutLogExt log) throws Exception {
        graph.workoutLogBL.addWorkoutLog(log, false);
        return log.getWorkoutLog().getId();
    }

    /** Lays the list out tall enough that every row is bound. */
    private static RecyclerView list(MainActivity activity) {
        // Pending main-looper work runs first, so the list has its data before layout.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // An exact 6000-pixel height makes the RecyclerView bind every row, which row() and
        // getChildAt below rely on.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return (RecyclerView) activity.findViewById(R.id.content_list);
    }

    private static View row(RecyclerView list, String title) {
        // Matches by prefix, so "Legs" finds the row titled "Legs (60 min)". The first match wins,
        // and a missing row fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.title);
            if (text != null && text.getText().toString().startsWith(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static int statusIcon(View row) {
        // Gives the resource id the status drawable was created from, for comparison with drawable
        // ids.
        return shadowOf(((ImageView) row.findViewById(R.id.status)).getDrawable()).getCreatedFromResId();
    }

    private static Intent opened(MainActivity activity, String screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The regex keeps the text after the last dot, so screen is compared as a bare class name.
        assertEquals(screen, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Resolving the intent shows the target activity is declared and can be started.
        assertNotNull(screen, activity.getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    @Test
    public void showsTotalsPolesAndRecentLogsThatOpen() throws Exception {
        long legs = add(log("Legs", 4, daysFromNow(0, 1), daysFromNow(0, 2), false));
        ExerciseLogExt squat = TestData.exerciseLog("Squat", daysFromNow(0, 1), daysFromNow(0, 1), 50, 10);
        squat.getExerciseLog().setWorkoutLogId(legs);
        // With one set of 50 by 10, the expected totals are 500kg and 10 repetitions. The time of
        // 7200 and the distance of 2000 are expected to print as 2h and 2.0km.
        squat.getExerciseSetLogs().get(0).setTime(7200);
        squat.getExerciseSetLogs().get(0).setDistance(2000);
        squat.getExerciseSetLogs().get(0).setUnitDistanceId(10);
        TestData.exerciseLogBL().saveExerciseLog(squat, true);
        long plan = add(log("Plan", 1, daysFromNow(0, 23), null, true));
        // Four old logs, 41 to 44 days back. The recent list is expected to reach Old 3 but not
        // the oldest, Old 4.
        long old1 = add(log("Old 1", 1, daysFromNow(-41, 10), daysFromNow(-41, 11), false));
        for (int i = 2; i <= 4; i++) {
            add(log("Old " + i, 1, daysFromNow(-40 - i, 10), daysFromNow(-40 - i, 11), false));
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String screen = ScreenPrinter.print(activity);
        assertTrue(screen, screen.contains("- 500kg\n- Weight\n- 10\n- Repetitions\n- 2.0km\n- Distance\n- 2h\n- Time"));
        // The calendar heading is the current month and year, formatted in English.
        assertTrue(screen, screen.contains("- " + new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(new Date()) + "\n"));
        assertTrue(screen, screen.contains("- Plan") && screen.contains("- Legs (60 min)") && screen.contains("- Old 3") && !screen.contains("Old 4"));

        // Today's cell carries one solid pole in the finished log's colour.
        RecyclerView list = list(activity);
        assertEquals(1, rects((CalendarView) list.findViewById(R.id.calendar), Color.colorForIndex(4)));
        assertEquals(R.drawable.ic_status_done, statusIcon(row(list, "Legs")));
        assertEquals(R.drawable.ic_event_24dp, statusIcon(row(list, "Plan")));

        // A past finished log opens its details directly, with its id as the "id" extra.
        row(list, "Old 1").performClick();
        assertEquals(old1, opened(activity, "WorkoutLogDetailsActivity").getLongExtra("id", -1));

        // Today's to-do log first asks; resuming restarts it now.
        row(list, "Plan").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The log read back must no longer be planned and must now be in progress.
        WorkoutLog resumed = graph.workoutLogBL.getWorkoutLog(plan, false).getWorkoutLog();
        assertTrue(!resumed.isPlanned() && resumed.isInProgress());
        assertEquals(plan, opened(activity, "WorkoutLogDetailsActivity").getLongExtra("id", -1));
    }

    @Test
    public void calendarDaysStartOpenOrPick() throws Exception {
        // Day 3 holds one log and day 2 holds two. Only Pair B gets exercise logs, which the
        // picker's counts below depend on.
        long single = add(log("Single", 2, dayOfMonth(3, 12), dayOfMonth(3, 13), false));
        add(log("Pair A", 3, dayOfMonth(2, 12), dayOfMonth(2, 13), false));
        long pairB = add(log("Pair B", 5, dayOfMonth(2, 12), dayOfMonth(2, 13), false));
        for (String name : new String[] {"Squat", "Lunge"}) {
            ExerciseLogExt exercise = TestData.exerciseLog(name, dayOfMonth(2, 12), dayOfMonth(2, 13), 50, 10);
            exercise.getExerciseLog().setWorkoutLogId(pairB);
            TestData.exerciseLogBL().saveExerciseLog(exercise, true);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CalendarView calendar = (CalendarView) list(activity).findViewById(R.id.calendar);

        // A day with a single log opens it without asking.
        cell(calendar, 3).performClick();
        assertEquals(single, opened(activity, "WorkoutLogDetailsActivity").getLongExtra("id", -1));
        cell(calendar, 2).performClick();
        ListView picker = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // A day with several logs asks which one to open, showing one row per log.
        assertEquals(2, picker.getAdapter().getCount());
        // The later stored log comes first; each row counts its exercises.
        String[] counts = {"2 exercises", "0 exercises"};
        for (int i = 0; i < 2; i++) {
            assertEquals(counts[i], ((TextView) picker.getAdapter().getView(i, null, picker).findViewById(R.id.exercises)).getText().toString());
        }
        // Row 1 is Pair A, the earlier stored log. Its id comes from the adapter item, so the
        // opened intent can be compared with it.
        long picked = ((WorkoutLogExt) picker.getAdapter().getItem(1)).getWorkoutLog().getId();
        // Position 1 and id 1 refer to the same row as the item read above.
        picker.performItemClick(picker.getAdapter().getView(1, null, picker), 1, 1);
        assertEquals(picked, opened(activity, "WorkoutLogDetailsActivity").getLongExtra("id", -1));

        // An empty day, and a long press on any day, offer to start a workout on that day.
        cell(calendar, 4).performClick();
        assertEquals(4, startDialogDay(activity));
        cell(calendar, 3).performLongClick();
        assertEquals(3, startDialogDay(activity));
    }

    @Test
    public void drawerMenuAndMoreButtonsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu drawer = activity.leftDrawer.getMenu();
        // Each of these sections replaces the fragment in fragment_container instead of starting
        // an activity.
        int[] sections = {R.id.nav_item_workouts, R.id.nav_item_exercises, R.id.nav_item_categories, R.id.nav_item_current_workout};
        String[] fragments = {"WorkoutListFragment", "ExerciseListFragment", "CategoryListFragment", "MainFragment"};
        for (int i = 0; i < sections.length; i++) {
            drawer.performIdentifierAction(sections[i], 0);
            // Fragment transactions commit on the main looper, so the looper is idled before the
            // container is read.
            ShadowLooper.idleMainLooper();
            assertEquals(fragments[i], activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container).getClass().getSimpleName());
        }
        // Back from a section returns to the main one.
        drawer.performIdentifierAction(R.id.nav_item_exercises, 0);
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
        assertFalse(activity.isFinishing());

        int[] items = {R.id.nav_item_statistics, R.id.nav_item_settings, R.id.nav_item_send, R.id.nav_item_about};
        String[] screens = {"StatisticsWorkoutActivity", "SettingsActivity", "FeedbackActivity", "AboutActivity"};
        // These drawer entries start activities, which are checked in tap order.
        for (int i = 0; i < items.length; i++) {
            drawer.performIdentifierAction(items[i], 0);
            opened(activity, screens[i]);
        }
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        int[] entries = {R.id.menu_export_import, R.id.menu_export_import_csv, R.id.menu_buy_upgrade, R.id.menu_debug_database};
        String[] targets = {"ExportImportActivity", "ExportImportCsvActivity", "InAppPurchaseActivity", "DebugDatabaseActivity"};
        for (int i = 0; i < entries.length; i++) {
            menu.performIdentifierAction(entries[i], 0);
            opened(activity, targets[i]);
        }
        menu.performIdentifierAction(R.id.menu_changelog, 0);
        // The change log opens as a dialog rather than as a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView list = list(activity);
        // Children are read by position, so these checks follow the list's card order: 1 is the
        // overall card, 4 opens the calendar screen, and the last opens the log list.
        list.getChildAt(1).findViewById(R.id.button).performClick();
        // The overall card's statistics cover all workouts, as the drawer's entry does.
        assertEquals(0L, opened(activity, "StatisticsWorkoutActivity").getLongExtra("workoutId", -1));
        list.getChildAt(4).findViewById(R.id.button).performClick();
        opened(activity, "WorkoutLogCalendarActivity");
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.button).performClick();
        // The default of -1 makes a missing extra fail the comparison with 0.
        assertEquals(0L, opened(activity, "WorkoutLogListActivity").getLongExtra("workoutId", -1));
    }
}
