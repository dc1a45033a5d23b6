/*
 * Declares the root entry points: one accessor for UIComponent, whose methods inject activities
 * and fragments, one for ServiceComponent, which injects the wear service, and one for each
 * feature component imported from the other packages. A caller reaches a screen's dependencies by
 * first obtaining the matching component here.
 */
package com.altelio.beefcake.dagger;

import com.altelio.beefcake.calendar.CalendarFragmentComponent;
import com.altelio.beefcake.categoryList.CategoryListComponent;
import com.altelio.beefcake.exercise.ExerciseDetailsComponent;
import com.altelio.beefcake.exerciseList.ExerciseListComponent;
import com.altelio.beefcake.main.MainComponent;
import com.altelio.beefcake.timer.TimerFragmentComponent;
import com.altelio.beefcake.workout.WorkoutDetailsComponent;
import com.altelio.beefcake.workoutList.WorkoutListComponent;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsComponent;
import com.altelio.beefcake.workoutLogFinishDialog.FinishWorkoutLogDialogComponent;
import com.altelio.beefcake.workoutStartDialog.StartWorkoutFromRoutineDialogComponent;

/**
 * Root component handing out the app's sub-components.
 */
public interface AppComponent {

    UIComponent getUiComponent();

    /**
     * The feature components below are declared in their own packages, and a new one becomes
     * reachable from the root only once an accessor is added here.
     */
    CalendarFragmentComponent getCalendarFragmentComponent();
    CategoryListComponent getCategoryListComponent();
    ExerciseDetailsComponent getExerciseDetailsComponent();
    ExerciseListComponent getExerciseListComponent();
    FinishWorkoutLogDialogComponent getFinishWorkoutLogDialogComponent();
    MainComponent getMainComponent();
    ServiceComponent getServiceComponent();
    StartWorkoutFromRoutineDialogComponent getStartWorkoutFromRoutineDialogComponent();
    TimerFragmentComponent getTimerFragmentComponent();
    WorkoutDetailsComponent getWorkoutDetailsComponent();
    WorkoutListComponent getWorkoutListComponent();
    WorkoutLogDetailsComponent getWorkoutLogDetailsComponent();
}
