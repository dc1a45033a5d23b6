/*
 * Lists the members-injection methods for the app's activities and fragments: a screen passes
 * itself in and the component fills that object's injected members in place. Nothing is returned,
 * so the caller keeps using its own instance. Each method names one concrete class, so a new
 * screen needs its own method here, and an object's injected members stay unset until its method
 * has run.
 */
package com.altelio.beefcake.dagger;

import com.altelio.beefcake.activity.AboutActivity;
import com.altelio.beefcake.activity.DebugDatabaseActivity;
import com.altelio.beefcake.activity.FeedbackActivity;
import com.altelio.beefcake.billing.InAppPurchaseActivity;
import com.altelio.beefcake.calendar.WorkoutLogCalendarActivity;
import com.altelio.beefcake.category.CategoryDetailsActivity;
import com.altelio.beefcake.categoryCreateEdit.CategoryCreateEditActivity;
import com.altelio.beefcake.exerciseCreateEdit.ExerciseCreateEditActivity;
import com.altelio.beefcake.exerciseLog.ExerciseLogActivity;
import com.altelio.beefcake.exerciseLog.ExerciseLogInputFragment;
import com.altelio.beefcake.exerciseLog.ExerciseSetDistanceInputFragment;
import com.altelio.beefcake.exerciseLog.ExerciseSetRepsInputFragment;
import com.altelio.beefcake.exerciseLog.ExerciseSetTimeInputFragment;
import com.altelio.beefcake.exerciseLog.ExerciseSetWeightInputFragment;
import com.altelio.beefcake.exerciseLogCreateEdit.ExerciseLogCreateEditActivity;
import com.altelio.beefcake.exerciseLogList.ExerciseLogListActivity;
import com.altelio.beefcake.exerciseLogList.ExerciseLogListFragment;
import com.altelio.beefcake.exportImport.ExportImportActivity;
import com.altelio.beefcake.exportImport.ExportImportCsvActivity;
import com.altelio.beefcake.exportImport.ExportToSdcardActivity;
import com.altelio.beefcake.main.MainActivity;
import com.altelio.beefcake.settings.SettingsActivity;
import com.altelio.beefcake.statistics.StatisticsExerciseActivity;
import com.altelio.beefcake.statistics.StatisticsExerciseFragment;
import com.altelio.beefcake.statistics.StatisticsWorkoutActivity;
import com.altelio.beefcake.statistics.StatisticsWorkoutFragment;
import com.altelio.beefcake.workoutAddExercise.WorkoutAddExerciseActivity;
import com.altelio.beefcake.workoutAddExercise.WorkoutLogAddExerciseActivity;
import com.altelio.beefcake.workoutCreateEdit.WorkoutCreateEditActivity;
import com.altelio.beefcake.workoutLogComment.WorkoutLogCommentActivity;
import com.altelio.beefcake.workoutLogCreateEdit.WorkoutLogCreateEditActivity;
import com.altelio.beefcake.workoutLogList.WorkoutLogListActivity;
import com.altelio.beefcake.workoutLogList.WorkoutLogListFragment;
import com.altelio.beefcake.workoutLogSortRemoveExercise.WorkoutLogSortRemoveExerciseActivity;
import com.altelio.beefcake.workoutSortRemoveExercise.WorkoutSortRemoveExerciseActivity;
import com.altelio.beefcake.workoutStartDialog.CopyWorkoutLogDialogFragment;
import com.altelio.beefcake.workoutStartDialog.StartWorkoutDialogFragment;

/**
 * A component injecting the app's activities and fragments.
 */
public interface UIComponent {
    /**
     * Each activity calls the method naming its own class, since injection follows the declared
     * parameter type and a subclass passed here would receive only that type's members.
     */
    void injectAboutActivity(AboutActivity aboutActivity);
    void injectDebugDatabaseActivity(DebugDatabaseActivity debugDatabaseActivity);
    void injectFeedbackActivity(FeedbackActivity feedbackActivity);
    void injectInAppPurchaseActivity(InAppPurchaseActivity inAppPurchaseActivity);
    /**
     * The calendar activity is injected here, separately from the CalendarFragmentComponent that
     * AppComponent exposes.
     */
    void injectWorkoutLogCalendarActivity(WorkoutLogCalendarActivity workoutLogCalendarActivity);
    void injectCategoryDetailsActivity(CategoryDetailsActivity categoryDetailsActivity);
    void injectCategoryCreateEditActivity(CategoryCreateEditActivity categoryCreateEditActivity);
    void injectExerciseCreateEditActivity(ExerciseCreateEditActivity exerciseCreateEditActivity);
    void injectExerciseLogActivity(ExerciseLogActivity exerciseLogActivity);
    /**
     * ExerciseLogActivity and ExerciseLogInputFragment get separate methods: injecting the
     * activity does not reach the fragment objects, so each fragment must call its own method.
     */
    void injectExerciseLogInputFragment(ExerciseLogInputFragment exerciseLogInputFragment);
    /**
     * The four set input fragments for distance, reps, time and weight are distinct classes, so
     * each needs its own method even though they share a package.
     */
    void injectExerciseSetDistanceInputFragment(ExerciseSetDistanceInputFragment exerciseSetDistanceInputFragment);
    void injectExerciseSetRepsInputFragment(ExerciseSetRepsInputFragment exerciseSetRepsInputFragment);
    void injectExerciseSetTimeInputFragment(ExerciseSetTimeInputFragment exerciseSetTimeInputFragment);
    void injectExerciseSetWeightInputFragment(ExerciseSetWeightInputFragment exerciseSetWeightInputFragment);
    void injectExerciseLogCreateEditActivity(ExerciseLogCreateEditActivity exerciseLogCreateEditActivity);
    /**
     * The exercise log list, statistics and workout log list screens also come as activity and
     * fragment pairs, and each half has to be injected on its own.
     */
    void injectExerciseLogListActivity(ExerciseLogListActivity exerciseLogListActivity);
    void injectExerciseLogListFragment(ExerciseLogListFragment exerciseLogListFragment);
    /**
     * The three export and import activities share a package but are separate classes, so each
     * calls its own method.
     */
    void injectExportImportActivity(ExportImportActivity exportImportActivity);
    void injectExportImportCsvActivity(ExportImportCsvActivity exportImportCsvActivity);
    void injectExportToSdcardActivity(ExportToSdcardActivity exportToSdcardActivity);
    /**
     * MainActivity is injected here; AppComponent's MainComponent is a separate entry point and is
     * not reached through this method.
     */
    void injectMainActivity(MainActivity mainActivity);
    void injectSettingsActivity(SettingsActivity settingsActivity);
    void injectStatisticsExerciseActivity(StatisticsExerciseActivity statisticsExerciseActivity);
    void injectStatisticsExerciseFragment(StatisticsExerciseFragment statisticsExerciseFragment);
    void injectStatisticsWorkoutActivity(StatisticsWorkoutActivity statisticsWorkoutActivity);
    void injectStatisticsWorkoutFragment(StatisticsWorkoutFragment statisticsWorkoutFragment);
    /**
     * Workout and workout log each have their own add exercise activity, and likewise their own
     * sort and remove activity further down, each with a distinct method.
     */
    void injectWorkoutAddExerciseActivity(WorkoutAddExerciseActivity workoutAddExerciseActivity);
    void injectWorkoutLogAddExerciseActivity(WorkoutLogAddExerciseActivity workoutLogAddExerciseActivity);
    void injectWorkoutCreateEditActivity(WorkoutCreateEditActivity workoutCreateEditActivity);
    void injectWorkoutLogCommentActivity(WorkoutLogCommentActivity workoutLogCommentActivity);
    void injectWorkoutLogCreateEditActivity(WorkoutLogCreateEditActivity workoutLogCreateEditActivity);
    void injectWorkoutLogListActivity(WorkoutLogListActivity workoutLogListActivity);
    void injectWorkoutLogListFragment(WorkoutLogListFragment workoutLogListFragment);
    void injectWorkoutLogSortRemoveExerciseActivity(WorkoutLogSortRemoveExerciseActivity workoutLogSortRemoveExerciseActivity);
    void injectWorkoutSortRemoveExerciseActivity(WorkoutSortRemoveExerciseActivity workoutSortRemoveExerciseActivity);
    /**
     * The copy and start dialog fragments are injected here, while
     * StartWorkoutFromRoutineDialogComponent from the same package is exposed separately by
     * AppComponent.
     */
    void injectCopyWorkoutLogDialogFragment(CopyWorkoutLogDialogFragment copyWorkoutLogDialogFragment);
    void injectStartWorkoutDialogFragment(StartWorkoutDialogFragment startWorkoutDialogFragment);
}
