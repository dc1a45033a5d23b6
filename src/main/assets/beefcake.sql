-- Schema of a new database (version 13). Read by DBAdapter.onCreate through
-- FileHelper.readStatements: lines are joined with one space and split on ';',
-- so each statement ends with ';' and no literal holds one.
-- Created holds epoch milliseconds and Start, End and Finished hold "yyyy-MM-dd HH:mm:ss" text.

CREATE TABLE [BC_ExerciseInputType] (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Name nvarchar(50) NOT NULL COLLATE NOCASE);

CREATE TABLE [BC_UnitWeight] (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Name nvarchar(50) NOT NULL COLLATE NOCASE, Abbreviation nvarchar(10) NOT NULL COLLATE NOCASE);

CREATE TABLE [BC_UnitDistance] (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Name nvarchar(50) NOT NULL COLLATE NOCASE, Abbreviation nvarchar(10) NOT NULL COLLATE NOCASE);

CREATE TABLE [BC_Category] (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Created integer NOT NULL DEFAULT (strftime('%s','now') * 1000), Name nvarchar(50) NOT NULL COLLATE NOCASE, Description nvarchar(500) COLLATE NOCASE);

CREATE TABLE [BC_Exercise] (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, FK_ExerciseInputType_ID integer NOT NULL, Created integer NOT NULL DEFAULT (strftime('%s','now') * 1000), Name nvarchar(50) NOT NULL COLLATE NOCASE, Description nvarchar(500) COLLATE NOCASE, Archived bit NOT NULL DEFAULT 0, PicturePath nvarchar(200) COLLATE NOCASE, NrOfTargetSets integer NOT NULL DEFAULT 0, FOREIGN KEY (FK_ExerciseInputType_ID) REFERENCES [BC_ExerciseInputType] (_id));

CREATE TABLE [BC_Exercise_Category] (FK_Exercise_ID integer NOT NULL, FK_Category_ID integer NOT NULL, FOREIGN KEY (FK_Exercise_ID) REFERENCES [BC_Exercise] (_id), FOREIGN KEY (FK_Category_ID) REFERENCES [BC_Category] (_id));

CREATE TABLE [BC_Group] (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Created integer NOT NULL DEFAULT (strftime('%s','now') * 1000), Name nvarchar(50) NOT NULL COLLATE NOCASE, Description nvarchar(500) COLLATE NOCASE);

CREATE TABLE [BC_Exercise_Group] (FK_Exercise_ID integer NOT NULL, FK_Group_ID integer NOT NULL, FOREIGN KEY (FK_Exercise_ID) REFERENCES [BC_Exercise] (_id), FOREIGN KEY (FK_Group_ID) REFERENCES [BC_Group] (_id));

CREATE TABLE [BC_Workout] (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Created integer NOT NULL DEFAULT (strftime('%s','now') * 1000), Name nvarchar(50) NOT NULL COLLATE NOCASE, Description nvarchar(500) COLLATE NOCASE, Color integer NOT NULL DEFAULT 1, Archived bit NOT NULL DEFAULT 0);

CREATE TABLE [BC_WorkoutItem] (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Created integer NOT NULL DEFAULT (strftime('%s','now') * 1000), SequenceNumber integer NOT NULL DEFAULT 0, FK_Workout_ID integer NOT NULL, FK_Exercise_ID integer NOT NULL, FOREIGN KEY (FK_Workout_ID) REFERENCES [BC_Workout] (_id), FOREIGN KEY (FK_Exercise_ID) REFERENCES [BC_Exercise] (_id));

CREATE TABLE [BC_WorkoutLog] (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, Name nvarchar(50) NOT NULL COLLATE NOCASE, Description nvarchar(500) COLLATE NOCASE, Color integer NOT NULL DEFAULT 1, Start datetime, End datetime, Comment nvarchar(500), Planned bit NOT NULL DEFAULT 0);

CREATE TABLE [BC_WorkoutLog_Workout] (FK_WorkoutLog_ID integer NOT NULL, FK_Workout_ID integer NOT NULL, FOREIGN KEY (FK_Workout_ID) REFERENCES [BC_Workout] (_id), FOREIGN KEY (FK_WorkoutLog_ID) REFERENCES [BC_WorkoutLog] (_id));

CREATE TABLE [BC_ExerciseLog] (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, FK_WorkoutLog_ID integer NOT NULL, FK_ExerciseInputType_ID integer NOT NULL, Start datetime, End datetime, Name nvarchar(50) NOT NULL COLLATE NOCASE, Description nvarchar(500) COLLATE NOCASE, Category nvarchar(50) COLLATE NOCASE, IsMultiSet bit NOT NULL DEFAULT 1, SequenceNumber integer NOT NULL DEFAULT 0, FK_WorkoutItem_ID integer, FOREIGN KEY (FK_ExerciseInputType_ID) REFERENCES [BC_ExerciseInputType] (_id), FOREIGN KEY (FK_WorkoutLog_ID) REFERENCES [BC_WorkoutLog] (_id), FOREIGN KEY (FK_WorkoutItem_ID) REFERENCES [BC_WorkoutItem] (_id));

CREATE TABLE [BC_ExerciseLog_Exercise] (FK_ExerciseLog_ID integer NOT NULL, FK_Exercise_ID integer NOT NULL, FOREIGN KEY (FK_ExerciseLog_ID) REFERENCES [BC_ExerciseLog] (_id), FOREIGN KEY (FK_Exercise_ID) REFERENCES [BC_Exercise] (_id));

CREATE TABLE [BC_ExerciseSetLog] (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL, FK_ExerciseLog_ID integer NOT NULL, FK_ExerciseInputType_ID integer, FK_UnitWeight_ID integer, FK_UnitDistance_ID integer, Finished datetime, Weight real NOT NULL DEFAULT 0, Repetitions integer NOT NULL DEFAULT 0, Time integer NOT NULL DEFAULT 0, Distance real NOT NULL DEFAULT 0, FOREIGN KEY (FK_ExerciseLog_ID) REFERENCES [BC_ExerciseLog] (_id));
