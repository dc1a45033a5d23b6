-- One row per set of the finished workout logs started on a day from the first ? to the second ?,
-- grouped by workout log and then by exercise log, oldest first.
SELECT IFNULL(w._id, 0) AS Workout_Id, IFNULL(w.Name, wl.Name) AS Workout_Name,
wl._id AS WorkoutLog_Id, wl.Name AS WorkoutLog_Name, wl.Color AS WorkoutLog_Color, wl.Start AS WorkoutLog_Start, wl.End AS WorkoutLog_End,
IFNULL(ele.FK_Exercise_ID, 0) AS Exercise_Id, IFNULL(e.Name, el.Name) AS Exercise_Name,
el._id AS ExerciseLog_Id, el.Name AS ExerciseLog_Name, el.Category AS ExerciseLog_Category, el.FK_ExerciseInputType_ID AS ExerciseLog_ExerciseInputTypeId, el.Start AS ExerciseLog_Start, el.End AS ExerciseLog_End,
esl._id AS ExerciseSetLog_Id, esl.Weight AS ExerciseSetLog_Weight, esl.Repetitions AS ExerciseSetLog_Repetitions, esl.Time AS ExerciseSetLog_Time, esl.Distance AS ExerciseSetLog_Distance,
esl.FK_UnitWeight_ID AS ExerciseSetLog_WeightUnitId, esl.FK_UnitDistance_ID AS ExerciseSetLog_DistanceUnitId, esl.Finished AS ExerciseSetLog_Finished
FROM BC_ExerciseSetLog esl
INNER JOIN BC_ExerciseLog el ON el._id = esl.FK_ExerciseLog_ID
INNER JOIN BC_WorkoutLog wl ON wl._id = el.FK_WorkoutLog_ID
LEFT JOIN BC_WorkoutLog_Workout wlw ON wlw.FK_WorkoutLog_ID = wl._id
LEFT JOIN BC_Workout w ON w._id = wlw.FK_Workout_ID
LEFT JOIN BC_ExerciseLog_Exercise ele ON ele.FK_ExerciseLog_ID = el._id
LEFT JOIN BC_Exercise e ON e._id = ele.FK_Exercise_ID
WHERE wl.Start IS NOT NULL AND wl.End IS NOT NULL AND wl.Planned = 0
AND date(wl.Start) BETWEEN date(?) AND date(?)
ORDER BY wl.Start ASC, wl._id ASC, el.SequenceNumber ASC, el._id ASC, esl._id ASC
