-- Items of one workout (? = workout id) in their order.
SELECT wi._id, wi.Created, wi.SequenceNumber, wi.FK_Workout_ID, wi.FK_Exercise_ID
FROM BC_WorkoutItem wi
WHERE wi.FK_Workout_ID = ?
ORDER BY wi.SequenceNumber ASC, wi._id ASC
