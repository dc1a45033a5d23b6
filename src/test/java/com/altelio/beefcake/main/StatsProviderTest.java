/*
 * Logs one session of a routine that pairs a weight exercise with a distance exercise, using the
 * business-logic classes taken from AppGraph. It then builds the main activity and checks its
 * overall totals card against sums worked out by hand. The routine, its workout log and the
 * exercise logs are created first, and sets are appended with each exercise log written back as it
 * grows. The whole workout log is reloaded and saved last, before the screen is built.
 */
package com.altelio.beefcake.main;

import static org.junit.Assert.assertTrue;

import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.dataAccess.AppGraph;
import com.altelio.beefcake.dataAccess.ExerciseBLTest;
import com.altelio.beefcake.dataAccess.WorkoutBLTest;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatsProviderTest {

    /**
     * Appends one set with a distance unit, a distance, a time in seconds and a finish date to the
     * exercise log's set list. It then writes the whole log back at once, so the set is stored
     * before the workout log is saved.
     */
    private static void distanceSet(ExerciseLogExt log, long unitId, float distance, int seconds) throws Exception {
        ExerciseSetLog set = new ExerciseSetLog();
        set.setExerciseLogId(log.getExerciseLog().getId());
        // The input type 12 is the same value the test passes when it creates the "Run" exercise.
        set.setExerciseInputTypeId(12);
        set.setUnitDistanceId(unitId);
        set.setDistance(distance);
        set.setTime(seconds);
        set.setFinished(new Date());
        log.getExerciseSetLogs().add(set);
        AppGraph.get(IExerciseLogBL.class).updateExerciseLog(log, true);
    }

    @Test
    public void mainScreenShowsOverallTotals() throws Exception {
        long workoutId = WorkoutBLTest.routine("Mixed", ExerciseBLTest.exercise("Squat", 3), ExerciseBLTest.exercise("Run", 12));
        long logId = AppGraph.get(IWorkoutBL.class).createWorkoutLogFromWorkout(workoutId, new Date());
        List<ExerciseLogExt> logs = AppGraph.get(IExerciseLogBL.class).getExerciseLogs(logId, true);
        WorkoutBLTest.logSet(logs.get(0), 100, 5, 0, new Date());
        WorkoutBLTest.logSet(logs.get(0), 110, 3, 0, new Date());
        distanceSet(logs.get(1), 20, 5, 1800);
        distanceSet(logs.get(1), 40, 1, 1800);
        // The workout log is reloaded with its children only after all four sets are written, so
        // the saved session holds every set.
        AppGraph.get(IWorkoutBL.class).saveWorkoutLog(AppGraph.get(IWorkoutLogBL.class).getWorkoutLog(logId, true), true);

        // The activity is built after the save so it reads the stored sums: 5 + 3 gives the 8
        // repetitions, and 5 km plus one mile of about 1.609 km rounds to the 6.6km shown.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String screen = ScreenPrinter.print(activity);

        // 100 x 5 + 110 x 3 kg, 5 km + 1 mile, two half hours.
        assertTrue(screen, screen.contains("- 830kg\n- Weight\n- 8\n- Repetitions\n- 6.6km\n- Distance\n- 1h\n- Time"));
    }
}
