/*
 * Seeds one routine with three finished logs across two months and one unfinished log. It then
 * reaches the exercise history through the details screen's "More" tap and checks that the history
 * list groups its rows under month headers, newest first. The intent the details screen starts is
 * reused to build the list activity, so the list gets the same extras the app would pass. Both the
 * adapter's header ids and the printed screen text are checked, the text also for the order of the
 * rows.
 */
package com.altelio.beefcake.exerciseLogList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.exercise.ExerciseDetailsActivity;
import com.altelio.beefcake.exerciseLog.LogSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Date;
import java.util.GregorianCalendar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class ExerciseLogListFragmentTest {
    /**
     * AsyncTask work then runs straight on the calling thread, so the seeded logs are loaded
     * before the assertions read the list.
     */
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void listsFinishedLogsUnderMonthHeaders() throws Exception {
        long bench = LogSeed.exercise("Bench press", 3, 3);
        long routine = LogSeed.routine("Push day", bench);
        // GregorianCalendar months count from 0, so these three logs fall on 15 January, 10 March
        // and 20 March 2025.
        done(routine, new GregorianCalendar(2025, 0, 15, 18, 0).getTime(), 50, 10);
        done(routine, new GregorianCalendar(2025, 2, 10, 18, 0).getTime(), 55, 8);
        done(routine, new GregorianCalendar(2025, 2, 20, 18, 0).getTime(), 60, 6);
        // Not finished: not listed.
        LogSeed.start(routine);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDetailsActivity.class);
        intent.putExtra("id", bench);
        ExerciseDetailsActivity details = Robolectric.buildActivity(ExerciseDetailsActivity.class, intent).setup().get();
        // The recent logs' "More" opens the history.
        LogSeed.tap(details, "More");
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(bench, next.getLongExtra("exerciseId", 0));
        // The list binds once its window shows, as after a real start.
        ExerciseLogListActivity activity = Robolectric.buildActivity(ExerciseLogListActivity.class, next)
                .create().start().postCreate(null).visible().resume().get();
        String screen = ScreenPrinter.print(activity);

        StickyListHeadersListView list = (StickyListHeadersListView) activity.findViewById(R.id.exerciseloglist_content);
        // Only the three finished logs are counted. Newest first, rows 0 and 1 are the March logs
        // and share a header id, while row 2 is January.
        assertEquals(3, list.getCount());
        assertEquals(list.getAdapter().getHeaderId(0), list.getAdapter().getHeaderId(1));
        assertNotEquals(list.getAdapter().getHeaderId(1), list.getAdapter().getHeaderId(2));
        assertEquals("2025 MARCH", header(list, 0));
        assertEquals("2025 JANUARY", header(list, 2));
        String[] rows = {"6x60kg", "8x55kg", "10x50kg"};
        String[] dates = {"3/20/25", "3/10/25", "1/15/25"};
        // Each search starts where the previous match was found, so the rows must appear in this
        // order. The at > 0 check also fails when a row is missing, since indexOf then gives -1.
        int at = 0;
        for (int i = 0; i < 3; i++) {
            at = screen.indexOf(dates[i] + "\n- Push day\n- " + rows[i], at);
            assertTrue(screen, at > 0);
        }
        assertTrue(screen, screen.indexOf("2025 MARCH") < screen.indexOf("2025 JANUARY"));
    }

    /**
     * Starts the routine on the given day and finishes its first exercise log on that day with the
     * given weight and repetitions.
     */
    private static void done(long routine, Date day, float weight, float reps) throws Exception {
        LogSeed.done(LogSeed.firstLog(LogSeed.start(routine, day)), day, weight, reps);
    }

    /**
     * Builds the header view the adapter would show for that position and reads its text view.
     */
    private static String header(StickyListHeadersListView list, int position) {
        return ((TextView) list.getAdapter().getHeaderView(position, null, list.getWrappedList()).findViewById(R.id.text)).getText().toString();
    }
}
