/*
 * Business logic for the set entries of an exercise log. Reads turn each stored ExerciseSetLog
 * into an ExerciseSetLogExt that also carries its input type, weight unit and distance unit, each
 * fetched from its own storage. Saving replaces a log's sets wholesale: the existing sets are
 * deleted through the exercise-log storage, then the given list is inserted entry by entry. The
 * statistics methods pass their calls straight to the set-log storage.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseInputTypeStorage;
import com.altelio.beefcake.interfaces.IExerciseLogStorage;
import com.altelio.beefcake.interfaces.IExerciseSetLogBL;
import com.altelio.beefcake.interfaces.IExerciseSetLogStorage;
import com.altelio.beefcake.interfaces.IUnitDistanceStorage;
import com.altelio.beefcake.interfaces.IUnitWeightStorage;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.ExerciseSetLogExt;
import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitWeight;
import com.altelio.beefcake.statistics.common.ExerciseSetLogStats;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExerciseSetLogBL implements IExerciseSetLogBL {

    private final IExerciseSetLogStorage setLogStorage;
    private final IExerciseInputTypeStorage inputTypeStorage;
    private final IUnitWeightStorage unitWeightStorage;
    private final IUnitDistanceStorage unitDistanceStorage;
    private final IExerciseLogStorage exerciseLogStorage;

    public ExerciseSetLogBL(IExerciseSetLogStorage setLogStorage, IExerciseInputTypeStorage inputTypeStorage, IUnitWeightStorage unitWeightStorage, IUnitDistanceStorage unitDistanceStorage, IExerciseLogStorage exerciseLogStorage) {
        this.setLogStorage = setLogStorage;
        this.inputTypeStorage = inputTypeStorage;
        this.unitWeightStorage = unitWeightStorage;
        this.unitDistanceStorage = unitDistanceStorage;
        this.exerciseLogStorage = exerciseLogStorage;
    }

    @Override
    public final List<ExerciseSetLogExt> getExerciseSetLogs(long exerciseLogId) throws ObjectNotFoundException {
        List<ExerciseSetLogExt> exerciseSetLogList = new ArrayList<ExerciseSetLogExt>();
        
        // Each set adds four more storage reads: the set again by id, its input type, its weight
        // unit and its distance unit. A log with 5 sets therefore costs 1 + 5 × 4 = 21 calls.
        for (ExerciseSetLog exerciseSetLog : setLogStorage.getExerciseSetLogsByExerciseLogId(exerciseLogId)) {
            long setlogId = exerciseSetLog.getId();
            ExerciseSetLogExt exExt = new ExerciseSetLogExt();

            // The Ext is filled from this copy, reloaded by id, not from the object the listing
            // returned.
            ExerciseSetLog exSetLog = setLogStorage.getExerciseSetLog(setlogId);
            ExerciseInputType eit = inputTypeStorage.getExerciseInputType(exSetLog.getExerciseInputTypeId());
            // Both unit lookups run for every set whatever its input type. An error from either
            // one aborts the whole list, and no partial result is returned.
            UnitWeight uw = unitWeightStorage.getUnitWeight(exSetLog.getUnitWeightId());
            UnitDistance ud = unitDistanceStorage.getUnitDistance(exSetLog.getUnitDistanceId());

            exExt.setExerciseSetLog(exSetLog);
            exExt.setExerciseInputType(eit);
            exExt.setUnitWeight(uw);
            exExt.setUnitDistance(ud);

            exerciseSetLogList.add(exExt);
        }

        return exerciseSetLogList;
    }

    @Override
    public final void saveExerciseSetLogs(long exerciseLogId, List<ExerciseSetLogExt> exerciseSetLogs) throws ObjectNotCreatedException {
        // Old sets are removed before any insert, so saving an empty list clears the log's sets.
        // The exerciseLogId is used only for this delete.
        exerciseLogStorage.deleteExerciseSetLogs(exerciseLogId);
        // Each ExerciseSetLog is inserted exactly as given; nothing here sets its exercise log id,
        // so callers must set it before saving.
        for (ExerciseSetLogExt exerciseSetLog : exerciseSetLogs)
            setLogStorage.addExerciseSetLog(exerciseSetLog.getExerciseSetLog());
    }

    @Override
    public final List<ExerciseSetLogStats> getExerciseSetLogStats() {
        // This and the methods below hand dates and workout ids to storage unchanged; how the date
        // bounds are treated is decided by the storage.
        return setLogStorage.getAllExerciseSetLogStats();
    }

    @Override
    public final List<ExerciseSetLogStats> getExerciseSetLogStatsBetween(Date startDate, Date endDate) {
        return setLogStorage.getExerciseSetLogStatsBetween(startDate, endDate);
    }

    @Override
    public final List<ExerciseSetLogStats> getExerciseSetLogStatsWithNoWorkout() {
        return setLogStorage.getExerciseSetLogStatsWithNoWorkout();
    }

    @Override
    public final List<ExerciseSetLogStats> getExerciseSetLogStatsWithNoWorkoutBetween(Date startDate, Date endDate) {
        return setLogStorage.getExerciseSetLogStatsWithNoWorkoutBetween(startDate, endDate);
    }

    @Override
    public final List<ExerciseSetLogStats> getExerciseSetLogStatsForWorkout(long id) {
        return setLogStorage.getExerciseSetLogStatsForWorkout(id);
    }

    @Override
    public final List<ExerciseSetLogStats> getExerciseSetLogStatsForWorkoutBetween(Date startDate, Date endDate, long id) {
        return setLogStorage.getExerciseSetLogStatsForWorkoutBetween(startDate, endDate, id);
    }
}
