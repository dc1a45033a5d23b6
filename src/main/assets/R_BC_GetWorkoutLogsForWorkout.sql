-- Logs of one workout (first ? = workout id), newest first, at most the second ? rows.
SELECT wl._id, wl.Name, wl.Description, wl.Color, wl.Start, wl.End, wl.Comment, wl.Planned
FROM BC_WorkoutLog wl
INNER JOIN BC_WorkoutLog_Workout wlw ON wlw.FK_WorkoutLog_ID = wl._id
WHERE wlw.FK_Workout_ID = ?
ORDER BY wl.Start DESC, wl._id DESC
LIMIT CAST(? AS INTEGER)
