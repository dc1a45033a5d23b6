-- Exercises linked to no category, by name.
SELECT e._id, e.FK_ExerciseInputType_ID, e.Created, e.Name, e.Description, e.Archived, e.PicturePath, e.NrOfTargetSets
FROM BC_Exercise e
WHERE NOT EXISTS (SELECT 1 FROM BC_Exercise_Category ec WHERE ec.FK_Exercise_ID = e._id)
ORDER BY e.Name ASC
