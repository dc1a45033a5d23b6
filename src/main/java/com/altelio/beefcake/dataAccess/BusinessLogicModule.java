/*
 * Binds each business-logic interface to its concrete class: every static method takes the
 * implementation and returns that same object typed as the interface. The matching factories
 * obtain the concrete instance from a provider and pass it in, so how and how often an
 * implementation is built is decided by that provider, not here. The class holds no state.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.exportImport.CsvHandler;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.ICsvHandler;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseInputTypeBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IExerciseSetLogBL;
import com.altelio.beefcake.interfaces.IMiscBL;
import com.altelio.beefcake.interfaces.IUnitDistanceBL;
import com.altelio.beefcake.interfaces.IUnitWeightBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutItemBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;

/**
 * Nothing needs an instance to call these methods; the factories call them statically.
 */
public class BusinessLogicModule {
    //region Dependency injection

    public static ICategoryBL provideCategoryBL(CategoryBL categoryBL) {
        // Identity mapping: the argument comes back unchanged, so a null argument yields null and
        // the calling factory turns that into a NullPointerException.
        return categoryBL;
    }

    public static IExerciseBL provideExerciseBL(ExerciseBL exerciseBL) {
        return exerciseBL;
    }

    public static IExerciseInputTypeBL provideExerciseInputTypeBL(ExerciseInputTypeBL exerciseInputTypeBL) {
        return exerciseInputTypeBL;
    }

    public static IExerciseLogBL provideExerciseLogBL(ExerciseLogBL exerciseLogBL) {
        return exerciseLogBL;
    }

    public static IExerciseSetLogBL provideExerciseSetLogBL(ExerciseSetLogBL exerciseSetLogBL) {
        return exerciseSetLogBL;
    }

    public static IMiscBL provideMiscBL(MiscBL miscBL) {
        return miscBL;
    }

    public static IUnitDistanceBL provideUnitDistanceBL(UnitDistanceBL unitDistanceBL) {
        return unitDistanceBL;
    }

    public static IUnitWeightBL provideUnitWeightBL(UnitWeightBL unitWeightBL) {
        return unitWeightBL;
    }

    /**
     * CsvHandler is the only implementation bound here that comes from another package,
     * exportImport.
     */
    public static ICsvHandler provideCsvHandler(CsvHandler csvHandler) {
        return csvHandler;
    }

    public static IWorkoutBL provideWorkoutBL(WorkoutBL workoutBL) {
        return workoutBL;
    }

    public static IWorkoutItemBL provideWorkoutItemBL(WorkoutItemBL workoutItemBL) {
        return workoutItemBL;
    }

    public static IWorkoutLogBL provideWorkoutLogBL(WorkoutLogBL workoutLogBL) {
        return workoutLogBL;
    }

    //endregion Dependency injection
}
