/*
 * Builds a read-only WorkoutLogDetails summary for one workout log id: provide delegates to
 * loadDetails, which reads the log from storage, turns its dates into display strings and puts
 * fallback text in place of missing values. It then fetches the exercise logs and sums sets,
 * repetitions, weight, time and distance, converting each set into the user's preferred weight and
 * distance units read through the Context. The result is an InternalWorkoutLogDetails filled
 * through setters and exposed only through the WorkoutLogDetails getters.
 */
package com.altelio.beefcake.workoutLog;

import android.content.Context;
import android.util.Log;

import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogStorage;
import com.altelio.beefcake.interfaces.IWorkoutStorage;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitWeight;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.util.Color;
import com.altelio.beefcake.util.ItemProvider;
import com.altelio.beefcake.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WorkoutLogDetailsProvider
  implements ItemProvider<WorkoutLogDetails, Long>
{
  /**
   * Used only to read the preferred weight and distance unit ids through Utils.
   */
  private final Context context;
  private final IWorkoutLogStorage workoutLogStorage;
  private final IWorkoutStorage workoutStorage;
  private final IExerciseLogBL exerciseLogBL;

  @Override
  public WorkoutLogDetails provide(Long objectId)
  {
    return loadDetails(objectId);
  }

  public WorkoutLogDetailsProvider(IWorkoutLogStorage workoutLogStorage, IWorkoutStorage workoutStorage, IExerciseLogBL exerciseLogBL, Context context)
  {
    this.workoutLogStorage = workoutLogStorage;
    this.workoutStorage = workoutStorage;
    this.exerciseLogBL = exerciseLogBL;
    this.context = context;
  }

  /**
   * Each call rebuilds the summary from storage; nothing is cached between calls.
   */
  private WorkoutLogDetails loadDetails(Long id)
  {
    WorkoutLog workoutLog = this.workoutLogStorage.getWorkoutLog(id.longValue());
    if (workoutLog == null)
    {
      // A missing log is logged and reported as null rather than thrown, so callers must check the
      // result.
      Log.e("detailsProvider", String.format("workout log not found for id %d!", new Object[] { id }));
      return null;
    }
    InternalWorkoutLogDetails details = new InternalWorkoutLogDetails();
    details.setName(workoutLog.getName());
    // A null description becomes an empty string, while a null or empty comment is replaced below
    // with placeholder text.
    details.setDescription(workoutLog.getDescription() != null ? workoutLog.getDescription() : "");
    String comment = workoutLog.getComment();
    if ((comment == null) || (comment.isEmpty())) {
      comment = "No comment added";
    }
    details.setComment(comment);
    // The stored color value is turned into a color through Color.colorForIndex.
    details.setColor(Color.colorForIndex(workoutLog.getColor()));

    Date start = workoutLog.getStart();
    if (start != null)
    {
      // getDateInstance and getTimeInstance use the default locale's formats, so these strings
      // change with the device locale.
      details.setStartDate(SimpleDateFormat.getDateInstance().format(start));
      details.setStartTime(SimpleDateFormat.getTimeInstance().format(start));
    }
    else
    {
      details.setStartDate("Not set");
      details.setStartTime("Not set");
    }

    Date end = workoutLog.getEnd();
    if (end != null)
    {
      details.setEndDate(SimpleDateFormat.getDateInstance().format(end));
      details.setEndTime(SimpleDateFormat.getTimeInstance().format(end));
    }
    else
    {
      details.setEndDate("Not set");
      details.setEndTime("Not set");
    }

    if ((start != null) && (end != null))
    {
      // Milliseconds are truncated to whole minutes before splitting: a session of 95 minutes 30
      // seconds gives 95, then 1 hour and 35 minutes.
      long differenceInMinutes = (end.getTime() - start.getTime()) / 60000L;
      long hours = differenceInMinutes / 60L;
      long minutes = differenceInMinutes - 60L * hours;
      String duration = String.format("%d hours %d minutes", new Object[] { Long.valueOf(hours), Long.valueOf(minutes) });
      details.setDuration(duration);
    }
    else
    {
      // Both dates are needed; if either is missing the duration is this placeholder.
      details.setDuration("End and start not set");
    }

    // The lookup uses the same id as the log; when no workout is found the workout name stays
    // null.
    Workout workout = this.workoutStorage.findWorkout(id);
    if (workout != null) {
      details.setWorkoutName(workout.getName());
    }
    details.setCompleted(workoutLog.isFinished());

    // The preferred units are read once per call, before the loop, and govern every conversion
    // below.
    long defaultUnitWeightId = Utils.weightUnitId(this.context);
    long defaultUnitDistanceId = Utils.distanceUnitId(this.context, true);
    try
    {
      // If this throws ObjectNotFoundException, the catch only prints the trace, so every count
      // and total keeps its default of zero while names, dates and duration are still returned.
      List<ExerciseLogExt> exerciseLogs = this.exerciseLogBL.getExerciseLogs(id.longValue(), true);
      // Exercise count is the number of exercise logs, including any that have no sets.
      int exerciseCount = exerciseLogs.size();
      int setCount = 0;
      int repCount = 0;
      float totalWeight = 0.0F;
      float totalTime = 0.0F;
      float totalDistance = 0.0F;

      // sums up all sets, converting weight and distance into the user's preferred units
      for (ExerciseLogExt log : exerciseLogs)
      {
        // Set count adds each log's set list size, so the inner loop visits exactly setCount sets
        // in all.
        setCount += log.getExerciseSetLogs().size();
        for (ExerciseSetLog set : log.getExerciseSetLogs())
        {
          repCount += set.getRepetitions();
          // Weight adds weight × repetitions in the preferred unit. Units other than kilogram and
          // pound add nothing: 20 lb × 10 reps in kilograms is 20 × 0.453592 × 10 = 90.72.
          if (defaultUnitWeightId == UnitWeight.UnitWeightId.KILOGRAM.getValue())
          {
            if (set.getUnitWeightId() == UnitWeight.UnitWeightId.KILOGRAM.getValue()) {
              totalWeight += set.getWeight() * set.getRepetitions();
            } else if (set.getUnitWeightId() == UnitWeight.UnitWeightId.POUND.getValue()) {
              totalWeight += (float)(set.getWeight() * 0.453592D) * set.getRepetitions();
            }
          }
          else if (defaultUnitWeightId == UnitWeight.UnitWeightId.POUND.getValue())
          {
            if (set.getUnitWeightId() == UnitWeight.UnitWeightId.KILOGRAM.getValue()) {
              // Kilograms go to pounds by 2.20462: a 10 kg set of 5 reps adds 10 × 2.20462 × 5 =
              // 110.231.
              totalWeight += (float)(set.getWeight() * 2.20462D) * set.getRepetitions();
            } else if (set.getUnitWeightId() == UnitWeight.UnitWeightId.POUND.getValue()) {
              totalWeight += set.getWeight() * set.getRepetitions();
            }
          }

          // Time is summed in hours: a set whose getTime() is 1800 adds 0.5.
          totalTime = totalTime + set.getTime() / 3600.0F;

          // Distance is added once per set, not multiplied by repetitions. Units outside the four
          // listed, or a preferred unit other than kilometer or mile, add nothing; 500 m in
          // kilometers adds 0.5.
          if (defaultUnitDistanceId == UnitDistance.UnitDistanceId.KILOMETER.getValue())
          {
            if (set.getUnitDistanceId() == UnitDistance.UnitDistanceId.METER.getValue()) {
              totalDistance += set.getDistance() / 1000.0F;
            } else if (set.getUnitDistanceId() == UnitDistance.UnitDistanceId.KILOMETER.getValue()) {
              totalDistance += set.getDistance();
            } else if (set.getUnitDistanceId() == UnitDistance.UnitDistanceId.FEET.getValue()) {
              totalDistance += (float)(set.getDistance() * 0.3048D / 1000.0D);
            } else if (set.getUnitDistanceId() == UnitDistance.UnitDistanceId.MILES.getValue()) {
              // A mile is taken as 5280 feet of 0.3048 m each: 1 mile adds 5280 × 0.3048 / 1000 =
              // 1.609344 km.
              totalDistance += (float)(set.getDistance() * 5280.0F * 0.3048D / 1000.0D);
            }
          }
          else if (defaultUnitDistanceId == UnitDistance.UnitDistanceId.MILES.getValue())
          {
            if (set.getUnitDistanceId() == UnitDistance.UnitDistanceId.METER.getValue()) {
              // Meters go to feet by 3.28084, then to miles by 5280: 1000 m adds 3280.84 / 5280 ≈
              // 0.6214.
              totalDistance += (float)(set.getDistance() * 3.28084D / 5280.0D);
            } else if (set.getUnitDistanceId() == UnitDistance.UnitDistanceId.KILOMETER.getValue()) {
              totalDistance += (float)(set.getDistance() * 1000.0F * 3.28084D / 5280.0D);
            } else if (set.getUnitDistanceId() == UnitDistance.UnitDistanceId.FEET.getValue()) {
              totalDistance += set.getDistance() / 5280.0F;
            } else if (set.getUnitDistanceId() == UnitDistance.UnitDistanceId.MILES.getValue()) {
              totalDistance += set.getDistance();
            }
          }
        }
      }
      details.setExerciseCount(exerciseCount);
      details.setSetCount(setCount);
      details.setRepCount(repCount);
      details.setTotalWeight(totalWeight);
      details.setTotalDistance(totalDistance);
      details.setTotalTime(totalTime);
    }
    catch (ObjectNotFoundException e) {
      e.printStackTrace();
    }

    return details;
  }

  /**
   * Mutable holder written only by loadDetails; int, float and boolean fields default to zero or
   * false and strings to null until set.
   */
  private class InternalWorkoutLogDetails
    implements WorkoutLogDetails
  {
    private String name;
    private String description;
    private String comment;
    private String workoutName;
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;
    private String duration;
    private int exerciseCount;
    private int setCount;
    private int repCount;
    private boolean completed;
    private float totalWeight;
    private float totalTime;
    private float totalDistance;
    private int color;

    private InternalWorkoutLogDetails()
    {
    }

    @Override
    public String getWorkoutName()
    {
      // Returns the log's own name set through setName, not the workoutName field, which
      // getRoutine returns instead.
      return this.name;
    }

    public void setName(String name) {
      this.name = name;
    }

    @Override
    public String getWorkoutDescription() {
      return this.description;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    @Override
    public String getStartDate() {
      return this.startDate;
    }

    public void setStartDate(String startDate) {
      this.startDate = startDate;
    }

    @Override
    public String getStartTime() {
      return this.startTime;
    }

    public void setStartTime(String startTime) {
      this.startTime = startTime;
    }

    @Override
    public String getEndDate() {
      return this.endDate;
    }

    public void setEndDate(String endDate) {
      this.endDate = endDate;
    }

    @Override
    public String getEndTime() {
      return this.endTime;
    }

    public void setEndTime(String endTime) {
      this.endTime = endTime;
    }

    @Override
    public String getDuration() {
      return this.duration;
    }

    public void setDuration(String duration) {
      this.duration = duration;
    }

    @Override
    public String getComment() {
      return this.comment;
    }

    public void setComment(String comment) {
      this.comment = comment;
    }

    @Override
    public int getWorkoutColor() {
      return this.color;
    }

    public void setColor(int color) {
      this.color = color;
    }

    @Override
    public String getRoutine() {
      // Holds the name found through workoutStorage, or null when no workout was found.
      return this.workoutName;
    }

    public void setWorkoutName(String workoutName) {
      this.workoutName = workoutName;
    }

    public void setCompleted(boolean completed) {
      this.completed = completed;
    }

    @Override
    public int getNrOfExercises() {
      return this.exerciseCount;
    }

    public void setExerciseCount(int exerciseCount) {
      this.exerciseCount = exerciseCount;
    }

    @Override
    public int getNrOfSets() {
      return this.setCount;
    }

    public void setSetCount(int setCount) {
      this.setCount = setCount;
    }

    @Override
    public int getTotalReps() {
      return this.repCount;
    }

    public void setRepCount(int repCount) {
      this.repCount = repCount;
    }

    @Override
    public float getTotalWeight() {
      return this.totalWeight;
    }

    public void setTotalWeight(float totalWeight) {
      this.totalWeight = totalWeight;
    }

    @Override
    public float getTotalTime() {
      return this.totalTime;
    }

    public void setTotalTime(float totalTime) {
      this.totalTime = totalTime;
    }

    @Override
    public float getTotalDistance() {
      return this.totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
      this.totalDistance = totalDistance;
    }
  }
}
