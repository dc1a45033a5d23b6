/*
 * Covers routines and workout logs: reordering and removing routine items, starting a log from a
 * routine, and finishing a log. The routine and logSet helpers store data the way the screens do
 * and are shared with the other data tests. A log copies the routine's name, colour and items, and
 * each exercise in the log gets its own exercise log. Finishing drops the exercise logs that have
 * no sets.
 */
package com.altelio.beefcake.dataAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;
import com.altelio.beefcake.shared.WorkoutItemExt;
import com.altelio.beefcake.shared.WorkoutLogExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkoutBLTest {

    /** A routine made as the screens make one: created empty, then its exercises added. */
    public static long routine(String name, ExerciseExt... exercises) throws Exception {
        // Two steps: addWorkout fills in the new id, then the reloaded routine gets its items and
        // is saved with updateWorkout; colour 4 is checked later on the log that copies it.
        IWorkoutBL workoutBL = AppGraph.get(IWorkoutBL.class);
        WorkoutExt created = new WorkoutExt();
        created.setWorkout(new Workout());
        created.getWorkout().setName(name);
        created.getWorkout().setColor(4);
        created.setWorkoutItems(new ArrayList<WorkoutItem>());
        workoutBL.addWorkout(created);
        long workoutId = created.getWorkout().getId();

        WorkoutExt workout = workoutBL.getWorkout(workoutId, true);
        for (ExerciseExt exercise : exercises) {
            WorkoutItem item = new WorkoutItem();
            // Items are added in argument order, and that order becomes their sequence, so the
            // second exercise's log later has sequence number 1.
            item.setWorkoutId(workoutId);
            item.setExerciseId(exercise.getExercise().getId());
            workout.getWorkoutItems().add(item);
        }
        workoutBL.updateWorkout(workout, true);
        return workoutId;
    }

    /** A set as the set input stores it: added to the log's sets, then the log saved with them. */
    public static void logSet(ExerciseLogExt log, float weight, int reps, int seconds, Date finished) throws Exception {
        // The set takes the log's input type and unit id 10, and is saved by storing the log with
        // its whole set list; calling this twice on one object stores two sets, not three, so sets
        // already in the list are not stored again.
        ExerciseSetLog set = new ExerciseSetLog();
        set.setExerciseLogId(log.getExerciseLog().getId());
        set.setExerciseInputTypeId(log.getExerciseLog().getExerciseInputTypeId());
        set.setUnitWeightId(10);
        set.setWeight(weight);
        set.setRepetitions(reps);
        set.setTime(seconds);
        set.setFinished(finished);
        log.getExerciseSetLogs().add(set);
        // A log with no start gets the first set's finish time, which is what makes it report in
        // progress afterwards.
        if (log.getExerciseLog().getStart() == null) {
            log.getExerciseLog().setStart(finished);
        }
        AppGraph.get(IExerciseLogBL.class).updateExerciseLog(log, true);
    }

    @Test
    public void routineExercisesAreReorderedAndSaved() throws Exception {
        ExerciseExt squat = ExerciseBLTest.exercise("Squat", 3);
        ExerciseExt press = ExerciseBLTest.exercise("Press", 3);
        ExerciseExt plank = ExerciseBLTest.exercise("Plank", 8);
        long workoutId = routine("Full body", squat, press, plank);

        WorkoutItemBL itemBL = AppGraph.get(WorkoutItemBL.class);
        List<WorkoutItemExt> items = itemBL.getWorkoutItems(workoutId);
        assertEquals("Squat", items.get(0).getExercise().getName());
        assertEquals("Plank", items.get(2).getExercise().getName());

        // Plank moved to the top and Press removed, as the sort/remove screen does.
        WorkoutItemExt plankItem = items.remove(2);
        items.add(0, plankItem);
        items.remove(2);
        // Saving replaces the routine's items with the list and numbers them by position, so the
        // results are 0 for Plank and 1 for Squat.
        itemBL.saveWorkoutItems(workoutId, items);

        List<WorkoutItemExt> saved = itemBL.getWorkoutItems(workoutId);
        assertEquals(2, saved.size());
        assertEquals("Plank", saved.get(0).getExercise().getName());
        assertEquals(0, saved.get(0).getWorkoutItem().getSequenceNumber());
        assertEquals("Squat", saved.get(1).getExercise().getName());
        assertEquals(1, saved.get(1).getWorkoutItem().getSequenceNumber());

        WorkoutExt workout = AppGraph.get(IWorkoutBL.class).getWorkout(workoutId, true);
        assertEquals("Full body", workout.getWorkout().getName());
        assertEquals(2, workout.getWorkoutItems().size());
        assertEquals(1, AppGraph.get(IWorkoutBL.class).count());
        // Only the removed Press loses its item; Squat still has one.
        assertEquals(1, itemBL.getItemsForExercise(squat.getExercise().getId()).size());
        assertEquals(0, itemBL.getItemsForExercise(press.getExercise().getId()).size());
    }

    @Test
    public void workoutLogStartedFromRoutineGetsAnExerciseLogPerItem() throws Exception {
        ExerciseExt squat = ExerciseBLTest.exercise("Squat", 3, CategoryBLTest.category("Legs").getCategory());
        ExerciseExt run = ExerciseBLTest.exercise("Run", 12);
        long workoutId = routine("Leg day", squat, run);

        Date start = new Date();
        long logId = AppGraph.get(IWorkoutBL.class).createWorkoutLogFromWorkout(workoutId, start);

        WorkoutLogExt log = AppGraph.get(IWorkoutLogBL.class).getWorkoutLog(logId, true);
        assertEquals("Leg day", log.getWorkoutLog().getName());
        assertEquals(4, log.getWorkoutLog().getColor());
        assertEquals(workoutId, log.getWorkout().getId());
        // The start is compared at whole-second precision, so only the millisecond part may
        // differ.
        assertEquals(start.getTime() / 1000, log.getWorkoutLog().getStart().getTime() / 1000);
        assertTrue(log.getWorkoutLog().isInProgress());

        List<ExerciseLogExt> exerciseLogs = AppGraph.get(IExerciseLogBL.class).getExerciseLogs(logId, true);
        assertEquals(2, exerciseLogs.size());
        ExerciseLog first = exerciseLogs.get(0).getExerciseLog();
        assertEquals("Squat", first.getName());
        // The category is copied as text; Run has no category, so its copy is null.
        assertEquals("Legs", first.getCategory());
        assertEquals(3, first.getExerciseInputTypeId());
        // The exercise logs begin as not started, before any set is logged.
        assertTrue(first.isNotStarted());
        assertEquals(squat.getExercise().getId(), exerciseLogs.get(0).getExercise().getId());
        assertEquals("Weight & Repetitions", exerciseLogs.get(0).getExerciseInputType().getName());
        assertEquals("Run", exerciseLogs.get(1).getExerciseLog().getName());
        assertNull(exerciseLogs.get(1).getExerciseLog().getCategory());
        assertEquals(run.getExercise().getId(), exerciseLogs.get(1).getExercise().getId());
        assertEquals(1, exerciseLogs.get(1).getExerciseLog().getSequenceNumber());
    }

    @Test
    public void finishingDropsEmptyExerciseLogsAndSetsEndTimes() throws Exception {
        long workoutId = routine("Leg day", ExerciseBLTest.exercise("Squat", 3), ExerciseBLTest.exercise("Lunge", 3));
        long logId = AppGraph.get(IWorkoutBL.class).createWorkoutLogFromWorkout(workoutId, new Date());
        IExerciseLogBL exerciseLogBL = AppGraph.get(IExerciseLogBL.class);
        ExerciseLogExt squat = exerciseLogBL.getExerciseLogs(logId, true).get(0);
        // The last set is a whole second, one minute before now, and the first set is two minutes
        // before that, so both lie in the past.
        Date lastSet = new Date(System.currentTimeMillis() / 1000 * 1000 - 60000);
        logSet(squat, 100, 5, 0, new Date(lastSet.getTime() - 120000));
        logSet(squat, 100, 5, 0, lastSet);
        assertTrue(exerciseLogBL.getExerciseLog(squat.getExerciseLog().getId()).getExerciseLog().isInProgress());

        // A log planned ahead and then done is finished, no longer planned.
        WorkoutLogExt log = AppGraph.get(IWorkoutLogBL.class).getWorkoutLog(logId, true);
        // The log is marked as planned and stored before finishing, to show that finishing clears
        // the planned state; the log is valid at this point.
        log.getWorkoutLog().setPlanned(true);
        AppGraph.get(IWorkoutLogBL.class).updateWorkoutLog(log, false);
        assertTrue(AppGraph.get(IWorkoutLogBL.class).isWorkoutLogValid(log));
        // Finishing drops Lunge, which has no sets, sets the workout's end, and ends Squat at its
        // last set's finish time.
        AppGraph.get(IWorkoutBL.class).saveWorkoutLog(log, true);

        WorkoutLogExt finished = AppGraph.get(IWorkoutLogBL.class).getWorkoutLog(logId, true);
        assertTrue(finished.getWorkoutLog().isFinished());
        assertNotNull(finished.getWorkoutLog().getEnd());
        assertEquals(1, finished.getExerciseLogs().size());
        ExerciseLog squatLog = finished.getExerciseLogs().get(0);
        assertEquals("Squat", squatLog.getName());
        assertTrue(squatLog.isFinished());
        assertEquals(lastSet, squatLog.getEnd());
        // The same check that passed on the open log fails once it is finished.
        assertFalse(AppGraph.get(IWorkoutLogBL.class).isWorkoutLogValid(finished));
    }
}
