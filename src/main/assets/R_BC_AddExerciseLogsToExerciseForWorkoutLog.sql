-- Links the exercise logs made from workout items to their exercises.
-- The only placeholder is replaced by the workout log id before the statement runs.
INSERT INTO BC_ExerciseLog_Exercise (FK_ExerciseLog_ID, FK_Exercise_ID)
SELECT el._id, wi.FK_Exercise_ID
FROM BC_ExerciseLog el
INNER JOIN BC_WorkoutItem wi ON wi._id = el.FK_WorkoutItem_ID
WHERE el.FK_WorkoutLog_ID = ?
AND NOT EXISTS (SELECT 1 FROM BC_ExerciseLog_Exercise ele WHERE ele.FK_ExerciseLog_ID = el._id)
