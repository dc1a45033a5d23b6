-- Exercises linked to one category (? = category id), by name.
SELECT e._id, e.FK_ExerciseInputType_ID, e.Created, e.Name, e.Description, e.Archived, e.PicturePath, e.NrOfTargetSets
FROM BC_Exercise e
INNER JOIN BC_Exercise_Category ec ON ec.FK_Exercise_ID = e._id
WHERE ec.FK_Category_ID = ?
ORDER BY e.Name ASC
