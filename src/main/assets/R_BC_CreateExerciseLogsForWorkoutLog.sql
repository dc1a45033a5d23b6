-- One exercise log per item of the workout that the new workout log is linked to.
-- The only placeholder is replaced by the workout log id before the statement runs.
INSERT INTO BC_ExerciseLog (FK_WorkoutLog_ID, FK_ExerciseInputType_ID, Start, End, Name, Description, Category, SequenceNumber, FK_WorkoutItem_ID)
SELECT wlw.FK_WorkoutLog_ID, e.FK_ExerciseInputType_ID, NULL, NULL, e.Name, e.Description,
(SELECT c.Name FROM BC_Category c INNER JOIN BC_Exercise_Category ec ON ec.FK_Category_ID = c._id WHERE ec.FK_Exercise_ID = e._id ORDER BY c.Name ASC LIMIT 1),
wi.SequenceNumber, wi._id
FROM BC_WorkoutLog_Workout wlw
INNER JOIN BC_WorkoutItem wi ON wi.FK_Workout_ID = wlw.FK_Workout_ID
INNER JOIN BC_Exercise e ON e._id = wi.FK_Exercise_ID
WHERE wlw.FK_WorkoutLog_ID = ?
ORDER BY wi.SequenceNumber ASC, wi._id ASC
