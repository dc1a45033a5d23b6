-- Workout items that use one exercise (? = exercise id).
SELECT wi._id, wi.Created, wi.SequenceNumber, wi.FK_Workout_ID, wi.FK_Exercise_ID
FROM BC_WorkoutItem wi
WHERE wi.FK_Exercise_ID = ?
ORDER BY wi.FK_Workout_ID ASC, wi.SequenceNumber ASC
