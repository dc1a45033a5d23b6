/*
 * Static helpers that hold the watch's state, which is the received template data and the workout
 * log in progress. Template bytes arrive through saveTemplateData and loadTemplateData.
 * createWorkoutLogFromRoutine builds a log from a loaded routine, and setWorkoutLogData makes it
 * current. saveWorkoutLog, readWorkoutLog and deleteWorkoutLog keep that log in a private file.
 * buildSetsSummary and the unit lookups format and translate values for display.
 */
package com.altelio.beefcake.wear;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.wearable.DataMap;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitWeight;
import com.altelio.beefcake.shared.WearExerciseExt;
import com.altelio.beefcake.shared.WearTemplateData;
import com.altelio.beefcake.shared.WearWorkoutExt;
import com.altelio.beefcake.shared.WearWorkoutItemExt;
import com.altelio.beefcake.shared.WearWorkoutLogExt;
import com.altelio.beefcake.shared.WorkoutLog;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

public class WearUtils {

    /**
     * The log being recorded. It is null until set and after deleteWorkoutLog.
     */
    private static WearWorkoutLogExt workoutLogData = null;
    /**
     * Null until loadTemplateData runs. findExerciseById and createWorkoutLogFromRoutine
     * dereference it.
     */
    private static WearTemplateData templateData = null;

    /**
     * Matching is exact, and any other label, such as "KG", returns 10L. A null argument throws.
     */
    public static long getWeightUnitId(String weightUnit) {
        long id = 10L;
        if (weightUnit.equals("kg")) {
            id = UnitWeight.UnitWeightId.KILOGRAM.getValue();
        } else if (weightUnit.equals("lbs")) {
            id = UnitWeight.UnitWeightId.POUND.getValue();
        }
        return id;
    }

    protected static ExerciseLogExt toExerciseLogExt(WearExerciseExt wearExercise) {
        ExerciseLogExt exerciseLogExt = new ExerciseLogExt();
        exerciseLogExt.setExercise(wearExercise.getExercise());
        exerciseLogExt.setExerciseInputType(wearExercise.getExerciseInputType());

        ExerciseLog exerciseLog = new ExerciseLog();
        exerciseLog.setExerciseId(wearExercise.getExercise().getId());
        // Only the first category is used; when there are none, the category stays unset.
        if (wearExercise.getCategories().size() > 0) {
            exerciseLog.setCategory(wearExercise.getCategories().get(0).getName());
        }
        exerciseLog.setName(wearExercise.getExercise().getName());
        exerciseLog.setExerciseInputTypeId(wearExercise.getExerciseInputType().getId());
        // Set last, so the stored input-type id comes from the exercise itself.
        exerciseLog.setExerciseInputTypeId(wearExercise.getExercise().getExerciseInputTypeId());
        exerciseLogExt.setExerciseLog(exerciseLog);

        // Starts with an empty, mutable list that later sets are appended to.
        exerciseLogExt.setExerciseSetLogs(new ArrayList<ExerciseSetLog>());

        return exerciseLogExt;
    }

    /**
     * A linear scan that returns the first exercise with the id, or null when none matches.
     */
    public static WearExerciseExt findExerciseById(long id) {
        WearExerciseExt wearExercise = null;
        for (WearExerciseExt e: templateData.getExerciseExts()) {
            if (e.getExercise().getId() == id) {
                wearExercise = e;
                break;
            }
        }
        return wearExercise;
    }

    public static WearTemplateData getTemplateData() {
        return templateData;
    }

    /**
     * Lists at most the last five sets, oldest of them first, then the total set count. For
     * weighted input, sets of 10x50 and then 8x55 give "10x50.0 | 8x55.0 (2)". An empty list gives
     * "".
     */
    public static String buildSetsSummary(ExerciseLogExt exerciseLogExt) {
        String setsSummary = "";
        List<ExerciseSetLog> sets = exerciseLogExt.getExerciseSetLogs();
        if (sets.size() > 0) {
            // Starts past the last element so previous() walks from the newest set backwards.
            ListIterator iter = sets.listIterator(sets.size());
            boolean isFirst = true;
            String setsText = "";
            ExerciseSetLog setLog;
            // Walk back over at most the last five sets, putting each one in front.
            for(int i = 0; i < sets.size() && i < 5; i++) {
                setLog = (ExerciseSetLog) iter.previous();
                if (setLog.getUnitWeightId() == 10L || setLog.getUnitWeightId() != 20L) {
                }
                // Only types 2 and 3 add text. Any other type logs once per visited set and leaves
                // only " (n)".
                switch ((int) exerciseLogExt.getExerciseInputType().getId()) {
                    case 2:
                        if (isFirst) {
                            // Repetitions only. Type 2 output keeps a trailing space after each
                            // count.
                            setsText = String.format("%d %s%s", setLog.getRepetitions(), "", setsText);
                            isFirst = false;
                            break;
                        }
                        setsText = String.format("%d %s | %s", setLog.getRepetitions(), "", setsText);
                        break;
                    case 3:
                        if (isFirst) {
                            // String.format uses the default locale, so the weight's decimal mark
                            // can be a comma.
                            setsText = String.format("%dx%.1f%s%s", setLog.getRepetitions(), setLog.getWeight(), "", setsText);
                            isFirst = false;
                            break;
                        }
                        setsText = String.format("%dx%.1f%s | %s", setLog.getRepetitions(), setLog.getWeight(), "", setsText);
                        break;
                    default:
                        Log.e("BWear","Unknown input type when generating sets summary");
                        break;
                }
            }
            // The count is the full list size, not the up to five sets shown.
            setsSummary = setsText + " (" + sets.size() + ")";
        }
        return setsSummary;
    }

    public static void showToast(Context context, String message) {
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Persists the raw bytes so a later start can reload them through readTemplateBytes.
     */
    protected static void saveTemplateData(Context context, byte[] data) throws IOException {
        writeFile(context, data, "beefcake_template_data");
    }

    private static void writeFile(Context context, byte[] data, String filename) throws IOException {
        // MODE_PRIVATE replaces any existing file, and try-with-resources closes it even when the
        // write throws.
        try (FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE)) {
            fos.write(data);
        }
    }

    public static void setWorkoutLogData(WearWorkoutLogExt logData) {
        workoutLogData = logData;
    }

    /**
     * Copies in 1024-byte chunks. Once read returns no bytes, or -1 at the end of the stream, it
     * flushes the output and returns.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        int copyLength = 1024;
        byte[] buffer = new byte[copyLength];
        while (true) {
            int count = in.read(buffer);
            if (count > 0) {
                out.write(buffer, 0, count);
            } else {
                out.flush();
                return;
            }
        }
    }

    /**
     * The field is replaced only after parsing and logging finish, so readers never see a partly
     * built template.
     */
    public static void loadTemplateData(byte[] data) {
        // Parse routine/workout data from the received bytes.
        WearTemplateData loadedData = new WearTemplateData(DataMap.fromByteArray(data));
        Log.d("BWear", "Watch: received " + loadedData.getWorkoutExts().size() + " routines.");

        // Load data into memory.
        templateData = loadedData;
    }

    protected static byte[] readTemplateBytes(Context context) throws IOException {
        return readFileBytes(context, "beefcake_template_data");
    }

    /**
     * Works like getWeightUnitId: exact labels, 10L for anything else, and an exception on null.
     */
    public static long getDistanceUnitId(String distanceUnit) {
        long id = 10L;
        if (distanceUnit.equals("m")) {
            id = UnitDistance.UnitDistanceId.METER.getValue();
        } else if (distanceUnit.equals("km")) {
            id = UnitDistance.UnitDistanceId.KILOMETER.getValue();
        } else if (distanceUnit.equals("ft")) {
            id = UnitDistance.UnitDistanceId.FEET.getValue();
        } else if (distanceUnit.equals("mi")) {
            id = UnitDistance.UnitDistanceId.MILES.getValue();
        }
        return id;
    }

    public static WearWorkoutLogExt getWorkoutLogData() {
        return workoutLogData;
    }

    /**
     * The id must match a loaded routine, or the null lookup result throws on first use. The
     * result is not made current, so setWorkoutLogData is needed before saveWorkoutLog.
     */
    public static WearWorkoutLogExt createWorkoutLogFromRoutine(long routineId) {
        WearWorkoutLogExt logData;
        WearWorkoutExt workoutExt = null;
        for (WearWorkoutExt we: templateData.getWorkoutExts()) {
            if (we.getWorkout().getId() == routineId) {
                workoutExt = we;
                break;
            }
        }
        // Set routine
        logData = new WearWorkoutLogExt();
        logData.setWorkout(workoutExt.getWorkout());
        // Create workout log.
        WorkoutLog workoutLog = new WorkoutLog();
        logData.setWorkoutLog(workoutLog);
        // The log's start time is when it was created.
        workoutLog.setStart(new Date());
        workoutLog.setName(workoutExt.getWorkout().getName());
        workoutLog.setDescription(workoutExt.getWorkout().getDescription());
        workoutLog.setColor(workoutExt.getWorkout().getColor());
        // Copy workout items into workout log items
        List<ExerciseLogExt> workoutItems = new ArrayList<>();
        logData.setExerciseLogExts(workoutItems);
        // Adds one exercise log with no sets for each routine item, in routine order.
        for (WearWorkoutItemExt wie: workoutExt.getWorkoutItems()) {
            workoutItems.add(toExerciseLogExt(wie.getExercise()));
        }
        return logData;
    }

    /**
     * Reports whether the saved log file exists by trying to open it.
     */
    protected static boolean hasWorkoutLogFile(Context context) {
        boolean exists = true;
        try {
            // Only FileNotFoundException means the file is absent.
            context.openFileInput("beefcake_workout_log_data").close();
        } catch (FileNotFoundException e) {
            exists = false;
        } catch (IOException e) {
            // The file was opened, so it exists even if closing it failed.
        }
        return exists;
    }

    /**
     * Throws FileNotFoundException when the file is missing, and both streams are closed either
     * way.
     */
    private static byte[] readFileBytes(Context context, String filename) throws IOException {
        byte[] bytes;
        try (FileInputStream fis = context.openFileInput(filename);
             ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            // Read the file from internal storage.
            copyStream(fis, bos);
            bytes = bos.toByteArray();
        }
        return bytes;
    }

    /**
     * Parses the saved file but leaves workoutLogData untouched, so callers must set it
     * themselves.
     */
    protected static WearWorkoutLogExt readWorkoutLog(Context context) throws IOException {
        WearWorkoutLogExt workoutLogExt = new WearWorkoutLogExt(DataMap.fromByteArray(readFileBytes(context, "beefcake_workout_log_data")));
        return workoutLogExt;
    }

    protected static void saveWorkoutLog(Context context) throws IOException {
        // workoutLogData must be set first, or this throws.
        writeFile(context, workoutLogData.toDataMap().toByteArray(), "beefcake_workout_log_data");
    }

    /**
     * Clears the in-memory log first, so it is gone even when there is no file to delete.
     */
    protected static boolean deleteWorkoutLog(Context context) {
        workoutLogData = null;
        // Returns false when the file did not exist or could not be deleted.
        return context.deleteFile("beefcake_workout_log_data");
    }
}
