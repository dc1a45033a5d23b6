/*
 * Checks the exercise log screen that a tap on the workout log details screen opens. It expects
 * one tab per routine exercise in routine order, the pager on the tapped exercise, and a status
 * icon per tab that follows from each exercise log's start and end times.
 */
package com.altelio.beefcake.exerciseLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExerciseLogActivityTest {
    @Before
    public void runTasksInline() {
        // Background AsyncTasks run on the calling thread, so data loads have finished before the
        // assertions read the views.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void opensTappedExerciseAmongTabsWithStatusIcons() throws Exception {
        long workoutLogId = LogSeed.workoutLog("Push day",
                LogSeed.exercise("Bench press", 3, 3), LogSeed.exercise("Squat", 3, 3), LogSeed.exercise("Row", 3, 3));
        // Bench press in progress, squat finished, row not started.
        List<ExerciseLogExt> logs = LogSeed.exerciseLogBL().getExerciseLogs(workoutLogId, true);
        // A start alone marks the first log in progress, and start plus end marks the second
        // finished. The third stays untouched, so its tab gets no icon.
        logs.get(0).getExerciseLog().setStart(Utils.now());
        logs.get(1).getExerciseLog().setStart(Utils.now());
        logs.get(1).getExerciseLog().setEnd(Utils.now());
        LogSeed.exerciseLogBL().updateExerciseLog(logs.get(0), false);
        LogSeed.exerciseLogBL().updateExerciseLog(logs.get(1), false);

        ExerciseLogActivity activity = LogSeed.openExercise(LogSeed.details(workoutLogId), "Row");
        assertEquals(3, activity.tabs.getTabCount());
        String[] names = {"Bench press", "Squat", "Row"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) tab(activity, i).findViewById(R.id.title)).getText().toString());
        }
        // Row is the third tab, so tapping its name selects page index 2.
        assertEquals(2, activity.vpExerciseLog.getCurrentItem());
        assertEquals(R.drawable.ic_status_running, iconOf(activity, 0));
        assertEquals(R.drawable.ic_status_done, iconOf(activity, 1));
        assertNull(((ImageView) tab(activity, 2).findViewById(R.id.tab_status_icon)).getDrawable());
    }

    private static View tab(ExerciseLogActivity activity, int position) {
        return activity.tabs.getTabAt(position).getCustomView();
    }

    /**
     * Returns the drawable resource id the tab's status icon was created from; it is
     * package-visible so the input fragment test can reuse it.
     */
    static int iconOf(ExerciseLogActivity activity, int position) {
        return shadowOf(((ImageView) tab(activity, position).findViewById(R.id.tab_status_icon)).getDrawable()).getCreatedFromResId();
    }
}
