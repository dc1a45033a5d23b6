-- All workouts, archived ones included, by name.
SELECT w._id, w.Created, w.Name, w.Description, w.Color, w.Archived
FROM BC_Workout w
ORDER BY w.Name ASC
