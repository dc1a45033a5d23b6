/*
 * Checks the monthly calendar screen against workout logs added through an injected graph.
 * Finished logs draw one solid pole in their color, and planned logs draw a faded one between two
 * thin bars. A tap on a day with one log opens it, a day with two shows a picker, and today's
 * finished log offers to resume. A long press or the floating button offers a start on that day or
 * today. The second test holds the asynchronous month loads until the list has scrolled away and
 * back. It then checks that the late result lands on the right month.
 */
package com.altelio.beefcake.calendar;

import static com.altelio.beefcake.common.TestData.app;
import static com.altelio.beefcake.common.TestData.cell;
import static com.altelio.beefcake.common.TestData.dayOfMonth;
import static com.altelio.beefcake.common.TestData.rects;
import static com.altelio.beefcake.common.TestData.startDialogDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.common.TestData;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Color;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The calendar screen as the main screen's calendar "More" opens it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class WorkoutLogCalendarActivityTest {

    /**
     * Built but never set up; it only serves as an injection target to reach workoutLogBL and the
     * app's data.
     */
    private final WorkoutLogCalendarActivity graph = Robolectric.buildActivity(WorkoutLogCalendarActivity.class).get();

    /**
     * A planned log gets a null end date; the id assigned by addWorkoutLog is returned for later
     * comparisons.
     */
    private long add(String name, int color, int day, boolean planned) throws Exception {
        WorkoutLogExt log = TestData.log(name, color, dayOfMonth(day, 0), planned ? null : dayOfMonth(day, 0), planned);
        graph.workoutLogBL.addWorkoutLog(log, false);
        return log.getWorkoutLog().getId();
    }

    /**
     * Takes the next started activity, checks that it is the details screen and returns its "id"
     * extra, or -1 when the extra is missing.
     */
    private long openedLog(WorkoutLogCalendarActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutLogDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getLongExtra("id", -1);
    }

    @Test
    public void showsPolesAndOpensPicksOrStartsByDay() throws Exception {
        TestData.prepare();
        app().getAppComponent().getUiComponent().injectWorkoutLogCalendarActivity(graph);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Days 1 to 3 of this month other than today.
        int one = today > 1 ? 1 : 2;
        // The three days are distinct and never today. For example, today 1 gives 2, 3 and 4;
        // today 2 gives 1, 3 and 4; from today 4 on they are 1, 2 and 3.
        int two = today > 2 ? 2 : 3;
        int none = today > 3 ? 3 : 4;
        long doneToday = add("Done today", 4, today, false);
        long single = add("Single", 2, one, false);
        add("Pair A", 3, two, false);
        add("Pair B", 3, two, true);

        WorkoutLogCalendarActivity activity = Robolectric.buildActivity(WorkoutLogCalendarActivity.class,
                new Intent(app(), WorkoutLogCalendarActivity.class)).setup().get();
        // The printed text is ignored; the call is made for its layout pass, which creates the
        // month rows.
        ScreenPrinter.print(activity);
        // The first row is the current month, so its title equals today's "MMMM yyyy".
        View month = ((RecyclerView) activity.findViewById(R.id.calendarList)).getChildAt(0);
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(new Date()),
                ((TextView) month.findViewById(R.id.tvTitle)).getText().toString());

        // One solid pole per finished log; the planned one is two thin bars around a faded one.
        CalendarView calendar = (CalendarView) month.findViewById(R.id.calendar);
        assertEquals(1, rects(calendar, Color.colorForIndex(4)));
        assertEquals(1, rects(calendar, Color.colorForIndex(2)));
        // Color 3 appears three times: Pair A's solid pole plus the two thin bars of the planned
        // Pair B.
        assertEquals(1 + 2, rects(calendar, Color.colorForIndex(3)));
        // Keeps the RGB of color 3 and sets alpha to 0x80, the half-transparent fill of the
        // planned pole.
        assertEquals(1, rects(calendar, Color.colorForIndex(3) & 0xFFFFFF | 0x80000000));

        cell(calendar, one).performClick();
        assertEquals(single, openedLog(activity));
        cell(calendar, two).performClick();
        ListView picker = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, picker.getAdapter().getCount());
        long picked = ((WorkoutLogExt) picker.getAdapter().getItem(1)).getWorkoutLog().getId();
        // Clicks position 1 with id 1, the same row whose log id was read just before.
        picker.performItemClick(picker.getAdapter().getView(1, null, picker), 1, 1);
        assertEquals(picked, openedLog(activity));

        // A finished log of today first offers to resume it.
        cell(calendar, today).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the resume work posted by the dialog finish before the log is reread.
        ShadowLooper.idleMainLooper();
        assertTrue(graph.workoutLogBL.getWorkoutLog(doneToday, false).getWorkoutLog().isInProgress());
        assertEquals(doneToday, openedLog(activity));

        // A long press and the floating button offer to start a workout on that day and today.
        cell(calendar, none).performLongClick();
        // The long press targets a day with no log.
        assertEquals(none, startDialogDay(activity));
        activity.findViewById(R.id.fab).performClick();
        assertEquals(today, startDialogDay(activity));
    }

    @Test
    public void aMonthLoadedLateIsDrawnOnTheMonthItBelongsTo() throws Exception {
        TestData.prepare();
        app().getAppComponent().getUiComponent().injectWorkoutLogCalendarActivity(graph);
        add("Done today", 4, Calendar.getInstance().get(Calendar.DAY_OF_MONTH), false);
        // Async month loads are queued here instead of run, so they can return after the list has
        // moved.
        List<Runnable> loads = new ArrayList<Runnable>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        RecyclerView list = (RecyclerView) Robolectric.buildActivity(WorkoutLogCalendarActivity.class,
                new Intent(app(), WorkoutLogCalendarActivity.class)).setup().get().findViewById(R.id.calendarList);
        // With no view cache, a row scrolled off is recycled and can be bound to another month
        // before its load returns.
        list.setItemViewCacheSize(0);
        int now = list.getChildAdapterPosition(list.getChildAt(0));

        // The list goes two years on and back before this month's load returns.
        scrollTo(list, now + 24);
        scrollTo(list, now);
        // Later loads run at once; the held ones are then run and their results delivered by
        // idling the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Runnable load : loads) {
            load.run();
        }
        ShadowLooper.idleMainLooper();
        scrollTo(list, now);
        ShadowLooper.idleMainLooper();
        // Exactly one pole in this month's calendar shows the late result was drawn on the month
        // that asked for it.
        assertEquals(1, rects(calendarAt(list, now), Color.colorForIndex(4)));
    }

    /**
     * scrollToPosition only requests a scroll; measuring and laying out at the current size
     * applies it now.
     */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static CalendarView calendarAt(RecyclerView list, int position) {
        return (CalendarView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.calendar);
    }
}
