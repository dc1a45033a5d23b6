package com.altelio.beefcake.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.calendar.CalendarView;
import com.altelio.beefcake.exerciseLogList.ExerciseLogListFragment;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Color;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The main screen as the launcher opens it: totals, this month's calendar, recent logs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainFragment graph = new MainFragment();

    @Before
    public void runBackgroundWorkInOrder() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private long addLog(String name, int color, Date start, Date end, boolean planned) throws Exception {
        WorkoutLog log = new WorkoutLog();
        log.setName(name);
        log.setColor(color);
        log.setStart(start);
        log.setEnd(end);
        log.setPlanned(planned);
        WorkoutLogExt ext = new WorkoutLogExt();
        ext.setWorkoutLog(log);
        graph.workoutLogBL.addWorkoutLog(ext, false);
        return log.getId();
    }

    private static Date daysFromNow(int days, int hour) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        return cal.getTime();
    }


    /** Lays the list out tall enough that every row is bound. */
    private static RecyclerView list(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return (RecyclerView) activity.findViewById(R.id.content_list);
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title);
            if (title != null && title.getText().toString().startsWith(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void showsTotalsPolesAndRecentLogsThatOpen() throws Exception {
        app().getAppComponent().getMainComponent().inject(graph);
        long legs = addLog("Legs", 4, daysFromNow(0, 1), daysFromNow(0, 2), false);
        ExerciseLog exerciseLog = new ExerciseLog();
        exerciseLog.setName("Squat");
        exerciseLog.setExerciseInputTypeId(3);
        exerciseLog.setWorkoutLogId(legs);
        ExerciseSetLog set = new ExerciseSetLog();
        set.setWeight(50);
        set.setRepetitions(10);
        set.setTime(7200);
        set.setDistance(2000);
        set.setUnitDistanceId(10);
        set.setFinished(daysFromNow(0, 1));
        ExerciseLogExt exerciseLogExt = new ExerciseLogExt();
        exerciseLogExt.setExerciseLog(exerciseLog);
        exerciseLogExt.setExerciseSetLogs(new ArrayList<>(Arrays.asList(set)));
        exerciseLogBL().saveExerciseLog(exerciseLogExt, true);
        long plan = addLog("Plan", 1, daysFromNow(0, 23), null, true);
        long old1 = addLog("Old 1", 1, daysFromNow(-41, 10), daysFromNow(-41, 11), false);
        for (int i = 2; i <= 4; i++) {
            addLog("Old " + i, 1, daysFromNow(-40 - i, 10), daysFromNow(-40 - i, 11), false);
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String screen = ScreenPrinter.print(activity);
        assertTrue(screen, screen.contains("500kg") && screen.contains("10") && screen.contains("2.0km") && screen.contains("2h"));
        assertTrue(screen, screen.contains("Plan") && screen.contains("Legs (60 min)") && screen.contains("Old 3") && !screen.contains("Old 4"));
        assertTrue(screen, screen.contains("- " + new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(new Date()) + "\n"));

        // Today's cell carries one solid pole in the finished log's colour.
        RecyclerView list = list(activity);
        CalendarView calendar = (CalendarView) list.findViewById(R.id.calendar);
        Canvas canvas = new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888));
        calendar.draw(canvas);
        int poles = 0;
        for (int i = 0; i < shadowOf(canvas).getRectPaintHistoryCount(); i++) {
            if (shadowOf(canvas).getDrawnRect(i).paint.getColor() == Color.colorForIndex(4)) {
                poles++;
            }
        }
        assertEquals(1, poles);

        assertEquals(R.drawable.ic_status_done, statusIcon(row(list, "Legs")));
        assertEquals(R.drawable.ic_event_24dp, statusIcon(row(list, "Plan")));

        // A log of another day opens its details.
        row(list, "Old 1").performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutLogDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(old1, details.getLongExtra("id", -1));

        // Today's to-do log first asks; resuming restarts it now.
        row(list, "Plan").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        WorkoutLog resumed = graph.workoutLogBL.getWorkoutLog(plan, false).getWorkoutLog();
        assertFalse(resumed.isPlanned());
        assertTrue(resumed.isInProgress());
        assertEquals(plan, shadowOf(activity).getNextStartedActivity().getLongExtra("id", -1));
    }

    @Test
    public void calendarDayTapsStartOpenOrPick() throws Exception {
        app().getAppComponent().getMainComponent().inject(graph);
        long single = addLog("Single", 2, dayOfMonth(3), dayOfMonth(3), false);
        addLog("Pair A", 3, dayOfMonth(2), dayOfMonth(2), false);
        addLog("Pair B", 5, dayOfMonth(2), dayOfMonth(2), false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CalendarView calendar = (CalendarView) list(activity).findViewById(R.id.calendar);

        cell(calendar, 3).performClick();
        assertEquals(single, shadowOf(activity).getNextStartedActivity().getLongExtra("id", -1));

        cell(calendar, 2).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView pickList = picker.getListView();
        assertEquals(2, pickList.getAdapter().getCount());
        long picked = ((WorkoutLogExt) pickList.getAdapter().getItem(1)).getWorkoutLog().getId();
        pickList.performItemClick(pickList.getAdapter().getView(1, null, pickList), 1, 1);
        assertEquals(picked, shadowOf(activity).getNextStartedActivity().getLongExtra("id", -1));

        // An empty day, and a long press on any day, offer to start a workout on that day.
        cell(calendar, 4).performClick();
        assertEquals(4, startDialogDay(activity));
        FragmentManager fragments = activity.getSupportFragmentManager();
        fragments.beginTransaction().remove(fragments.findFragmentByTag("startWorkout")).commitNow();
        cell(calendar, 3).performLongClick();
        assertEquals(3, startDialogDay(activity));
    }

    @Test
    public void drawerAndMenuOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] sections = {R.id.nav_item_workouts, R.id.nav_item_exercises, R.id.nav_item_categories, R.id.nav_item_current_workout};
        String[] fragments = {"WorkoutListFragment", "ExerciseListFragment", "CategoryListFragment", "MainFragment"};
        for (int i = 0; i < sections.length; i++) {
            activity.leftDrawer.getMenu().performIdentifierAction(sections[i], 0);
            ShadowLooper.idleMainLooper();
            assertEquals(fragments[i], activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container).getClass().getSimpleName());
        }
        activity.leftDrawer.getMenu().performIdentifierAction(R.id.nav_item_exercises, 0);
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
        assertFalse(activity.isFinishing());

        int[] items = {R.id.nav_item_statistics, R.id.nav_item_settings, R.id.nav_item_send, R.id.nav_item_about};
        String[] screens = {"StatisticsWorkoutActivity", "SettingsActivity", "FeedbackActivity", "AboutActivity"};
        for (int i = 0; i < items.length; i++) {
            activity.leftDrawer.getMenu().performIdentifierAction(items[i], 0);
            assertOpens(activity, screens[i]);
        }

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        int[] entries = {R.id.menu_export_import, R.id.menu_export_import_csv, R.id.menu_buy_upgrade, R.id.menu_debug_database};
        String[] targets = {"ExportImportActivity", "ExportImportCsvActivity", "InAppPurchaseActivity", "DebugDatabaseActivity"};
        for (int i = 0; i < entries.length; i++) {
            menu.performIdentifierAction(entries[i], 0);
            assertOpens(activity, targets[i]);
        }
        menu.performIdentifierAction(R.id.menu_changelog, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The cards' More buttons open the statistics, the calendar and the list of all logs.
        RecyclerView list = list(activity);
        list.getChildAt(1).findViewById(R.id.button).performClick();
        assertEquals(-1L, assertOpens(activity, "StatisticsWorkoutActivity").getLongExtra("workoutId", 0));
        list.getChildAt(4).findViewById(R.id.button).performClick();
        assertOpens(activity, "WorkoutLogCalendarActivity");
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.button).performClick();
        assertEquals(0L, assertOpens(activity, "WorkoutLogListActivity").getLongExtra("workoutId", -1));
    }

    private static Intent assertOpens(MainActivity activity, String screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertNotNull(screen, activity.getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    private static Date dayOfMonth(int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, 12);
        return cal.getTime();
    }

    /** The cell of a day of this month: the grid starts on the Monday before the first. */
    private static View cell(CalendarView calendar, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getChildAt((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + day - 1);
    }

    private static int startDialogDay(MainActivity activity) {
        ShadowLooper.idleMainLooper();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("startWorkout");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dialog.getArguments().getLong("date"));
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    private static int statusIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.status)).getDrawable()).getCreatedFromResId();
    }

    /** The graph's exercise log BL, as the exercise log list gets it. */
    private static IExerciseLogBL exerciseLogBL() throws Exception {
        ExerciseLogListFragment fragment = new ExerciseLogListFragment();
        app().getAppComponent().getUiComponent().injectExerciseLogListFragment(fragment);
        Field field = ExerciseLogListFragment.class.getDeclaredField("exerciseLogBL");
        field.setAccessible(true);
        return (IExerciseLogBL) field.get(fragment);
    }

    private static BeefcakeApplication app() {
        return (BeefcakeApplication) RuntimeEnvironment.getApplication();
    }
}
