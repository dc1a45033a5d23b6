-- Categories of one exercise (? = exercise id), by name.
SELECT c._id, c.Created, c.Name, c.Description
FROM BC_Category c
INNER JOIN BC_Exercise_Category ec ON ec.FK_Category_ID = c._id
WHERE ec.FK_Exercise_ID = ?
ORDER BY c.Name ASC
