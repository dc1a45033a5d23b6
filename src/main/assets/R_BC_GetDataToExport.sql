-- Every logged set with its workout log and exercise log, for the CSV export.
SELECT wl.Start AS WorkoutStart, wl.End AS WorkoutEnd, wl.Name AS Workout, wl.Comment AS WorkoutComment,
el.Name AS Exercise, el.Category AS Category, ei.Name AS InputType,
esl.Finished AS SetFinished, esl.Weight AS Weight, uw.Abbreviation AS WeightUnit, esl.Repetitions AS Repetitions,
esl.Time AS TimeSeconds, esl.Distance AS Distance, ud.Abbreviation AS DistanceUnit
FROM BC_ExerciseSetLog esl
INNER JOIN BC_ExerciseLog el ON el._id = esl.FK_ExerciseLog_ID
INNER JOIN BC_WorkoutLog wl ON wl._id = el.FK_WorkoutLog_ID
LEFT JOIN BC_ExerciseInputType ei ON ei._id = el.FK_ExerciseInputType_ID
LEFT JOIN BC_UnitWeight uw ON uw._id = esl.FK_UnitWeight_ID
LEFT JOIN BC_UnitDistance ud ON ud._id = esl.FK_UnitDistance_ID
ORDER BY wl.Start ASC, wl._id ASC, el.SequenceNumber ASC, el._id ASC, esl._id ASC
