-- Workouts that are not archived, by name.
SELECT w._id, w.Created, w.Name, w.Description, w.Color, w.Archived
FROM BC_Workout w
WHERE w.Archived = 0
ORDER BY w.Name ASC
