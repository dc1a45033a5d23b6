-- Rows every new database starts with. Input type ids are bit flags:
-- 1 weight, 2 repetitions, 4 distance, 8 time.

INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (1, 'Weight');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (2, 'Repetitions');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (3, 'Weight & Repetitions');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (4, 'Distance');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (5, 'Weight & Distance');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (6, 'Repetitions & Distance');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (7, 'Weight & Repetitions & Distance');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (8, 'Time');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (9, 'Weight & Time');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (10, 'Repetitions & Time');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (11, 'Weight & Repetitions & Time');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (12, 'Distance & Time');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (13, 'Weight & Distance & Time');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (14, 'Repetitions & Distance & Time');
INSERT INTO BC_ExerciseInputType (_id, Name) VALUES (15, 'Weight & Repetitions & Distance & Time');

INSERT INTO BC_UnitWeight (_id, Name, Abbreviation) VALUES (10, 'Kilograms', 'kg');
INSERT INTO BC_UnitWeight (_id, Name, Abbreviation) VALUES (20, 'Pounds', 'lbs');

INSERT INTO BC_UnitDistance (_id, Name, Abbreviation) VALUES (10, 'Meters', 'm');
INSERT INTO BC_UnitDistance (_id, Name, Abbreviation) VALUES (20, 'Kilometers', 'km');
INSERT INTO BC_UnitDistance (_id, Name, Abbreviation) VALUES (30, 'Feet', 'ft');
INSERT INTO BC_UnitDistance (_id, Name, Abbreviation) VALUES (40, 'Miles', 'mi');
