/*
 * Checks the CSV export. A seeded workout log with three finished sets is exported after the write
 * permission is granted, and the only file in the external beefcake folder must hold a header row
 * plus one row per set. logWorkout builds the data through business-layer interfaces taken from
 * AppGraph. It adds each exercise, then a routine holding them, then a workout log created from
 * that routine, and finally the sets of each exercise log. Columns are located by their header
 * name, so the checks do not depend on column order.
 */
package com.altelio.beefcake.exportImport;

import com.altelio.beefcake.dataAccess.AppGraph;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.altelio.beefcake.R;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItem;
import com.opencsv.CSVReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExportImportCsvActivityTest {

    @Test
    public void exportWritesHeaderAndOneRowPerSet() throws Exception {
        // Two sets of Squat and one set of Bench press give three data rows, each with weight 60
        // and 8 repetitions.
        logWorkout(new String[]{"Squat", "Bench press"}, new int[]{2, 1});
        // Any AsyncTask the export starts finishes inline, before onRequestPermissionsResult
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ExportImportCsvActivity activity = Robolectric.buildActivity(ExportImportCsvActivity.class).setup().get();

        activity.findViewById(R.id.btnExportCsv).performClick();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The user allows it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Pending main-looper work, such as showing the toast, runs before the checks.
        ShadowLooper.idleMainLooper();

        File[] files = new File(Environment.getExternalStorageDirectory(), "beefcake").listFiles();
        // Exactly one file is expected, so the folder must hold nothing but this export.
        assertEquals(1, files.length);
        // The success toast names the exported file in parentheses after the success text.
        assertEquals(activity.getString(R.string.export_csv_success) + " (" + files[0].getName() + ")",
                ShadowToast.getTextOfLatestToast());
        CSVReader reader = new CSVReader(new FileReader(files[0]));
        List<String[]> rows = reader.readAll();
        reader.close();
        // One header row plus three set rows.
        assertEquals(4, rows.size());
        List<String> header = Arrays.asList(rows.get(0));
        int exercise = header.indexOf("Exercise");
        assertEquals("Squat", rows.get(1)[exercise]);
        assertEquals("Squat", rows.get(2)[exercise]);
        assertEquals("Bench press", rows.get(3)[exercise]);
        assertEquals("60", rows.get(1)[header.indexOf("Weight")]);
        assertEquals("8", rows.get(1)[header.indexOf("Repetitions")]);
    }

    /** Logs a workout of a new routine with the given exercises and number of sets each. */
    static void logWorkout(String[] exercises, int[] sets) throws Exception {
        IExerciseBL exerciseBL = AppGraph.get(IExerciseBL.class);
        List<WorkoutItem> items = new ArrayList<>();
        for (String name : exercises) {
            Exercise exercise = new Exercise();
            exercise.setId(-1L);
            exercise.setName(name);
            exercise.setExerciseInputTypeId(ExerciseInputType.encodeFlags(true, false, true, false));
            ExerciseExt exerciseExt = new ExerciseExt();
            exerciseExt.setExercise(exercise);
            exerciseExt.setCategories(new ArrayList<>());
            exerciseBL.addExercise(exerciseExt);
            WorkoutItem item = new WorkoutItem();
            item.setWorkoutId(-1L);
            // The id is read after addExercise, so the item gets whatever id that call leaves on
            // the exercise object.
            item.setExerciseId(exercise.getId());
            items.add(item);
        }
        Workout workout = new Workout();
        workout.setId(-1L);
        workout.setName("Legs day");
        WorkoutExt workoutExt = new WorkoutExt();
        workoutExt.setWorkout(workout);
        workoutExt.setWorkoutItems(items);
        IWorkoutBL workoutBL = AppGraph.get(IWorkoutBL.class);
        workoutBL.addWorkout(workoutExt);

        // The workout's id is likewise read back after addWorkout, and the new log is created from
        // it with the current time.
        long logId = workoutBL.createWorkoutLogFromWorkout(workout.getId(), new Date());
        IExerciseLogBL exerciseLogBL = AppGraph.get(IExerciseLogBL.class);
        int i = 0;
        // sets is indexed by each exercise log's position, so the counts apply in the order
        // getExerciseLogs returns them. More logs than entries would run past the array.
        for (ExerciseLog log : AppGraph.get(IWorkoutLogBL.class).getWorkoutLog(logId, true).getExerciseLogs()) {
            ExerciseLogExt logExt = exerciseLogBL.getExerciseLog(log.getId());
            for (int j = 0; j < sets[i]; j++) {
                ExerciseSetLog set = new ExerciseSetLog();
                set.setFinished(new Date());
                set.setExerciseLogId(log.getId());
                // Each set takes the input type of the exercise log it belongs to.
                set.setExerciseInputTypeId(logExt.getExerciseInputType().getId());
                set.setWeight(60);
                set.setRepetitions(8);
                logExt.getExerciseSetLogs().add(set);
            }
            // The new sets exist only in logExt's list until this call stores the updated log.
            exerciseLogBL.updateExerciseLog(logExt, true);
            i++;
        }
    }
}
