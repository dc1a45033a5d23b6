-- Logs of one exercise (? = exercise id), oldest first.
SELECT el._id, el.FK_ExerciseInputType_ID, el.Name, el.Description, el.FK_WorkoutLog_ID, el.Start, el.End, el.Category, el.SequenceNumber, el.FK_WorkoutItem_ID
FROM BC_ExerciseLog el
INNER JOIN BC_ExerciseLog_Exercise ele ON ele.FK_ExerciseLog_ID = el._id
WHERE ele.FK_Exercise_ID = ?
ORDER BY el.Start ASC, el._id ASC
