-- The latest finished log of one exercise (first ? = exercise id) other than the current log
-- (second ? = its id) that started before it (third ? = its start).
SELECT el._id, el.FK_ExerciseInputType_ID, el.Name, el.Description, el.FK_WorkoutLog_ID, el.Start, el.End, el.Category, el.SequenceNumber, el.FK_WorkoutItem_ID
FROM BC_ExerciseLog el
INNER JOIN BC_ExerciseLog_Exercise ele ON ele.FK_ExerciseLog_ID = el._id
WHERE ele.FK_Exercise_ID = ? AND el._id <> ? AND el.End IS NOT NULL AND el.Start < ?
ORDER BY el.Start DESC, el._id DESC
LIMIT 1
