/*
 * Manages exercise logs and computes training statistics for an exercise, reading and writing only
 * through the storage objects passed to the constructor. The create, read, update and delete
 * methods combine an exercise log with its set logs, its input type and its exercise into an
 * ExerciseLogExt. saveExerciseLogs brings a workout log's stored exercise logs in line with a
 * given list. getExerciseStats loads one exercise's logs with their sets and turns each finished
 * log into a session record. It then folds each session into year, month, week and day buckets and
 * into running best and lowest records, using the private helpers copyStats, addStats, maxStats
 * and minStats. Only updateExerciseLog wraps its writes in a database transaction.
 */
package com.altelio.beefcake.dataAccess;

import android.database.sqlite.SQLiteDatabase;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.interfaces.IExerciseInputTypeStorage;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IExerciseLogStorage;
import com.altelio.beefcake.interfaces.IExerciseSetLogStorage;
import com.altelio.beefcake.interfaces.IExerciseStorage;
import com.altelio.beefcake.interfaces.IWorkoutLogStorage;
import com.altelio.beefcake.interfaces.IWorkoutStorage;
import com.altelio.beefcake.shared.Exercise;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitWeight;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.statistics.common.ExerciseStats;
import com.altelio.beefcake.statistics.common.ExerciseStatsDay;
import com.altelio.beefcake.statistics.common.ExerciseStatsMonth;
import com.altelio.beefcake.statistics.common.ExerciseStatsRm;
import com.altelio.beefcake.statistics.common.ExerciseStatsSession;
import com.altelio.beefcake.statistics.common.ExerciseStatsSummary;
import com.altelio.beefcake.statistics.common.ExerciseStatsWeek;
import com.altelio.beefcake.statistics.common.ExerciseStatsYear;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Its fields are final references set once in the constructor, and each call builds its results
 * fresh from storage.
 */
public class ExerciseLogBL implements IExerciseLogBL {

    /**
     * Used only by findExerciseLog, to turn the given workout log id into a workout before the
     * exercise log is searched.
     */
    private final IWorkoutStorage workoutStorage;
    private final IWorkoutLogStorage workoutLogStorage;
    /**
     * Used only by getExerciseLog, to attach the exercise to the loaded log.
     */
    private final IExerciseStorage exerciseStorage;
    /**
     * Used only by getExerciseLog, to look up the input type named by the log's exercise input
     * type id.
     */
    private final IExerciseInputTypeStorage exerciseInputTypeStorage;
    /**
     * Does most of the reads and writes of exercise logs and links; every public method goes
     * through it directly or through getExerciseLog.
     */
    private final IExerciseLogStorage exerciseLogStorage;
    /**
     * Reads and writes the set logs that belong to an exercise log, in saveExerciseLog,
     * getExerciseLog and updateExerciseLog.
     */
    private final IExerciseSetLogStorage exerciseSetLogStorage;
    /**
     * Gives the SQLiteDatabase that updateExerciseLog uses for its transaction; no other method
     * opens one.
     */
    private final DBAdapter dbAdapter;

    /**
     * References are stored as given, with no checks. The parameter order differs from the field
     * order, so callers must pass the storages in the order of this signature.
     */
    public ExerciseLogBL(DBAdapter dbAdapter, IExerciseLogStorage exerciseLogStorage, IExerciseSetLogStorage exerciseSetLogStorage, IExerciseInputTypeStorage exerciseInputTypeStorage, IExerciseStorage exerciseStorage, IWorkoutLogStorage workoutLogStorage, IWorkoutStorage workoutStorage) {
        this.dbAdapter = dbAdapter;
        this.exerciseLogStorage = exerciseLogStorage;
        this.exerciseSetLogStorage = exerciseSetLogStorage;
        this.exerciseInputTypeStorage = exerciseInputTypeStorage;
        this.exerciseStorage = exerciseStorage;
        this.workoutLogStorage = workoutLogStorage;
        this.workoutStorage = workoutStorage;
    }

    /**
     * Rejects a missing or empty name. Set logs are written only when cascade is true.
     */
    @Override
    public final void saveExerciseLog(ExerciseLogExt exerciseLogExt, boolean cascade) throws ObjectNotCreatedException {
        // Only null and the exact empty string are refused, so a name made only of spaces passes.
        // The check runs before any write, so a refused log leaves storage unchanged.
        if (exerciseLogExt.getExerciseLog().getName() == null || exerciseLogExt.getExerciseLog().getName().equals("")) {
            throw new ObjectNotCreatedException("Exercise name cannot be empty");
        }

        // The link and the set logs below read the id from this same ExerciseLog object after this
        // call, so they rely on the id it holds once the storage has added it.
        exerciseLogStorage.addExerciseLog(exerciseLogExt.getExerciseLog());

        // A log without an exercise is still stored; it just gets no exercise link.
        if (exerciseLogExt.getExercise() != null) {
            exerciseLogStorage.linkExerciseToExerciseLog(exerciseLogExt.getExercise().getId(), exerciseLogExt.getExerciseLog().getId());
        }

        // These writes are not inside a transaction, unlike those in updateExerciseLog. An
        // exception from a later set log leaves the log and the earlier set logs stored.
        if (cascade) {
            for (final ExerciseSetLog exerciseSetLog : exerciseLogExt.getExerciseSetLogs()) {
                // The parent id is written onto each set log before it is added, overwriting
                // whatever id the set log carried.
                exerciseSetLog.setExerciseLogId(exerciseLogExt.getExerciseLog().getId());
                exerciseSetLogStorage.addExerciseSetLog(exerciseSetLog);
            }
        }
    }

    @Override
    public final ExerciseLogExt getExerciseLog(long id) throws ObjectNotFoundException {
        // The result is built from four separate lookups: the log itself, its input type, its set
        // logs and an exercise.
        ExerciseLogExt exerciseLogExt = new ExerciseLogExt();
        ExerciseLog exerciseLog = exerciseLogStorage.getExerciseLog(id);
        exerciseLogExt.setExerciseLog(exerciseLog);

        // The input type is chosen by the id stored on the log, so the log has to be read first.
        ExerciseInputType exerciseInputType = exerciseInputTypeStorage.getExerciseInputType(exerciseLog.getExerciseInputTypeId());

        // Set logs are fetched by the exercise log id given to this method, in the order the
        // storage returns them.
        List<ExerciseSetLog> exerciseSetLogs = exerciseSetLogStorage.getExerciseSetLogsByExerciseLogId(id);
        Exercise exercise = exerciseStorage.findExercise(id);

        exerciseLogExt.setExerciseInputType(exerciseInputType);
        exerciseLogExt.setExerciseSetLogs(exerciseSetLogs);
        exerciseLogExt.setExercise(exercise);
        return exerciseLogExt;
    }

    /**
     * Validation runs before the transaction starts, so an empty name never opens one.
     */
    @Override
    public final void updateExerciseLog(ExerciseLogExt exerciseLogExt, boolean cascade) throws ObjectNotFoundException, ObjectNotUpdatedException, ObjectNotCreatedException {
        if (exerciseLogExt.getExerciseLog().getName() == null || exerciseLogExt.getExerciseLog().getName().equals("")) {
            throw new ObjectNotUpdatedException("Exercise name cannot be empty");
        }
        // The set log replacement and the log update share one transaction, so either all of them
        // are committed or none are.
        SQLiteDatabase db = dbAdapter.getDatabase();
        db.beginTransaction();
        try{
            // With cascade false the stored set logs are left as they are and only the log row is
            // updated, which is how saveExerciseLogs calls this method.
            if (cascade) {
                // All stored set logs of the log are removed first and the given list is added
                // again, so the stored sets end up matching the list, including its order and any
                // removals.
                exerciseLogStorage.deleteExerciseSetLogs(exerciseLogExt.getExerciseLog().getId());
                // Unlike the loop in saveExerciseLog, this loop does not set the exercise log id
                // on each set log before adding it.
                for (ExerciseSetLog setLog: exerciseLogExt.getExerciseSetLogs()){
                    exerciseSetLogStorage.addExerciseSetLog(setLog);
                }
            }
            // The log row is updated after the set logs, still inside the same transaction.
            exerciseLogStorage.updateExerciseLog(exerciseLogExt.getExerciseLog());
            // The transaction is marked successful only after every step has returned. An
            // exception skips this line, and endTransaction then discards the writes.
            db.setTransactionSuccessful();
        }finally {
            // endTransaction runs in finally, so the transaction is closed on both success and
            // exception.
            db.endTransaction();
        }
    }

    @Override
    public final void deleteExerciseLog(long id) throws ObjectNotFoundException {
        exerciseLogStorage.deleteExerciseLog(id);
    }

    @Override
    public final List<ExerciseLogExt> getExerciseLogs(long workoutLogId, boolean cascade) throws ObjectNotFoundException {
        List<ExerciseLogExt> exerciseLogExts = new ArrayList<>();
        List<ExerciseLog> exerciseLogs = exerciseLogStorage.getExerciseLogsForWorkoutLog(workoutLogId);
        for (ExerciseLog exerciseLog : exerciseLogs){
            ExerciseLogExt exerciseLogExt;
            // With cascade each log is reloaded in full through getExerciseLog, which costs four
            // lookups per log. Without cascade only the bare log is wrapped, and its other parts
            // are left unset.
            if (cascade){
                exerciseLogExt = getExerciseLog(exerciseLog.getId());
            }else{
                exerciseLogExt = new ExerciseLogExt();
                exerciseLogExt.setExerciseLog(exerciseLog);
            }
            exerciseLogExts.add(exerciseLogExt);
        }
        return exerciseLogExts;
    }

    /**
     * Synchronises the stored exercise logs of a workout log with the given list:
     * stored logs missing from the list are deleted, logs not yet stored are saved
     * and every log of the list is updated with its position as sequence number
     */
    @Override
    public final void saveExerciseLogs(long workoutLogId, List<ExerciseLogExt> exerciseLogExtList) throws ObjectNotFoundException, ObjectNotCreatedException, ObjectNotUpdatedException {
        // The stored logs are loaded without cascade because only their ids are compared below.
        List<ExerciseLogExt> currentExerciseLogExtList = getExerciseLogs(workoutLogId, false);
        // First pass: each stored log whose id does not appear in the new list is deleted. Each
        // check scans the whole new list, so the work grows with the product of the two list
        // sizes.
        for (ExerciseLogExt currentExerciseLogExt : currentExerciseLogExtList) {
            boolean existsInList = false;
            for (ExerciseLogExt exerciseLogExt : exerciseLogExtList){
                if (currentExerciseLogExt.getExerciseLog().getId()==exerciseLogExt.getExerciseLog().getId()){
                    existsInList = true;
                    break;
                }
            }
            if (!existsInList) {
                deleteExerciseLog(currentExerciseLogExt.getExerciseLog().getId());
            }
        }

        // Second pass: each log of the new list whose id is not among the stored logs is saved
        // without cascade, so its set logs are not written here. The comparison uses the list read
        // before the deletions.
        for (ExerciseLogExt exerciseLogExt : exerciseLogExtList) {
            boolean existsInList = false;
            for (ExerciseLogExt currentExerciseLogExt : currentExerciseLogExtList){
                if (exerciseLogExt.getExerciseLog().getId()==currentExerciseLogExt.getExerciseLog().getId()){
                    existsInList = true;
                    break;
                }
            }
            if (!existsInList) {
                // workoutLogId is used only to read the stored list; this method does not write it
                // onto the logs it saves.
                saveExerciseLog(exerciseLogExt, false);
            }
        }

        // Third pass: each log in the new list, whether just saved or already stored, gets its
        // index as its sequence number and is updated. For a list of three logs the sequence
        // numbers are 0, 1 and 2.
        for(int i=0;i<exerciseLogExtList.size();i++) {
            exerciseLogExtList.get(i).getExerciseLog().setSequenceNumber(i);
            // Each update runs in its own transaction, and the three passes are not joined in one.
            // An exception here, such as an empty name, leaves the deletes and saves of the
            // earlier passes in place.
            updateExerciseLog(exerciseLogExtList.get(i),false);
        }
    }

    @Override
    public final ExerciseLogExt getLatestCompletedExerciseLog(long exerciseId, long currentExerciseLogId) throws ObjectNotFoundException {
        // Both ids are passed to the storage, which picks the log. This method only reloads the
        // result in full.
        ExerciseLog exerciseLog = exerciseLogStorage.getLatestCompletedExerciseLog(exerciseId, currentExerciseLogId);
        // Returns null when the storage finds no log; otherwise it returns the log with its sets,
        // input type and exercise.
        if (exerciseLog != null ) {
            return  getExerciseLog(exerciseLog.getId());
        }
        return null;
    }

    @Override
    public final List<ExerciseLogExt> getFinishedExerciseLogsForExercise(long exerciseId, boolean cascade) throws ObjectNotFoundException {
        List<ExerciseLogExt> exerciseLogExts = new ArrayList<>();
        // All logs of the exercise are read, and the finished ones are picked out here rather than
        // by the storage.
        List<ExerciseLog> exerciseLogs = exerciseLogStorage.getExerciseLogsByExerciseId(exerciseId);
        for (ExerciseLog exerciseLog : exerciseLogs){
            if (exerciseLog.isFinished()) {
                ExerciseLogExt exerciseLogExt;
                // As in getExerciseLogs, cascade decides between a full reload per log and
                // wrapping the bare log.
                if (cascade) {
                    exerciseLogExt = getExerciseLog(exerciseLog.getId());
                } else {
                    exerciseLogExt = new ExerciseLogExt();
                    exerciseLogExt.setExerciseLog(exerciseLog);
                }
                exerciseLogExts.add(exerciseLogExt);
            }
        }
        return exerciseLogExts;
    }

    /**
     * The order of the result is the order returned by getExerciseLogsForExerciseStats.
     * getExerciseStats builds its period buckets on the assumption that this order is
     * chronological.
     */
    private List<ExerciseLogExt> listOrderedExerciseLogs(long exerciseId) throws ObjectNotFoundException {
        Date date;
        List<ExerciseLogExt> exerciseLogs = new ArrayList<>();
        //Each log is loaded with its sets and keeps the start date of the listed log
        List<ExerciseLog> exerciseLogList = exerciseLogStorage.getExerciseLogsForExerciseStats(exerciseId);
        // Each listed log is reloaded by id through getExerciseLog so that its set logs are
        // present for the statistics.
        for (ExerciseLog exerciseLog : exerciseLogList){
            ExerciseLogExt exerciseLogExt = getExerciseLog(exerciseLog.getId());
            // The start date from the statistics query is copied onto the reloaded log. Bucketing,
            // rep max dates and session dates in getExerciseStats all read this value.
            date = exerciseLog.getStart();
            exerciseLogExt.getExerciseLog().setStart(date);
            exerciseLogs.add(exerciseLogExt);

        }
        return exerciseLogs;
    }

    /**
     * Returns null when either the workout or the log is not found. The storage takes the exercise
     * id before the log id, the reverse of this method's parameter order. The workout id passed
     * on is the one read from the found workout.
     */
    @Override
    public final ExerciseLogExt findExerciseLog(long workoutLogId, long currentExerciseLogId, long exerciseId) throws ObjectNotFoundException {
        ExerciseLogExt exerciseLogExt = null;
        Workout workout = workoutStorage.findWorkout(workoutLogId);
        if (workout!=null){
            // Only a log found by the storage is reloaded; the reload adds its sets, input type
            // and exercise.
            ExerciseLog exerciseLog = exerciseLogStorage.findExerciseLog(workout.getId(),exerciseId,currentExerciseLogId);
            if (exerciseLog!=null){
                exerciseLogExt = getExerciseLog(exerciseLog.getId());
            }
        }
        return exerciseLogExt;
    }

    /***
     * Calculate statistics for all workouts of one particular exercise
     */
    @Override
    public final ExerciseStatsSummary getExerciseStats(long exerciseId){
        // Every container is created and attached to the summary before anything is computed. An
        // exercise with no logs, or a load that fails, therefore still returns empty lists and
        // fresh stats objects rather than null parts.
        ExerciseStatsSummary exerciseStatsSummary = new ExerciseStatsSummary();
        ExerciseStats averageStats = new ExerciseStats();
        exerciseStatsSummary.setAverage(averageStats);
        ExerciseStats bestStats = new ExerciseStats();
        exerciseStatsSummary.setBest(bestStats);
        ExerciseStats latestStats = new ExerciseStats();
        exerciseStatsSummary.setLatest(latestStats);
        List<ExerciseStatsYear> exerciseStatsYearByYear = new ArrayList<>();
        exerciseStatsSummary.setYearlyStats(exerciseStatsYearByYear);
        ExerciseStats yearlyTotal = new ExerciseStats();
        exerciseStatsSummary.setYearlyTotal(yearlyTotal);
        ExerciseStats yearlyBest = new ExerciseStats();
        exerciseStatsSummary.setYearlyBest(yearlyBest);
        List<ExerciseStatsMonth> exerciseStatsMonthByMonth = new ArrayList<>();
        exerciseStatsSummary.setMonthlyStats(exerciseStatsMonthByMonth);
        ExerciseStats monthlyTotal = new ExerciseStats();
        exerciseStatsSummary.setMonthlyTotal(monthlyTotal);
        ExerciseStats monthlyBest = new ExerciseStats();
        exerciseStatsSummary.setMonthlyBest(monthlyBest);
        List<ExerciseStatsWeek> exerciseStatsWeekByWeek = new ArrayList<>();
        exerciseStatsSummary.setWeeklyStats(exerciseStatsWeekByWeek);
        ExerciseStats weeklyTotal = new ExerciseStats();
        exerciseStatsSummary.setWeeklyTotal(weeklyTotal);
        ExerciseStats weeklyBest = new ExerciseStats();
        exerciseStatsSummary.setWeeklyBest(weeklyBest);
        List<ExerciseStatsDay> exerciseStatsDayByDay = new ArrayList<>();
        exerciseStatsSummary.setDailyStats(exerciseStatsDayByDay);
        ExerciseStats dailyTotal = new ExerciseStats();
        exerciseStatsSummary.setDailyTotal(dailyTotal);
        ExerciseStats dailyBest = new ExerciseStats();
        exerciseStatsSummary.setDailyBest(dailyBest);
        List<ExerciseStatsSession> exerciseStatsSessionBySession = new ArrayList<>();
        exerciseStatsSummary.setSessions(exerciseStatsSessionBySession);
        ExerciseStats overallStats = new ExerciseStats();
        exerciseStatsSummary.setOverall(overallStats);
        ExerciseStats lastSessionStats = new ExerciseStats();
        exerciseStatsSummary.setLastSession(lastSessionStats);
        // Rep maxes are keyed by the repetition count of a set and shared across all sessions, so
        // each key holds the heaviest converted weight ever lifted for that many reps.
        HashMap<Integer, ExerciseStatsRm> rmValues = new HashMap<>();
        exerciseStatsSummary.setRepMaxes(rmValues);
        // Only ObjectNotFoundException from loading is caught; any other exception leaves this
        // method.
        try {
            List<ExerciseLogExt> exerciseLogs = listOrderedExerciseLogs(exerciseId);

            // The summary keeps every loaded log, including unfinished ones, although only
            // finished logs feed the statistics below.
            exerciseStatsSummary.setLogs(exerciseLogs);
            //Iterate through the list of ExercisesOrdered
            for (ExerciseLogExt exerciseLogExt: exerciseLogs){

                //We already have all the available sets for each particular exLog
                ExerciseLog exerciseLog = exerciseLogExt.getExerciseLog();
                // Unfinished logs add no session, no bucket and no rep max.
                if (exerciseLog.isFinished()) {
                    // The accumulators restart at zero for each session. Zero also means "no value
                    // yet" in the min and max checks below.
                    float totalWeight = 0;
                    int totalReps = 0;
                    float totalTime = 0;
                    float totalDistance = 0;
                    int maxReps = 0;
                    int minReps = 0;
                    float minTime = 0;
                    float maxTime = 0;
                    float maxWeight = 0;
                    float minWeight = 0;
                    float maxDistance = 0;
                    float minDistance = 0;
                    float max1rm = 0;
                    float min1rm = 0;
                    float sum1rm = 0;
                    int rmReps = 0;
                    float rmWeight = 0;
                    Date max1rmDate = null;
                    int numSets = 0;

                    // numSets counts every set, including sets whose weight or distance converts
                    // to zero.
                    for (ExerciseSetLog exerciseSetLog : exerciseLogExt.getExerciseSetLogs()) {
                        numSets++;

                        // The weight unit of the whole summary is taken from the first set whose
                        // unit is kilogram or pound, and it stays fixed for every later session.
                        // Sets with any other unit id leave it unset until such a set appears.
                        if (exerciseStatsSummary.getWeightUnit() == null) {
                            if (exerciseSetLog.getUnitWeightId() == UnitWeight.UnitWeightId.KILOGRAM.getValue()) {
                                exerciseStatsSummary.setWeightUnit(UnitWeight.UnitWeightId.KILOGRAM);
                            } else if (exerciseSetLog.getUnitWeightId() == UnitWeight.UnitWeightId.POUND.getValue()) {
                                exerciseStatsSummary.setWeightUnit(UnitWeight.UnitWeightId.POUND);
                            }
                        }

                        // Weight is converted to the summary's unit, for example 100 lb in a
                        // kilogram summary gives 45.3592. A set with another unit id, or one read
                        // while no unit is chosen, counts as weight 0.
                        float weight = 0;
                        if (exerciseStatsSummary.getWeightUnit() == UnitWeight.UnitWeightId.KILOGRAM) {
                            if (exerciseSetLog.getUnitWeightId() == UnitWeight.UnitWeightId.KILOGRAM.getValue()) {
                                weight = exerciseSetLog.getWeight();
                            } else if (exerciseSetLog.getUnitWeightId() == UnitWeight.UnitWeightId.POUND.getValue()) {
                                weight = (float) (exerciseSetLog.getWeight() * 0.453592);
                            }
                        } else if (exerciseStatsSummary.getWeightUnit() == UnitWeight.UnitWeightId.POUND) {
                            if (exerciseSetLog.getUnitWeightId() == UnitWeight.UnitWeightId.KILOGRAM.getValue()) {
                                weight = (float) (exerciseSetLog.getWeight() * 2.20462);
                            } else if (exerciseSetLog.getUnitWeightId() == UnitWeight.UnitWeightId.POUND.getValue()) {
                                weight = exerciseSetLog.getWeight();
                            }
                        }

                        // Zero is the "unset" value, so the first set always sets both extremes.
                        // For weights 50, 0 and 40, the minimum goes 50, then 0, then 40, because
                        // a stored 0 is always replaced.
                        if (weight > maxWeight || maxWeight == 0) {
                            maxWeight = weight;
                        }
                        if (weight < minWeight || minWeight == 0) {
                            minWeight = weight;
                        }

                        // An existing rep max is replaced only by a strictly heavier weight. Two 5
                        // rep sets of 80 therefore keep the date of the first session that reached
                        // it.
                        if (exerciseStatsSummary.getRepMaxes().containsKey(exerciseSetLog.getRepetitions())) {
                            ExerciseStatsRm exerciseStatsRm = exerciseStatsSummary.getRepMaxes().get(exerciseSetLog.getRepetitions());
                            if (exerciseStatsRm.getWeight() < weight) {
                                exerciseStatsRm.setWeight(weight);
                                exerciseStatsRm.setReps(exerciseSetLog.getRepetitions());
                                exerciseStatsRm.setDate(exerciseLogExt.getExerciseLog().getStart());
                                exerciseStatsSummary.getRepMaxes().put(exerciseSetLog.getRepetitions(), exerciseStatsRm);
                            }
                        } else {
                            // The first set seen with a given rep count creates its entry, even
                            // when its weight converted to 0.
                            ExerciseStatsRm exerciseStatsRm = new ExerciseStatsRm();
                            exerciseStatsRm.setWeight(weight);
                            exerciseStatsRm.setReps(exerciseSetLog.getRepetitions());
                            exerciseStatsRm.setDate(exerciseLogExt.getExerciseLog().getStart());
                            exerciseStatsSummary.getRepMaxes().put(exerciseSetLog.getRepetitions(), exerciseStatsRm);
                        }

                        // Volume is weight times repetitions summed over the sets; both branches
                        // give the same sum. Three sets of 10 reps at 100 give 3000.
                        if (totalWeight == 0) {
                            totalWeight = (weight * exerciseSetLog.getRepetitions());
                        } else {
                            totalWeight = totalWeight + (weight * exerciseSetLog.getRepetitions());
                        }

                        //Calculate 1 RM
                        if (exerciseSetLog.getRepetitions() <= 16) {
                            float calc1rm = (float) (weight / (1.0278 - 0.0278 * exerciseSetLog.getRepetitions()));
                            // The best estimate brings along the reps, weight and session date of
                            // the set that produced it, so these four values always describe one
                            // set.
                            if (calc1rm > max1rm || max1rm == 0) {
                                max1rm = calc1rm;
                                max1rmDate = exerciseLogExt.getExerciseLog().getStart();
                                rmReps = exerciseSetLog.getRepetitions();
                                rmWeight = weight;
                            }
                            if (calc1rm < min1rm || min1rm == 0) {
                                min1rm = calc1rm;
                            }
                            // sum1rm covers only sets of 16 reps or fewer, while avg1rm below
                            // divides by all sets. Three sets where one has 20 reps give the sum
                            // of two estimates divided by 3.
                            if (sum1rm == 0) {
                                sum1rm = calc1rm;
                            } else {
                                sum1rm = sum1rm + calc1rm;
                            }
                        }
                        // Repetition extremes use the same zero-as-unset rule as weight, so a set
                        // of 0 reps resets the minimum for the next set.
                        if (exerciseSetLog.getRepetitions() > maxReps || maxReps == 0) {
                            maxReps = exerciseSetLog.getRepetitions();
                        }
                        if (exerciseSetLog.getRepetitions() < minReps || minReps == 0) {
                            minReps = exerciseSetLog.getRepetitions();
                        }
                        if (totalReps == 0) {
                            totalReps = exerciseSetLog.getRepetitions();
                        } else {
                            totalReps = totalReps + exerciseSetLog.getRepetitions();
                        }
                        // Each set's time is divided by 3600 before it is used, so 1800 becomes
                        // 0.5 in the total and in the extremes.
                        if (totalTime == 0) {
                            totalTime = ((float) exerciseSetLog.getTime()) / 3600;
                        } else {
                            totalTime = totalTime + ((float) exerciseSetLog.getTime()) / 3600;
                        }
                        if (((float) exerciseSetLog.getTime()) / 3600 > maxTime || maxTime == 0) {
                            maxTime = ((float) exerciseSetLog.getTime()) / 3600;
                        }
                        if (((float) exerciseSetLog.getTime()) / 3600 < minTime || minTime == 0) {
                            minTime = ((float) exerciseSetLog.getTime()) / 3600;
                        }

                        // The distance unit is fixed by the first set with a known distance unit.
                        // Meters and kilometers select kilometers; feet and miles select miles.
                        if (exerciseStatsSummary.getDistanceUnit() == null) {
                            if (exerciseSetLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.METER.getValue()) {
                                exerciseStatsSummary.setDistanceUnit(UnitDistance.UnitDistanceId.KILOMETER);
                            } else if (exerciseSetLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.KILOMETER.getValue()) {
                                exerciseStatsSummary.setDistanceUnit(UnitDistance.UnitDistanceId.KILOMETER);
                            } else if (exerciseSetLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.FEET.getValue()) {
                                exerciseStatsSummary.setDistanceUnit(UnitDistance.UnitDistanceId.MILES);
                            } else if (exerciseSetLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.MILES.getValue()) {
                                exerciseStatsSummary.setDistanceUnit(UnitDistance.UnitDistanceId.MILES);
                            }
                        }

                        // Distance is converted to the summary's unit. For example, 5000 m gives 5
                        // km, 1 mile gives 5280 × 0.3048 / 1000 = 1.609344 km, and 1 km gives 1000
                        // × 3.28084 / 5280 ≈ 0.6214 miles. An unknown unit gives 0.
                        float distance = 0;
                        if (exerciseStatsSummary.getDistanceUnit() == UnitDistance.UnitDistanceId.KILOMETER) {
                            if (exerciseSetLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.METER.getValue()) {
                                distance = exerciseSetLog.getDistance() / 1000.0F;
                            } else if (exerciseSetLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.KILOMETER.getValue()) {
                                distance = exerciseSetLog.getDistance();
                            } else if (exerciseSetLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.FEET.getValue()) {
                                distance = (float) ((exerciseSetLog.getDistance() * (0.3048) / 1000));
                            } else if (exerciseSetLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.MILES.getValue()) {
                                distance = (float) ((exerciseSetLog.getDistance() * 5280.0F * (0.3048) / 1000));
                            }
                        } else if (exerciseStatsSummary.getDistanceUnit() == UnitDistance.UnitDistanceId.MILES) {
                            if (exerciseSetLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.METER.getValue()) {
                                distance = (float) (exerciseSetLog.getDistance() * 3.28084 / 5280);
                            } else if (exerciseSetLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.KILOMETER.getValue()) {
                                distance = (float) ((exerciseSetLog.getDistance() * 1000.0F * (3.28084) / 5280));
                            } else if (exerciseSetLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.FEET.getValue()) {
                                distance = exerciseSetLog.getDistance() / 5280.0F;
                            } else if (exerciseSetLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.MILES.getValue()) {
                                distance = exerciseSetLog.getDistance();
                            }
                        }

                        // Distance extremes and total follow the same zero-as-unset pattern as
                        // weight and time.
                        if (distance > maxDistance || maxDistance == 0) {
                            maxDistance = distance;
                        }
                        if (distance < minDistance || minDistance == 0) {
                            minDistance = distance;
                        }
                        if (totalDistance == 0) {
                            totalDistance = distance;
                        } else {
                            totalDistance = totalDistance + distance;
                        }
                    }

                    //Divisor for the per set averages, never zero
                    int divisorSets = numSets;
                    if (divisorSets == 0) {
                        divisorSets = 1;
                    }

                    //Averages and totals of the session
                    float totalSets = (float) numSets;
                    // Weight per rep divides volume by repetitions, not by sets, and has its own
                    // floor of 1. A volume of 3000 over 30 reps gives 100.
                    float avgWeightBySet = totalWeight / (float) Math.max(totalReps, 1);
                    float totalWeightBySet = totalWeight;
                    float avg1rm = sum1rm / (float) divisorSets;
                    float total1rm = sum1rm;
                    float avgReps = (float) totalReps / (float) divisorSets;
                    float totalRepsNum = (float) totalReps;
                    float avgTime = totalTime / (float) divisorSets;
                    float totalTimes = totalTime;
                    float avgDistance = totalDistance / (float) divisorSets;
                    float totalDistances = totalDistance;

                    // A session record describes one finished log as one workout. setsPerWorkout
                    // is the set count, and the per-workout figures equal the session totals.
                    ExerciseStatsSession exerciseStatsSession = new ExerciseStatsSession();
                    exerciseStatsSession.setDate(exerciseLogExt.getExerciseLog().getStart());
                    exerciseStatsSession.setWorkoutCount(1);
                    exerciseStatsSession.setSetCount(numSets);
                    exerciseStatsSession.setMaxWeight(maxWeight);
                    exerciseStatsSession.setMinWeight(minWeight);
                    exerciseStatsSession.setTotalWeight(totalWeight);
                    exerciseStatsSession.setMaxOneRm(max1rm);
                    exerciseStatsSession.setOneRmWeight(rmWeight);
                    exerciseStatsSession.setOneRmReps(rmReps);
                    exerciseStatsSession.setOneRmDate(max1rmDate);
                    exerciseStatsSession.setMinOneRm(min1rm);
                    exerciseStatsSession.setTotalOneRm(sum1rm);
                    exerciseStatsSession.setMaxReps(maxReps);
                    exerciseStatsSession.setMinReps(minReps);
                    exerciseStatsSession.setTotalReps(totalReps);
                    exerciseStatsSession.setMaxTime(maxTime);
                    exerciseStatsSession.setMinTime(minTime);
                    exerciseStatsSession.setTotalTime(totalTime);
                    exerciseStatsSession.setMaxDistance(maxDistance);
                    exerciseStatsSession.setMinDistance(minDistance);
                    exerciseStatsSession.setTotalDistance(totalDistance);
                    exerciseStatsSession.setSetsPerWorkout(totalSets);
                    exerciseStatsSession.setWeightPerRep(avgWeightBySet);
                    exerciseStatsSession.setWeightPerWorkout(totalWeightBySet);
                    exerciseStatsSession.setOneRmPerSet(avg1rm);
                    exerciseStatsSession.setOneRmPerWorkout(total1rm);
                    exerciseStatsSession.setRepsPerSet(avgReps);
                    exerciseStatsSession.setRepsPerWorkout(totalRepsNum);
                    exerciseStatsSession.setTimePerSet(avgTime);
                    exerciseStatsSession.setTimePerWorkout(totalTimes);
                    exerciseStatsSession.setDistancePerSet(avgDistance);
                    exerciseStatsSession.setDistancePerWorkout(totalDistances);
                    exerciseStatsSessionBySession.add(exerciseStatsSession);
                    // overallStats and lastSessionStats take field-wise extremes over single
                    // sessions.
                    maxStats(overallStats, exerciseStatsSession);
                    minStats(lastSessionStats, exerciseStatsSession);

                    // Calendar uses the default time zone and locale, so WEEK_OF_YEAR follows the
                    // locale's first day of the week. MONTH counts from 0 for January, and
                    // DAY_OF_YEAR counts from 1.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(exerciseLogExt.getExerciseLog().getStart());
                    int currentYear = calendar.get(Calendar.YEAR);
                    int currentMonth = calendar.get(Calendar.MONTH);
                    int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
                    int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
                    // averageStats sums every finished session, while maxStats and minStats take
                    // field-wise extremes of single sessions.
                    addStats(averageStats, exerciseStatsSession);
                    // bestStats ends up holding, for each field, the largest value of any single
                    // session, and latestStats the smallest non-zero value, under minStats' zero
                    // rule.
                    maxStats(bestStats, exerciseStatsSession);
                    minStats(latestStats, exerciseStatsSession);

                    // Only the last bucket is compared, which is why chronological input matters.
                    // Sessions in years Y, Y, Y+1 give two buckets, but Y, Y+1, Y gives three,
                    // with year Y appearing twice.
                    if (exerciseStatsYearByYear.size() > 0 && exerciseStatsYearByYear.get(exerciseStatsYearByYear.size() - 1).getYear() == currentYear) {
                        ExerciseStatsYear exerciseStatsYear = exerciseStatsYearByYear.get(exerciseStatsYearByYear.size() - 1);
                        addStats(exerciseStatsYear, exerciseStatsSession);
                        // After every fold the running bucket is compared again. yearlyTotal thus
                        // becomes the field-wise maximum over year buckets, and each field may
                        // come from a different year.
                        maxStats(yearlyTotal, exerciseStatsYear);
                        minStats(yearlyBest, exerciseStatsYear);
                    } else {
                        ExerciseStatsYear exerciseStatsYear = new ExerciseStatsYear();
                        exerciseStatsYear.setYear(currentYear);
                        // A new bucket starts as a copy of the session, with workout count 1.
                        // Later sessions of the same period go through addStats, which adds one
                        // workout per call.
                        copyStats(exerciseStatsYear, exerciseStatsSession);
                        exerciseStatsYearByYear.add(exerciseStatsYear);
                        maxStats(yearlyTotal, exerciseStatsYear);
                        minStats(yearlyBest, exerciseStatsYear);
                    }

                    // Months are matched by year and zero-based month, so the same month in
                    // different years forms separate buckets.
                    if (exerciseStatsMonthByMonth.size() > 0 && exerciseStatsMonthByMonth.get(exerciseStatsMonthByMonth.size() - 1).getYear() == currentYear && exerciseStatsMonthByMonth.get(exerciseStatsMonthByMonth.size() - 1).getMonth() == currentMonth) {
                        ExerciseStatsMonth exerciseStatsMonth = exerciseStatsMonthByMonth.get(exerciseStatsMonthByMonth.size() - 1);
                        addStats(exerciseStatsMonth, exerciseStatsSession);
                        maxStats(monthlyTotal, exerciseStatsMonth);
                        minStats(monthlyBest, exerciseStatsMonth);
                    } else {
                        ExerciseStatsMonth exerciseStatsMonth = new ExerciseStatsMonth();
                        exerciseStatsMonth.setYear(currentYear);
                        exerciseStatsMonth.setMonth(currentMonth);
                        copyStats(exerciseStatsMonth, exerciseStatsSession);
                        exerciseStatsMonthByMonth.add(exerciseStatsMonth);
                        maxStats(monthlyTotal, exerciseStatsMonth);
                        minStats(monthlyBest, exerciseStatsMonth);
                    }

                    // Weeks are matched by the calendar year and WEEK_OF_YEAR. Calendar can report
                    // week 1 for the last days of December, and those days are then keyed with
                    // that December's year.
                    if (exerciseStatsWeekByWeek.size() > 0 && exerciseStatsWeekByWeek.get(exerciseStatsWeekByWeek.size() - 1).getYear() == currentYear && exerciseStatsWeekByWeek.get(exerciseStatsWeekByWeek.size() - 1).getWeek() == currentWeek) {
                        ExerciseStatsWeek exerciseStatsWeek = exerciseStatsWeekByWeek.get(exerciseStatsWeekByWeek.size() - 1);
                        addStats(exerciseStatsWeek, exerciseStatsSession);
                        maxStats(weeklyTotal, exerciseStatsWeek);
                        minStats(weeklyBest, exerciseStatsWeek);
                    } else {
                        ExerciseStatsWeek exerciseStatsWeek = new ExerciseStatsWeek();
                        exerciseStatsWeek.setYear(currentYear);
                        exerciseStatsWeek.setWeek(currentWeek);
                        copyStats(exerciseStatsWeek, exerciseStatsSession);
                        exerciseStatsWeekByWeek.add(exerciseStatsWeek);
                        maxStats(weeklyTotal, exerciseStatsWeek);
                        minStats(weeklyBest, exerciseStatsWeek);
                    }

                    // DAY_OF_YEAR together with the year already picks out one day, so the month
                    // comparison agrees with it for any one date.
                    if (exerciseStatsDayByDay.size() > 0 && exerciseStatsDayByDay.get(exerciseStatsDayByDay.size() - 1).getYear() == currentYear && exerciseStatsDayByDay.get(exerciseStatsDayByDay.size() - 1).getMonth() == currentMonth && exerciseStatsDayByDay.get(exerciseStatsDayByDay.size() - 1).getDay() == currentDay) {
                        ExerciseStatsDay exerciseStatsDay = exerciseStatsDayByDay.get(exerciseStatsDayByDay.size() - 1);
                        addStats(exerciseStatsDay, exerciseStatsSession);
                        maxStats(dailyTotal, exerciseStatsDay);
                        minStats(dailyBest, exerciseStatsDay);
                    } else {
                        ExerciseStatsDay exerciseStatsDay = new ExerciseStatsDay();
                        exerciseStatsDay.setYear(currentYear);
                        exerciseStatsDay.setMonth(currentMonth);
                        exerciseStatsDay.setDay(currentDay);
                        copyStats(exerciseStatsDay, exerciseStatsSession);
                        exerciseStatsDayByDay.add(exerciseStatsDay);
                        maxStats(dailyTotal, exerciseStatsDay);
                        minStats(dailyBest, exerciseStatsDay);
                    }
                }
            }
        } catch (ObjectNotFoundException e) {
            e.printStackTrace();
        }
        return exerciseStatsSummary;
    }

    /**
     * Used to start a period bucket from a session. It copies only the shared ExerciseStats
     * fields; year, month, week and day are set by the caller.
     */
    private static void copyStats(ExerciseStats target, ExerciseStats source){
        target.setWorkoutCount(source.getWorkoutCount());
        target.setSetCount(source.getSetCount());
        target.setMaxWeight(source.getMaxWeight());
        target.setMinWeight(source.getMinWeight());
        target.setTotalWeight(source.getTotalWeight());
        target.setMaxOneRm(source.getMaxOneRm());
        target.setOneRmWeight(source.getOneRmWeight());
        target.setOneRmReps(source.getOneRmReps());
        target.setOneRmDate(source.getOneRmDate());
        target.setMinOneRm(source.getMinOneRm());
        target.setTotalOneRm(source.getTotalOneRm());
        target.setMaxReps(source.getMaxReps());
        target.setMinReps(source.getMinReps());
        target.setTotalReps(source.getTotalReps());
        target.setMaxTime(source.getMaxTime());
        target.setMinTime(source.getMinTime());
        target.setTotalTime(source.getTotalTime());
        target.setMaxDistance(source.getMaxDistance());
        target.setMinDistance(source.getMinDistance());
        target.setTotalDistance(source.getTotalDistance());
        target.setSetsPerWorkout(source.getSetsPerWorkout());
        target.setWeightPerRep(source.getWeightPerRep());
        target.setWeightPerWorkout(source.getWeightPerWorkout());
        target.setOneRmPerSet(source.getOneRmPerSet());
        target.setOneRmPerWorkout(source.getOneRmPerWorkout());
        target.setRepsPerSet(source.getRepsPerSet());
        target.setRepsPerWorkout(source.getRepsPerWorkout());
        target.setTimePerSet(source.getTimePerSet());
        target.setTimePerWorkout(source.getTimePerWorkout());
        target.setDistancePerSet(source.getDistancePerSet());
        target.setDistancePerWorkout(source.getDistancePerWorkout());
    }

    /**
     * Each field moves to the larger value on its own, and ties keep the target's value. The four
     * one-rep-max fields change together, so the stored weight, reps and date still belong to the
     * stored maximum.
     */
    private static void maxStats(ExerciseStats target, ExerciseStats source){
        // For a fresh target this rule makes the first source's positive values win outright,
        // which is why no zero check is needed here, unlike in minStats.
        if (source.getWorkoutCount() > target.getWorkoutCount()){
            target.setWorkoutCount(source.getWorkoutCount());
        }
        if (source.getSetCount() > target.getSetCount()){
            target.setSetCount(source.getSetCount());
        }
        if (source.getMaxWeight() > target.getMaxWeight()){
            target.setMaxWeight(source.getMaxWeight());
        }
        if (source.getMinWeight() > target.getMinWeight()){
            target.setMinWeight(source.getMinWeight());
        }
        if (source.getTotalWeight() > target.getTotalWeight()){
            target.setTotalWeight(source.getTotalWeight());
        }
        if (source.getMaxOneRm() > target.getMaxOneRm()){
            target.setMaxOneRm(source.getMaxOneRm());
            target.setOneRmWeight(source.getOneRmWeight());
            target.setOneRmReps(source.getOneRmReps());
            target.setOneRmDate(source.getOneRmDate());
        }
        if (source.getMinOneRm() > target.getMinOneRm()){
            target.setMinOneRm(source.getMinOneRm());
        }
        if (source.getTotalOneRm() > target.getTotalOneRm()){
            target.setTotalOneRm(source.getTotalOneRm());
        }
        if (source.getMaxReps() > target.getMaxReps()){
            target.setMaxReps(source.getMaxReps());
        }
        if (source.getMinReps() > target.getMinReps()){
            target.setMinReps(source.getMinReps());
        }
        if (source.getTotalReps() > target.getTotalReps()){
            target.setTotalReps(source.getTotalReps());
        }
        if (source.getMaxTime() > target.getMaxTime()){
            target.setMaxTime(source.getMaxTime());
        }
        if (source.getMinTime() > target.getMinTime()){
            target.setMinTime(source.getMinTime());
        }
        if (source.getTotalTime() > target.getTotalTime()){
            target.setTotalTime(source.getTotalTime());
        }
        if (source.getMaxDistance() > target.getMaxDistance()){
            target.setMaxDistance(source.getMaxDistance());
        }
        if (source.getMinDistance() > target.getMinDistance()){
            target.setMinDistance(source.getMinDistance());
        }
        if (source.getTotalDistance() > target.getTotalDistance()){
            target.setTotalDistance(source.getTotalDistance());
        }
        if (source.getSetsPerWorkout() > target.getSetsPerWorkout()){
            target.setSetsPerWorkout(source.getSetsPerWorkout());
        }
        if (source.getWeightPerRep() > target.getWeightPerRep()){
            target.setWeightPerRep(source.getWeightPerRep());
        }
        if (source.getWeightPerWorkout() > target.getWeightPerWorkout()){
            target.setWeightPerWorkout(source.getWeightPerWorkout());
        }
        if (source.getOneRmPerSet() > target.getOneRmPerSet()){
            target.setOneRmPerSet(source.getOneRmPerSet());
        }
        if (source.getOneRmPerWorkout() > target.getOneRmPerWorkout()){
            target.setOneRmPerWorkout(source.getOneRmPerWorkout());
        }
        if (source.getRepsPerSet() > target.getRepsPerSet()){
            target.setRepsPerSet(source.getRepsPerSet());
        }
        if (source.getRepsPerWorkout() > target.getRepsPerWorkout()){
            target.setRepsPerWorkout(source.getRepsPerWorkout());
        }
        if (source.getTimePerSet() > target.getTimePerSet()){
            target.setTimePerSet(source.getTimePerSet());
        }
        if (source.getTimePerWorkout() > target.getTimePerWorkout()){
            target.setTimePerWorkout(source.getTimePerWorkout());
        }
        if (source.getDistancePerSet() > target.getDistancePerSet()){
            target.setDistancePerSet(source.getDistancePerSet());
        }
        if (source.getDistancePerWorkout() > target.getDistancePerWorkout()){
            target.setDistancePerWorkout(source.getDistancePerWorkout());
        }
    }

    /**
     * Each field moves to the smaller value, and a zero in the target counts as unset. With a
     * target minWeight of 40, a source of 0 sets it to 0, and a following source of 30 then
     * replaces that 0 with 30.
     */
    private static void minStats(ExerciseStats target, ExerciseStats source){
        if (source.getWorkoutCount() < target.getWorkoutCount() || target.getWorkoutCount() == 0){
            target.setWorkoutCount(source.getWorkoutCount());
        }
        if (source.getSetCount() < target.getSetCount() || target.getSetCount() == 0){
            target.setSetCount(source.getSetCount());
        }
        if (source.getMaxWeight() < target.getMaxWeight() || target.getMaxWeight() == 0){
            target.setMaxWeight(source.getMaxWeight());
        }
        if (source.getMinWeight() < target.getMinWeight() || target.getMinWeight() == 0){
            target.setMinWeight(source.getMinWeight());
        }
        if (source.getTotalWeight() < target.getTotalWeight() || target.getTotalWeight() == 0){
            target.setTotalWeight(source.getTotalWeight());
        }
        // As in maxStats, the one-rep-max weight, reps and date move only with the maximum
        // estimate they belong to, so the group stays consistent.
        if (source.getMaxOneRm() < target.getMaxOneRm() || target.getMaxOneRm() == 0){
            target.setMaxOneRm(source.getMaxOneRm());
            target.setOneRmWeight(source.getOneRmWeight());
            target.setOneRmReps(source.getOneRmReps());
            target.setOneRmDate(source.getOneRmDate());
        }
        if (source.getMinOneRm() < target.getMinOneRm() || target.getMinOneRm() == 0){
            target.setMinOneRm(source.getMinOneRm());
        }
        if (source.getTotalOneRm() < target.getTotalOneRm() || target.getTotalOneRm() == 0){
            target.setTotalOneRm(source.getTotalOneRm());
        }
        if (source.getMaxReps() < target.getMaxReps() || target.getMaxReps() == 0){
            target.setMaxReps(source.getMaxReps());
        }
        if (source.getMinReps() < target.getMinReps() || target.getMinReps() == 0){
            target.setMinReps(source.getMinReps());
        }
        if (source.getTotalReps() < target.getTotalReps() || target.getTotalReps() == 0){
            target.setTotalReps(source.getTotalReps());
        }
        if (source.getMaxTime() < target.getMaxTime() || target.getMaxTime() == 0){
            target.setMaxTime(source.getMaxTime());
        }
        if (source.getMinTime() < target.getMinTime() || target.getMinTime() == 0){
            target.setMinTime(source.getMinTime());
        }
        if (source.getTotalTime() < target.getTotalTime() || target.getTotalTime() == 0){
            target.setTotalTime(source.getTotalTime());
        }
        if (source.getMaxDistance() < target.getMaxDistance() || target.getMaxDistance() == 0){
            target.setMaxDistance(source.getMaxDistance());
        }
        if (source.getMinDistance() < target.getMinDistance() || target.getMinDistance() == 0){
            target.setMinDistance(source.getMinDistance());
        }
        if (source.getTotalDistance() < target.getTotalDistance() || target.getTotalDistance() == 0){
            target.setTotalDistance(source.getTotalDistance());
        }
        if (source.getSetsPerWorkout() < target.getSetsPerWorkout() || target.getSetsPerWorkout() == 0){
            target.setSetsPerWorkout(source.getSetsPerWorkout());
        }
        if (source.getWeightPerRep() < target.getWeightPerRep() || target.getWeightPerRep() == 0){
            target.setWeightPerRep(source.getWeightPerRep());
        }
        if (source.getWeightPerWorkout() < target.getWeightPerWorkout() || target.getWeightPerWorkout() == 0){
            target.setWeightPerWorkout(source.getWeightPerWorkout());
        }
        if (source.getOneRmPerSet() < target.getOneRmPerSet() || target.getOneRmPerSet() == 0){
            target.setOneRmPerSet(source.getOneRmPerSet());
        }
        if (source.getOneRmPerWorkout() < target.getOneRmPerWorkout() || target.getOneRmPerWorkout() == 0){
            target.setOneRmPerWorkout(source.getOneRmPerWorkout());
        }
        if (source.getRepsPerSet() < target.getRepsPerSet() || target.getRepsPerSet() == 0){
            target.setRepsPerSet(source.getRepsPerSet());
        }
        if (source.getRepsPerWorkout() < target.getRepsPerWorkout() || target.getRepsPerWorkout() == 0){
            target.setRepsPerWorkout(source.getRepsPerWorkout());
        }
        if (source.getTimePerSet() < target.getTimePerSet() || target.getTimePerSet() == 0){
            target.setTimePerSet(source.getTimePerSet());
        }
        if (source.getTimePerWorkout() < target.getTimePerWorkout() || target.getTimePerWorkout() == 0){
            target.setTimePerWorkout(source.getTimePerWorkout());
        }
        if (source.getDistancePerSet() < target.getDistancePerSet() || target.getDistancePerSet() == 0){
            target.setDistancePerSet(source.getDistancePerSet());
        }
        if (source.getDistancePerWorkout() < target.getDistancePerWorkout() || target.getDistancePerWorkout() == 0){
            target.setDistancePerWorkout(source.getDistancePerWorkout());
        }
    }

    /**
     * Folds a session into a period bucket. Counts and totals are summed, the workout count grows
     * by one, and every per-set and per-workout figure is recomputed from the new totals. Example:
     * a bucket of 1 workout, 3 sets, 30 reps and total weight 3000, plus a session of 2 sets, 20
     * reps and 2000, gives 2 workouts, 5 sets, 50 reps and 5000. That is 2.5 sets and 2500 weight
     * per workout, 100 weight per rep and 10 reps per set.
     */
    private static void addStats(ExerciseStats target, ExerciseStats source){
        // Totals are read from the bucket, increased by the session's totals and written back
        // before any average is recomputed, so the averages below use the new totals.
        int numWorkouts = target.getWorkoutCount();
        int setCount = target.getSetCount();
        float totalWeight = target.getTotalWeight();
        float totalOneRm = target.getTotalOneRm();
        int totalReps = target.getTotalReps();
        float totalTime = target.getTotalTime();
        float totalDistance = target.getTotalDistance();
        setCount = setCount + source.getSetCount();
        totalWeight = totalWeight + source.getTotalWeight();
        totalOneRm = totalOneRm + source.getTotalOneRm();
        totalReps = totalReps + source.getTotalReps();
        totalTime = totalTime + source.getTotalTime();
        totalDistance = totalDistance + source.getTotalDistance();
        // The workout count grows by one per call, whatever workout count the source holds.
        target.setWorkoutCount(numWorkouts + 1);
        target.setSetCount(setCount);
        target.setTotalWeight(totalWeight);
        target.setTotalOneRm(totalOneRm);
        target.setTotalReps(totalReps);
        target.setTotalTime(totalTime);
        target.setTotalDistance(totalDistance);

        // Divisors are floored at 1 when a count is zero, so a bucket with no sets or reps gets 0
        // averages instead of NaN.
        if (target.getWorkoutCount()==0){
            numWorkouts = 1;
        }else{
            numWorkouts = target.getWorkoutCount();
        }
        if (target.getSetCount()==0){
            setCount = 1;
        }else{
            setCount = target.getSetCount();
        }
        if (target.getTotalReps()==0){
            totalReps = 1;
        }else{
            totalReps = target.getTotalReps();
        }

        // Every per-set figure uses the summed set count and every per-workout figure the workout
        // count. Per-rep weight uses total repetitions, matching how the session computes it.
        float setsPerWorkout = (float)target.getSetCount()/(float)numWorkouts;
        float weightPerRep = target.getTotalWeight()/(float)totalReps;
        float weightPerWorkout = target.getTotalWeight()/(float)numWorkouts;
        float oneRmPerSet = target.getTotalOneRm()/(float)setCount;
        float oneRmPerWorkout = target.getTotalOneRm()/(float)numWorkouts;
        float repsPerSet = (float)target.getTotalReps()/(float)setCount;
        float repsPerWorkout = (float)target.getTotalReps()/(float)numWorkouts;
        float timePerSet = target.getTotalTime()/(float)setCount;
        float timePerWorkout = target.getTotalTime()/(float)numWorkouts;
        float distancePerSet = target.getTotalDistance()/(float)setCount;
        float distancePerWorkout = target.getTotalDistance()/(float)numWorkouts;

        target.setSetsPerWorkout(setsPerWorkout);
        target.setWeightPerRep(weightPerRep);
        target.setWeightPerWorkout(weightPerWorkout);
        target.setOneRmPerSet(oneRmPerSet);
        target.setOneRmPerWorkout(oneRmPerWorkout);
        target.setRepsPerSet(repsPerSet);
        target.setRepsPerWorkout(repsPerWorkout);
        target.setTimePerSet(timePerSet);
        target.setTimePerWorkout(timePerWorkout);
        target.setDistancePerSet(distancePerSet);
        target.setDistancePerWorkout(distancePerWorkout);

        // Extremes here compare values directly, without the zero-as-unset rule of minStats. A
        // bucket whose minimum weight is 0 therefore keeps 0 unless a source with a negative value
        // arrives.
        if (source.getMaxWeight() > target.getMaxWeight()){
            target.setMaxWeight(source.getMaxWeight());
        }
        if (source.getMinWeight() < target.getMinWeight()){
            target.setMinWeight(source.getMinWeight());
        }
        // The one-rep-max group is also taken when the bucket has no date yet, so a bucket whose
        // best estimate came from no dated set picks up the session's set.
        if (source.getMaxOneRm() > target.getMaxOneRm() || target.getOneRmDate()==null){
            target.setMaxOneRm(source.getMaxOneRm());
            target.setOneRmWeight(source.getOneRmWeight());
            target.setOneRmReps(source.getOneRmReps());
            target.setOneRmDate(source.getOneRmDate());
        }
        if (source.getMinOneRm() < target.getMinOneRm()){
            target.setMinOneRm(source.getMinOneRm());
        }
        if (source.getMaxReps() > target.getMaxReps()){
            target.setMaxReps(source.getMaxReps());
        }
        if (source.getMinReps() < target.getMinReps()){
            target.setMinReps(source.getMinReps());
        }
        if (source.getMaxTime() > target.getMaxTime()){
            target.setMaxTime(source.getMaxTime());
        }
        if (source.getMinTime() < target.getMinTime()){
            target.setMinTime(source.getMinTime());
        }
        if (source.getMaxDistance() > target.getMaxDistance()){
            target.setMaxDistance(source.getMaxDistance());
        }
        if (source.getMinDistance() < target.getMinDistance()){
            target.setMinDistance(source.getMinDistance());
        }
    }
}
