-- The latest finished log of one workout (? = workout id).
SELECT wl._id, wl.Name, wl.Description, wl.Color, wl.Start, wl.End, wl.Comment, wl.Planned
FROM BC_WorkoutLog wl
INNER JOIN BC_WorkoutLog_Workout wlw ON wlw.FK_WorkoutLog_ID = wl._id
WHERE wlw.FK_Workout_ID = ? AND wl.Start IS NOT NULL AND wl.End IS NOT NULL AND wl.Planned = 0
ORDER BY wl.Start DESC, wl._id DESC
LIMIT 1
