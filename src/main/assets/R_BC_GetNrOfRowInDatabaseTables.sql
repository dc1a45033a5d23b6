-- One row with the number of rows of each of the 15 tables.
SELECT
(SELECT COUNT(*) FROM BC_Category) AS BC_Category,
(SELECT COUNT(*) FROM BC_Exercise) AS BC_Exercise,
(SELECT COUNT(*) FROM BC_Exercise_Category) AS BC_Exercise_Category,
(SELECT COUNT(*) FROM BC_ExerciseInputType) AS BC_ExerciseInputType,
(SELECT COUNT(*) FROM BC_ExerciseLog) AS BC_ExerciseLog,
(SELECT COUNT(*) FROM BC_ExerciseLog_Exercise) AS BC_ExerciseLog_Exercise,
(SELECT COUNT(*) FROM BC_ExerciseSetLog) AS BC_ExerciseSetLog,
(SELECT COUNT(*) FROM BC_Group) AS BC_Group,
(SELECT COUNT(*) FROM BC_Exercise_Group) AS BC_Exercise_Group,
(SELECT COUNT(*) FROM BC_UnitDistance) AS BC_UnitDistance,
(SELECT COUNT(*) FROM BC_UnitWeight) AS BC_UnitWeight,
(SELECT COUNT(*) FROM BC_Workout) AS BC_Workout,
(SELECT COUNT(*) FROM BC_WorkoutItem) AS BC_WorkoutItem,
(SELECT COUNT(*) FROM BC_WorkoutLog) AS BC_WorkoutLog,
(SELECT COUNT(*) FROM BC_WorkoutLog_Workout) AS BC_WorkoutLog_Workout
