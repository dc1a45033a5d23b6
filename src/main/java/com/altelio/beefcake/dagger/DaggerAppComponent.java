/*
 * Assembles the app's object graph from chains of javax.inject Providers. The constructor runs in
 * dependency order. It creates providers for the shared database adapter, then the per-table
 * storages, then the business-logic objects built on them, then the timer pieces and CSV handling.
 * Each storage and business-logic class is paired with a module method that exposes it under its
 * interface type. Builder supplies the modules and defaults all of them except the Android module.
 * Each get...Component call returns a fresh inner component that reuses these outer providers,
 * adds its own loader chains and members injectors, and then fills the fields of activities,
 * fragments or the wear service. Instances shared across all of them come only from the
 * ScopedProvider-wrapped fields: the database adapter, the calendar dirty cache, both timers and
 * the timer proxy.
 */
package com.altelio.beefcake.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;
import android.util.SparseArray;

import com.altelio.beefcake.activity.AboutActivity;
import com.altelio.beefcake.activity.DebugDatabaseActivity;
import com.altelio.beefcake.activity.DebugDatabaseActivity_MembersInjector;
import com.altelio.beefcake.activity.FeedbackActivity;
import com.altelio.beefcake.billing.BillingHelper;
import com.altelio.beefcake.billing.BillingModule;
import com.altelio.beefcake.billing.BillingModule_ProvideBillingModuleFactory;
import com.altelio.beefcake.billing.InAppPurchaseActivity;
import com.altelio.beefcake.billing.InAppPurchaseActivity_MembersInjector;
import com.altelio.beefcake.calendar.CacheModule;
import com.altelio.beefcake.calendar.CacheModule_ProvideCalendarDirtyCacheFactory;
import com.altelio.beefcake.calendar.CalendarDirtyCache_Factory;
import com.altelio.beefcake.calendar.CalendarFragmentComponent;
import com.altelio.beefcake.calendar.CalendarModule;
import com.altelio.beefcake.calendar.CalendarModule_ProvideCalendarDayItemProviderFactory;
import com.altelio.beefcake.calendar.CalendarModule_ProvideCalendarDayListItemLoaderFactory;
import com.altelio.beefcake.calendar.CalendarMonth;
import com.altelio.beefcake.calendar.CalendarPoleDataProvider;
import com.altelio.beefcake.calendar.CalendarPoleDataProvider_Factory;
import com.altelio.beefcake.calendar.ICalendarDirtyCache;
import com.altelio.beefcake.calendar.PoleData;
import com.altelio.beefcake.calendar.WorkoutLogCalendarActivity;
import com.altelio.beefcake.calendar.WorkoutLogCalendarActivity_MembersInjector;
import com.altelio.beefcake.calendar.WorkoutLogCalendarFragment;
import com.altelio.beefcake.calendar.WorkoutLogCalendarFragment_MembersInjector;
import com.altelio.beefcake.category.CategoryDetailsActivity;
import com.altelio.beefcake.category.CategoryDetailsActivity_MembersInjector;
import com.altelio.beefcake.categoryCreateEdit.CategoryCreateEditActivity;
import com.altelio.beefcake.categoryCreateEdit.CategoryCreateEditActivity_MembersInjector;
import com.altelio.beefcake.categoryList.CategoryItem;
import com.altelio.beefcake.categoryList.CategoryItemProvider;
import com.altelio.beefcake.categoryList.CategoryItemProvider_Factory;
import com.altelio.beefcake.categoryList.CategoryListComponent;
import com.altelio.beefcake.categoryList.CategoryListFragment;
import com.altelio.beefcake.categoryList.CategoryListFragment_MembersInjector;
import com.altelio.beefcake.categoryList.CategoryListModule;
import com.altelio.beefcake.categoryList.CategoryListModule_ProvideCategoryItemLoaderFactory;
import com.altelio.beefcake.categoryList.CategoryListModule_ProvideCategoryItemProviderFactory;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.common.BeefcakeActivity_MembersInjector;
import com.altelio.beefcake.dataAccess.BusinessLogicModule;
import com.altelio.beefcake.dataAccess.BusinessLogicModule_ProvideCategoryBLFactory;
import com.altelio.beefcake.dataAccess.BusinessLogicModule_ProvideCsvExporterFactory;
import com.altelio.beefcake.dataAccess.BusinessLogicModule_ProvideExerciseBLFactory;
import com.altelio.beefcake.dataAccess.BusinessLogicModule_ProvideExerciseInputTypeBLFactory;
import com.altelio.beefcake.dataAccess.BusinessLogicModule_ProvideExerciseLogBLFactory;
import com.altelio.beefcake.dataAccess.BusinessLogicModule_ProvideExerciseSetLogBLFactory;
import com.altelio.beefcake.dataAccess.BusinessLogicModule_ProvideMiscBLFactory;
import com.altelio.beefcake.dataAccess.BusinessLogicModule_ProvideUnitDistanceBLFactory;
import com.altelio.beefcake.dataAccess.BusinessLogicModule_ProvideUnitWeightBLFactory;
import com.altelio.beefcake.dataAccess.BusinessLogicModule_ProvideWorkoutBLFactory;
import com.altelio.beefcake.dataAccess.BusinessLogicModule_ProvideWorkoutItemBLFactory;
import com.altelio.beefcake.dataAccess.BusinessLogicModule_ProvideWorkoutLogBLFactory;
import com.altelio.beefcake.dataAccess.CategoryBL;
import com.altelio.beefcake.dataAccess.CategoryBL_Factory;
import com.altelio.beefcake.dataAccess.ExerciseBL;
import com.altelio.beefcake.dataAccess.ExerciseBL_Factory;
import com.altelio.beefcake.dataAccess.ExerciseInputTypeBL;
import com.altelio.beefcake.dataAccess.ExerciseInputTypeBL_Factory;
import com.altelio.beefcake.dataAccess.ExerciseLogBL;
import com.altelio.beefcake.dataAccess.ExerciseLogBL_Factory;
import com.altelio.beefcake.dataAccess.ExerciseSetLogBL;
import com.altelio.beefcake.dataAccess.ExerciseSetLogBL_Factory;
import com.altelio.beefcake.dataAccess.MiscBL;
import com.altelio.beefcake.dataAccess.MiscBL_Factory;
import com.altelio.beefcake.dataAccess.UnitDistanceBL;
import com.altelio.beefcake.dataAccess.UnitDistanceBL_Factory;
import com.altelio.beefcake.dataAccess.UnitWeightBL;
import com.altelio.beefcake.dataAccess.UnitWeightBL_Factory;
import com.altelio.beefcake.dataAccess.WorkoutBL;
import com.altelio.beefcake.dataAccess.WorkoutBL_Factory;
import com.altelio.beefcake.dataAccess.WorkoutItemBL;
import com.altelio.beefcake.dataAccess.WorkoutItemBL_Factory;
import com.altelio.beefcake.dataAccess.WorkoutLogBL;
import com.altelio.beefcake.dataAccess.WorkoutLogBL_Factory;
import com.altelio.beefcake.database.BeefcakeDatabaseManager;
import com.altelio.beefcake.database.BeefcakeDatabaseManager_Factory;
import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.database.DatabaseManager;
import com.altelio.beefcake.database.DatabaseModule;
import com.altelio.beefcake.database.DatabaseModule_ProvideDBAdapterFactory;
import com.altelio.beefcake.exercise.ExerciseDetails;
import com.altelio.beefcake.exercise.ExerciseDetailsActivity;
import com.altelio.beefcake.exercise.ExerciseDetailsActivity_MembersInjector;
import com.altelio.beefcake.exercise.ExerciseDetailsComponent;
import com.altelio.beefcake.exercise.ExerciseDetailsModule;
import com.altelio.beefcake.exercise.ExerciseDetailsModule_ProvideExerciseDetailsLoaderFactory;
import com.altelio.beefcake.exercise.ExerciseDetailsModule_ProvideExerciseDetailsProviderFactory;
import com.altelio.beefcake.exercise.ExerciseDetailsModule_ProvideRecentItemLoaderFactory;
import com.altelio.beefcake.exercise.ExerciseDetailsModule_ProvideRecentItemProviderFactory;
import com.altelio.beefcake.exercise.ExerciseDetailsProvider;
import com.altelio.beefcake.exercise.ExerciseDetailsProvider_Factory;
import com.altelio.beefcake.exerciseCreateEdit.ExerciseCreateEditActivity;
import com.altelio.beefcake.exerciseCreateEdit.ExerciseCreateEditActivity_MembersInjector;
import com.altelio.beefcake.exerciseList.ExerciseItem;
import com.altelio.beefcake.exerciseList.ExerciseItemProvider;
import com.altelio.beefcake.exerciseList.ExerciseItemProvider_Factory;
import com.altelio.beefcake.exerciseList.ExerciseListComponent;
import com.altelio.beefcake.exerciseList.ExerciseListFragment;
import com.altelio.beefcake.exerciseList.ExerciseListFragment_MembersInjector;
import com.altelio.beefcake.exerciseList.ExerciseListModule;
import com.altelio.beefcake.exerciseList.ExerciseListModule_ProvideExerciseItemLoaderFactory;
import com.altelio.beefcake.exerciseList.ExerciseListModule_ProvideExerciseItemProviderFactory;
import com.altelio.beefcake.exerciseLog.ExerciseLogActivity;
import com.altelio.beefcake.exerciseLog.ExerciseLogActivity_MembersInjector;
import com.altelio.beefcake.exerciseLog.ExerciseLogInputFragment;
import com.altelio.beefcake.exerciseLog.ExerciseLogInputFragment_MembersInjector;
import com.altelio.beefcake.exerciseLog.ExerciseSetDistanceInputFragment;
import com.altelio.beefcake.exerciseLog.ExerciseSetDistanceInputFragment_MembersInjector;
import com.altelio.beefcake.exerciseLog.ExerciseSetRepsInputFragment;
import com.altelio.beefcake.exerciseLog.ExerciseSetTimeInputFragment;
import com.altelio.beefcake.exerciseLog.ExerciseSetWeightInputFragment;
import com.altelio.beefcake.exerciseLog.ExerciseSetWeightInputFragment_MembersInjector;
import com.altelio.beefcake.exerciseLogCreateEdit.ExerciseLogCreateEditActivity;
import com.altelio.beefcake.exerciseLogCreateEdit.ExerciseLogCreateEditActivity_MembersInjector;
import com.altelio.beefcake.exerciseLogList.ExerciseLogListActivity;
import com.altelio.beefcake.exerciseLogList.ExerciseLogListFragment;
import com.altelio.beefcake.exerciseLogList.ExerciseLogListFragment_MembersInjector;
import com.altelio.beefcake.exportImport.CsvHandler;
import com.altelio.beefcake.exportImport.CsvHandler_Factory;
import com.altelio.beefcake.exportImport.ExportImportActivity;
import com.altelio.beefcake.exportImport.ExportImportActivity_MembersInjector;
import com.altelio.beefcake.exportImport.ExportImportCsvActivity;
import com.altelio.beefcake.exportImport.ExportImportCsvActivity_MembersInjector;
import com.altelio.beefcake.exportImport.ExportToSdcardActivity;
import com.altelio.beefcake.exportImport.ExportToSdcardActivity_MembersInjector;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.ICategoryStorage;
import com.altelio.beefcake.interfaces.IColorProvider;
import com.altelio.beefcake.interfaces.ICsvHandler;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseInputTypeBL;
import com.altelio.beefcake.interfaces.IExerciseInputTypeStorage;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IExerciseLogStorage;
import com.altelio.beefcake.interfaces.IExerciseSetLogBL;
import com.altelio.beefcake.interfaces.IExerciseSetLogStorage;
import com.altelio.beefcake.interfaces.IExerciseStorage;
import com.altelio.beefcake.interfaces.ILog;
import com.altelio.beefcake.interfaces.IMiscBL;
import com.altelio.beefcake.interfaces.IMiscStorage;
import com.altelio.beefcake.interfaces.IUnitDistanceBL;
import com.altelio.beefcake.interfaces.IUnitDistanceStorage;
import com.altelio.beefcake.interfaces.IUnitWeightBL;
import com.altelio.beefcake.interfaces.IUnitWeightStorage;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutItemBL;
import com.altelio.beefcake.interfaces.IWorkoutItemStorage;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogStorage;
import com.altelio.beefcake.interfaces.IWorkoutStorage;
import com.altelio.beefcake.main.MainActivity;
import com.altelio.beefcake.main.MainComponent;
import com.altelio.beefcake.main.MainFragment;
import com.altelio.beefcake.main.MainFragment_MembersInjector;
import com.altelio.beefcake.main.MainModule;
import com.altelio.beefcake.main.MainModule_ProvideRecentItemLoaderFactory;
import com.altelio.beefcake.main.MainModule_ProvideRecentItemProviderFactory;
import com.altelio.beefcake.main.MainModule_ProvideStatsLoaderFactory;
import com.altelio.beefcake.main.MainModule_ProvideStatsProviderFactory;
import com.altelio.beefcake.main.RecentItem;
import com.altelio.beefcake.main.RecentItemProvider;
import com.altelio.beefcake.main.RecentItemProvider_Factory;
import com.altelio.beefcake.main.Stats;
import com.altelio.beefcake.main.StatsProvider;
import com.altelio.beefcake.main.StatsProvider_Factory;
import com.altelio.beefcake.settings.SettingsActivity;
import com.altelio.beefcake.statistics.StatisticsExerciseActivity;
import com.altelio.beefcake.statistics.StatisticsExerciseActivity_MembersInjector;
import com.altelio.beefcake.statistics.StatisticsExerciseFragment;
import com.altelio.beefcake.statistics.StatisticsExerciseFragment_MembersInjector;
import com.altelio.beefcake.statistics.StatisticsWorkoutActivity;
import com.altelio.beefcake.statistics.StatisticsWorkoutFragment;
import com.altelio.beefcake.statistics.StatisticsWorkoutFragment_MembersInjector;
import com.altelio.beefcake.stepper.Stepper;
import com.altelio.beefcake.stepper.StepperModule;
import com.altelio.beefcake.stepper.StepperModule_ProvideChangeTimeStepperFactory;
import com.altelio.beefcake.stepper.StepperModule_ProvideExerciseTimerStepperFactory;
import com.altelio.beefcake.storage.CategoryStorage;
import com.altelio.beefcake.storage.CategoryStorage_Factory;
import com.altelio.beefcake.storage.ExerciseInputTypeStorage;
import com.altelio.beefcake.storage.ExerciseInputTypeStorage_Factory;
import com.altelio.beefcake.storage.ExerciseLogStorage;
import com.altelio.beefcake.storage.ExerciseLogStorage_Factory;
import com.altelio.beefcake.storage.ExerciseSetLogStorage;
import com.altelio.beefcake.storage.ExerciseSetLogStorage_Factory;
import com.altelio.beefcake.storage.ExerciseStorage;
import com.altelio.beefcake.storage.ExerciseStorage_Factory;
import com.altelio.beefcake.storage.MiscStorage;
import com.altelio.beefcake.storage.MiscStorage_Factory;
import com.altelio.beefcake.storage.StorageModule;
import com.altelio.beefcake.storage.StorageModule_ProvideCategoryStorageFactory;
import com.altelio.beefcake.storage.StorageModule_ProvideDatabaseManagerFactory;
import com.altelio.beefcake.storage.StorageModule_ProvideExerciseInputTypeStorageFactory;
import com.altelio.beefcake.storage.StorageModule_ProvideExerciseLogStorageFactory;
import com.altelio.beefcake.storage.StorageModule_ProvideExerciseSetLogStorageFactory;
import com.altelio.beefcake.storage.StorageModule_ProvideExerciseStorageFactory;
import com.altelio.beefcake.storage.StorageModule_ProvideMiscStorageFactory;
import com.altelio.beefcake.storage.StorageModule_ProvideUnitDistanceStorageFactory;
import com.altelio.beefcake.storage.StorageModule_ProvideUnitWeightStorageFactory;
import com.altelio.beefcake.storage.StorageModule_ProvideWorkoutItemStorageFactory;
import com.altelio.beefcake.storage.StorageModule_ProvideWorkoutLogStorageFactory;
import com.altelio.beefcake.storage.StorageModule_ProvideWorkoutStorageFactory;
import com.altelio.beefcake.storage.UnitDistanceStorage;
import com.altelio.beefcake.storage.UnitDistanceStorage_Factory;
import com.altelio.beefcake.storage.UnitWeightStorage;
import com.altelio.beefcake.storage.UnitWeightStorage_Factory;
import com.altelio.beefcake.storage.WorkoutItemStorage;
import com.altelio.beefcake.storage.WorkoutItemStorage_Factory;
import com.altelio.beefcake.storage.WorkoutLogStorage;
import com.altelio.beefcake.storage.WorkoutLogStorage_Factory;
import com.altelio.beefcake.storage.WorkoutStorage;
import com.altelio.beefcake.storage.WorkoutStorage_Factory;
import com.altelio.beefcake.timer.CountDownTimer;
import com.altelio.beefcake.timer.CountDownTimer_Factory;
import com.altelio.beefcake.timer.CountUpTimer;
import com.altelio.beefcake.timer.CountUpTimer_Factory;
import com.altelio.beefcake.timer.ExerciseTimer;
import com.altelio.beefcake.timer.ExerciseTimerProxy;
import com.altelio.beefcake.timer.ExerciseTimerProxy_Factory;
import com.altelio.beefcake.timer.SystemTimeStampProvider_Factory;
import com.altelio.beefcake.timer.TimeStampProvider;
import com.altelio.beefcake.timer.TimerFinishedNotifier;
import com.altelio.beefcake.timer.TimerFinishedNotifierImpl;
import com.altelio.beefcake.timer.TimerFinishedNotifierImpl_Factory;
import com.altelio.beefcake.timer.TimerFragment;
import com.altelio.beefcake.timer.TimerFragmentComponent;
import com.altelio.beefcake.timer.TimerFragment_MembersInjector;
import com.altelio.beefcake.timer.TimerModule;
import com.altelio.beefcake.timer.TimerModule_ProvideCountDownTimerFactory;
import com.altelio.beefcake.timer.TimerModule_ProvideCountUpTimerFactory;
import com.altelio.beefcake.timer.TimerModule_ProvideExerciseTimerProxyFactory;
import com.altelio.beefcake.timer.TimerModule_ProvideTimeStampProviderFactory;
import com.altelio.beefcake.timer.TimerModule_ProvideTimerSoundPlayerFactory;
import com.altelio.beefcake.timer.TimerModule_ProvideTimerStorageFactory;
import com.altelio.beefcake.timer.TimerPreferences;
import com.altelio.beefcake.timer.TimerPreferencesImpl;
import com.altelio.beefcake.timer.TimerPreferencesImpl_Factory;
import com.altelio.beefcake.util.AndroidLog_Factory;
import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.AsyncTaskItemLoader_Factory;
import com.altelio.beefcake.util.AsyncTaskItemNoArgumentLoader;
import com.altelio.beefcake.util.AsyncTaskItemNoArgumentLoader_Factory;
import com.altelio.beefcake.util.ColorProvider_Factory;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemNoArgumentLoader;
import com.altelio.beefcake.util.ItemNoArgumentProvider;
import com.altelio.beefcake.util.ItemProvider;
import com.altelio.beefcake.util.MainThreadScheduler;
import com.altelio.beefcake.util.MainThreadScheduler_Factory;
import com.altelio.beefcake.util.ThreadScheduler;
import com.altelio.beefcake.util.UtilModule;
import com.altelio.beefcake.util.UtilModule_ProvideColorProviderFactory;
import com.altelio.beefcake.util.UtilModule_ProvideLogFactory;
import com.altelio.beefcake.util.UtilModule_ProvideThreadSchedulerFactory;
import com.altelio.beefcake.util.WorkoutLogHeadersFactory_Factory;
import com.altelio.beefcake.wear.BeefcakeWearService;
import com.altelio.beefcake.wear.BeefcakeWearService_MembersInjector;
import com.altelio.beefcake.workout.WorkoutDetails;
import com.altelio.beefcake.workout.WorkoutDetailsActivity;
import com.altelio.beefcake.workout.WorkoutDetailsActivity_MembersInjector;
import com.altelio.beefcake.workout.WorkoutDetailsComponent;
import com.altelio.beefcake.workout.WorkoutDetailsModule;
import com.altelio.beefcake.workout.WorkoutDetailsModule_ProvideWorkoutDetailsLoaderFactory;
import com.altelio.beefcake.workout.WorkoutDetailsModule_ProvideWorkoutDetailsProviderFactory;
import com.altelio.beefcake.workout.WorkoutDetailsProvider;
import com.altelio.beefcake.workout.WorkoutDetailsProvider_Factory;
import com.altelio.beefcake.workoutAddExercise.WorkoutAddExerciseActivity;
import com.altelio.beefcake.workoutAddExercise.WorkoutAddExerciseActivity_MembersInjector;
import com.altelio.beefcake.workoutAddExercise.WorkoutAddExerciseBaseActivity;
import com.altelio.beefcake.workoutAddExercise.WorkoutAddExerciseBaseActivity_MembersInjector;
import com.altelio.beefcake.workoutAddExercise.WorkoutLogAddExerciseActivity;
import com.altelio.beefcake.workoutAddExercise.WorkoutLogAddExerciseActivity_MembersInjector;
import com.altelio.beefcake.workoutCreateEdit.WorkoutCreateEditActivity;
import com.altelio.beefcake.workoutCreateEdit.WorkoutCreateEditActivity_MembersInjector;
import com.altelio.beefcake.workoutList.WorkoutItemProvider;
import com.altelio.beefcake.workoutList.WorkoutItemProvider_Factory;
import com.altelio.beefcake.workoutList.WorkoutListComponent;
import com.altelio.beefcake.workoutList.WorkoutListFragment;
import com.altelio.beefcake.workoutList.WorkoutListFragment_MembersInjector;
import com.altelio.beefcake.workoutList.WorkoutListItem;
import com.altelio.beefcake.workoutList.WorkoutListModule;
import com.altelio.beefcake.workoutList.WorkoutListModule_ProvideWorkoutListItemLoaderFactory;
import com.altelio.beefcake.workoutList.WorkoutListModule_ProvideWorkoutListItemProviderFactory;
import com.altelio.beefcake.workoutLog.WorkoutLogDetails;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsActivity_MembersInjector;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsComponent;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsModule;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsModule_ProvideExerciseItemLoaderFactory;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsModule_ProvideExerciseItemProviderFactory;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsModule_ProvideWorkoutLogDetailsLoaderFactory;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsModule_ProvideWorkoutLogDetailsProviderFactory;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsProvider;
import com.altelio.beefcake.workoutLog.WorkoutLogDetailsProvider_Factory;
import com.altelio.beefcake.workoutLogComment.WorkoutLogCommentActivity;
import com.altelio.beefcake.workoutLogComment.WorkoutLogCommentActivity_MembersInjector;
import com.altelio.beefcake.workoutLogCreateEdit.WorkoutLogCreateEditActivity;
import com.altelio.beefcake.workoutLogCreateEdit.WorkoutLogCreateEditActivity_MembersInjector;
import com.altelio.beefcake.workoutLogFinishDialog.FinishDialogInfo;
import com.altelio.beefcake.workoutLogFinishDialog.FinishDialogInfoProvider;
import com.altelio.beefcake.workoutLogFinishDialog.FinishDialogInfoProvider_Factory;
import com.altelio.beefcake.workoutLogFinishDialog.FinishWorkoutLogDialogComponent;
import com.altelio.beefcake.workoutLogFinishDialog.FinishWorkoutLogDialogFragment;
import com.altelio.beefcake.workoutLogFinishDialog.FinishWorkoutLogDialogFragment_MembersInjector;
import com.altelio.beefcake.workoutLogFinishDialog.FinishWorkoutLogDialogModule;
import com.altelio.beefcake.workoutLogFinishDialog.FinishWorkoutLogDialogModule_ProvideFinishDialogInfoItemLoaderFactory;
import com.altelio.beefcake.workoutLogFinishDialog.FinishWorkoutLogDialogModule_ProvideFinishDialogInfoLongItemProviderFactory;
import com.altelio.beefcake.workoutLogFinishDialog.WorkoutLogFinisher;
import com.altelio.beefcake.workoutLogFinishDialog.WorkoutLogFinisher_Factory;
import com.altelio.beefcake.workoutLogList.WorkoutLogListActivity;
import com.altelio.beefcake.workoutLogList.WorkoutLogListFragment;
import com.altelio.beefcake.workoutLogList.WorkoutLogListFragment_MembersInjector;
import com.altelio.beefcake.workoutLogSortRemoveExercise.WorkoutLogSortRemoveExerciseActivity;
import com.altelio.beefcake.workoutLogSortRemoveExercise.WorkoutLogSortRemoveExerciseActivity_MembersInjector;
import com.altelio.beefcake.workoutSortRemoveExercise.WorkoutSortRemoveExerciseActivity;
import com.altelio.beefcake.workoutSortRemoveExercise.WorkoutSortRemoveExerciseActivity_MembersInjector;
import com.altelio.beefcake.workoutStartDialog.CopyWorkoutLogDialogFragment;
import com.altelio.beefcake.workoutStartDialog.CopyWorkoutLogDialogFragment_MembersInjector;
import com.altelio.beefcake.workoutStartDialog.StartWorkoutDialogFragment;
import com.altelio.beefcake.workoutStartDialog.StartWorkoutDialogFragment_MembersInjector;
import com.altelio.beefcake.workoutStartDialog.StartWorkoutFromRoutineDialogComponent;
import com.altelio.beefcake.workoutStartDialog.StartWorkoutFromRoutineDialogFragment;
import com.altelio.beefcake.workoutStartDialog.StartWorkoutFromRoutineDialogFragment_MembersInjector;
import com.altelio.beefcake.workoutStartDialog.StartWorkoutFromRoutineDialogModule;
import com.altelio.beefcake.workoutStartDialog.StartWorkoutFromRoutineDialogModule_ProvideWorkoutListItemLoaderFactory;
import com.altelio.beefcake.workoutStartDialog.StartWorkoutFromRoutineDialogModule_ProvideWorkoutListItemProviderFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.List;

import javax.inject.Provider;

/**
 * An implementation of {@link AppComponent}.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Supplied by AndroidModule and not wrapped in ScopedProvider, so nothing here caches it and
     * each get() asks the module again. The database adapter, database manager, timer notifier,
     * main-thread scheduler and the item providers of the inner components capture it.
     */
    private Provider<Context> context;
    /**
     * Assigned through ScopedProvider in the constructor, so every storage, business-logic object
     * and item provider created from this component works against the same DBAdapter instance,
     * obtained on the first get().
     */
    private Provider<DBAdapter> dbAdapter;
    /**
     * Fields come in pairs. The plain field builds the concrete class from its own factory. The
     * ...Provided field passes that through a StorageModule or BusinessLogicModule method that
     * returns the interface type. Everything downstream is handed the Provided field, except where
     * a concrete provider is passed explicitly.
     */
    private Provider<ExerciseInputTypeStorage> exerciseInputTypeStorage;
    private Provider<IExerciseInputTypeStorage> exerciseInputTypeStorageProvided;
    private Provider<ExerciseInputTypeBL> exerciseInputTypeBL;
    private Provider<IExerciseInputTypeBL> exerciseInputTypeBLProvided;
    private Provider<UnitDistanceStorage> unitDistanceStorage;
    private Provider<IUnitDistanceStorage> unitDistanceStorageProvided;
    private Provider<UnitDistanceBL> unitDistanceBL;
    private Provider<IUnitDistanceBL> unitDistanceBLProvided;
    private Provider<UnitWeightStorage> unitWeightStorage;
    private Provider<IUnitWeightStorage> unitWeightStorageProvided;
    private Provider<UnitWeightBL> unitWeightBL;
    private Provider<IUnitWeightBL> unitWeightBLProvided;
    private Provider<CategoryStorage> categoryStorage;
    private Provider<ICategoryStorage> categoryStorageProvided;
    private Provider<CategoryBL> categoryBL;
    private Provider<ICategoryBL> categoryBLProvided;
    private Provider<ExerciseStorage> exerciseStorage;
    private Provider<IExerciseStorage> exerciseStorageProvided;
    private Provider<ExerciseLogStorage> exerciseLogStorage;
    private Provider<IExerciseLogStorage> exerciseLogStorageProvided;
    private Provider<ExerciseSetLogStorage> exerciseSetLogStorage;
    private Provider<IExerciseSetLogStorage> exerciseSetLogStorageProvided;
    private Provider<WorkoutLogStorage> workoutLogStorage;
    private Provider<IWorkoutLogStorage> workoutLogStorageProvided;
    private Provider<WorkoutStorage> workoutStorage;
    private Provider<IWorkoutStorage> workoutStorageProvided;
    private Provider<ExerciseLogBL> exerciseLogBL;
    private Provider<IExerciseLogBL> exerciseLogBLProvided;
    private Provider<ExerciseBL> exerciseBL;
    private Provider<IExerciseBL> exerciseBLProvided;
    private Provider<ExerciseSetLogBL> exerciseSetLogBL;
    private Provider<IExerciseSetLogBL> exerciseSetLogBLProvided;
    /**
     * Bound through UtilModule around the Android log factory and not scoped. Within this class,
     * WorkoutLogBL is the only object that captures it.
     */
    private Provider<ILog> log;
    /**
     * Scoped. WorkoutLogBL, WorkoutLogCalendarFragment and MainFragment therefore all receive the
     * same cache instance within one DaggerAppComponent, even though the two fragments come from
     * different inner components.
     */
    private Provider<ICalendarDirtyCache> calendarDirtyCache;
    private Provider<WorkoutLogBL> workoutLogBL;
    private Provider<IWorkoutLogBL> workoutLogBLProvided;
    private Provider<WorkoutItemStorage> workoutItemStorage;
    private Provider<IWorkoutItemStorage> workoutItemStorageProvided;
    private Provider<WorkoutBL> workoutBL;
    private Provider<IWorkoutBL> workoutBLProvided;
    private Provider<MiscStorage> miscStorage;
    private Provider<IMiscStorage> miscStorageProvided;
    private Provider<MiscBL> miscBL;
    private Provider<IMiscBL> miscBLProvided;
    private Provider<WorkoutItemBL> workoutItemBL;
    private Provider<IWorkoutItemBL> workoutItemBLProvided;
    /**
     * Unscoped AndroidModule provider. TimerPreferencesImpl and TimerFinishedNotifierImpl both
     * read preferences through it.
     */
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<TimerPreferencesImpl> timerPreferencesImpl;
    private Provider<TimerPreferences> timerPreferences;
    private Provider<BeefcakeDatabaseManager> beefcakeDatabaseManager;
    /**
     * Interface binding of BeefcakeDatabaseManager. It reaches ExportImportActivity,
     * ExportToSdcardActivity and WorkoutLogFinisher, and none of them goes through the shared
     * DBAdapter for it.
     */
    private Provider<DatabaseManager> databaseManager;
    /**
     * Vibrator and AudioManager come straight from AndroidModule and feed only
     * TimerFinishedNotifierImpl.
     */
    private Provider<Vibrator> vibrator;
    private Provider<AudioManager> audioManager;
    private Provider<TimerFinishedNotifierImpl> timerFinishedNotifierImpl;
    private Provider<TimerFinishedNotifier> timerFinishedNotifier;
    private Provider<TimeStampProvider> timeStampProvider;
    private Provider<MainThreadScheduler> mainThreadScheduler;
    /**
     * MainThreadScheduler exposed as ThreadScheduler. Both Stepper bindings are built from this
     * provider, so it has to be assigned before either of them.
     */
    private Provider<ThreadScheduler> threadScheduler;
    /**
     * Not scoped. The count-down timer and the count-up timer each call get() on it when they are
     * created, so each timer obtains its stepper separately from the StepperModule method.
     */
    private Provider<Stepper> exerciseTimerStepper;
    private Provider<CountDownTimer> countDownTimer;
    /**
     * The two ExerciseTimer fields are scoped module bindings of the concrete CountDownTimer and
     * CountUpTimer. The proxy receives these, not the concrete factories, so it always sees the
     * cached pair.
     */
    private Provider<ExerciseTimer> countDownExerciseTimer;
    private Provider<CountUpTimer> countUpTimer;
    private Provider<ExerciseTimer> countUpExerciseTimer;
    private Provider<ExerciseTimerProxy> exerciseTimerProxy;
    /**
     * Scoped proxy handed to ExerciseLogInputFragment, WorkoutLogDetailsActivity and
     * TimerFragment. All three therefore hold the same ExerciseTimer within one
     * DaggerAppComponent.
     */
    private Provider<ExerciseTimer> exerciseTimerProxyScoped;
    /**
     * Second Stepper binding, from a different StepperModule method. TimerFragment is the only
     * receiver.
     */
    private Provider<Stepper> changeTimeStepper;
    private Provider<IColorProvider> colorProvider;
    private Provider<CsvHandler> csvHandler;
    /**
     * CsvHandler exposed as ICsvHandler. ExerciseListFragment is the only consumer in this class.
     */
    private Provider<ICsvHandler> csvExporter;

    /**
     * Obtain a builder to construct this {@link AppComponent}.
     */
    public static Builder builder() {
        // Returns an empty builder. androidModule(...) must be called before build(), or build()
        // throws IllegalStateException.
        return new Builder();
    }

    /**
     * Assigns every provider field in dependency order. Each factory's create captures the
     * Provider objects passed to it at that moment, so a field must be assigned before any later
     * factory receives it; otherwise that factory would capture null. For example, workoutBL needs
     * workoutLogBLProvided. That needs exerciseSetLogBLProvided and exerciseLogBLProvided, which
     * need the storages above them. No storage, business-logic or timer object is created here.
     * Those exist only once get() is called.
     */
    private DaggerAppComponent(Builder builder) {
        // Checked only when assertions are enabled. Without them, a null builder fails with a
        // NullPointerException at the first builder field read on the next line.
        assert builder != null;
        // Context comes first because the database adapter, database manager, timer notifier,
        // main-thread scheduler and inner item providers all capture it.
        this.context = AndroidModule_ProvideContextFactory
                .create(builder.androidModule);
        // ScopedProvider wraps the module factory, so the DBAdapter returned by DatabaseModule on
        // the first get() is reused for the whole graph.
        this.dbAdapter = ScopedProvider
                .create(DatabaseModule_ProvideDBAdapterFactory.create(
                        builder.databaseModule, context));
        // First storage/logic pair. The storage factory takes the shared adapter. StorageModule
        // exposes it as IExerciseInputTypeStorage. ExerciseInputTypeBL is then built on that
        // interface provider, not on the concrete storage provider.
        this.exerciseInputTypeStorage = ExerciseInputTypeStorage_Factory
                .create(dbAdapter);
        this.exerciseInputTypeStorageProvided = StorageModule_ProvideExerciseInputTypeStorageFactory
                .create(builder.storageModule, exerciseInputTypeStorage);
        this.exerciseInputTypeBL = ExerciseInputTypeBL_Factory
                .create(exerciseInputTypeStorageProvided);
        this.exerciseInputTypeBLProvided = BusinessLogicModule_ProvideExerciseInputTypeBLFactory
                .create(builder.businessLogicModule, exerciseInputTypeBL);
        // Unit distance, unit weight and category follow the same four-step pattern: storage,
        // module binding, business logic, module binding. Each business-logic object depends only
        // on its own storage.
        this.unitDistanceStorage = UnitDistanceStorage_Factory.create(dbAdapter);
        this.unitDistanceStorageProvided = StorageModule_ProvideUnitDistanceStorageFactory
                .create(builder.storageModule, unitDistanceStorage);
        this.unitDistanceBL = UnitDistanceBL_Factory.create(unitDistanceStorageProvided);
        this.unitDistanceBLProvided = BusinessLogicModule_ProvideUnitDistanceBLFactory
                .create(builder.businessLogicModule, unitDistanceBL);
        this.unitWeightStorage = UnitWeightStorage_Factory.create(dbAdapter);
        this.unitWeightStorageProvided = StorageModule_ProvideUnitWeightStorageFactory
                .create(builder.storageModule, unitWeightStorage);
        this.unitWeightBL = UnitWeightBL_Factory.create(unitWeightStorageProvided);
        this.unitWeightBLProvided = BusinessLogicModule_ProvideUnitWeightBLFactory
                .create(builder.businessLogicModule, unitWeightBL);
        this.categoryStorage = CategoryStorage_Factory.create(dbAdapter);
        this.categoryStorageProvided = StorageModule_ProvideCategoryStorageFactory
                .create(builder.storageModule, categoryStorage);
        this.categoryBL = CategoryBL_Factory.create(categoryStorageProvided);
        this.categoryBLProvided = BusinessLogicModule_ProvideCategoryBLFactory
                .create(builder.businessLogicModule, categoryBL);
        // These storages have no business-logic pair of their own at this point. They are all
        // assigned before exerciseLogBL, which captures them together with the input-type storage.
        this.exerciseStorage = ExerciseStorage_Factory.create(dbAdapter);
        this.exerciseStorageProvided = StorageModule_ProvideExerciseStorageFactory
                .create(builder.storageModule, exerciseStorage);
        this.exerciseLogStorage = ExerciseLogStorage_Factory.create(dbAdapter);
        this.exerciseLogStorageProvided = StorageModule_ProvideExerciseLogStorageFactory
                .create(builder.storageModule, exerciseLogStorage);
        this.exerciseSetLogStorage = ExerciseSetLogStorage_Factory.create(dbAdapter);
        this.exerciseSetLogStorageProvided = StorageModule_ProvideExerciseSetLogStorageFactory
                .create(builder.storageModule, exerciseSetLogStorage);
        this.workoutLogStorage = WorkoutLogStorage_Factory.create(dbAdapter);
        this.workoutLogStorageProvided = StorageModule_ProvideWorkoutLogStorageFactory
                .create(builder.storageModule, workoutLogStorage);
        this.workoutStorage = WorkoutStorage_Factory.create(dbAdapter);
        this.workoutStorageProvided = StorageModule_ProvideWorkoutStorageFactory
                .create(builder.storageModule, workoutStorage);
        // ExerciseLogBL takes the adapter directly plus six storage interfaces. Its Provided form
        // must exist before exerciseBL, workoutLogBL and workoutBL are assigned, because all three
        // capture it.
        this.exerciseLogBL = ExerciseLogBL_Factory.create(dbAdapter,
                exerciseLogStorageProvided, exerciseSetLogStorageProvided,
                exerciseInputTypeStorageProvided, exerciseStorageProvided,
                workoutLogStorageProvided, workoutStorageProvided);
        this.exerciseLogBLProvided = BusinessLogicModule_ProvideExerciseLogBLFactory
                .create(builder.businessLogicModule, exerciseLogBL);
        // ExerciseBL depends on another business-logic provider as well as storages. That is why
        // it can only be assigned after exerciseLogBLProvided.
        this.exerciseBL = ExerciseBL_Factory.create(dbAdapter, exerciseStorageProvided,
                categoryStorageProvided, exerciseInputTypeStorageProvided,
                exerciseLogStorageProvided, exerciseLogBLProvided);
        this.exerciseBLProvided = BusinessLogicModule_ProvideExerciseBLFactory.create(
                builder.businessLogicModule, exerciseBL);
        // ExerciseSetLogBL takes no adapter, only five storage interfaces, including the
        // unit-weight and unit-distance storages created near the top.
        this.exerciseSetLogBL = ExerciseSetLogBL_Factory.create(
                exerciseSetLogStorageProvided, exerciseInputTypeStorageProvided,
                unitWeightStorageProvided, unitDistanceStorageProvided,
                exerciseLogStorageProvided);
        this.exerciseSetLogBLProvided = BusinessLogicModule_ProvideExerciseSetLogBLFactory
                .create(builder.businessLogicModule, exerciseSetLogBL);
        // Needs to exist before workoutLogBL, which captures it.
        this.log = UtilModule_ProvideLogFactory.create(builder.utilModule,
                AndroidLog_Factory.create());
        // CalendarDirtyCache_Factory.getInstance() supplies the concrete cache factory, and
        // CacheModule adapts it to ICalendarDirtyCache. Wrapping the module binding in
        // ScopedProvider makes the cache a single shared instance.
        this.calendarDirtyCache = ScopedProvider
                .create(CacheModule_ProvideCalendarDirtyCacheFactory.create(
                        builder.cacheModule, CalendarDirtyCache_Factory.getInstance()));
        // The widest business-logic node: the adapter, three storages, two business-logic
        // providers, the log and the shared calendar cache. It must follow
        // exerciseSetLogBLProvided, log and calendarDirtyCache, and it must precede workoutBL.
        this.workoutLogBL = WorkoutLogBL_Factory.create(dbAdapter,
                workoutLogStorageProvided, workoutStorageProvided,
                exerciseLogStorageProvided, exerciseLogBLProvided,
                exerciseSetLogBLProvided, log, calendarDirtyCache);
        this.workoutLogBLProvided = BusinessLogicModule_ProvideWorkoutLogBLFactory
                .create(builder.businessLogicModule, workoutLogBL);
        // Workout-item storage is needed only from here on, by workoutBL and workoutItemBL.
        this.workoutItemStorage = WorkoutItemStorage_Factory.create(dbAdapter);
        this.workoutItemStorageProvided = StorageModule_ProvideWorkoutItemStorageFactory
                .create(builder.storageModule, workoutItemStorage);
        // WorkoutBL sits on exercise-log, workout-log and exercise business logic as well as two
        // storages. All three business-logic providers therefore have to be assigned above this
        // line.
        this.workoutBL = WorkoutBL_Factory.create(dbAdapter, workoutStorageProvided,
                workoutItemStorageProvided, exerciseLogBLProvided,
                workoutLogBLProvided, exerciseBLProvided);
        this.workoutBLProvided = BusinessLogicModule_ProvideWorkoutBLFactory.create(
                builder.businessLogicModule, workoutBL);
        // Misc storage and logic are independent of the rest. miscBLProvided reaches only
        // DebugDatabaseActivity and ExportImportCsvActivity.
        this.miscStorage = MiscStorage_Factory.create(dbAdapter);
        this.miscStorageProvided = StorageModule_ProvideMiscStorageFactory.create(
                builder.storageModule, miscStorage);
        this.miscBL = MiscBL_Factory.create(miscStorageProvided);
        this.miscBLProvided = BusinessLogicModule_ProvideMiscBLFactory.create(
                builder.businessLogicModule, miscBL);
        // WorkoutItemBL uses the adapter and three storages but no other business logic. Its
        // Provided form feeds the workout sort screen, workout details and the finish-dialog info
        // provider. The exercise details component takes the concrete provider instead.
        this.workoutItemBL = WorkoutItemBL_Factory.create(dbAdapter,
                workoutItemStorageProvided, exerciseStorageProvided,
                workoutStorageProvided);
        this.workoutItemBLProvided = BusinessLogicModule_ProvideWorkoutItemBLFactory
                .create(builder.businessLogicModule, workoutItemBL);
        this.sharedPreferences = AndroidModule_ProvideSharedPreferencesFactory
                .create(builder.androidModule);
        // The preferences implementation is built on SharedPreferences. TimerModule then exposes
        // it as TimerPreferences, which the timers, the proxy, ExerciseLogActivity and
        // WorkoutLogDetailsActivity capture.
        this.timerPreferencesImpl = TimerPreferencesImpl_Factory
                .create(sharedPreferences);
        this.timerPreferences = TimerModule_ProvideTimerStorageFactory.create(
                builder.timerModule, timerPreferencesImpl);
        // Built from context alone, not from the shared DBAdapter, and then exposed through
        // StorageModule as DatabaseManager.
        this.beefcakeDatabaseManager = BeefcakeDatabaseManager_Factory.create(context);
        this.databaseManager = StorageModule_ProvideDatabaseManagerFactory.create(
                builder.storageModule, beefcakeDatabaseManager);
        this.vibrator = AndroidModule_ProvideVibratorFactory.create(builder.androidModule);
        this.audioManager = AndroidModule_ProvideAudioManagerFactory
                .create(builder.androidModule);
        // The notifier gathers context, preferences, vibrator and audio manager. TimerModule
        // exposes it as TimerFinishedNotifier for both timers.
        this.timerFinishedNotifierImpl = TimerFinishedNotifierImpl_Factory.create(context,
                sharedPreferences, vibrator, audioManager);
        this.timerFinishedNotifier = TimerModule_ProvideTimerSoundPlayerFactory.create(
                builder.timerModule, timerFinishedNotifierImpl);
        // System time stamps are bound through TimerModule, and both timers capture this one
        // provider.
        this.timeStampProvider = TimerModule_ProvideTimeStampProviderFactory.create(
                builder.timerModule, SystemTimeStampProvider_Factory.create());
        // The main-thread scheduler needs context. It has to precede the ThreadScheduler binding
        // and both steppers below.
        this.mainThreadScheduler = MainThreadScheduler_Factory.create(context);
        this.threadScheduler = UtilModule_ProvideThreadSchedulerFactory.create(
                builder.utilModule, mainThreadScheduler);
        this.exerciseTimerStepper = StepperModule_ProvideExerciseTimerStepperFactory
                .create(builder.stepperModule, threadScheduler);
        // MembersInjectors.noOp() as the first argument means no fields are injected into the
        // timer after construction. The four providers that follow are its only inputs.
        this.countDownTimer = CountDownTimer_Factory.create(MembersInjectors.noOp(), (timerPreferences), timerFinishedNotifier,
                        timeStampProvider, exerciseTimerStepper);
        // The scope is applied to the module binding, not to the concrete factory. The cached
        // object is therefore whatever ExerciseTimer TimerModule returns on the first get().
        this.countDownExerciseTimer = ScopedProvider
                .create(TimerModule_ProvideCountDownTimerFactory.create(builder.timerModule,
                        countDownTimer));
        // Built from exactly the same four providers as the count-down timer, so both timers share
        // preferences, notifier and time source. Each still gets its own stepper.
        this.countUpTimer = CountUpTimer_Factory.create(MembersInjectors.noOp(), (timerPreferences), timerFinishedNotifier,
                        timeStampProvider, exerciseTimerStepper);
        this.countUpExerciseTimer = ScopedProvider
                .create(TimerModule_ProvideCountUpTimerFactory.create(builder.timerModule, countUpTimer));
        // The proxy factory receives both scoped timers and the preferences. Every proxy it
        // creates therefore refers to the same two timer instances.
        this.exerciseTimerProxy = ExerciseTimerProxy_Factory.create((countDownExerciseTimer),
                (countUpExerciseTimer), (timerPreferences));
        // Scoping the proxy binding too means a single proxy object, so every screen that receives
        // it talks to the same timers.
        this.exerciseTimerProxyScoped = ScopedProvider
                .create(TimerModule_ProvideExerciseTimerProxyFactory.create(
                        builder.timerModule, exerciseTimerProxy));
        // Separate StepperModule method from the exercise timer stepper, built on the same
        // ThreadScheduler.
        this.changeTimeStepper = StepperModule_ProvideChangeTimeStepperFactory.create(
                builder.stepperModule, threadScheduler);
        // Bound through UtilModule around the concrete ColorProvider factory. CsvHandler is its
        // only consumer.
        this.colorProvider = UtilModule_ProvideColorProviderFactory.create(
                builder.utilModule, ColorProvider_Factory.create());
        // CsvHandler captures the category, exercise and workout business-logic providers plus the
        // color provider. It therefore comes after all of them, and only its ICsvHandler binding
        // follows.
        this.csvHandler = CsvHandler_Factory.create(dbAdapter, categoryBLProvided,
                exerciseBLProvided, workoutBLProvided, colorProvider);
        this.csvExporter = BusinessLogicModule_ProvideCsvExporterFactory.create(
                builder.businessLogicModule, csvHandler);
    }

    @Override
    public ServiceComponent getServiceComponent() {
        // Each call returns a new ServiceComponentImpl with its own injector. The values it
        // injects still come from this component's providers.
        return new ServiceComponentImpl();
    }

    @Override
    public UIComponent getUiComponent() {
        // Each call builds a new UIComponentImpl, so its BillingModule and all of its members
        // injectors are constructed again for every call.
        return new UIComponentImpl();
    }
    
    @Override
    public WorkoutLogDetailsComponent getWorkoutLogDetailsComponent() {
        // Each call rebuilds the details module, loader chains and finisher provider. Workout-log
        // logic, timer preferences and the scoped timer proxy are taken from this component.
        return new WorkoutLogDetailsComponentImpl();
    }
    
    @Override
    public TimerFragmentComponent getTimerFragmentComponent() {
        // A fresh component per call. Every TimerFragment injected through any of them still
        // receives the one scoped timer proxy.
        return new TimerFragmentComponentImpl();
    }

    @Override
    public CalendarFragmentComponent getCalendarFragmentComponent() {
        // Each call creates its own CalendarModule and loader chain. The dirty cache it injects is
        // always this component's scoped instance.
        return new CalendarFragmentComponentImpl();
    }
    
    @Override
    public FinishWorkoutLogDialogComponent getFinishWorkoutLogDialogComponent() {
        // Each call creates a new BillingModule, separate from the one inside UIComponentImpl.
        return new FinishWorkoutLogDialogComponentImpl();
    }
    
    @Override
    public ExerciseDetailsComponent getExerciseDetailsComponent() {
        // New module and two loader chains per call, built on this component's exercise and
        // exercise-log business logic.
        return new ExerciseDetailsComponentImpl();
    }
    
    @Override
    public WorkoutDetailsComponent getWorkoutDetailsComponent() {
        // Each call builds its own BeefcakeActivity injector as well as the workout details loader
        // chain.
        return new WorkoutDetailsComponentImpl();
    }
    
    @Override
    public CategoryListComponent getCategoryListComponent() {
        // New CategoryListModule and category item chain per call, reading through the shared
        // DBAdapter.
        return new CategoryListComponentImpl();
    }
    
    @Override
    public MainComponent getMainComponent() {
        // Each call builds new MainModule and CalendarModule objects and three loader chains.
        return new MainComponentImpl();
    }

    @Override
    public WorkoutListComponent getWorkoutListComponent() {
        // New WorkoutListModule and workout item chain per call.
        return new WorkoutListComponentImpl();
    }
    
    @Override
    public ExerciseListComponent getExerciseListComponent() {
        // New ExerciseListModule and exercise item chain per call. The injected CSV exporter comes
        // from this component.
        return new ExerciseListComponentImpl();
    }
    
    @Override
    public StartWorkoutFromRoutineDialogComponent getStartWorkoutFromRoutineDialogComponent() {
        // New dialog module and workout item chain per call, built the same way as the workout
        // list component's but through a different module.
        return new StartWorkoutFromRoutineDialogComponentImpl();
    }

    /** A builder for {@link AppComponent} instances. */
    public static final class Builder {
        /**
         * Only androidModule and databaseModule have setters. The other six modules are always
         * created by build().
         */
        private AndroidModule androidModule;
        private DatabaseModule databaseModule;
        private StorageModule storageModule;
        private BusinessLogicModule businessLogicModule;
        private UtilModule utilModule;
        private CacheModule cacheModule;
        private TimerModule timerModule;
        private StepperModule stepperModule;

        /**
         * Set the {@link DatabaseModule}. (optional, default empty module used)
         */
        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = databaseModule;
            return this;
        }

        /**
         * Set the {@link AndroidModule}. (required)
         */
        public Builder androidModule(AndroidModule androidModule) {
            // No null check here. A missing or null Android module is rejected only when build()
            // runs.
            this.androidModule = androidModule;
            return this;
        }

        /** Build the {@link AppComponent}. */
        public AppComponent build() {
            // Setting a DatabaseModule is optional. Passing null to databaseModule has the same
            // effect as never calling it.
            if (this.databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            // Storage, business-logic and util modules have no setter, so these branches always
            // run on a first build().
            if (this.storageModule == null) {
                this.storageModule = new StorageModule();
            }
            if (this.businessLogicModule == null) {
                this.businessLogicModule = new BusinessLogicModule();
            }
            if (this.utilModule == null) {
                this.utilModule = new UtilModule();
            }
            // Checked after the first four defaults are filled in. A failure therefore leaves
            // those modules set on this builder, and calling androidModule(...) and build() again
            // still works.
            if (this.androidModule == null) {
                throw new IllegalStateException("androidModule must be set");
            }
            // Cache, timer and stepper modules are likewise always defaulted, since nothing else
            // assigns them.
            if (this.cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            if (this.timerModule == null) {
                this.timerModule = new TimerModule();
            }
            if (this.stepperModule == null) {
                this.stepperModule = new StepperModule();
            }
            // The constructor reads every module field directly, so each one has to be non-null by
            // this point.
            return new DaggerAppComponent(this);
        }

        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }
    }

    /**
     * Injects BeefcakeWearService with the workout-log, workout and exercise business logic from
     * the outer component. The noOp() base means no superclass fields are set first.
     */
    private final class ServiceComponentImpl implements ServiceComponent {
        private MembersInjector<BeefcakeWearService> beefcakeWearServiceInjector;

        private ServiceComponentImpl() {
            this.beefcakeWearServiceInjector = BeefcakeWearService_MembersInjector
                    .create(MembersInjectors.noOp(),
                            DaggerAppComponent.this.workoutLogBLProvided,
                            DaggerAppComponent.this.workoutBLProvided,
                            DaggerAppComponent.this.exerciseBLProvided);
        }

        @Override
        public void inject(BeefcakeWearService beefcakeWearService) {
            // Calls get() on each of the three outer providers at this moment and sets the results
            // on the given service.
            beefcakeWearServiceInjector.injectMembers(beefcakeWearService);
        }
    }

    /**
     * Holds one members injector per screen type. Activity injectors chain to
     * beefcakeActivityInjector, which runs first and sets the five shared business-logic fields,
     * then they set their own. Fragments, dialogs and a few activities start from noOp() and
     * receive only their own fields.
     */
    private final class UIComponentImpl implements UIComponent {
        /**
         * Created per UIComponentImpl. The billingHelper provider captures this module together
         * with the outer context.
         */
        private final BillingModule billingModule;

        /**
         * Sets input-type, unit-distance, unit-weight, category and exercise business logic on any
         * BeefcakeActivity. Every injector below that is built on it inherits these five fields.
         */
        private MembersInjector<BeefcakeActivity> beefcakeActivityInjector;
        private MembersInjector<CategoryDetailsActivity> categoryDetailsInjector;
        private MembersInjector<CategoryCreateEditActivity> categoryCreateEditInjector;
        private MembersInjector<DebugDatabaseActivity> debugDatabaseInjector;
        /**
         * Not scoped. Each injection that needs a BillingHelper triggers a new get() on the module
         * binding, and nothing in this component caches it.
         */
        private Provider<BillingHelper> billingHelper;
        private MembersInjector<StatisticsWorkoutFragment> statisticsWorkoutFragmentInjector;
        private MembersInjector<WorkoutLogListFragment> workoutLogListFragmentInjector;
        private MembersInjector<StatisticsExerciseFragment> statisticsExerciseFragmentInjector;
        private MembersInjector<ExerciseSetWeightInputFragment> exerciseSetWeightInputInjector;
        private MembersInjector<ExerciseSetDistanceInputFragment> exerciseSetDistanceInputInjector;
        private MembersInjector<ExerciseLogListFragment> exerciseLogListFragmentInjector;
        private MembersInjector<WorkoutLogSortRemoveExerciseActivity> workoutLogSortRemoveExerciseInjector;
        private MembersInjector<WorkoutCreateEditActivity> workoutCreateEditInjector;
        private MembersInjector<WorkoutSortRemoveExerciseActivity> workoutSortRemoveExerciseInjector;
        private MembersInjector<ExportImportCsvActivity> exportImportCsvInjector;
        private MembersInjector<WorkoutLogCreateEditActivity> workoutLogCreateEditInjector;
        private MembersInjector<ExerciseLogActivity> exerciseLogInjector;
        private MembersInjector<WorkoutAddExerciseBaseActivity> workoutAddExerciseBaseInjector;
        private MembersInjector<WorkoutAddExerciseActivity> workoutAddExerciseInjector;
        private MembersInjector<ExerciseCreateEditActivity> exerciseCreateEditInjector;
        private MembersInjector<ExerciseLogCreateEditActivity> exerciseLogCreateEditInjector;
        private MembersInjector<WorkoutLogCommentActivity> workoutLogCommentInjector;
        private MembersInjector<WorkoutLogAddExerciseActivity> workoutLogAddExerciseInjector;
        private MembersInjector<AboutActivity> aboutActivityInjector;
        private MembersInjector<ExportImportActivity> exportImportInjector;
        private MembersInjector<FeedbackActivity> feedbackInjector;
        private MembersInjector<InAppPurchaseActivity> inAppPurchaseInjector;
        private MembersInjector<MainActivity> mainActivityInjector;
        private MembersInjector<SettingsActivity> settingsInjector;
        private MembersInjector<ExerciseLogInputFragment> exerciseLogInputInjector;
        private MembersInjector<ExportToSdcardActivity> exportToSdcardInjector;
        private MembersInjector<StartWorkoutDialogFragment> startWorkoutDialogInjector;
        private MembersInjector<CopyWorkoutLogDialogFragment> copyWorkoutLogDialogInjector;
        private MembersInjector<WorkoutLogListActivity> workoutLogListActivityInjector;
        private MembersInjector<ExerciseLogListActivity> exerciseLogListActivityInjector;
        private MembersInjector<StatisticsWorkoutActivity> statisticsWorkoutActivityInjector;
        private MembersInjector<StatisticsExerciseActivity> statisticsExerciseActivityInjector;
        private MembersInjector<WorkoutLogCalendarActivity> workoutLogCalendarActivityInjector;

        /**
         * Order matters only where one injector or provider is passed to another:
         * beefcakeActivityInjector before the activity injectors, billingHelper before the
         * statistics, export and purchase injectors, and workoutAddExerciseBaseInjector before
         * both add-exercise injectors.
         */
        private UIComponentImpl() {
            this.billingModule = new BillingModule();
            this.beefcakeActivityInjector = BeefcakeActivity_MembersInjector
                    .create(MembersInjectors.noOp(),
                            DaggerAppComponent.this.exerciseInputTypeBLProvided,
                            DaggerAppComponent.this.unitDistanceBLProvided,
                            DaggerAppComponent.this.unitWeightBLProvided,
                            DaggerAppComponent.this.categoryBLProvided,
                            DaggerAppComponent.this.exerciseBLProvided);
            // Category details gets the five base fields first, then category and exercise
            // business logic.
            this.categoryDetailsInjector = CategoryDetailsActivity_MembersInjector.create(
                            beefcakeActivityInjector,
                            DaggerAppComponent.this.categoryBLProvided,
                            DaggerAppComponent.this.exerciseBLProvided);
            this.categoryCreateEditInjector = CategoryCreateEditActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.categoryBLProvided);
            // Starts from noOp(), not the base activity injector. DebugDatabaseActivity therefore
            // gets only the six business-logic fields listed here.
            this.debugDatabaseInjector = DebugDatabaseActivity_MembersInjector.create(
                            MembersInjectors.noOp(),
                            DaggerAppComponent.this.workoutLogBLProvided,
                            DaggerAppComponent.this.exerciseBLProvided,
                            DaggerAppComponent.this.categoryBLProvided,
                            DaggerAppComponent.this.workoutBLProvided,
                            DaggerAppComponent.this.exerciseLogBLProvided,
                            DaggerAppComponent.this.miscBLProvided);
            // Must be assigned before the statistics fragment injectors just below, which capture
            // it.
            this.billingHelper = BillingModule_ProvideBillingModuleFactory.create(
                            billingModule, DaggerAppComponent.this.context);
            this.statisticsWorkoutFragmentInjector = StatisticsWorkoutFragment_MembersInjector
                    .create(MembersInjectors.noOp(),
                            DaggerAppComponent.this.workoutBLProvided,
                            DaggerAppComponent.this.workoutLogBLProvided,
                            billingHelper);
            // WorkoutLogHeadersFactory_Factory.create() is not scoped, so each injection goes
            // through that factory again for the headers factory.
            this.workoutLogListFragmentInjector = WorkoutLogListFragment_MembersInjector
                    .create(MembersInjectors.noOp(),
                            DaggerAppComponent.this.workoutLogBLProvided,
                            DaggerAppComponent.this.workoutBLProvided,
                            WorkoutLogHeadersFactory_Factory.create());
            this.statisticsExerciseFragmentInjector = StatisticsExerciseFragment_MembersInjector
                    .create(MembersInjectors.noOp(),
                            DaggerAppComponent.this.exerciseBLProvided,
                            DaggerAppComponent.this.exerciseLogBLProvided,
                            billingHelper);
            // The weight and distance input fragments each get only the matching unit business
            // logic. The reps and time fragments have no injector field; see their inject methods.
            this.exerciseSetWeightInputInjector = ExerciseSetWeightInputFragment_MembersInjector
                    .create(MembersInjectors.noOp(),
                            DaggerAppComponent.this.unitWeightBLProvided);
            this.exerciseSetDistanceInputInjector = ExerciseSetDistanceInputFragment_MembersInjector
                    .create(MembersInjectors.noOp(),
                            DaggerAppComponent.this.unitDistanceBLProvided);
            this.exerciseLogListFragmentInjector = ExerciseLogListFragment_MembersInjector
                    .create(MembersInjectors.noOp(),
                            DaggerAppComponent.this.exerciseLogBLProvided,
                            DaggerAppComponent.this.workoutLogBLProvided);
            this.workoutLogSortRemoveExerciseInjector = WorkoutLogSortRemoveExerciseActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.exerciseLogBLProvided,
                            DaggerAppComponent.this.workoutLogBLProvided);
            this.workoutCreateEditInjector = WorkoutCreateEditActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.workoutBLProvided,
                            DaggerAppComponent.this.workoutLogBLProvided);
            this.workoutSortRemoveExerciseInjector = WorkoutSortRemoveExerciseActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.workoutItemBLProvided,
                            DaggerAppComponent.this.exerciseBLProvided);
            this.exportImportCsvInjector = ExportImportCsvActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.miscBLProvided);
            this.workoutLogCreateEditInjector = WorkoutLogCreateEditActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.workoutLogBLProvided,
                            DaggerAppComponent.this.workoutBLProvided);
            // ExerciseLogActivity also receives the timer preferences on top of the base fields
            // and three business-logic providers.
            this.exerciseLogInjector = ExerciseLogActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.exerciseBLProvided,
                            DaggerAppComponent.this.exerciseLogBLProvided,
                            DaggerAppComponent.this.workoutLogBLProvided,
                            DaggerAppComponent.this.timerPreferences);
            // Shared base for both add-exercise screens. It chains to the BeefcakeActivity
            // injector and adds exercise and category logic.
            this.workoutAddExerciseBaseInjector = WorkoutAddExerciseBaseActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.exerciseBLProvided,
                            DaggerAppComponent.this.categoryBLProvided);
            // Three levels run in order: the BeefcakeActivity fields, then the base add-exercise
            // fields, then workout business logic.
            this.workoutAddExerciseInjector = WorkoutAddExerciseActivity_MembersInjector
                    .create(workoutAddExerciseBaseInjector,
                            DaggerAppComponent.this.workoutBLProvided);
            this.exerciseCreateEditInjector = ExerciseCreateEditActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.categoryBLProvided,
                            DaggerAppComponent.this.exerciseBLProvided,
                            DaggerAppComponent.this.exerciseInputTypeBLProvided);
            this.exerciseLogCreateEditInjector = ExerciseLogCreateEditActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.exerciseLogBLProvided,
                            DaggerAppComponent.this.exerciseSetLogBLProvided,
                            DaggerAppComponent.this.unitWeightBLProvided,
                            DaggerAppComponent.this.unitDistanceBLProvided,
                            DaggerAppComponent.this.exerciseInputTypeBLProvided);
            this.workoutLogCommentInjector = WorkoutLogCommentActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.workoutLogBLProvided);
            // Same base chain as the workout variant, ending with exercise-log logic instead of
            // workout logic.
            this.workoutLogAddExerciseInjector = WorkoutLogAddExerciseActivity_MembersInjector
                    .create(workoutAddExerciseBaseInjector,
                            DaggerAppComponent.this.exerciseLogBLProvided);
            // delegatingTo accepts an injector of a supertype. This line compiles only because
            // AboutActivity extends BeefcakeActivity, and the five base fields are all it
            // receives.
            this.aboutActivityInjector = MembersInjectors.delegatingTo(beefcakeActivityInjector);
            // Export/import adds the database manager and the billing helper to the base fields.
            this.exportImportInjector = ExportImportActivity_MembersInjector.create(
                            beefcakeActivityInjector,
                            DaggerAppComponent.this.databaseManager,
                            billingHelper);
            this.feedbackInjector = MembersInjectors.delegatingTo(beefcakeActivityInjector);
            this.inAppPurchaseInjector = InAppPurchaseActivity_MembersInjector.create(
                            beefcakeActivityInjector, billingHelper);
            this.mainActivityInjector = MembersInjectors.delegatingTo(beefcakeActivityInjector);
            this.settingsInjector = MembersInjectors.delegatingTo(beefcakeActivityInjector);
            // The timer proxy passed here is the outer scoped instance, the same object
            // TimerFragment and WorkoutLogDetailsActivity receive.
            this.exerciseLogInputInjector = ExerciseLogInputFragment_MembersInjector
                    .create(MembersInjectors.noOp(),
                            DaggerAppComponent.this.exerciseLogBLProvided,
                            DaggerAppComponent.this.workoutLogBLProvided,
                            DaggerAppComponent.this.exerciseTimerProxyScoped);
            // Uses noOp() rather than the base activity injector, so ExportToSdcardActivity gets
            // only the database manager.
            this.exportToSdcardInjector = ExportToSdcardActivity_MembersInjector.create(
                            MembersInjectors.noOp(),
                            DaggerAppComponent.this.databaseManager);
            this.startWorkoutDialogInjector = StartWorkoutDialogFragment_MembersInjector
                    .create(MembersInjectors.noOp(),
                            DaggerAppComponent.this.workoutBLProvided,
                            DaggerAppComponent.this.workoutLogBLProvided);
            // The copy dialog receives workout-log logic and a headers factory, the same pair of
            // sources the workout log list fragment uses.
            this.copyWorkoutLogDialogInjector = CopyWorkoutLogDialogFragment_MembersInjector
                    .create(MembersInjectors.noOp(),
                            DaggerAppComponent.this.workoutLogBLProvided,
                            WorkoutLogHeadersFactory_Factory.create());
            // The workout log list, exercise log list and workout statistics activities add
            // nothing beyond the BeefcakeActivity fields.
            this.workoutLogListActivityInjector = MembersInjectors
                    .delegatingTo(beefcakeActivityInjector);
            this.exerciseLogListActivityInjector = MembersInjectors
                    .delegatingTo(beefcakeActivityInjector);
            this.statisticsWorkoutActivityInjector = MembersInjectors
                    .delegatingTo(beefcakeActivityInjector);
            // Unlike its workout counterpart, the exercise statistics activity also takes the
            // billing helper.
            this.statisticsExerciseActivityInjector = StatisticsExerciseActivity_MembersInjector
                    .create(beefcakeActivityInjector, billingHelper);
            this.workoutLogCalendarActivityInjector = WorkoutLogCalendarActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.workoutLogBLProvided,
                            DaggerAppComponent.this.workoutBLProvided);
        }

        @Override
        public void injectCategoryDetailsActivity(CategoryDetailsActivity activity) {
            // Runs the BeefcakeActivity injection first, then sets category and exercise business
            // logic.
            categoryDetailsInjector.injectMembers(activity);
        }

        @Override
        public void injectCategoryCreateEditActivity(CategoryCreateEditActivity activity) {
            categoryCreateEditInjector.injectMembers(activity);
        }

        @Override
        public void injectDebugDatabaseActivity(DebugDatabaseActivity activity) {
            // Sets the six business-logic fields without any base-activity injection.
            debugDatabaseInjector.injectMembers(activity);
        }
        
        @Override
        public void injectStatisticsWorkoutFragment(StatisticsWorkoutFragment activity) {
            statisticsWorkoutFragmentInjector.injectMembers(activity);
        }
        
        @Override
        public void injectWorkoutLogListFragment(WorkoutLogListFragment activity) {
            workoutLogListFragmentInjector.injectMembers(activity);
        }
        
        @Override
        public void injectStatisticsExerciseFragment(StatisticsExerciseFragment activity) {
            statisticsExerciseFragmentInjector.injectMembers(activity);
        }
        
        @Override
        public void injectExerciseSetWeightInputFragment(ExerciseSetWeightInputFragment activity) {
            exerciseSetWeightInputInjector.injectMembers(activity);
        }
        
        @Override
        public void injectExerciseSetRepsInputFragment(ExerciseSetRepsInputFragment activity) {
            // noOp() leaves every field of the fragment unchanged.
            MembersInjectors.noOp().injectMembers(activity);
        }
        
        @Override
        public void injectExerciseSetDistanceInputFragment(
                ExerciseSetDistanceInputFragment activity) {
            exerciseSetDistanceInputInjector.injectMembers(activity);    
        }
        
        @Override
        public void injectExerciseSetTimeInputFragment(ExerciseSetTimeInputFragment activity) {
            // Like the reps fragment, nothing is set on this fragment.
            MembersInjectors.noOp().injectMembers(activity);
        }
        
        @Override
        public void injectExerciseLogListFragment(ExerciseLogListFragment activity) {
            exerciseLogListFragmentInjector.injectMembers(activity);
        }
        
        @Override
        public void injectWorkoutLogSortRemoveExerciseActivity(
                WorkoutLogSortRemoveExerciseActivity activity) {
            workoutLogSortRemoveExerciseInjector.injectMembers(activity);
        }
        
        @Override
        public void injectWorkoutCreateEditActivity(WorkoutCreateEditActivity activity) {
            workoutCreateEditInjector.injectMembers(activity);
        }
        
        @Override
        public void injectWorkoutSortRemoveExerciseActivity(
                WorkoutSortRemoveExerciseActivity activity) {
            workoutSortRemoveExerciseInjector.injectMembers(activity);
        }
        
        @Override
        public void injectExportImportCsvActivity(ExportImportCsvActivity activity) {
            exportImportCsvInjector.injectMembers(activity);
        }
        
        @Override
        public void injectWorkoutLogCreateEditActivity(WorkoutLogCreateEditActivity activity) {
            workoutLogCreateEditInjector.injectMembers(activity);    
        }
        
        @Override
        public void injectExerciseLogActivity(ExerciseLogActivity activity) {
            exerciseLogInjector.injectMembers(activity);
        }
        
        @Override
        public void injectWorkoutAddExerciseActivity(WorkoutAddExerciseActivity activity) {
            // Applies all three chained levels in order, ending with workout business logic.
            workoutAddExerciseInjector.injectMembers(activity);
        }
        
        @Override
        public void injectExerciseCreateEditActivity(ExerciseCreateEditActivity activity) {
            exerciseCreateEditInjector.injectMembers(activity);
        }
        
        @Override
        public void injectExerciseLogCreateEditActivity(ExerciseLogCreateEditActivity activity) {
            exerciseLogCreateEditInjector.injectMembers(activity);
        }
        
        @Override
        public void injectWorkoutLogCommentActivity(WorkoutLogCommentActivity activity) {
            workoutLogCommentInjector.injectMembers(activity);
        }
        
        @Override
        public void injectWorkoutLogAddExerciseActivity(WorkoutLogAddExerciseActivity activity) {
            workoutLogAddExerciseInjector.injectMembers(activity);
        }
        
        @Override
        public void injectAboutActivity(AboutActivity activity) {
            // Sets only the five BeefcakeActivity fields through the delegating injector.
            aboutActivityInjector.injectMembers(activity);
        }
        
        @Override
        public void injectExportImportActivity(ExportImportActivity activity) {
            exportImportInjector.injectMembers(activity);
        }
        
        @Override
        public void injectFeedbackActivity(FeedbackActivity activity) {
            feedbackInjector.injectMembers(activity);
        }
        
        @Override
        public void injectInAppPurchaseActivity(InAppPurchaseActivity activity) {
            inAppPurchaseInjector.injectMembers(activity);
        }
        
        @Override
        public void injectMainActivity(MainActivity activity) {
            mainActivityInjector.injectMembers(activity);
        }
        
        @Override
        public void injectSettingsActivity(SettingsActivity activity) {
            settingsInjector.injectMembers(activity);
        }
        
        @Override
        public void injectExerciseLogInputFragment(ExerciseLogInputFragment activity) {
            // Each call fetches the scoped proxy, so repeated injections hand out the same timer
            // object.
            exerciseLogInputInjector.injectMembers(activity);
        }
        
        @Override
        public void injectExportToSdcardActivity(ExportToSdcardActivity activity) {
            exportToSdcardInjector.injectMembers(activity);
        }
        
        @Override
        public void injectStartWorkoutDialogFragment(StartWorkoutDialogFragment activity) {
            startWorkoutDialogInjector.injectMembers(activity);
        }
        
        @Override
        public void injectCopyWorkoutLogDialogFragment(CopyWorkoutLogDialogFragment activity) {
            copyWorkoutLogDialogInjector.injectMembers(activity);
        }
        
        @Override
        public void injectWorkoutLogListActivity(WorkoutLogListActivity activity) {
            workoutLogListActivityInjector.injectMembers(activity);
        }
        
        @Override
        public void injectExerciseLogListActivity(ExerciseLogListActivity activity) {
            exerciseLogListActivityInjector.injectMembers(activity);
        }
        
        @Override
        public void injectStatisticsWorkoutActivity(StatisticsWorkoutActivity activity) {
            statisticsWorkoutActivityInjector.injectMembers(activity);
        }
        
        @Override
        public void injectStatisticsExerciseActivity(StatisticsExerciseActivity activity) {
            statisticsExerciseActivityInjector.injectMembers(activity);
        }
        
        @Override
        public void injectWorkoutLogCalendarActivity(WorkoutLogCalendarActivity activity) {
            workoutLogCalendarActivityInjector.injectMembers(activity);
        }
    }

    /**
     * Builds two loader chains typed by a Long argument, one for the log's details and one for its
     * exercise item list, plus a WorkoutLogFinisher. It injects them into
     * WorkoutLogDetailsActivity together with outer business logic, timer preferences and the
     * scoped timer proxy.
     */
    private final class WorkoutLogDetailsComponentImpl implements WorkoutLogDetailsComponent {
        private final WorkoutLogDetailsModule module;
        private Provider<WorkoutLogDetailsProvider> workoutLogDetailsProvider;
        private Provider<ItemProvider<WorkoutLogDetails, Long>> workoutLogDetailsItemProvider;
        private Provider<AsyncTaskItemLoader<Long, WorkoutLogDetails>> asyncWorkoutLogDetailsLoader;
        private Provider<ItemLoader<Long, WorkoutLogDetails>> workoutLogDetailsLoader;
        private Provider<com.altelio.beefcake.workoutLog.ExerciseItemProvider> exerciseItemProvider;
        private Provider<ItemProvider<List<com.altelio.beefcake.workoutLog.ExerciseItem>, Long>> exerciseItemListProvider;
        private Provider<AsyncTaskItemLoader<Long, List<com.altelio.beefcake.workoutLog.ExerciseItem>>> asyncExerciseItemLoader;
        private Provider<ItemLoader<Long, List<com.altelio.beefcake.workoutLog.ExerciseItem>>> exerciseItemLoader;
        private Provider<WorkoutLogFinisher> workoutLogFinisher;
        private MembersInjector<WorkoutLogDetailsActivity> activityInjector;

        private WorkoutLogDetailsComponentImpl() {
            // A new module per component instance. Every module-bound provider below captures this
            // one.
            this.module = new WorkoutLogDetailsModule();
            // The details provider reads workout-log and workout storage interfaces directly,
            // rather than their business logic, plus exercise-log logic and context.
            this.workoutLogDetailsProvider = WorkoutLogDetailsProvider_Factory.create(
                            DaggerAppComponent.this.workoutLogStorageProvided,
                            DaggerAppComponent.this.workoutStorageProvided,
                            DaggerAppComponent.this.exerciseLogBLProvided,
                            DaggerAppComponent.this.context);
            // Each chain has four steps: concrete provider, module binding to ItemProvider,
            // AsyncTaskItemLoader wrapping that ItemProvider, and module binding to ItemLoader.
            // Each step captures the previous provider, so the steps cannot be reordered.
            this.workoutLogDetailsItemProvider = WorkoutLogDetailsModule_ProvideWorkoutLogDetailsProviderFactory
                    .create(module, workoutLogDetailsProvider);
            this.asyncWorkoutLogDetailsLoader = AsyncTaskItemLoader_Factory
                    .create(workoutLogDetailsItemProvider);
            this.workoutLogDetailsLoader = WorkoutLogDetailsModule_ProvideWorkoutLogDetailsLoaderFactory
                    .create(module, asyncWorkoutLogDetailsLoader);
            // Fully qualified because this ExerciseItemProvider belongs to the workoutLog package,
            // not the exerciseList class imported at the top.
            this.exerciseItemProvider = com.altelio.beefcake.workoutLog.ExerciseItemProvider_Factory
                    .create(DaggerAppComponent.this.exerciseLogBLProvided,
                            DaggerAppComponent.this.context);
            this.exerciseItemListProvider = WorkoutLogDetailsModule_ProvideExerciseItemProviderFactory
                    .create(module, exerciseItemProvider);
            this.asyncExerciseItemLoader = AsyncTaskItemLoader_Factory
                    .create(exerciseItemListProvider);
            this.exerciseItemLoader = WorkoutLogDetailsModule_ProvideExerciseItemLoaderFactory
                    .create(module, asyncExerciseItemLoader);
            // The finisher needs the database manager besides context and three business-logic
            // providers. It is not scoped, so each activity injection goes through its factory
            // again.
            this.workoutLogFinisher = WorkoutLogFinisher_Factory.create(
                            DaggerAppComponent.this.context,
                            DaggerAppComponent.this.workoutLogBLProvided,
                            DaggerAppComponent.this.workoutBLProvided,
                            DaggerAppComponent.this.exerciseLogBLProvided,
                            DaggerAppComponent.this.databaseManager);
            // The noOp() base means WorkoutLogDetailsActivity receives only these seven values,
            // not the BeefcakeActivity base fields.
            this.activityInjector = WorkoutLogDetailsActivity_MembersInjector.create(
                            MembersInjectors.noOp(),
                            DaggerAppComponent.this.workoutLogBLProvided,
                            DaggerAppComponent.this.workoutBLProvided,
                            workoutLogDetailsLoader,
                            exerciseItemLoader,
                            DaggerAppComponent.this.timerPreferences,
                            DaggerAppComponent.this.exerciseTimerProxyScoped,
                            workoutLogFinisher);
        }

        @Override
        public void inject(WorkoutLogDetailsActivity activity) {
            activityInjector.injectMembers(activity);
        }
    }
    
    /**
     * Has no module of its own. It injects TimerFragment with the scoped timer proxy and the
     * change-time stepper.
     */
    private final class TimerFragmentComponentImpl implements TimerFragmentComponent {
        private MembersInjector<TimerFragment> fragmentInjector;

        private TimerFragmentComponentImpl() {
            this.fragmentInjector = TimerFragment_MembersInjector.create(MembersInjectors.noOp(),
                    DaggerAppComponent.this.exerciseTimerProxyScoped,
                    DaggerAppComponent.this.changeTimeStepper);
        }

        @Override
        public void inject(TimerFragment fragment) {
            fragmentInjector.injectMembers(fragment);
        }
    }

    /**
     * Loader chain typed by CalendarMonth rather than a Long, yielding a SparseArray of PoleData
     * lists. The fragment also gets workout-log logic and the shared dirty cache.
     */
    private final class CalendarFragmentComponentImpl implements CalendarFragmentComponent {
        private final CalendarModule module;
        private Provider<CalendarPoleDataProvider> calendarPoleDataProvider;
        private Provider<ItemProvider<SparseArray<List<PoleData>>, CalendarMonth>> calendarDayItemProvider;
        private Provider<AsyncTaskItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> asyncCalendarDayLoader;
        private Provider<ItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> calendarDayListLoader;
        private MembersInjector<WorkoutLogCalendarFragment> fragmentInjector;

        private CalendarFragmentComponentImpl() {
            this.module = new CalendarModule();
            // CalendarPoleDataProvider reads through the shared adapter directly, with no storage
            // or business-logic layer in between.
            this.calendarPoleDataProvider = CalendarPoleDataProvider_Factory.create(DaggerAppComponent.this.dbAdapter);
            this.calendarDayItemProvider = CalendarModule_ProvideCalendarDayItemProviderFactory.create(module, calendarPoleDataProvider);
            this.asyncCalendarDayLoader = AsyncTaskItemLoader_Factory.create(calendarDayItemProvider);
            this.calendarDayListLoader = CalendarModule_ProvideCalendarDayListItemLoaderFactory.create(module, asyncCalendarDayLoader);
            // The dirty cache here is the outer scoped instance, the same one WorkoutLogBL and
            // MainFragment hold.
            this.fragmentInjector = WorkoutLogCalendarFragment_MembersInjector.create(MembersInjectors.noOp(), DaggerAppComponent.this.workoutLogBLProvided, DaggerAppComponent.this.calendarDirtyCache, calendarDayListLoader);
        }

        @Override
        public void inject(WorkoutLogCalendarFragment fragment) {
            fragmentInjector.injectMembers(fragment);
        }         
    }

    /**
     * Loader chain for FinishDialogInfo typed by Long. Its provider takes a BillingHelper from
     * this component's own BillingModule.
     */
    private final class FinishWorkoutLogDialogComponentImpl implements FinishWorkoutLogDialogComponent {
        private final FinishWorkoutLogDialogModule module;
        private final BillingModule billingModule;
        private Provider<ItemProvider<FinishDialogInfo, Long>> finishDialogInfoItemProvider;
        private Provider<FinishDialogInfoProvider> finishDialogInfoProvider;
        private Provider<ItemLoader<Long, FinishDialogInfo>> finishDialogInfoLoader;
        private Provider<AsyncTaskItemLoader<Long, FinishDialogInfo>> asyncFinishDialogInfoLoader;
        private MembersInjector<FinishWorkoutLogDialogFragment> fragmentInjector;
        private Provider<BillingHelper> billingHelper;

        private FinishWorkoutLogDialogComponentImpl() {
            this.module = new FinishWorkoutLogDialogModule();
            this.billingModule = new BillingModule();
            // Assigned before finishDialogInfoProvider, which captures it. The assignment order
            // here matters, not the order of the field declarations above.
            this.billingHelper = BillingModule_ProvideBillingModuleFactory.create(billingModule,
                    DaggerAppComponent.this.context);
            this.finishDialogInfoProvider = FinishDialogInfoProvider_Factory.create(
                    DaggerAppComponent.this.context,
                    DaggerAppComponent.this.workoutLogBLProvided,
                    DaggerAppComponent.this.exerciseLogBLProvided,
                    DaggerAppComponent.this.workoutItemBLProvided,
                    billingHelper);
            this.finishDialogInfoItemProvider = FinishWorkoutLogDialogModule_ProvideFinishDialogInfoLongItemProviderFactory
                    .create(module, finishDialogInfoProvider);
            this.asyncFinishDialogInfoLoader = AsyncTaskItemLoader_Factory
                    .create(finishDialogInfoItemProvider);
            this.finishDialogInfoLoader = FinishWorkoutLogDialogModule_ProvideFinishDialogInfoItemLoaderFactory
                    .create(module, asyncFinishDialogInfoLoader);
            // The dialog fragment receives just the loader; everything else reaches it through the
            // info provider.
            this.fragmentInjector = FinishWorkoutLogDialogFragment_MembersInjector.create(
                    MembersInjectors.noOp(), finishDialogInfoLoader);
        }

        @Override
        public void inject(FinishWorkoutLogDialogFragment fragment) {
            fragmentInjector.injectMembers(fragment);
        }
    }

    /**
     * Two Long-typed chains, one for exercise details and one for recent items, both injected into
     * ExerciseDetailsActivity with three business-logic providers.
     */
    private final class ExerciseDetailsComponentImpl implements ExerciseDetailsComponent {
        private final ExerciseDetailsModule module;
        private Provider<ExerciseDetailsProvider> exerciseDetailsProvider;
        private Provider<ItemProvider<ExerciseDetails, Long>> exerciseDetailsItemProvider;
        private Provider<AsyncTaskItemLoader<Long, ExerciseDetails>> asyncExerciseDetailsLoader;
        private Provider<ItemLoader<Long, ExerciseDetails>> exerciseDetailsLoader;
        private Provider<com.altelio.beefcake.exercise.RecentItemProvider> recentItemProvider;
        private Provider<ItemProvider<List<com.altelio.beefcake.exercise.RecentItem>, Long>> recentItemListProvider;
        private Provider<AsyncTaskItemLoader<Long, List<com.altelio.beefcake.exercise.RecentItem>>> asyncRecentItemLoader;
        private Provider<ItemLoader<Long, List<com.altelio.beefcake.exercise.RecentItem>>> recentItemLoader;

        private MembersInjector<ExerciseDetailsActivity> activityInjector;

        private ExerciseDetailsComponentImpl() {
            this.module = new ExerciseDetailsModule();
            this.exerciseDetailsProvider = ExerciseDetailsProvider_Factory.create(
                    DaggerAppComponent.this.exerciseBLProvided,
                    DaggerAppComponent.this.exerciseLogBLProvided,
                    DaggerAppComponent.this.context);
            this.exerciseDetailsItemProvider = ExerciseDetailsModule_ProvideExerciseDetailsProviderFactory
                    .create(module, exerciseDetailsProvider);
            this.asyncExerciseDetailsLoader = AsyncTaskItemLoader_Factory
                    .create(exerciseDetailsItemProvider);
            this.exerciseDetailsLoader = ExerciseDetailsModule_ProvideExerciseDetailsLoaderFactory
                    .create(module, asyncExerciseDetailsLoader);
            // Fully qualified because this RecentItemProvider is the exercise package's, not the
            // main package's class imported at the top.
            this.recentItemProvider = com.altelio.beefcake.exercise.RecentItemProvider_Factory
                    .create(DaggerAppComponent.this.exerciseLogBLProvided,
                            DaggerAppComponent.this.context);
            this.recentItemListProvider = ExerciseDetailsModule_ProvideRecentItemProviderFactory
                    .create(module, recentItemProvider);
            this.asyncRecentItemLoader = AsyncTaskItemLoader_Factory
                    .create(recentItemListProvider);
            this.recentItemLoader = ExerciseDetailsModule_ProvideRecentItemLoaderFactory
                    .create(module, asyncRecentItemLoader);
            // The last three arguments are the outer concrete-class providers exerciseBL,
            // workoutBL and workoutItemBL, not their Provided interface bindings, so
            // BusinessLogicModule methods are not called for them.
            this.activityInjector = ExerciseDetailsActivity_MembersInjector.create(
                    MembersInjectors.noOp(),
                    exerciseDetailsLoader,
                    recentItemLoader,
                    DaggerAppComponent.this.exerciseBL,
                    DaggerAppComponent.this.workoutBL,
                    DaggerAppComponent.this.workoutItemBL);
        }

        @Override
        public void inject(ExerciseDetailsActivity activity) {
            activityInjector.injectMembers(activity);
        }
    }

    /**
     * Builds its own BeefcakeActivity injector from the same five outer providers UIComponentImpl
     * uses, then chains the workout details injector to it.
     */
    private final class WorkoutDetailsComponentImpl implements WorkoutDetailsComponent {
        private final WorkoutDetailsModule module;

        private MembersInjector<BeefcakeActivity> beefcakeActivityInjector;
        private Provider<WorkoutDetailsProvider> workoutDetailsProvider;
        private Provider<ItemProvider<WorkoutDetails, Long>> workoutDetailsItemProvider;
        private Provider<AsyncTaskItemLoader<Long, WorkoutDetails>> asyncWorkoutDetailsLoader;
        private Provider<ItemLoader<Long, WorkoutDetails>> workoutDetailsLoader;
        private MembersInjector<WorkoutDetailsActivity> workoutDetailsActivityInjector;

        private WorkoutDetailsComponentImpl() {
            this.module = new WorkoutDetailsModule();
            // A separate injector object from UIComponentImpl's. It draws on the same outer
            // providers, so the base fields it sets are the same.
            this.beefcakeActivityInjector = BeefcakeActivity_MembersInjector
                    .create(MembersInjectors.noOp(),
                            DaggerAppComponent.this.exerciseInputTypeBLProvided,
                            DaggerAppComponent.this.unitDistanceBLProvided,
                            DaggerAppComponent.this.unitWeightBLProvided,
                            DaggerAppComponent.this.categoryBLProvided,
                            DaggerAppComponent.this.exerciseBLProvided);
            // The details provider uses four business-logic providers and context, and no storage
            // interfaces.
            this.workoutDetailsProvider = WorkoutDetailsProvider_Factory.create(
                    DaggerAppComponent.this.workoutBLProvided,
                    DaggerAppComponent.this.workoutItemBLProvided,
                    DaggerAppComponent.this.workoutLogBLProvided,
                    DaggerAppComponent.this.exerciseBLProvided,
                    DaggerAppComponent.this.context);
            this.workoutDetailsItemProvider = WorkoutDetailsModule_ProvideWorkoutDetailsProviderFactory
                    .create(module, workoutDetailsProvider);
            this.asyncWorkoutDetailsLoader = AsyncTaskItemLoader_Factory
                    .create(workoutDetailsItemProvider);
            this.workoutDetailsLoader = WorkoutDetailsModule_ProvideWorkoutDetailsLoaderFactory
                    .create(module, asyncWorkoutDetailsLoader);
            // Base fields are set first, then exercise, workout and workout-item logic and the
            // details loader.
            this.workoutDetailsActivityInjector = WorkoutDetailsActivity_MembersInjector
                    .create(beefcakeActivityInjector,
                            DaggerAppComponent.this.exerciseBLProvided,
                            DaggerAppComponent.this.workoutBLProvided,
                            DaggerAppComponent.this.workoutItemBLProvided,
                            workoutDetailsLoader);
        }

        @Override
        public void inject(WorkoutDetailsActivity activity) {
            workoutDetailsActivityInjector.injectMembers(activity);
        }
    }

    /**
     * Long-typed loader of CategoryItem lists built from context and the shared adapter, injected
     * into CategoryListFragment together with category business logic.
     */
    private final class CategoryListComponentImpl implements CategoryListComponent {
        private final CategoryListModule module;
        private Provider<CategoryItemProvider> categoryItemProvider;
        private Provider<ItemProvider<List<CategoryItem>, Long>> categoryItemListProvider;
        private Provider<AsyncTaskItemLoader<Long, List<CategoryItem>>> asyncCategoryItemLoader;
        private Provider<ItemLoader<Long, List<CategoryItem>>> categoryItemLoader;
        private MembersInjector<CategoryListFragment> fragmentInjector;

        private CategoryListComponentImpl() {
            this.module = new CategoryListModule();
            this.categoryItemProvider = CategoryItemProvider_Factory.create(
                    DaggerAppComponent.this.context,
                    DaggerAppComponent.this.dbAdapter);
            this.categoryItemListProvider = CategoryListModule_ProvideCategoryItemProviderFactory
                    .create(module, categoryItemProvider);
            this.asyncCategoryItemLoader = AsyncTaskItemLoader_Factory
                    .create(categoryItemListProvider);
            this.categoryItemLoader = CategoryListModule_ProvideCategoryItemLoaderFactory
                    .create(module, asyncCategoryItemLoader);
            this.fragmentInjector = CategoryListFragment_MembersInjector.create(
                    MembersInjectors.noOp(),
                    DaggerAppComponent.this.categoryBLProvided,
                    categoryItemLoader);
        }

        @Override
        public void inject(CategoryListFragment fragment) {
            fragmentInjector.injectMembers(fragment);
        }
    }

    /**
     * Three chains: a no-argument Stats loader, a Long-typed recent-item loader and a
     * CalendarMonth-typed calendar loader. All go into MainFragment with workout and workout-log
     * logic and the shared dirty cache.
     */
    private final class MainComponentImpl implements MainComponent {
        private final MainModule mainModule;
        private final CalendarModule calendarModule;
        private Provider<StatsProvider> statsProvider;
        private Provider<ItemNoArgumentProvider<Stats>> statsItemProvider;
        private Provider<AsyncTaskItemNoArgumentLoader<Stats>> asyncStatsLoader;
        private Provider<ItemNoArgumentLoader<Stats>> statsLoader;
        private Provider<RecentItemProvider> recentItemProvider;
        private Provider<ItemProvider<List<RecentItem>, Long>> recentItemListProvider;
        private Provider<AsyncTaskItemLoader<Long, List<RecentItem>>> asyncRecentItemLoader;
        private Provider<ItemLoader<Long, List<RecentItem>>> recentItemLoader;
        private Provider<CalendarPoleDataProvider> calendarPoleDataProvider;
        private Provider<ItemProvider<SparseArray<List<PoleData>>, CalendarMonth>> calendarDayItemProvider;
        private Provider<AsyncTaskItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> asyncCalendarDayLoader;
        private Provider<ItemLoader<CalendarMonth, SparseArray<List<PoleData>>>> calendarDayListLoader;
        private MembersInjector<MainFragment> fragmentInjector;

        private MainComponentImpl() {
            this.mainModule = new MainModule();
            // Its own CalendarModule, so the calendar chain here is distinct from
            // CalendarFragmentComponentImpl's even though it is built the same way.
            this.calendarModule = new CalendarModule();
            // StatsProvider combines workout-log business logic, context and the shared adapter.
            this.statsProvider = StatsProvider_Factory.create(
                    DaggerAppComponent.this.workoutLogBLProvided,
                    DaggerAppComponent.this.context,
                    DaggerAppComponent.this.dbAdapter);
            this.statsItemProvider = MainModule_ProvideStatsProviderFactory
                    .create(mainModule, statsProvider);
            // AsyncTaskItemNoArgumentLoader wraps an ItemNoArgumentProvider, matching a stats
            // source that takes no argument.
            this.asyncStatsLoader = AsyncTaskItemNoArgumentLoader_Factory
                    .create(statsItemProvider);
            this.statsLoader = MainModule_ProvideStatsLoaderFactory
                    .create(mainModule, asyncStatsLoader);
            // The unqualified RecentItemProvider is the main package's and is fed by workout-log
            // logic. The exercise details component uses a different class of the same name.
            this.recentItemProvider = RecentItemProvider_Factory
                    .create(DaggerAppComponent.this.workoutLogBLProvided,
                            DaggerAppComponent.this.context);
            this.recentItemListProvider = MainModule_ProvideRecentItemProviderFactory
                    .create(mainModule, recentItemProvider);
            this.asyncRecentItemLoader = AsyncTaskItemLoader_Factory
                    .create(recentItemListProvider);
            this.recentItemLoader = MainModule_ProvideRecentItemLoaderFactory
                    .create(mainModule, asyncRecentItemLoader);
            // Same four steps as the calendar component's chain: pole data from the adapter,
            // module binding, async wrapper, module binding to ItemLoader.
            this.calendarPoleDataProvider = CalendarPoleDataProvider_Factory.create(DaggerAppComponent.this.dbAdapter);
            this.calendarDayItemProvider = CalendarModule_ProvideCalendarDayItemProviderFactory.create(calendarModule, calendarPoleDataProvider);
            this.asyncCalendarDayLoader = AsyncTaskItemLoader_Factory.create(calendarDayItemProvider);
            this.calendarDayListLoader = CalendarModule_ProvideCalendarDayListItemLoaderFactory.create(calendarModule, asyncCalendarDayLoader);
            // MainFragment receives seven values. The dirty cache is the outer scoped instance,
            // while all three loaders belong to this component.
            this.fragmentInjector = MainFragment_MembersInjector.create(
                    MembersInjectors.noOp(),
                    DaggerAppComponent.this.workoutBLProvided,
                    DaggerAppComponent.this.workoutLogBLProvided,
                    statsLoader,
                    recentItemLoader,
                    DaggerAppComponent.this.calendarDirtyCache,
                    calendarDayListLoader);
        }

        @Override
        public void inject(MainFragment fragment) {
            fragmentInjector.injectMembers(fragment);
        }
    }

    /**
     * Long-typed WorkoutListItem loader built from context and the shared adapter, injected into
     * WorkoutListFragment alongside workout and workout-log logic.
     */
    private final class WorkoutListComponentImpl implements WorkoutListComponent {
        private final WorkoutListModule module;
        private Provider<WorkoutItemProvider> workoutItemProvider;
        private Provider<ItemProvider<List<WorkoutListItem>, Long>> workoutListItemProvider;
        private Provider<AsyncTaskItemLoader<Long, List<WorkoutListItem>>> asyncWorkoutListLoader;
        private Provider<ItemLoader<Long, List<WorkoutListItem>>> workoutListItemLoader;
        private MembersInjector<WorkoutListFragment> fragmentInjector;

        private WorkoutListComponentImpl() {
            this.module = new WorkoutListModule();
            this.workoutItemProvider = WorkoutItemProvider_Factory.create(DaggerAppComponent.this.context,
                    DaggerAppComponent.this.dbAdapter);
            this.workoutListItemProvider = WorkoutListModule_ProvideWorkoutListItemProviderFactory.create(module, workoutItemProvider);
            this.asyncWorkoutListLoader = AsyncTaskItemLoader_Factory.create(workoutListItemProvider);
            this.workoutListItemLoader = WorkoutListModule_ProvideWorkoutListItemLoaderFactory.create(module, asyncWorkoutListLoader);
            this.fragmentInjector = WorkoutListFragment_MembersInjector.create(MembersInjectors.noOp(), DaggerAppComponent.this.workoutBLProvided, DaggerAppComponent.this.workoutLogBLProvided, workoutListItemLoader);
        }

        @Override
        public void inject(WorkoutListFragment fragment) {
            fragmentInjector.injectMembers(fragment);
        }
    }

    /**
     * ExerciseListFragment gets its loader plus exercise, workout and category logic and the CSV
     * exporter. It is the only place ICsvHandler is injected.
     */
    private final class ExerciseListComponentImpl implements ExerciseListComponent {
        private final ExerciseListModule module;
        private Provider<ExerciseItemProvider> exerciseItemProvider;
        private Provider<ItemProvider<List<ExerciseItem>, Long>> exerciseItemListProvider;
        private Provider<AsyncTaskItemLoader<Long, List<ExerciseItem>>> asyncExerciseItemLoader;
        private Provider<ItemLoader<Long, List<ExerciseItem>>> exerciseItemLoader;
        private MembersInjector<ExerciseListFragment> fragmentInjector;

        private ExerciseListComponentImpl() {
            this.module = new ExerciseListModule();
            // Unlike the category and workout item providers, this one also takes exercise
            // business logic.
            this.exerciseItemProvider = ExerciseItemProvider_Factory.create(
                    DaggerAppComponent.this.context,
                    DaggerAppComponent.this.dbAdapter,
                    DaggerAppComponent.this.exerciseBLProvided);
            this.exerciseItemListProvider = ExerciseListModule_ProvideExerciseItemProviderFactory
                    .create(module, exerciseItemProvider);
            this.asyncExerciseItemLoader = AsyncTaskItemLoader_Factory
                    .create(exerciseItemListProvider);
            this.exerciseItemLoader = ExerciseListModule_ProvideExerciseItemLoaderFactory
                    .create(module, asyncExerciseItemLoader);
            this.fragmentInjector = ExerciseListFragment_MembersInjector.create(
                    MembersInjectors.noOp(), DaggerAppComponent.this.exerciseBLProvided,
                    DaggerAppComponent.this.workoutBLProvided,
                    DaggerAppComponent.this.categoryBLProvided,
                    DaggerAppComponent.this.csvExporter, exerciseItemLoader);
        }

        @Override
        public void inject(ExerciseListFragment fragment) {
            fragmentInjector.injectMembers(fragment);
        }
    }

    /**
     * Uses the same WorkoutItemProvider class as the workout list, bound through its own dialog
     * module. The fragment receives only the resulting loader.
     */
    private final class StartWorkoutFromRoutineDialogComponentImpl implements StartWorkoutFromRoutineDialogComponent {
        private final StartWorkoutFromRoutineDialogModule module;
        private Provider<WorkoutItemProvider> workoutItemProvider;
        private Provider<ItemProvider<List<WorkoutListItem>, Long>> workoutListItemProvider;
        private Provider<AsyncTaskItemLoader<Long, List<WorkoutListItem>>> asyncWorkoutListLoader;
        private Provider<ItemLoader<Long, List<WorkoutListItem>>> workoutListItemLoader;
        private MembersInjector<StartWorkoutFromRoutineDialogFragment> fragmentInjector;

        private StartWorkoutFromRoutineDialogComponentImpl() {
            this.module = new StartWorkoutFromRoutineDialogModule();
            // Built from context and the shared adapter exactly as in WorkoutListComponentImpl,
            // but as a separate provider chain.
            this.workoutItemProvider = WorkoutItemProvider_Factory.create(DaggerAppComponent.this.context, DaggerAppComponent.this.dbAdapter);
            this.workoutListItemProvider = StartWorkoutFromRoutineDialogModule_ProvideWorkoutListItemProviderFactory.create(module, workoutItemProvider);
            this.asyncWorkoutListLoader = AsyncTaskItemLoader_Factory.create(workoutListItemProvider);
            this.workoutListItemLoader = StartWorkoutFromRoutineDialogModule_ProvideWorkoutListItemLoaderFactory.create(module, asyncWorkoutListLoader);
            // No business logic is injected here; the dialog depends only on the workout list
            // loader.
            this.fragmentInjector = StartWorkoutFromRoutineDialogFragment_MembersInjector.create(MembersInjectors.noOp(), workoutListItemLoader);
        }

        @Override
        public void inject(StartWorkoutFromRoutineDialogFragment fragment) {
            fragmentInjector.injectMembers(fragment);
        }
    }
}
