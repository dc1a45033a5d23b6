-- Logs linked to no workout, newest first.
SELECT wl._id, wl.Name, wl.Description, wl.Color, wl.Start, wl.End, wl.Comment, wl.Planned
FROM BC_WorkoutLog wl
WHERE NOT EXISTS (SELECT 1 FROM BC_WorkoutLog_Workout wlw WHERE wlw.FK_WorkoutLog_ID = wl._id)
ORDER BY wl.Start DESC, wl._id DESC
