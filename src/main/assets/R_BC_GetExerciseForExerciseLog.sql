-- The exercise an exercise log is linked to (? = exercise log id).
SELECT e._id, e.FK_ExerciseInputType_ID, e.Created, e.Name, e.Description, e.Archived, e.PicturePath, e.NrOfTargetSets
FROM BC_Exercise e
INNER JOIN BC_ExerciseLog_Exercise ele ON ele.FK_Exercise_ID = e._id
WHERE ele.FK_ExerciseLog_ID = ?
LIMIT 1
