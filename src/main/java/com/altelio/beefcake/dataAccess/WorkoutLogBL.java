/*
 * Business logic for workout log entries. Create, read, update and delete calls are checked here
 * and passed to the workout-log storage, which also links logs to workouts; after each write the
 * year and month of the log's start are marked in the calendar dirty cache. Reads wrap stored
 * WorkoutLog rows in WorkoutLogExt objects, and can also load the linked workout and exercise
 * logs. Updating and copying a log run inside a SQLite transaction opened on the shared DBAdapter
 * database. The statistics method walks a flat list of set-log rows in one pass, finds
 * exercise-log and workout-log boundaries by comparing neighbouring rows, and folds the rows into
 * per-session, day, week, month, year, exercise, category and workout-type figures with three
 * private merge helpers.
 */
package com.altelio.beefcake.dataAccess;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.altelio.beefcake.calendar.ICalendarDirtyCache;
import com.altelio.beefcake.database.DBAdapter;
import com.altelio.beefcake.exception.ObjectNotCreatedException;
import com.altelio.beefcake.exception.ObjectNotDeletedException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.interfaces.IExerciseLogStorage;
import com.altelio.beefcake.interfaces.IExerciseSetLogBL;
import com.altelio.beefcake.interfaces.ILog;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.interfaces.IWorkoutLogStorage;
import com.altelio.beefcake.interfaces.IWorkoutStorage;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitDistance.UnitDistanceId;
import com.altelio.beefcake.shared.UnitWeight;
import com.altelio.beefcake.shared.UnitWeight.UnitWeightId;
import com.altelio.beefcake.shared.WearWorkoutLogExt;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.statistics.common.CategoryStatsType;
import com.altelio.beefcake.statistics.common.ExerciseSetLogStats;
import com.altelio.beefcake.statistics.common.ExerciseStatsType;
import com.altelio.beefcake.statistics.common.WorkoutStats;
import com.altelio.beefcake.statistics.common.WorkoutStatsDay;
import com.altelio.beefcake.statistics.common.WorkoutStatsMonth;
import com.altelio.beefcake.statistics.common.WorkoutStatsSession;
import com.altelio.beefcake.statistics.common.WorkoutStatsSummary;
import com.altelio.beefcake.statistics.common.WorkoutStatsType;
import com.altelio.beefcake.statistics.common.WorkoutStatsWeek;
import com.altelio.beefcake.statistics.common.WorkoutStatsYear;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * A class with methods for working with WorkoutLog entries.
 * 
 * @see WorkoutLog
 * 
 */
public class WorkoutLogBL implements IWorkoutLogBL {

	/**
	 * Source of the SQLiteDatabase on which updateWorkoutLog and createWorkoutLog begin and end
	 * their transactions.
	 */
	private final DBAdapter database;
	/**
	 * Does the row-level work for workout logs: add, read, update, delete, link and unlink, count,
	 * and the list queries.
	 */
	private final IWorkoutLogStorage workoutLogStorage;
	private final IWorkoutStorage workoutStorage;
	private final IExerciseLogStorage exerciseLogStorage;
	/**
	 * Used to reload an exercise log with its sets and to save copied or received exercise logs.
	 */
	private final IExerciseLogBL exerciseLogBL;
	/**
	 * Supplies the flat set-log statistic rows that getWorkoutStatistics aggregates; the query it
	 * uses depends on the workout id and the dates.
	 */
	private final IExerciseSetLogBL exerciseSetLogBL;
	private final ILog logger;
	/**
	 * Every write path marks the (year, zero-based Calendar month) of the affected start date, so
	 * calendar views of that month know to reload.
	 */
	private final ICalendarDirtyCache calendarDirtyCache;

	/**
	 * Stores the collaborators as given. There are no null checks, so a null collaborator only
	 * fails when a method first uses it.
	 */
	public WorkoutLogBL(DBAdapter database,
			IWorkoutLogStorage workoutLogStorage,
			IWorkoutStorage workoutStorage,
			IExerciseLogStorage exerciseLogStorage,
			IExerciseLogBL exerciseLogBL, IExerciseSetLogBL exerciseSetLogBL,
			ILog logger, ICalendarDirtyCache calendarDirtyCache) {
		this.database = database;
		this.workoutLogStorage = workoutLogStorage;
		this.workoutStorage = workoutStorage;
		this.exerciseLogStorage = exerciseLogStorage;
		this.exerciseLogBL = exerciseLogBL;
		this.exerciseSetLogBL = exerciseSetLogBL;
		this.logger = logger;
		this.calendarDirtyCache = calendarDirtyCache;
	}

	/**
	 * Save a WorkoutLog object to the database.
	 * <p>
	 * An ID will be assigned to the new WorkoutLog object after successfully
	 * executing this method.
	 * 
	 * @param item
	 *            The WorkoutLog to be saved.
	 * @throws ObjectNotCreatedException
	 *             if object couldn't be created
	 */
	@Override
	public final void addWorkoutLog(WorkoutLogExt item, boolean linkWorkout)
			throws ObjectNotCreatedException {

		// All checks run before any storage call, so an item rejected here leaves nothing written.
		// A missing item throws NullPointerException; a missing log or a null or empty name throws
		// IllegalArgumentException.
		if (item == null)
			throw new NullPointerException("item");
		if (item.getWorkoutLog() == null)
			throw new IllegalArgumentException(
					"item doesn't contain a workout log");
		if (item.getWorkoutLog().getName() == null
				|| item.getWorkoutLog().getName().equals(""))
			throw new IllegalArgumentException(
					"Name of workout log cannot be null or empty");

		// Add workoutLog in database
		workoutLogStorage.addWorkoutLog(item.getWorkoutLog());

		// add link to workout
		if (linkWorkout && item.getWorkout() != null) {
			// The new log's id is read only after the add, which this method's documentation says
			// assigns it. The link is made only when linkWorkout is set and a workout is present.
			workoutLogStorage.linkWorkoutLog(item.getWorkout().getId(), item
					.getWorkoutLog().getId());
		}

		// The start date must be set, because the dirty month comes from it. Calendar.MONTH is
		// zero-based, so a start in March marks month 2. This method opens no transaction of its
		// own; when createWorkoutLog calls it, the add and link run inside that caller's
		// transaction.
		Calendar cal = Calendar.getInstance();
		cal.setTime(item.getWorkoutLog().getStart());
		calendarDirtyCache.setDirty(cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), true);
	}

	/**
	 * Get the workoutLog entry with the given id.
	 * 
	 * @param id
	 *            Id of the requested workoutLog entry
	 */
	@Override
	public final WorkoutLogExt getWorkoutLog(long id, boolean includeRelations) {
		// The wrapper is created even if storage finds no row. Without relations, only the workout
		// log itself is filled in.
		WorkoutLogExt item = new WorkoutLogExt();
		item.setWorkoutLog(workoutLogStorage.getWorkoutLog(id));
		if (includeRelations) {
			// Both lookups are keyed by the workout log id. One call with relations makes three
			// storage reads.
			item.setWorkout(workoutStorage.findWorkout(id));
			item.setExerciseLogs(exerciseLogStorage.getExerciseLogsForWorkoutLog(id));
		}
		return item;
	}

	/**
	 * Update a WorkoutLog object in the database.
	 * <p>
	 * 
	 * @param item
	 *            The WorkoutLog to be updated.
	 * @throws ObjectNotUpdatedException
	 *             if object couldn't be updated
	 * @throws ObjectNotFoundException
	 *             if object couldn't be found
	 * @throws ObjectNotDeletedException
	 * @throws ObjectNotCreatedException
	 */
	@Override
	public final void updateWorkoutLog(WorkoutLogExt item, boolean linkWorkout)
			throws ObjectNotFoundException, ObjectNotUpdatedException,
			ObjectNotCreatedException, ObjectNotDeletedException {

		if (item == null)
			throw new NullPointerException("item");

		WorkoutLog workoutLog = item.getWorkoutLog();
		if (workoutLog == null)
			throw new IllegalArgumentException(
					"item doesn't contain a workout log");
		if (workoutLog.getName() == null || workoutLog.getName().equals(""))
			throw new IllegalArgumentException(
					"Name of workout log cannot be null or empty");

		// Get existing workout log
		WorkoutLog existingWorkoutLog = workoutLogStorage.getWorkoutLog(workoutLog.getId());
		// The stored start is read before the update. Once the row is rewritten, the month the log
		// is moving out of could not be found anymore.
		Date oldDate = null;
		// If no stored log exists, oldDate stays null and only the new start's month is marked
		// dirty.
		if (existingWorkoutLog != null) {
			oldDate = existingWorkoutLog.getStart();
		}

		// Update workoutLog in database
		SQLiteDatabase sqlLiteDatabase = database.getDatabase();
		// The unlink, relink and update are committed together. If any of them throws,
		// endTransaction in the finally block runs without the success flag and all three are
		// rolled back.
		sqlLiteDatabase.beginTransaction();
		try {
			// With linkWorkout false, the current link is left as it is, whatever
			// item.getWorkout() holds.
			if (linkWorkout) {
				// replace the link to the workout
				workoutLogStorage.unlinkWorkoutLog(workoutLog.getId());
				// Unlinking first means a null workout leaves the log with no workout link at all.
				if (item.getWorkout() != null)
					workoutLogStorage.linkWorkoutLog(item.getWorkout().getId(),
							workoutLog.getId());
			}

			workoutLogStorage.updateWorkoutLog(workoutLog);
			// The success flag is set before the dirty-cache calls, so the row changes commit even
			// if marking the calendar fails.
			sqlLiteDatabase.setTransactionSuccessful();

			Calendar cal = Calendar.getInstance();
			// Example: a log moved from the last day of one month to the first day of the next
			// marks both months. If only the time changes within the same month, that month is
			// simply marked twice.
			if (oldDate != null && !oldDate.equals(workoutLog.getStart())) {
				// the month of the previous date changes as well
				cal.setTime(oldDate);
				calendarDirtyCache.setDirty(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), true);
			}
			cal.setTime(workoutLog.getStart());
			
			calendarDirtyCache.setDirty(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), true);
		} finally {
			sqlLiteDatabase.endTransaction();
		}
	}

	/**
	 * Delete a workoutLog entry identified by a specific id.
	 * 
	 * @param id
	 *            Id of the workoutLog entry to be deleted
	 * @throws ObjectNotFoundException
	 */
	@Override
	public final void deleteWorkoutLog(long id) throws ObjectNotFoundException {
		// The log is read before the delete so its start date is still known once the row is gone.
		// An unknown id throws before anything is deleted or marked.
		WorkoutLog log = workoutLogStorage.getWorkoutLog(id);
		if (log == null)
			throw new ObjectNotFoundException(
					"workoutLog could not be deleted because it doesn't exist");
		workoutLogStorage.deleteWorkoutLog(id);
		
		Date date = log.getStart();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		calendarDirtyCache.setDirty(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), true);
	}

	/**
	 * 
	 * Get all workout log entries.
	 * 
	 */
	@Override
	public final List<WorkoutLogExt> getWorkoutLogs()
			throws ObjectNotFoundException {
		// Passing limited false asks storage for every log; the -1 limit is only meant to matter
		// when limited is true.
		return getRecentWorkoutLogs(false, -1);
	}

	/**
	 * Get the most recent workout log entries.
	 * 
	 * @param limited
	 *            Should at most limit workout logs be returned? False if all
	 *            workout logs should be returned
	 * @param limit
	 *            The maximum amount of log entries to be returned
	 */
	@Override
	public final List<WorkoutLogExt> getRecentWorkoutLogs(
			boolean limited, int limit) throws ObjectNotFoundException {
		// The start time is used only for the debug timing message below.
		long ts = System.currentTimeMillis();
		List<WorkoutLogExt> workoutLogs = new ArrayList<WorkoutLogExt>();
		List<WorkoutLog> logs = workoutLogStorage.getWorkoutLogsByState(limited, limit);
		for (WorkoutLog log : logs) {
			// Each log is reloaded by id with its relations, so N logs cost one list query plus
			// three reads each. For example, 20 logs make 61 storage calls.
			WorkoutLogExt item = getWorkoutLog(log.getId(), true);
			workoutLogs.add(item);
		}
		Log.d(Utils.logTag, "getWorkoutLogs took: "
				+ (System.currentTimeMillis() - ts) + "ms");
		return workoutLogs;
	}

	/**
	 * Get all workout logs that are linked to a workout.
	 * 
	 * @param workoutId
	 *            Get all workout logs that are linked to the workout with this
	 *            id.
	 */
	@Override
	public final List<WorkoutLogExt> getWorkoutLogHistory(long workoutId)
			throws ObjectNotFoundException {
		// History lists carry only the workout log rows: no exercise logs are loaded, the
		// only-last filter is off, and the limit is -1.
		return getWorkoutLogsForWorkout(workoutId, false, false, -1);
	}

	/**
	 * Get a list of Workout Log Exts for the given workoutId.
	 * 
	 * @param workoutId
	 *            The id of the workout to retrieve workout logs for.
	 * @param limit
	 *            The number of workout log exts to return.
	 */
	@Override
	public final List<WorkoutLogExt> getWorkoutLogsForWorkout(long workoutId,
			boolean loadExerciseLogs, boolean onlyLastWorkouts, int limit)
			throws ObjectNotFoundException {

		List<WorkoutLogExt> items = new ArrayList<WorkoutLogExt>();
		List<WorkoutLog> logs = workoutLogStorage.getWorkoutLogsByWorkout(
				workoutId, onlyLastWorkouts, limit);
		for (WorkoutLog log : logs) {
			WorkoutLogExt item = null;
			// Only when exercise logs are requested is each row fetched again with its workout and
			// exercise logs. Otherwise the row already read is wrapped as it is, and the workout
			// and exercise logs stay unset.
			if (loadExerciseLogs) {
				item = getWorkoutLog(log.getId(), true);
			} else {
				item = new WorkoutLogExt();
				item.setWorkoutLog(log);
			}
			items.add(item);
		}
		return items;
	}

	/**
	 * Get all workout logs that are linked to no workout.
	 * 
	 * @return A list of the workout logs without a workout.
	 * @throws ObjectNotFoundException
	 */
	@Override
	public final List<WorkoutLogExt> getWorkoutLogsWithoutWorkout()
			throws ObjectNotFoundException {
		List<WorkoutLogExt> items = new ArrayList<WorkoutLogExt>();
		// The wrappers hold only the log row; no workout or exercise logs are attached.
		List<WorkoutLog> logs = workoutLogStorage.getWorkoutLogsWithoutWorkout();
		for (WorkoutLog log : logs) {
			WorkoutLogExt item = new WorkoutLogExt();
			item.setWorkoutLog(log);
			items.add(item);
		}
		return items;
	}

	/**
	 * Get all worklog exts for the given date.
	 * 
	 * @param date
	 *            The date to return worklog exts for.
	 * 
	 * @return A list of worklog exts for the given date.
	 * @throws ObjectNotFoundException
	 */
	@Override
	public final List<WorkoutLogExt> getWorkoutLogsByDate(Date date)
			throws ObjectNotFoundException {
		List<WorkoutLogExt> items = new ArrayList<WorkoutLogExt>();
		List<WorkoutLog> logs = workoutLogStorage.findWorkoutLogsByDate(date);
		for (WorkoutLog log : logs) {
			WorkoutLogExt item = new WorkoutLogExt();
			item.setWorkoutLog(log);
			item.setExerciseLogs(exerciseLogStorage.getExerciseLogsForWorkoutLog(log.getId()));
			// Inserting at index 0 reverses the storage order: rows returned as A, B, C come back
			// as C, B, A. Each entry also carries its exercise logs.
			items.add(0, item);
		}
		return items;
	}

	/**
	 * Get the number of workout logs saved in the database.
	 * 
	 * @return The number of workout logs saved in the database
	 */
	@Override
	public final int countWorkoutLogs() {
		return workoutLogStorage.countWorkoutLogs();
	}

	/**
	 * Insert a new workout log in the database with the name and exercises of
	 * an existing workout log.
	 * 
	 * @param workoutLogId
	 *            The workout log this new workout log is copied from.
	 * @throws ObjectNotCreatedException
	 *             if workout log couldn't be saved
	 * @throws ObjectNotFoundException
	 *             if workout log couldn't be found.
	 */
	@Override
	public final long createWorkoutLog(long workoutLogId, boolean includeSets)
			throws ObjectNotCreatedException, ObjectNotFoundException {

		// One transaction covers the read, the new workout log and every copied exercise log. If
		// any save throws, nothing of the copy is kept.
		SQLiteDatabase sqlLiteDatabase = database.getDatabase();
		sqlLiteDatabase.beginTransaction();
		try {
			// get the workout log with the given id
			WorkoutLogExt workoutLogExt = getWorkoutLog(workoutLogId, true);

			// Create new workoutLog
			workoutLogExt.getWorkoutLog().setName(
					workoutLogExt.getWorkoutLog().getName());
			// The loaded object itself is reused as the new log: it gets the current time as its
			// start and no end, so it is stored as a fresh, unfinished session under the same
			// name.
			workoutLogExt.getWorkoutLog().setStart(new Date());
			workoutLogExt.getWorkoutLog().setEnd(null);
			// addWorkoutLog stores the object, links it to the same workout the source log was
			// linked to, and marks the current month dirty. The id it assigns is the one the
			// exercise logs are attached to below and the one returned.
			addWorkoutLog(workoutLogExt, true);

			// Create new exerciseLogs
			for (ExerciseLog exerciseLog : workoutLogExt.getExerciseLogs()) {
				// Each exercise log is reloaded with its sets and moved onto the new workout log.
				// Its start and end are cleared and its creation time is set to now. includeSets
				// tells saveExerciseLog whether the set logs go along with it.
				ExerciseLogExt currentExerciseLogExt = exerciseLogBL
						.getExerciseLog(exerciseLog.getId());
				currentExerciseLogExt.getExerciseLog().setWorkoutLogId(
						workoutLogExt.getWorkoutLog().getId());
				currentExerciseLogExt.getExerciseLog().setExerciseId(
						exerciseLog.getExerciseId());
				currentExerciseLogExt.getExerciseLog().setStart(null);
				currentExerciseLogExt.getExerciseLog().setEnd(null);
				currentExerciseLogExt.getExerciseLog().setCreated(new Date());
				exerciseLogBL.saveExerciseLog(currentExerciseLogExt,
						includeSets);
			}

			// The success flag is reached only after every exercise log has been saved.
			sqlLiteDatabase.setTransactionSuccessful();

			return workoutLogExt.getWorkoutLog().getId();
		} finally {
			sqlLiteDatabase.endTransaction();
		}
	}

	/**
	 * Check whether a workoutlog entry contains unstarted exercise logs
	 * 
	 * @param item
	 *            The workoutlog entry to be checked
	 * @return True if an exercise log of the entry has no set logs and is not
	 *         started
	 * @throws ObjectNotFoundException
	 */
	@Override
	public final boolean isWorkoutLogValid(WorkoutLogExt item)
			throws ObjectNotFoundException {
		// Returns true as soon as at least one exercise log has no set logs and is not started.
		// The loop does not stop early, so every exercise log is reloaded. An item with no
		// exercise logs returns false.
		boolean logIsUnstarted = false;

		for (ExerciseLog exerciseLog : item.getExerciseLogs()) {
			ExerciseLogExt exerciseLogExt = exerciseLogBL
					.getExerciseLog(exerciseLog.getId());
			if (exerciseLogExt.getExerciseSetLogs().size() == 0
					&& exerciseLogExt.getExerciseLog().isNotStarted()) {
				logIsUnstarted = true;
			}
		}

		return logIsUnstarted;
	}

	/**
	 * Save a WearWorkoutLog object to the database.
	 * 
	 * @param item
	 *            The WearWorkoutLog to be saved.
	 * @throws ObjectNotCreatedException
	 *             if the object couldn't be saved
	 */
	@Override
	public final void addWearWorkoutLog(WearWorkoutLogExt item)
			throws ObjectNotCreatedException {

		// Unlike addWorkoutLog, nothing is validated here and the link is always made, so the item
		// must carry both a workout log with a start date and a workout.
		workoutLogStorage.addWorkoutLog(item.getWorkoutLog());
		workoutLogStorage.linkWorkoutLog(item.getWorkout().getId(), item
				.getWorkoutLog().getId());

		// The exercise logs can be attached only after the add, because the parent id they need
		// exists only then. They are saved together with their sets.
		for (ExerciseLogExt exerciseLogExt : item.getExerciseLogExts()) {
			exerciseLogExt.getExerciseLog().setWorkoutLogId(
					item.getWorkoutLog().getId());
			exerciseLogBL.saveExerciseLog(exerciseLogExt, true);
		}

		Calendar cal = Calendar.getInstance();
		cal.setTime(item.getWorkoutLog().getStart());
		calendarDirtyCache.setDirty(cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), true);
	}

	/**
	 * Get workout statistics
	 * 
	 * @param workoutId
	 *            The workout id, or 0 or -1 to query without a workout id.
	 * @param startDate
	 *            The start date. Pass null to calculate statistics for all log
	 *            sessions.
	 * @param endDate
	 *            The end date. Pass null to calculate statistics for all log
	 *            sessions.
	 */
	@Override
	public final WorkoutStatsSummary getWorkoutStatistics(long workoutId,
			Date startDate, Date endDate, long weightValueId,
			long distanceValueId) {
		long ts = System.currentTimeMillis();
		Log.d(Utils.logTag, "Time 0: " + ts);

		// Every list and object is attached to the summary before the loop fills it. The loop
		// changes these same references, so the returned summary sees every update without any
		// further set calls.
		WorkoutStatsSummary stats = new WorkoutStatsSummary();

		WorkoutStats average = new WorkoutStats();
		stats.setAverage(average);

		WorkoutStats best = new WorkoutStats();
		stats.setBest(best);

		WorkoutStats latest = new WorkoutStats();
		stats.setLatest(latest);

		List<WorkoutStatsYear> yearly = new ArrayList<WorkoutStatsYear>();
		stats.setYearlyStats(yearly);

		WorkoutStats yearlyTotal = new WorkoutStats();
		stats.setYearlyTotal(yearlyTotal);

		WorkoutStats yearlyBest = new WorkoutStats();
		stats.setYearlyBest(yearlyBest);

		List<WorkoutStatsMonth> monthly = new ArrayList<WorkoutStatsMonth>();
		stats.setMonthlyStats(monthly);

		WorkoutStats monthlyTotal = new WorkoutStats();
		stats.setMonthlyTotal(monthlyTotal);

		WorkoutStats monthlyBest = new WorkoutStats();
		stats.setMonthlyBest(monthlyBest);

		List<WorkoutStatsWeek> weekly = new ArrayList<WorkoutStatsWeek>();
		stats.setWeeklyStats(weekly);

		WorkoutStats weeklyTotal = new WorkoutStats();
		stats.setWeeklyTotal(weeklyTotal);

		WorkoutStats weeklyBest = new WorkoutStats();
		stats.setWeeklyBest(weeklyBest);

		List<WorkoutStatsDay> daily = new ArrayList<WorkoutStatsDay>();
		stats.setDailyStats(daily);

		WorkoutStats dailyTotal = new WorkoutStats();
		stats.setDailyTotal(dailyTotal);

		WorkoutStats dailyBest = new WorkoutStats();
		stats.setDailyBest(dailyBest);

		List<WorkoutStatsSession> sessions = new ArrayList<WorkoutStatsSession>();
		stats.setSessions(sessions);

		WorkoutStats overall = new WorkoutStats();
		stats.setOverall(overall);

		WorkoutStats overallAverage = new WorkoutStats();
		stats.setOverallAverage(overallAverage);

		List<WorkoutStatsType> typeStats = new ArrayList<WorkoutStatsType>();
		stats.setTypeStats(typeStats);

		List<ExerciseStatsType> exerciseTypeStats = new ArrayList<ExerciseStatsType>();
		stats.setExerciseTypeStats(exerciseTypeStats);

		List<CategoryStatsType> categoryTypeStats = new ArrayList<CategoryStatsType>();
		stats.setCategoryStats(categoryTypeStats);

		// The requested weight and distance units are resolved here; every set row is converted
		// into them below.
		stats.setWeightUnit(UnitWeight.UnitWeightId.fromValue(weightValueId));
		stats.setDistanceUnit(UnitDistance.UnitDistanceId.fromValue(distanceValueId));

		Log.d(Utils.logTag, "Time 1: "
				+ (System.currentTimeMillis() - ts) + "ms");
		
		ts = System.currentTimeMillis();

		List<ExerciseSetLogStats> logs = null;
		// A workoutId of 0, of -1 and any other id each select a different query. The date-range
		// variant is used only when both dates are given; if either one is null, the unbounded
		// query is used.
		if (workoutId == 0) {
			if (startDate == null || endDate == null) {
				logs = exerciseSetLogBL.getExerciseSetLogStats();
			} else {
				logs = exerciseSetLogBL.getExerciseSetLogStatsBetween(
						startDate, endDate);
			}
		} else if (workoutId == -1) {
			if (startDate == null || endDate == null) {
				logs = exerciseSetLogBL.getExerciseSetLogStatsWithNoWorkout();
			} else {
				logs = exerciseSetLogBL.getExerciseSetLogStatsWithNoWorkoutBetween(
						startDate, endDate);
			}
		} else {
			// specific workout requested
			if (startDate == null || endDate == null) {
				logs = exerciseSetLogBL
						.getExerciseSetLogStatsForWorkout(workoutId);
			} else {
				logs = exerciseSetLogBL.getExerciseSetLogStatsForWorkoutBetween(
						startDate, endDate, workoutId);
			}
		}
		
		Log.d(Utils.logTag, "Time 2: "
				+ (System.currentTimeMillis() - ts) + "ms");

		ts = System.currentTimeMillis();
		
		// The nrOf and total figures accumulate across one workout session and are reset when it
		// ends. nrOfExerciseLogs and nrOfExerciseSetLogs, however, count over the whole run and
		// are only logged.
		int nrOfWorkoutLogs = 0;
		int nrOfExerciseLogs = 0;
		int nrOfExerciseSetLogs = 0;
		int nrOfExercises = 0;
		int nrOfRoutineSets = 0;
		float totalVolume = 0;
		int totalReps = 0;
		float totalTimespan = 0;
		float totalDistance = 0;
		// The same five figures for the current exercise log, reset at its last set.
		int logRoutineSets = 0;
		float logVolume = 0;
		int logReps = 0;
		float logTimespan = 0;
		float logDistance = 0;
		// Boundaries are found by comparing each row with the next one only. Rows of the same
		// exercise log and of the same workout log must therefore be adjacent; if one exercise
		// log's rows came in two separate runs, it would be counted as two.
		for (int i = 0; i < logs.size(); i++) {
			ExerciseSetLogStats log = logs.get(i);
			nrOfExerciseSetLogs++;

			// A row without a set log (set id 0) counts no set.
			if (log.getLogId() != 0) {
				nrOfRoutineSets++;
				logRoutineSets++;
			}

			// volume (weight * reps)
			float weight = 0;
			// Loads are converted to the requested unit. For example, 100 lb becomes 45.3592 kg,
			// and 100 kg becomes 220.462 lb. A row unit or a requested unit outside these two
			// leaves weight 0, so the row adds no volume, though its reps still count.
			if (stats.getWeightUnit() == UnitWeightId.KILOGRAM) {
				if (log.getWeightUnitId() == UnitWeight.UnitWeightId.KILOGRAM.getValue()) {
					// kilos
					weight = log.getLoad();
				} else if (log.getWeightUnitId() == UnitWeight.UnitWeightId.POUND.getValue()) {
					// pounds
					weight = (float) (log.getLoad() * 0.453592);
				}
			} else if (stats.getWeightUnit() == UnitWeightId.POUND) {
				if (log.getWeightUnitId() == UnitWeight.UnitWeightId.KILOGRAM.getValue()) {
					// kilos
					weight = (float) (log.getLoad() * 2.20462);
				} else if (log.getWeightUnitId() == UnitWeight.UnitWeightId.POUND.getValue()) {
					// pounds
					weight = log.getLoad();
				}
			}
			
			// Example: 3 reps at 100 lb with kilogram output add about 136.08 to both the session
			// volume and the exercise-log volume.
			totalVolume += weight * log.getReps();
			totalReps += log.getReps();
			logVolume += weight * log.getReps();
			logReps += log.getReps();

			// total time (timespan)
			totalTimespan += (float) log.getElapsed() / 3600;
			// Casting before dividing keeps the fraction: an elapsed value of 5400 adds 1.5, where
			// integer division would add 1.
			logTimespan += (float) log.getElapsed() / 3600;

			float distance = 0;
			// Distances are converted to the requested unit through feet and metres. For example,
			// 5000 m gives 5 km, 1 mile gives 1.609344 km, and 1000 m gives about 0.6214 miles.
			// Unknown unit ids add 0.
			if (stats.getDistanceUnit() == UnitDistanceId.KILOMETER) {
				if (log.getDistanceUnitId() == UnitDistanceId.METER.getValue()) {
					// meters
					distance = log.getDistance() / 1000.0F;
				} else if(log.getDistanceUnitId() == UnitDistanceId.KILOMETER.getValue()) {
					// km
					distance = log.getDistance();
				} else if(log.getDistanceUnitId() == UnitDistanceId.FEET.getValue()) {
					// feet
					distance = (float) (log.getDistance() * 0.3048 / 1000);
				} else if(log.getDistanceUnitId() == UnitDistanceId.MILES.getValue()) {
					// miles
					distance = (float) (log.getDistance() * 5280 * 0.3048 / 1000);
				}
			} else if(stats.getDistanceUnit() == UnitDistanceId.MILES) {
				if (log.getDistanceUnitId() == UnitDistanceId.METER.getValue()) {
					// meters
					distance = (float) (log.getDistance()
							      * 3.28084 / 5280);
				} else if(log.getDistanceUnitId() == UnitDistanceId.KILOMETER.getValue()) {
					// km
					distance = (float) (log.getDistance()
					      * 1000 * 3.28084 / 5280);
				} else if(log.getDistanceUnitId() == UnitDistanceId.FEET.getValue()) {
					// feet
					distance = log.getDistance()
						  / 5280.0F;
				} else if(log.getDistanceUnitId() == UnitDistanceId.MILES.getValue()) {
					// miles
					distance = log.getDistance();
				}
			}

			totalDistance += distance;
			logDistance += distance;

			// item is last set for the exercise log?
			if ((i + 1) == logs.size()
					|| logs.get(i).getExerciseLogId() != logs.get(i + 1).getExerciseLogId()) {
				// This block runs at the last row of each exercise log. The size test comes first,
				// so get(i + 1) is never read past the end of the list.
				nrOfExerciseLogs++;
				nrOfExercises++;

				// The entry describes this single exercise log: one workout, plus the set count,
				// volume, reps, time and distance summed since the previous boundary. The sort
				// order is taken from the log's input type id.
				ExerciseStatsType exerciseStats = new ExerciseStatsType();
				exerciseStats.setName(log.getExerciseName());
				exerciseStats.setCategory(log.getCategory());
				exerciseStats.setSortOrder(log.getExerciseLogInputTypeId());
				exerciseStats.resetLastUsedTime();
				exerciseStats.setComment(log.getComment());
				exerciseStats.setExerciseId(log.getExerciseId());
				exerciseStats.setLastUsedTime(log.getDate());
				exerciseStats.setWorkoutCount(1);
				exerciseStats.setSetCount(logRoutineSets);
				exerciseStats.setTotalVolume(logVolume);
				exerciseStats.setTotalReps(logReps);
				exerciseStats.setTotalTime(logTimespan);
				exerciseStats.setTotalDistance(logDistance);
				// The per-log figures are cleared so the next exercise log starts from zero.
				logRoutineSets = 0;
				logVolume = 0;
				logReps = 0;
				logTimespan = 0;
				logDistance = 0;

				// search for current exercise stats
				boolean exist = false;
				// Exercise entries are matched by name. An entry with a null name never matches
				// and is never added, so its figures reach the category totals only.
				for(ExerciseStatsType item : exerciseTypeStats) {
					if(exerciseStats.getName() != null 
                       && exerciseStats.getName().equals(item.getName())) {
						// found matching exercise stats type
						exist = true;
						
						// increase number of workouts
						int workouts = item.getWorkoutCount();
						
						// increase routine sets
						int setCount = item.getSetCount();

						// increase volume
						float volume = item.getTotalVolume();

						// increase load
						float load = item.getTotalLoad();
						
						// increase reps
						int reps = item.getTotalReps();
						
						// increase duration
						float duration = item.getTotalTime();
						
						// increase distance
						float distance2 = item.getTotalDistance();
						
						// The stored totals grow by this exercise log's figures, and then every
						// per-unit figure is worked out again from the new totals. Example: 9 sets
						// and 30 reps give repsPerSet 3.33, and a volume of 1500 over those 30
						// reps gives weightPerRep 50.
						workouts++;
						setCount += exerciseStats.getSetCount();
						volume += exerciseStats.getTotalVolume();
						load += exerciseStats.getTotalLoad();
						reps += exerciseStats.getTotalReps();
						duration += exerciseStats.getTotalTime();
						distance2 += exerciseStats.getTotalDistance();
						
						item.setWorkoutCount(workouts);
						item.setSetCount(setCount);
						item.setTotalVolume(volume);
						item.setTotalLoad(load);
						item.setTotalReps(reps);
						item.setTotalTime(duration);
						item.setTotalDistance(distance2);

						// Each zero divisor is replaced by 1. Float division by zero does not
						// throw; it would leave Infinity or NaN in the per-unit figures. For
						// example, workoutDivisor 3 and a total volume of 1500 give volumePerWorkout
						// 500.
						int workoutDivisor = item.getWorkoutCount();
						int setDivisor = item.getSetCount();
						int repDivisor = item.getTotalReps();
						
						if(workoutDivisor == 0) {
							workoutDivisor = 1;
						}
						if(setDivisor == 0) {
							setDivisor = 1;
						}
						if(repDivisor == 0) {
							repDivisor = 1;
						}

						float setsPerWorkout = (float) item.getSetCount() / workoutDivisor;

						float weightPerRep = item.getTotalVolume() / repDivisor;
						float volumePerWorkout = item.getTotalVolume() / workoutDivisor;

						float loadPerSet = item.getTotalLoad() / setDivisor;
						float loadPerWorkout = item.getTotalLoad() / workoutDivisor;

						float repsPerSet = (float) item.getTotalReps() / setDivisor;
						float repsPerWorkout = (float) item.getTotalReps() / workoutDivisor;

						float durationPerSet = item.getTotalTime() / setDivisor;
						float durationPerWorkout = item.getTotalTime() / workoutDivisor;

						float distancePerSet = item.getTotalDistance() / setDivisor;
						float distancePerWorkout = item.getTotalDistance() / workoutDivisor;

						item.setSetsPerWorkout(setsPerWorkout);
						item.setWeightPerRep(weightPerRep);
						item.setWeightPerWorkout(volumePerWorkout);
						item.setLoadPerRoutineSet(loadPerSet);
						item.setLoadPerWorkout(loadPerWorkout);
						item.setRepsPerSet(repsPerSet);
						item.setRepsPerWorkout(repsPerWorkout);
						item.setTimePerSet(durationPerSet);
						item.setTimePerWorkout(durationPerWorkout);
						item.setDistancePerSet(distancePerSet);
						item.setDistancePerWorkout(distancePerWorkout);
						
						// keep the maximum and minimum values
						if(exerciseStats.getMaxVolume() > item.getMaxVolume()) {
							item.setMaxVolume(exerciseStats.getMaxVolume());
						}

						if(exerciseStats.getMinVolume() < item.getMinVolume()) {
							item.setMinVolume(exerciseStats.getMinVolume());
						}
						
						if(exerciseStats.getMaxLoad() > item.getMaxLoad()) {
							item.setMaxLoad(exerciseStats.getMaxLoad());
							item.setMaxLoadDate(exerciseStats.getMaxLoadDate());
							item.setMaxLoadReps(exerciseStats.getMaxLoadReps());
							item.setMaxLoadSetId(exerciseStats.getMaxLoadSetId());
						}
						
						if(exerciseStats.getMinLoad() < item.getMinLoad()) {
							item.setMinLoad(exerciseStats.getMinLoad());
						}
						
						if(exerciseStats.getMaxReps() > item.getMaxReps()) {
							item.setMaxReps(exerciseStats.getMaxReps());
						}
						
						if(exerciseStats.getMinReps() < item.getMinReps()) {
							item.setMinReps(exerciseStats.getMinReps());
						}

						if(exerciseStats.getMaxTime() > item.getMaxTime()) {
							item.setMaxTime(exerciseStats.getMaxTime());
						}

						if(exerciseStats.getMinTime() < item.getMinTime()) {
							item.setMinTime(exerciseStats.getMinTime());
						}

						if(exerciseStats.getMaxDistance() > item.getMaxDistance()) {
							item.setMaxDistance(exerciseStats.getMaxDistance());
						}
						
						if(exerciseStats.getMinDistance() < item.getMinDistance()) {
							item.setMinDistance(exerciseStats.getMinDistance());
						}
					}
				}
				
				// A name not yet in the list is added; the new entry keeps the totals and default
				// figures it was built with.
				if(exerciseStats.getName() != null && !exist) {
					// not found, add item to list
					exerciseTypeStats.add(exerciseStats);
				}

				// category
				exist = false;
				// Categories are matched by name, and two null names count as a match, so all
				// exercises without a category are pooled in one entry. Count goes up by the
				// exercise's workout count, which is 1 per exercise log, and total by its sets.
				// Example: two Legs logs with 3 and 4 sets give count 2 and total 7.
				for(CategoryStatsType item : categoryTypeStats) {
					if((exerciseStats.getCategory() != null && item.getName() != null) 
							&& exerciseStats.getCategory().equals(item.getName())
							|| (exerciseStats.getCategory() == null && item.getName() == null)) {
						// found matching category stats type
						exist = true;

						int workouts = item.getCount();
						int setCount = item.getTotal();
						
						workouts += exerciseStats.getWorkoutCount();
						setCount += exerciseStats.getSetCount();
						
						item.setCount(workouts);
						item.setTotal(setCount);
					}
				}
				
				// A category that is not yet present is added, even one with a null name.
				if(!exist) {
					// not found, add item to list
					CategoryStatsType category = new CategoryStatsType();
					category.setCategoryId(exerciseStats.getCategoryId());
					category.setName(exerciseStats.getCategory());
					category.setCount(exerciseStats.getWorkoutCount());
					category.setTotal(exerciseStats.getSetCount());
					categoryTypeStats.add(category);
				}
			}

			// item is last exercise for the worklog?
			if ((i + 1) == logs.size()
					|| logs.get(i).getWorkoutLogId() != logs.get(i + 1).getWorkoutLogId()) {
				// next item belongs to next worklog or we're at the end of the
				// loop

				nrOfWorkoutLogs++;

				// The session length is the last row's end minus its start, converted from
				// milliseconds to hours. For example, 5,400,000 ms gives 1.5.
				float timespan = (float) (log.getEndDate().getTime() 
	                                - log.getDate().getTime()) / (1000 * 60 * 60 * 1);
				// Each session stands for one workout, so its per-workout figures are simply its
				// totals.
				float exercises = (float) nrOfExercises;
				float timespanPerWorkout = timespan;
				float routineSets = (float) nrOfRoutineSets;
				float volume = totalVolume;
				float reps = (float) totalReps;
				float duration = totalTimespan;
				float distancePerWorkout = totalDistance;
				
				WorkoutStatsType workoutStatsType = new WorkoutStatsType();
				workoutStatsType.setWorkoutLogId(log.getWorkoutLogId());
				workoutStatsType.setNotes(log.getNotes());
				workoutStatsType.setName(log.getWorkoutName());
				workoutStatsType.setDate(log.getDate());
				// A session always counts as exactly one workout; addWorkoutStats later divides by
				// the sum of these counts.
				workoutStatsType.setWorkoutCount(1);
				workoutStatsType.setExerciseCount(nrOfExercises);
				workoutStatsType.setTimespan(timespan);
				workoutStatsType.setRoutineSetCount(nrOfRoutineSets);
				workoutStatsType.setVolume(totalVolume);
				workoutStatsType.setReps(totalReps);
				workoutStatsType.setTotalTimespan(totalTimespan);
				workoutStatsType.setDistance(totalDistance);
				workoutStatsType.setExercisesPerWorkout(exercises);
				workoutStatsType.setTimespanPerWorkout(timespanPerWorkout);
				workoutStatsType.setRoutineSetsPerWorkout(routineSets);
				workoutStatsType.setVolumePerWorkout(volume);
				workoutStatsType.setRepsPerWorkout(reps);
				workoutStatsType.setTotalTimespanPerWorkout(duration);
				workoutStatsType.setDistancePerWorkout(distancePerWorkout);
				
				// The session is placed in time buckets by its start date. The month is
				// zero-based, the week is WEEK_OF_YEAR and the day is DAY_OF_YEAR, all taken in
				// the default time zone.
				Calendar cal = Calendar.getInstance();
				cal.setTime(log.getDate());
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int week = cal.get(Calendar.WEEK_OF_YEAR);
				int day = cal.get(Calendar.DAY_OF_YEAR);

				// average sums every session and keeps the per-workout means up to date. best
				// keeps the largest value of each field, and latest the smallest non-zero value of
				// each field.
				addWorkoutStats(average, workoutStatsType);
				mergeMaxStats(best, workoutStatsType);
				mergeMinStats(latest, workoutStatsType);

				WorkoutStatsYear yearStats = null;
				// Only the most recent bucket is checked. Sessions must therefore arrive in date
				// order to get one bucket per year; years A, B, A in that order would make three
				// buckets.
				if (yearly.size() > 0
						&& yearly.get(yearly.size() - 1).getYear() == year) {
					yearStats = yearly.get(yearly.size() - 1);
					addWorkoutStats(yearStats, workoutStatsType);
					// After each session the updated bucket is merged field by field into
					// yearlyTotal, which keeps the larger value, and into yearlyBest, which keeps
					// the smaller value and treats 0 as unset.
					mergeMaxStats(yearlyTotal, yearStats);
					mergeMinStats(yearlyBest, yearStats);
				} else {
					yearStats = new WorkoutStatsYear();
					yearStats.setYear(year);
					// A new bucket starts as a full copy of the session, per-workout figures
					// included, and later sessions in the same year are added to it.
					copyWorkoutStats(yearStats, workoutStatsType);
					yearly.add(yearStats);
					mergeMaxStats(yearlyTotal, yearStats);
					mergeMinStats(yearlyBest, yearStats);
				}

				WorkoutStatsMonth monthStats = null;
				// A month bucket matches only when both its year and its zero-based month equal
				// those of the last bucket.
				if (monthly.size() > 0
						&& monthly.get(monthly.size() - 1).getYear() == year
						&& monthly.get(monthly.size() - 1).getMonth() == month) {
					monthStats = monthly.get(monthly.size() - 1);
					addWorkoutStats(monthStats, workoutStatsType);
					mergeMaxStats(monthlyTotal, monthStats);
					mergeMinStats(monthlyBest, monthStats);
				} else {
					monthStats = new WorkoutStatsMonth();
					monthStats.setYear(year);
					monthStats.setMonth(month);
					copyWorkoutStats(monthStats, workoutStatsType);
					monthly.add(monthStats);
					mergeMaxStats(monthlyTotal, monthStats);
					mergeMinStats(monthlyBest, monthStats);
				}

				WorkoutStatsWeek weekStats = null;
				// A week bucket is keyed by calendar year plus WEEK_OF_YEAR, so the same week
				// number in another year starts a new bucket.
				if (weekly.size() > 0
						&& weekly.get(weekly.size() - 1).getYear() == year
						&& weekly.get(weekly.size() - 1).getWeek() == week) {
					weekStats = weekly.get(weekly.size() - 1);
					addWorkoutStats(weekStats, workoutStatsType);
					mergeMaxStats(weeklyTotal, weekStats);
					mergeMinStats(weeklyBest, weekStats);
				} else {
					weekStats = new WorkoutStatsWeek();
					weekStats.setYear(year);
					weekStats.setWeek(week);
					copyWorkoutStats(weekStats, workoutStatsType);
					weekly.add(weekStats);
					mergeMaxStats(weeklyTotal, weekStats);
					mergeMinStats(weeklyBest, weekStats);
				}

				WorkoutStatsDay dayStats = null;
				// A day bucket matches on year, month and day of year; within a year the day of
				// year alone would already be enough.
				if (daily.size() > 0
						&& daily.get(daily.size() - 1).getYear() == year
						&& daily.get(daily.size() - 1).getMonth() == month
						&& daily.get(daily.size() - 1).getDay() == day) {
					dayStats = daily.get(daily.size() - 1);
					addWorkoutStats(dayStats, workoutStatsType);
					mergeMaxStats(dailyTotal, dayStats);
					mergeMinStats(dailyBest, dayStats);
				} else {
					dayStats = new WorkoutStatsDay();
					dayStats.setYear(year);
					dayStats.setMonth(month);
					dayStats.setDay(day);
					copyWorkoutStats(dayStats, workoutStatsType);
					daily.add(dayStats);
					mergeMaxStats(dailyTotal, dayStats);
					mergeMinStats(dailyBest, dayStats);
				}

				// Every workout log gets its own session entry. overall keeps the largest value of
				// each field across sessions, and overallAverage the smallest non-zero one.
				WorkoutStatsSession workoutSession = new WorkoutStatsSession();
				copyWorkoutStats(workoutSession, workoutStatsType);
				sessions.add(workoutSession);
				mergeMaxStats(overall, workoutStatsType);
				mergeMinStats(overallAverage, workoutStatsType);

				boolean exist = false;
				// Type stats are keyed by workout name (the log's own name for a log without a
				// workout). The first session with a given name is stored as the entry itself, and
				// later sessions with that name are summed into it.
				for (WorkoutStatsType item : typeStats) {
					// Type entries are matched by exact name; the name must not be null for this
					// comparison.
					if (workoutStatsType.getName().equals(item.getName())) {
						addWorkoutStats(item, workoutStatsType);
						exist = true;
					}
				}
				if(!exist) {
					// The session object itself becomes the type entry, so later sessions with the
					// same name are added into this same object.
					typeStats.add(workoutStatsType);
				}

				// The session figures are cleared so the next workout log starts from zero.
				nrOfExercises = 0;
				nrOfRoutineSets = 0;
				totalVolume = 0;
				totalReps = 0;
				totalTimespan = 0;
				totalDistance = 0;
			}
		}
		
		Log.d(Utils.logTag, "Time 3: "
				+ (System.currentTimeMillis() - ts) + "ms");

		// These counts go to the app logger and are not stored in the summary.
		logger.writeLog("WorkoutLogBL",	"nrOfWorkoutLogs: " + nrOfWorkoutLogs);
		logger.writeLog("WorkoutLogBL",	"nrOfExerciseLogs: " + nrOfExerciseLogs);
		logger.writeLog("WorkoutLogBL",	"nrOfExerciseSetLogs: " + nrOfExerciseSetLogs);

		return stats;
	}

	/**
	 * Copies the date, the eight totals and the seven per-workout figures. The target keeps its
	 * own year, month, week or day keys.
	 */
	private static void copyWorkoutStats(WorkoutStats target, WorkoutStats source) {
		target.setDate(source.getDate());
		target.setWorkoutCount(source.getWorkoutCount());
		target.setExerciseCount(source.getExerciseCount());
		target.setTimespan(source.getTimespan());
		target.setRoutineSetCount(source.getRoutineSetCount());
		target.setVolume(source.getVolume());
		target.setReps(source.getReps());
		target.setTotalTimespan(source.getTotalTimespan());
		target.setDistance(source.getDistance());
		target.setExercisesPerWorkout(source.getExercisesPerWorkout());
		target.setTimespanPerWorkout(source.getTimespanPerWorkout());
		target.setRoutineSetsPerWorkout(source.getRoutineSetsPerWorkout());
		target.setVolumePerWorkout(source.getVolumePerWorkout());
		target.setRepsPerWorkout(source.getRepsPerWorkout());
		target.setTotalTimespanPerWorkout(source.getTotalTimespanPerWorkout());
		target.setDistancePerWorkout(source.getDistancePerWorkout());
	}
	
	/**
	 * Takes the smaller value of each field, but a base value of 0 counts as unset and is always
	 * replaced. For example, base volume 0 and merge 400 give 400. A merge value of 0 still wins
	 * against a positive base.
	 */
	private static void mergeMinStats(WorkoutStats base, WorkoutStats merge) {
		if (merge.getWorkoutCount() < base.getWorkoutCount() || base.getWorkoutCount() == 0) {
			base.setWorkoutCount(merge.getWorkoutCount());
		}
		if (merge.getExerciseCount() < base.getExerciseCount() || base.getExerciseCount() == 0) {
			base.setExerciseCount(merge.getExerciseCount());
		}
		if (merge.getTimespan() < base.getTimespan() || base.getTimespan() == 0) {
			base.setTimespan(merge.getTimespan());
		}
		if (merge.getRoutineSetCount() < base.getRoutineSetCount() || base.getRoutineSetCount() == 0) {
			base.setRoutineSetCount(merge.getRoutineSetCount());
		}
		if (merge.getVolume() < base.getVolume() || base.getVolume() == 0) {
			base.setVolume(merge.getVolume());
		}
		if (merge.getReps() < base.getReps() || base.getReps() == 0) {
			base.setReps(merge.getReps());
		}
		if (merge.getTotalTimespan() < base.getTotalTimespan() || base.getTotalTimespan() == 0) {
			base.setTotalTimespan(merge.getTotalTimespan());
		}
		if (merge.getDistance() < base.getDistance() || base.getDistance() == 0) {
			base.setDistance(merge.getDistance());
		}
		if (merge.getExercisesPerWorkout() < base.getExercisesPerWorkout() || base.getExercisesPerWorkout() == 0) {
			base.setExercisesPerWorkout(merge.getExercisesPerWorkout());
		}
		if (merge.getTimespanPerWorkout() < base.getTimespanPerWorkout() || base.getTimespanPerWorkout() == 0) {
			base.setTimespanPerWorkout(merge.getTimespanPerWorkout());
		}
		if (merge.getRoutineSetsPerWorkout() < base.getRoutineSetsPerWorkout() || base.getRoutineSetsPerWorkout() == 0) {
			base.setRoutineSetsPerWorkout(merge.getRoutineSetsPerWorkout());
		}
		if (merge.getVolumePerWorkout() < base.getVolumePerWorkout() || base.getVolumePerWorkout() == 0) {
			base.setVolumePerWorkout(merge.getVolumePerWorkout());
		}
		if (merge.getRepsPerWorkout() < base.getRepsPerWorkout() || base.getRepsPerWorkout() == 0) {
			base.setRepsPerWorkout(merge.getRepsPerWorkout());
		}
		if (merge.getTotalTimespanPerWorkout() < base.getTotalTimespanPerWorkout() || base.getTotalTimespanPerWorkout() == 0) {
			base.setTotalTimespanPerWorkout(merge.getTotalTimespanPerWorkout());
		}
		if (merge.getDistancePerWorkout() < base.getDistancePerWorkout() || base.getDistancePerWorkout() == 0) {
			base.setDistancePerWorkout(merge.getDistancePerWorkout());
		}
	}
	
	/**
	 * Takes the larger value of each field; a tie leaves the base unchanged.
	 */
	private static void mergeMaxStats(WorkoutStats base, WorkoutStats merge) {
		if (merge.getWorkoutCount() > base.getWorkoutCount()) {
			base.setWorkoutCount(merge.getWorkoutCount());
		}
		if (merge.getExerciseCount() > base.getExerciseCount()) {
			base.setExerciseCount(merge.getExerciseCount());
		}
		if (merge.getTimespan() > base.getTimespan()) {
			base.setTimespan(merge.getTimespan());
		}
		if (merge.getRoutineSetCount() > base.getRoutineSetCount()) {
			base.setRoutineSetCount(merge.getRoutineSetCount());
		}
		if (merge.getVolume() > base.getVolume()) {
			base.setVolume(merge.getVolume());
		}
		if (merge.getReps() > base.getReps()) {
			base.setReps(merge.getReps());
		}
		if (merge.getTotalTimespan() > base.getTotalTimespan()) {
			base.setTotalTimespan(merge.getTotalTimespan());
		}
		if (merge.getDistance() > base.getDistance()) {
			base.setDistance(merge.getDistance());
		}
		if (merge.getExercisesPerWorkout() > base.getExercisesPerWorkout()) {
			base.setExercisesPerWorkout(merge.getExercisesPerWorkout());
		}
		if (merge.getTimespanPerWorkout() > base.getTimespanPerWorkout()) {
			base.setTimespanPerWorkout(merge.getTimespanPerWorkout());
		}
		if (merge.getRoutineSetsPerWorkout() > base.getRoutineSetsPerWorkout()) {
			base.setRoutineSetsPerWorkout(merge.getRoutineSetsPerWorkout());
		}
		if (merge.getVolumePerWorkout() > base.getVolumePerWorkout()) {
			base.setVolumePerWorkout(merge.getVolumePerWorkout());
		}
		if (merge.getRepsPerWorkout() > base.getRepsPerWorkout()) {
			base.setRepsPerWorkout(merge.getRepsPerWorkout());
		}
		if (merge.getTotalTimespanPerWorkout() > base.getTotalTimespanPerWorkout()) {
			base.setTotalTimespanPerWorkout(merge.getTotalTimespanPerWorkout());
		}
		if (merge.getDistancePerWorkout() > base.getDistancePerWorkout()) {
			base.setDistancePerWorkout(merge.getDistancePerWorkout());
		}
	}
	
	/**
	 * Adds the eight totals of merge to base, then works out each per-workout figure again as the
	 * base total divided by the base workout count. The per-workout figures of merge are ignored.
	 * Example: 2 workouts with 10 exercises plus 1 workout with 5 exercises give 3 workouts, 15
	 * exercises and 5.0 exercises per workout.
	 */
	private static void addWorkoutStats(WorkoutStats base, WorkoutStats merge) {
		int workoutCount = base.getWorkoutCount();
		int exerciseCount = base.getExerciseCount();
		float timespan = base.getTimespan();
		int routineSetCount = base.getRoutineSetCount();
		float volume = base.getVolume();
		int reps = base.getReps();
		float totalTimespan = base.getTotalTimespan();
		float distance = base.getDistance();
		
		workoutCount += merge.getWorkoutCount();
		exerciseCount += merge.getExerciseCount();
		timespan += merge.getTimespan();
		routineSetCount += merge.getRoutineSetCount();
		volume += merge.getVolume();
		reps += merge.getReps();
		totalTimespan += merge.getTotalTimespan();
		distance += merge.getDistance();
		
		base.setWorkoutCount(workoutCount);
		base.setExerciseCount(exerciseCount);
		base.setTimespan(timespan);
		base.setRoutineSetCount(routineSetCount);
		base.setVolume(volume);
		base.setReps(reps);
		base.setTotalTimespan(totalTimespan);
		base.setDistance(distance);
		
		int count = base.getWorkoutCount();
		// A zero workout count is divided as 1, which leaves each total as it is and keeps
		// Infinity and NaN out of the figures.
		if (count == 0) {
			count = 1;
		}
		
		float exercisesPerWorkout = (float) base.getExerciseCount() / count;
		float timespanPerWorkout = base.getTimespan() / count;
		float routineSetsPerWorkout = (float) base.getRoutineSetCount() / count;
		float volumePerWorkout = base.getVolume() / count;
		float repsPerWorkout = (float) base.getReps() / count;
		float totalTimespanPerWorkout = base.getTotalTimespan() / count;
		float distancePerWorkout = base.getDistance() / count;
		
		base.setExercisesPerWorkout(exercisesPerWorkout);
		base.setTimespanPerWorkout(timespanPerWorkout);
		base.setRoutineSetsPerWorkout(routineSetsPerWorkout);
		base.setVolumePerWorkout(volumePerWorkout);
		base.setRepsPerWorkout(repsPerWorkout);
		base.setTotalTimespanPerWorkout(totalTimespanPerWorkout);
		base.setDistancePerWorkout(distancePerWorkout);
	}
}
