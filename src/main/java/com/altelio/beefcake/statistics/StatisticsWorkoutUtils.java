package com.altelio.beefcake.statistics;

import android.app.Activity;
import android.util.Log;

import com.altelio.beefcake.common.Enums;
import com.altelio.beefcake.statistics.common.WorkoutStats;
import com.altelio.beefcake.statistics.common.WorkoutStatsDay;
import com.altelio.beefcake.statistics.common.WorkoutStatsMonth;
import com.altelio.beefcake.statistics.common.WorkoutStatsWeek;
import com.altelio.beefcake.statistics.common.WorkoutStatsYear;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Convenience methods to consolidate the data processing of the workout stats.
 */
public class StatisticsWorkoutUtils {
	/**
	 * Holds the selectable stat indexes 0 to 15. Its length of 16 sizes the arrays in
	 * toSelectedFlags and indexPositions. Since the value at position j is j, a match at j means
	 * stat j.
	 */
	private static final int[] statIndexes = new int[] {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15};

	/**
	 * Get dates from the stats collection
	 *
	 * @param stats
	 * @param <T>
	 * @return
	 */
	public static <T> Date[] getDates(List<T> stats) {
		Date[] dates = new Date[stats.size()];
		for (int i=0; i<stats.size(); i++) {
			dates[i] = ((WorkoutStats)stats.get(i)).getDate();
		}

		return dates;
	}

	/**
	 * Collect years for this sequence
	 *
	 * @param stats
	 * @return
	 */
	public static <T> int[] collectYears(List<T> stats) {
		int[] years = new int[stats.size()];
		for (int i=0; i<stats.size(); i++) {
			years[i] = ((WorkoutStatsYear)stats.get(i)).getYear();
		}

		return years;
	}

	/**
	 * Collect months for this sequence
	 *
	 * @param stats
	 * @return
	 */
	public static <T> int[] collectMonths(List<T> stats) {
		int[] months = new int[stats.size()];
		for (int i=0; i<stats.size(); i++) {
			months[i] = ((WorkoutStatsMonth)stats.get(i)).getMonth();
		}

		return months;
	}

	/**
	 * Collect weeks for this sequence
	 *
	 * @param stats
	 * @return
	 */
	public static <T> int[] collectWeeks(List<T> stats) {
		int[] weeks = new int[stats.size()];
		for (int i=0; i<stats.size(); i++) {
			weeks[i] = ((WorkoutStatsWeek)stats.get(i)).getWeek();
		}

		return weeks;
	}

	/**
	 * Collect days for this sequence
	 *
	 * @param stats
	 * @return
	 */
	public static <T> int[] collectDays(List<T> stats) {
		int[] days = new int[stats.size()];
		for (int i=0; i<stats.size(); i++) {
			days[i] = ((WorkoutStatsDay)stats.get(i)).getDay();
		}

		return days;
	}

	/**
	 * Consolidate result entries into series
	 *
	 * @return list of series
	 */
	public static <T> List<double[]> buildSeries(int[] columns, List<T> stats, int enabledSeriesCount, boolean[] seriesSettings) {
		List<double[]> series = new ArrayList();
		for (int j=0; j<enabledSeriesCount; j++) {
			series.add(new double[stats.size()]);
		}

		for (int i=0; i<stats.size(); i++) {
			WorkoutStats workoutStats = (WorkoutStats)stats.get(i);

			if (seriesSettings[1])
				series.get(columns[1]-1)[i] = workoutStats.getWorkoutCount();

			if (seriesSettings[2])
				series.get(columns[2]-1)[i] = workoutStats.getExerciseCount();

			if (seriesSettings[3])
				series.get(columns[3]-1)[i] = workoutStats.getTimespan();

			if (seriesSettings[4])
				series.get(columns[4]-1)[i] = workoutStats.getRoutineSetCount();

			if (seriesSettings[5])
				series.get(columns[5]-1)[i] = workoutStats.getVolume();

			if (seriesSettings[6])
				series.get(columns[6]-1)[i] = workoutStats.getReps();

			if (seriesSettings[7])
				series.get(columns[7]-1)[i] = workoutStats.getTotalTimespan();

			if (seriesSettings[8])
				series.get(columns[8]-1)[i] = workoutStats.getDistance();

			if (seriesSettings[9])
				series.get(columns[9]-1)[i] = workoutStats.getExercisesPerWorkout();

			if (seriesSettings[10])
				series.get(columns[10]-1)[i] = workoutStats.getTimespanPerWorkout();

			if (seriesSettings[11])
				series.get(columns[11]-1)[i] = workoutStats.getRoutineSetsPerWorkout();

			if (seriesSettings[12])
				series.get(columns[12]-1)[i] = workoutStats.getVolumePerWorkout();

			if (seriesSettings[13])
				series.get(columns[13]-1)[i] = workoutStats.getRepsPerWorkout();

			if (seriesSettings[14])
				series.get(columns[14]-1)[i] = workoutStats.getTotalTimespanPerWorkout();

			if (seriesSettings[15])
				series.get(columns[15]-1)[i] = workoutStats.getDistancePerWorkout();
		}

		return series;
	}

	/**
	 * Consolidate result entries into values
	 *
	 * @param columns
	 * @param stats
	 * @param seriesCount
	 * @param seriesSettings
	 *
	 * @return list of instantaneous values
	 */
	public static double[] buildValues(int[] columns, WorkoutStats stats, int seriesCount, boolean[] seriesSettings) {
		double[] values = new double[seriesCount - 1];

		if (seriesSettings[1])
			values[columns[1]-1] = stats.getWorkoutCount();

		if (seriesSettings[2])
			values[columns[2]-1] = stats.getExerciseCount();

		if (seriesSettings[3])
			values[columns[3]-1] = (double)stats.getTimespan();

		if (seriesSettings[4])
			values[columns[4]-1] = stats.getRoutineSetCount();

		if (seriesSettings[5])
			values[columns[5]-1] = stats.getVolume();

		if (seriesSettings[6])
			values[columns[6]-1] = stats.getReps();

		if (seriesSettings[7])
			values[columns[7]-1] = (double)stats.getTotalTimespan();

		if (seriesSettings[8])
			values[columns[8]-1] = (double)stats.getDistance();

		if (seriesSettings[9])
			values[columns[9]-1] = (double)stats.getExercisesPerWorkout();

		if (seriesSettings[10])
			values[columns[10]-1] = (double)stats.getTimespanPerWorkout();

		if (seriesSettings[11])
			values[columns[11]-1] = (double)stats.getRoutineSetsPerWorkout();

		if (seriesSettings[12])
			values[columns[12]-1] = stats.getVolumePerWorkout();

		if (seriesSettings[13])
			values[columns[13]-1] = (double)stats.getRepsPerWorkout();

		if (seriesSettings[14])
			values[columns[14]-1] = (double)stats.getTotalTimespanPerWorkout();

		if (seriesSettings[15])
			values[columns[15]-1] = (double)stats.getDistancePerWorkout();

		return values;
	}

	/**
	 * Unlike buildSeries, columns[k] is used here as a 0-based cell index, since the label takes a
	 * cell. Cells whose flag is off stay null.
	 */
	public static <T> List<String[]> buildRows(int[] columns, List<T> stats, int columnCount, boolean[] columnFlags, Activity activity) {
		List<String[]> rows = new ArrayList<String[]>();
		for (int z=0; z<stats.size(); z++) {
			WorkoutStats row = (WorkoutStats)stats.get(z);

			String[] cell = new String[columnCount];

			if (columnFlags[0]) {
				int column = columns[0];
				String value = row.label();

				// if this value is longer than 4 characters, then check to see whether it is a millisecond
				// representation of a date, and format
				if (value.length() > 4) {
					// Long.valueOf throws NumberFormatException on text that isn't a number, so
					// such a label is kept as it is.
					try {
						value = Utils.formatMillisAsDate(activity, Long.valueOf(value));
					} catch (NumberFormatException e) {
						// aggregations other than days or session are already strings
						Log.d(Utils.logTag, "Aggregation was not 'day' or 'session' so date was not parseable");
					}
				}

				cell[column] = value;
			}

			if (columnFlags[1]) { // workouts
				int column = columns[1];
				cell[column] = String.valueOf(row.getWorkoutCount());
			}

			if (columnFlags[2]) { // exercises
				int column = columns[2];
				cell[column] = String.valueOf(row.getExerciseCount());
			}

			if (columnFlags[3]) { // duration
				int column = columns[3];
				// String.format uses the default locale, so the decimal separator can be a comma.
				cell[column] = String.format("%.2f", row.getTimespan());
			}

			if (columnFlags[4]) { // sets
				int column = columns[4];
				cell[column] = String.valueOf(row.getRoutineSetCount());
			}

			if (columnFlags[5]) { // volume
				int column = columns[5];
				// The cast truncates: a volume of 1200.6 shows as "1200". Volume and reps per
				// workout below behave the same.
				cell[column] = String.valueOf((int)row.getVolume());
			}

			if (columnFlags[6]) { // reps
				int column = columns[6];
				cell[column] = String.valueOf(row.getReps());
			}

			if (columnFlags[7]) { // exercise time
				int column = columns[7];
				cell[column] = String.format("%.2f", row.getTotalTimespan());
			}

			if (columnFlags[8]) { // distance
				int column = columns[8];
				cell[column] = String.format("%.2f", row.getDistance());
			}

			if (columnFlags[9]) { // exercises per workout
				int column = columns[9];
				cell[column] = String.format("%.2f", row.getExercisesPerWorkout());
			}

			if (columnFlags[10]) { // duration per workout
				int column = columns[10];
				cell[column] = String.format("%.2f", row.getTimespanPerWorkout());
			}

			if (columnFlags[11]) { // sets per workout
				int column = columns[11];
				cell[column] = String.format("%.2f", row.getRoutineSetsPerWorkout());
			}

			if (columnFlags[12]) { // volume per workout
				int column = columns[12];
				cell[column] = String.valueOf((int)row.getVolumePerWorkout());
			}

			if (columnFlags[13]) { // reps per workout
				int column = columns[13];
				cell[column] = String.valueOf((int)row.getRepsPerWorkout());
			}

			if (columnFlags[14]) { // exercise time per workout
				int column = columns[14];
				cell[column] = String.format("%.2f", row.getTotalTimespanPerWorkout());
			}

			if (columnFlags[15]) { // distance per workout
				int column = columns[15];
				cell[column] = String.format("%.2f", row.getDistancePerWorkout());
			}

			rows.add(cell);
		}

		return rows;
	}

	/**
	 * Only stat 3 is preselected. The value 17 matches nothing in statIndexes, so toSelectedFlags
	 * leaves those slots false and indexPositions leaves them at -1. indexCount must be at least
	 * 1.
	 */
	public static int[] createDefaultIndexes(int indexCount) {
		int[] statIndexes = new int[indexCount];

		statIndexes[0] = 3;
		for (int i=1; i<indexCount; i++) {
			statIndexes[i] = 17; // outside the selectable indexes
		}

		return statIndexes;
	}

	/**
	 * Drop first flag on column flags, which are a special case
	 *
	 * @param original
	 * @return
	 */
	public static boolean[] dropFirstFlag(boolean[] original) {
		// Example: {true, false, true} becomes {false, true}. An empty input throws, because the
		// new length would be -1.
		boolean[] flags = new boolean[original.length - 1];
		for (int i=1; i<original.length; i++) {
			flags[i-1] = original[i];
		}
		return flags;
	}

	/**
	 * Match column indexes to selectable series flags to preselect
	 *
	 * @param statIndexes
	 * @return
	 */
	public static boolean[] toSelectedFlags(int[] statIndexes) {
		boolean[] selectedFlags = new boolean[StatisticsWorkoutUtils.statIndexes.length];

		for (int i=0; i<statIndexes.length; i++) {
			selectedFlags[i] = false;
		}

		// Values outside 0 to 15 match nothing and are ignored. Duplicate values mark the same
		// flag only once.
		for (int i=0; i<statIndexes.length; i++) {
			for (int j=0; j<StatisticsWorkoutUtils.statIndexes.length; j++) {
				if (statIndexes[i] == StatisticsWorkoutUtils.statIndexes[j]) {
					selectedFlags[j] = true;
				}
			}
		}

		return selectedFlags;
	}

	/**
	 * Return index of selected flags for sorting
	 *
	 * @param statIndexes
	 * @return
	 */
	public static int[] indexPositions(int[] statIndexes) {
		int[] indexes= new int[StatisticsWorkoutUtils.statIndexes.length];
		for (int i=0; i<indexes.length; i++) {
			indexes[i] = -1;
		}

		// If a stat index appears more than once, its last position wins. Example: {3, 17, 17}
		// gives indexes[3] = 0 and -1 everywhere else.
		for (int i=0; i<statIndexes.length; i++) {
			for (int j=0; j<StatisticsWorkoutUtils.statIndexes.length; j++) {
				if (statIndexes[i] == StatisticsWorkoutUtils.statIndexes[j]) {
					indexes[j] = i;
				}
			}
		}

		return indexes;
	}

	/**
	 * Return default columns given selected dataset
	 * @param datasetValue
	 * @return
	 */
	public static int[] columnsForDataset(long datasetValue) {
		// Any dataset other than TOTALS or AVERAGE returns null. Position k is the stat and the
		// value is its column: for TOTALS, exercise count (stat 2) goes to column 3 and duration
		// (stat 3) to column 2. Only stats 0 to 7 can be placed.
		int[] columns = null;

		if (datasetValue == Enums.Dataset.TOTALS.getValue()) {
			columns = new int[] {0, 1, 3, 2, 5, 6, 7, 8};
		} else if (datasetValue == Enums.Dataset.AVERAGE.getValue()) {
			columns = new int[] {0, 1, 10, 9, 12, 13, 14, 15};
		}

		return columns;
	}
}
