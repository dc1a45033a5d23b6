package com.altelio.beefcake.exerciseLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;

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
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void opensTappedExerciseAmongTabsWithStatusIcons() throws Exception {
        long bench = LogSeed.exercise("Bench press", 3, 3);
        long squat = LogSeed.exercise("Squat", 3, 3);
        long row = LogSeed.exercise("Row", 3, 3);
        long workoutLogId = LogSeed.workoutLog("Push day", bench, squat, row);
        // Bench press in progress, squat finished, row not started.
        List<ExerciseLogExt> logs = LogSeed.exerciseLogBL().getExerciseLogs(workoutLogId, true);
        logs.get(0).getExerciseLog().setStart(Utils.now());
        LogSeed.exerciseLogBL().updateExerciseLog(logs.get(0), false);
        logs.get(1).getExerciseLog().setStart(Utils.now());
        logs.get(1).getExerciseLog().setEnd(Utils.now());
        LogSeed.exerciseLogBL().updateExerciseLog(logs.get(1), false);

        WorkoutLogDetailsActivity details = LogSeed.details(workoutLogId);
        ExerciseLogActivity activity = LogSeed.openExercise(details, "Row");

        TabLayout tabs = activity.tabs;
        assertEquals(3, tabs.getTabCount());
        String[] names = {"Bench press", "Squat", "Row"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString());
        }
        assertEquals(2, activity.vpExerciseLog.getCurrentItem());
        assertEquals(R.drawable.ic_status_running, iconOf(tabs, 0));
        assertEquals(R.drawable.ic_status_done, iconOf(tabs, 1));
        assertNull(((ImageView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_status_icon)).getDrawable());
    }

    static int iconOf(TabLayout tabs, int position) {
        ImageView icon = (ImageView) tabs.getTabAt(position).getCustomView().findViewById(R.id.tab_status_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
