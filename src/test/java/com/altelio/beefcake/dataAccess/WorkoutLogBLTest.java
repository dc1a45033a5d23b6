/*
 * Exercises the workout log business layer against a real database under Robolectric, fetching
 * every collaborator from AppGraph. The static helpers build the data: twoExerciseRoutine makes a
 * routine, day gives whole-hour Dates, and finishedLog turns the routine into a saved log with two
 * sets on its first exercise. Because the helpers are public and static, other test classes can
 * call them, just as this one calls WorkoutBLTest and ExerciseBLTest. The tests check copying a
 * log with and without its sets, the queries that list logs by recency, day and routine, and
 * deleting a log together with what it owns.
 */
package com.altelio.beefcake.dataAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IExerciseSetLogBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkoutLogBLTest {

    /** A finished log of a two-exercise routine, with two sets on its first exercise. */
    public static long finishedLog(long workoutId, Date start) throws Exception {
        long logId = AppGraph.get(IWorkoutBL.class).createWorkoutLogFromWorkout(workoutId, start);
        // The new log takes its exercise logs from the routine, and index 0 is the routine's first
        // exercise, which is Squat for twoExerciseRoutine.
        ExerciseLogExt first = AppGraph.get(IExerciseLogBL.class).getExerciseLogs(logId, true).get(0);
        // The two sets are a minute apart, 100 and then 110, so the copy test can check set order
        // by finding 110 at index 1.
        WorkoutBLTest.logSet(first, 100, 5, 0, start);
        WorkoutBLTest.logSet(first, 110, 3, 0, new Date(start.getTime() + 60000));
        // Saving re-reads the log with its details first. After this call the copy test finds the
        // source finished.
        AppGraph.get(IWorkoutBL.class).saveWorkoutLog(AppGraph.get(IWorkoutLogBL.class).getWorkoutLog(logId, true), false);
        return logId;
    }

    /**
     * Calendar months start at 0, so month 3 becomes index 2. clear() zeroes every field first, so
     * seconds and milliseconds are 0 and two calls with the same arguments give equal Dates.
     */
    public static Date day(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0);
        return calendar.getTime();
    }

    public static long twoExerciseRoutine() throws Exception {
        return WorkoutBLTest.routine("Leg day", ExerciseBLTest.exercise("Squat", 3), ExerciseBLTest.exercise("Lunge", 3));
    }

    @Test
    public void logIsCopiedWithAndWithoutItsSets() throws Exception {
        long workoutId = twoExerciseRoutine();
        long sourceId = finishedLog(workoutId, day(2017, 3, 5, 10));
        IWorkoutLogBL workoutLogBL = AppGraph.get(IWorkoutLogBL.class);
        IExerciseLogBL exerciseLogBL = AppGraph.get(IExerciseLogBL.class);

        // The source is finished and has two sets on its first exercise, so the two copies show
        // what copying resets and what it carries over.
        long withSets = workoutLogBL.createWorkoutLog(sourceId, true);
        long withoutSets = workoutLogBL.createWorkoutLog(sourceId, false);
        assertNotEquals(sourceId, withSets);
        assertNotEquals(withSets, withoutSets);

        WorkoutLogExt copy = workoutLogBL.getWorkoutLog(withSets, true);
        assertEquals("Leg day", copy.getWorkoutLog().getName());
        assertEquals(workoutId, copy.getWorkout().getId());
        // A copy starts in progress and its exercise logs start not started, whatever state the
        // source was in.
        assertTrue(copy.getWorkoutLog().isInProgress());
        List<ExerciseLogExt> copied = exerciseLogBL.getExerciseLogs(withSets, true);
        assertEquals(2, copied.size());
        assertEquals("Squat", copied.get(0).getExerciseLog().getName());
        assertTrue(copied.get(0).getExerciseLog().isNotStarted());
        assertEquals("Squat", copied.get(0).getExercise().getName());
        assertEquals(2, copied.get(0).getExerciseSetLogs().size());
        assertEquals(110f, copied.get(0).getExerciseSetLogs().get(1).getWeight(), 0f);
        // The second exercise had no sets in the source, so it has none in the copy either.
        assertEquals(0, copied.get(1).getExerciseSetLogs().size());

        List<ExerciseLogExt> bare = exerciseLogBL.getExerciseLogs(withoutSets, true);
        assertEquals(2, bare.size());
        assertEquals(0, bare.get(0).getExerciseSetLogs().size());
        // Without sets, the exercise logs are still copied and still link to their exercises.
        assertEquals("Lunge", bare.get(1).getExercise().getName());

        // The source keeps its own sets and state.
        assertTrue(workoutLogBL.getWorkoutLog(sourceId, false).getWorkoutLog().isFinished());
        assertEquals(2, exerciseLogBL.getExerciseLogs(sourceId, true).get(0).getExerciseSetLogs().size());
    }

    @Test
    public void recentLogsLogsOfADayAndARoutinesHistory() throws Exception {
        long legDay = twoExerciseRoutine();
        long armDay = WorkoutBLTest.routine("Arm day", ExerciseBLTest.exercise("Curl", 3));
        IWorkoutBL workoutBL = AppGraph.get(IWorkoutBL.class);
        // Six routine logs at different hours. The morning log of the shared day is created after
        // the evening one, so any ordering seen below comes from start times, not from insertion
        // order.
        long first = workoutBL.createWorkoutLogFromWorkout(legDay, day(2017, 3, 1, 9));
        long evening = workoutBL.createWorkoutLogFromWorkout(legDay, day(2017, 3, 5, 19));
        long morning = workoutBL.createWorkoutLogFromWorkout(armDay, day(2017, 3, 5, 7));
        long later = workoutBL.createWorkoutLogFromWorkout(legDay, day(2017, 3, 9, 9));
        long latest = workoutBL.createWorkoutLogFromWorkout(armDay, day(2017, 3, 12, 9));
        long newest = workoutBL.createWorkoutLogFromWorkout(legDay, day(2017, 3, 20, 9));
        // The free log has only a name and a start, with no routine link, so only
        // getWorkoutLogsWithoutWorkout returns it. It is also the oldest log of all.
        WorkoutLogExt free = new WorkoutLogExt();
        free.setWorkoutLog(new WorkoutLog());
        free.getWorkoutLog().setName("Swim");
        free.getWorkoutLog().setStart(day(2017, 2, 1, 9));
        IWorkoutLogBL workoutLogBL = AppGraph.get(IWorkoutLogBL.class);
        workoutLogBL.addWorkoutLog(free, false);

        // Newest start comes first and the list is cut at 5: newest, latest, later, evening,
        // morning. The logs first and free fall off, yet both still count in the totals of 7.
        List<WorkoutLogExt> recent = workoutLogBL.getRecentWorkoutLogs(true, 5);
        assertEquals(5, recent.size());
        assertEquals(newest, recent.get(0).getWorkoutLog().getId());
        assertEquals("Leg day", recent.get(0).getWorkout().getName());
        assertEquals(2, recent.get(0).getExerciseLogs().size());
        assertEquals(evening, recent.get(3).getWorkoutLog().getId());
        assertEquals(morning, recent.get(4).getWorkoutLog().getId());
        assertEquals(7, workoutLogBL.getWorkoutLogs().size());
        assertEquals(7, workoutLogBL.countWorkoutLogs());

        // Any hour inside the day selects it. Noon picks the day's two logs, ordered by ascending
        // start, so morning comes before evening.
        List<WorkoutLogExt> fifth = workoutLogBL.getWorkoutLogsByDate(day(2017, 3, 5, 12));
        assertEquals(2, fifth.size());
        assertEquals(morning, fifth.get(0).getWorkoutLog().getId());
        assertEquals(evening, fifth.get(1).getWorkoutLog().getId());

        // Only the four Leg day logs appear, newest first, so first lands at index 3.
        List<WorkoutLogExt> history = workoutLogBL.getWorkoutLogHistory(legDay);
        assertEquals(4, history.size());
        assertEquals(newest, history.get(0).getWorkoutLog().getId());
        assertEquals(later, history.get(1).getWorkoutLog().getId());
        assertEquals(first, history.get(3).getWorkoutLog().getId());
        // The limit of 1 keeps only the newest Arm day log. Its single exercise log matches the
        // routine's single exercise.
        List<WorkoutLogExt> lastOne = workoutLogBL.getWorkoutLogsForWorkout(armDay, true, true, 1);
        assertEquals(1, lastOne.size());
        assertEquals(latest, lastOne.get(0).getWorkoutLog().getId());
        assertEquals(1, lastOne.get(0).getExerciseLogs().size());

        List<WorkoutLogExt> withoutRoutine = workoutLogBL.getWorkoutLogsWithoutWorkout();
        assertEquals(1, withoutRoutine.size());
        assertEquals("Swim", withoutRoutine.get(0).getWorkoutLog().getName());
    }

    @Test
    public void deletingALogDeletesItWithItsExerciseLogsAndSets() throws Exception {
        long workoutId = twoExerciseRoutine();
        long kept = finishedLog(workoutId, day(2017, 3, 1, 9));
        long deleted = finishedLog(workoutId, day(2017, 3, 5, 9));
        IWorkoutLogBL workoutLogBL = AppGraph.get(IWorkoutLogBL.class);
        // The exercise log id is read before the deletion. Afterwards the log no longer lists its
        // exercise logs, so the id could not be found to check its sets.
        long setLogOwner = AppGraph.get(IExerciseLogBL.class).getExerciseLogs(deleted, false).get(0).getExerciseLog().getId();

        workoutLogBL.deleteWorkoutLog(deleted);

        // Reading a deleted log still returns a wrapper, with a null inner log rather than an
        // exception.
        assertNull(workoutLogBL.getWorkoutLog(deleted, false).getWorkoutLog());
        assertEquals(0, AppGraph.get(IExerciseLogBL.class).getExerciseLogs(deleted, false).size());
        assertEquals(0, AppGraph.get(IExerciseSetLogBL.class).getExerciseSetLogs(setLogOwner).size());
        assertEquals(1, workoutLogBL.countWorkoutLogs());
        // The kept log is now the only history entry and still has both of its sets.
        assertEquals(kept, workoutLogBL.getWorkoutLogHistory(workoutId).get(0).getWorkoutLog().getId());
        assertEquals(2, AppGraph.get(IExerciseLogBL.class).getExerciseLogs(kept, true).get(0).getExerciseSetLogs().size());
        try {
            // Deleting an id that is already gone throws ObjectNotFoundException, unlike reading
            // it.
            workoutLogBL.deleteWorkoutLog(deleted);
            fail("deleted a log twice");
        } catch (ObjectNotFoundException expected) {
        }
    }
}
