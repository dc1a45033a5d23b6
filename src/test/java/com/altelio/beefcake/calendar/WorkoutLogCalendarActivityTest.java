package com.altelio.beefcake.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The calendar screen as the main screen's calendar "More" opens it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class WorkoutLogCalendarActivityTest {

    private final WorkoutLogCalendarActivity graph = Robolectric.buildActivity(WorkoutLogCalendarActivity.class).get();

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ((BeefcakeApplication) RuntimeEnvironment.getApplication()).getAppComponent().getUiComponent()
                .injectWorkoutLogCalendarActivity(graph);
    }

    /** The n-th day of this month that is not today. */
    private static int otherDay(int n) {
        return n < Calendar.getInstance().get(Calendar.DAY_OF_MONTH) ? n : n + 1;
    }

    private static Date at(int day, int hour) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        return cal.getTime();
    }

    private long addLog(String name, int color, int day, boolean planned) throws Exception {
        WorkoutLog log = new WorkoutLog();
        log.setName(name);
        log.setColor(color);
        log.setStart(at(day, 0));
        log.setEnd(planned ? null : at(day, 0));
        log.setPlanned(planned);
        WorkoutLogExt ext = new WorkoutLogExt();
        ext.setWorkoutLog(log);
        graph.workoutLogBL.addWorkoutLog(ext, false);
        return log.getId();
    }

    private static View cell(CalendarView calendar, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getChildAt((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + day - 1);
    }

    private static int rectsIn(CalendarView calendar, int color) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888));
        calendar.draw(canvas);
        int count = 0;
        for (int i = 0; i < shadowOf(canvas).getRectPaintHistoryCount(); i++) {
            count += shadowOf(canvas).getDrawnRect(i).paint.getColor() == color ? 1 : 0;
        }
        return count;
    }

    private static int startDialogDay(WorkoutLogCalendarActivity activity) {
        ShadowLooper.idleMainLooper();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(fragments.findFragmentByTag("startWorkout").getArguments().getLong("date"));
        fragments.beginTransaction().remove(fragments.findFragmentByTag("startWorkout")).commitNow();
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void showsPolesAndOpensPicksOrStartsByDay() throws Exception {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        long doneToday = addLog("Done today", 4, today, false);
        long single = addLog("Single", 2, otherDay(1), false);
        addLog("Pair A", 3, otherDay(2), false);
        addLog("Pair B", 3, otherDay(2), true);

        WorkoutLogCalendarActivity activity = Robolectric.buildActivity(WorkoutLogCalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkoutLogCalendarActivity.class)).setup().get();
        ScreenPrinter.print(activity);
        View month = ((RecyclerView) activity.findViewById(R.id.calendarList)).getChildAt(0);
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(new Date()),
                ((TextView) month.findViewById(R.id.tvTitle)).getText().toString());

        // One solid pole per finished log; the planned one is drawn as three thin bars.
        CalendarView calendar = (CalendarView) month.findViewById(R.id.calendar);
        assertEquals(1, rectsIn(calendar, Color.colorForIndex(4)));
        assertEquals(1, rectsIn(calendar, Color.colorForIndex(2)));
        assertEquals(1 + 3, rectsIn(calendar, Color.colorForIndex(3)));

        cell(calendar, otherDay(1)).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutLogDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(single, opened.getLongExtra("id", -1));

        cell(calendar, otherDay(2)).performClick();
        ListView picker = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, picker.getAdapter().getCount());
        long picked = ((WorkoutLogExt) picker.getAdapter().getItem(1)).getWorkoutLog().getId();
        picker.performItemClick(picker.getAdapter().getView(1, null, picker), 1, 1);
        assertEquals(picked, shadowOf(activity).getNextStartedActivity().getLongExtra("id", -1));

        // A finished log of today first offers to resume it.
        cell(calendar, today).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(graph.workoutLogBL.getWorkoutLog(doneToday, false).getWorkoutLog().isInProgress());
        assertEquals(doneToday, shadowOf(activity).getNextStartedActivity().getLongExtra("id", -1));

        // A long press and the floating button offer to start a workout on that day and today.
        cell(calendar, otherDay(3)).performLongClick();
        assertEquals(otherDay(3), startDialogDay(activity));
        activity.findViewById(R.id.fab).performClick();
        assertEquals(today, startDialogDay(activity));
    }
}
