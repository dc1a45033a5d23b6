-- Totals over all sets finished since a date (? = date): weight lifted (weight times
-- repetitions, or the weight alone for sets without repetitions), repetitions, distance in
-- kilometres and time in hours.
SELECT
IFNULL(SUM(CASE WHEN esl.Repetitions > 0 THEN esl.Weight * esl.Repetitions ELSE esl.Weight END), 0) AS Weight,
IFNULL(SUM(esl.Repetitions), 0) AS Repetitions,
IFNULL(SUM(CASE esl.FK_UnitDistance_ID WHEN 20 THEN esl.Distance WHEN 30 THEN esl.Distance * 0.0003048 WHEN 40 THEN esl.Distance * 1.609344 ELSE esl.Distance / 1000.0 END), 0) AS Distance,
IFNULL(SUM(esl.Time), 0) / 3600.0 AS Time
FROM BC_ExerciseSetLog esl
INNER JOIN BC_ExerciseLog el ON el._id = esl.FK_ExerciseLog_ID
WHERE esl.Finished >= ?
