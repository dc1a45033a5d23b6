package com.altelio.beefcake.exportImport;

import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IColorProvider;
import com.altelio.beefcake.interfaces.ICsvHandler;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;

/**
 * CSV handler bound as ICsvHandler. It holds the database and the category, exercise and workout
 * business logic that CSV data is read from and written to.
 */
public class CsvHandler implements ICsvHandler {

    private DBAdapter dbAdapter;
    private ICategoryBL categoryBL;
    private IExerciseBL exerciseBL;
    private IWorkoutBL workoutBL;
    private IColorProvider colorProvider;

    public CsvHandler(DBAdapter dbAdapter, ICategoryBL categoryBL, IExerciseBL exerciseBL,
                      IWorkoutBL workoutBL, IColorProvider colorProvider) {
        this.dbAdapter = dbAdapter;
        this.categoryBL = categoryBL;
        this.exerciseBL = exerciseBL;
        this.workoutBL = workoutBL;
        this.colorProvider = colorProvider;
    }
}
