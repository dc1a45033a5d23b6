-- The workout a workout log is linked to (? = workout log id).
SELECT w._id, w.Created, w.Name, w.Description, w.Color, w.Archived
FROM BC_Workout w
INNER JOIN BC_WorkoutLog_Workout wlw ON wlw.FK_Workout_ID = w._id
WHERE wlw.FK_WorkoutLog_ID = ?
LIMIT 1
