/*
 * Logs sets on the two exercise logs of a workout log started from a routine. The first log gets
 * weight sets through WorkoutBLTest.logSet, and the second gets a hand-built distance-and-time
 * set. The sets are read back through the set-log business logic. One log's set list is then
 * rewritten in place, and the test checks that the other log is left alone.
 */
package com.altelio.beefcake.dataAccess;

import static org.junit.Assert.assertEquals;

import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IExerciseSetLogBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.ExerciseSetLogExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExerciseSetLogBLTest {

    @Test
    public void setsLoggedOnAnExerciseLogAreReadBackAndEdited() throws Exception {
        // The exercise logs follow the routine's order, so index 0 below is Bench and index 1 is
        // Run.
        long workoutId = WorkoutBLTest.routine("Mixed", ExerciseBLTest.exercise("Bench", 3), ExerciseBLTest.exercise("Run", 12));
        long logId = AppGraph.get(IWorkoutBL.class).createWorkoutLogFromWorkout(workoutId, new Date());
        IExerciseLogBL exerciseLogBL = AppGraph.get(IExerciseLogBL.class);
        List<ExerciseLogExt> logs = exerciseLogBL.getExerciseLogs(logId, true);
        // Cut to a whole second, for example 12345 ms becomes 12000, because the finished time is
        // later compared exactly after a round trip through storage.
        Date finished = new Date(System.currentTimeMillis() / 1000 * 1000);
        WorkoutBLTest.logSet(logs.get(0), 80, 8, 0, finished);
        WorkoutBLTest.logSet(logs.get(0), 82.5f, 6, 0, finished);
        ExerciseLogExt run = logs.get(1);
        ExerciseSetLog distance = new ExerciseSetLog();
        distance.setExerciseLogId(run.getExerciseLog().getId());
        distance.setExerciseInputTypeId(12);
        distance.setUnitDistanceId(20);
        distance.setDistance(5.5f);
        // 0 h 30 min 15 s is 30 × 60 + 15 = 1815 seconds, which is the stored time checked below;
        // the minutes part reads back as 30.
        distance.setTimeFromHms(0, 30, 15);
        distance.setFinished(finished);
        run.getExerciseSetLogs().add(distance);
        // With true, the log is saved together with its set list, which stores the appended
        // distance set.
        exerciseLogBL.updateExerciseLog(run, true);

        IExerciseSetLogBL setLogBL = AppGraph.get(IExerciseSetLogBL.class);
        List<ExerciseSetLogExt> bench = setLogBL.getExerciseSetLogs(logs.get(0).getExerciseLog().getId());
        assertEquals(2, bench.size());
        assertEquals(80f, bench.get(0).getExerciseSetLog().getWeight(), 0f);
        assertEquals(8, bench.get(0).getExerciseSetLog().getRepetitions());
        assertEquals(82.5f, bench.get(1).getExerciseSetLog().getWeight(), 0f);
        // Unit id 10 is the one logSet puts on every weight set.
        assertEquals(10, bench.get(1).getExerciseSetLog().getUnitWeightId());
        assertEquals(finished, bench.get(1).getExerciseSetLog().getFinished());
        assertEquals("Weight & Repetitions", bench.get(1).getExerciseInputType().getName());

        ExerciseSetLog runSet = exerciseLogBL.getExerciseLog(run.getExerciseLog().getId()).getExerciseSetLogs().get(0);
        assertEquals(5.5f, runSet.getDistance(), 0f);
        assertEquals(20, runSet.getUnitDistanceId());
        assertEquals(1815, runSet.getTime());
        assertEquals(30, runSet.getMinutes());

        // The set editor stores its whole list again: the first set removed, the other changed.
        bench.remove(0);
        bench.get(0).getExerciseSetLog().setRepetitions(7);
        setLogBL.saveExerciseSetLogs(logs.get(0).getExerciseLog().getId(), bench);
        List<ExerciseSetLogExt> edited = setLogBL.getExerciseSetLogs(logs.get(0).getExerciseLog().getId());
        assertEquals(1, edited.size());
        assertEquals(7, edited.get(0).getExerciseSetLog().getRepetitions());
        // The save is limited to the log id it is given, so the run log keeps its single set.
        assertEquals(1, setLogBL.getExerciseSetLogs(run.getExerciseLog().getId()).size());
    }
}
