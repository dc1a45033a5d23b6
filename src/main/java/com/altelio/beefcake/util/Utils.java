/*
 * Gathers stateless helpers used across the app: toasts, date and number formatting, text
 * summaries of logged sets and workouts, unit preferences, analytics events, image loading and an
 * upload of one exercise. The summary path runs from exerciseSummary or exerciseSummaryWithWeight
 * through maxDecimalPlaces, which picks one precision for all sets, into formatSetLog for each
 * set, with weight totals appended afterwards. Time ranges and elapsed minutes read start and end
 * dates from the log objects and format them with the device's date and time formats. The only
 * shared state is logTag and the lazily created datetimeFormat used by parseDateTime.
 */
package com.altelio.beefcake.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.ExerciseSetLog;
import com.altelio.beefcake.shared.ExerciseSetLogExt;
import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitWeight;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
	/**
	 * Tag for the Log calls in this class, except the two exception logs in sendWorkoutAsync,
	 * which use "Utils".
	 */
	public static String logTag = "BC";

	public Utils() {	
	}
	
	public static void showShortToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
	
	public static void showLongToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Parses with the default locale's number format and returns 0 when the text cannot be parsed;
	 * parsing stops at the first character that does not fit, so with a US locale "2.5kg" yields
	 * 2.5, and with a German locale "2,5" also yields 2.5.
	 */
	public static float parseLocalizedFloat(String value_str) {
        float result = 0;
		NumberFormat nf_in = NumberFormat.getInstance(Locale.getDefault());
		try {
			result = nf_in.parse(value_str).floatValue();
		} catch (ParseException e) {			
		}
		
		return result;
	}
	
	// formats to yyyy-MM-dd-HHmmss
    public static String currentTimestamp() {
    	Date d = new Date();
    	
    	// The fixed-width, largest-unit-first pattern makes these strings sort in time order, so
    	// the names built by backupFileName sort in creation order.
    	SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd-HHmmss");

    	return date_format.format(d);    			
	}

	/**
	 * Formats a copy of the date as 24-hour hours and minutes, so 9:05 in the evening becomes
	 * "21:05"; exerciseTimeRange uses it for its start and end times.
	 */
	private static String formatTimeOfDay(Date date) {
		SimpleDateFormat date_format = new SimpleDateFormat("HH:mm");

		return date_format.format(cloneDate(date));
	}
	
	// formats to yyyy-MM-dd
    public static String formatDate(Date date) {
    	SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd");

    	return date_format.format(date);    	
    }

	/**
	 * Uses the same pattern that parseDateTime reads, so under one default locale the output can
	 * be parsed back by that method.
	 */
	public static String formatDateTime(Date datetime) {
		SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());

		return date_format.format(datetime);
	}
	
	public static Date now() {
		return Calendar.getInstance().getTime();
	}
	
	/**
	 * Converts epoch milliseconds through a Calendar in the default time zone, and also prints the
	 * result to standard output.
	 */
	public static Date dateFromMillis(long millis) {
		Calendar current = Calendar.getInstance();
		current.setTimeInMillis(millis);
		System.out.println("current: " + current.getTime());
		
		return current.getTime();
	}

	/**
	 * Returns a separate Date holding the same instant, built through a Calendar; the formatting
	 * helpers pass this copy to the formatters instead of the caller's object.
	 */
	public static Date cloneDate(Date date) {
		Calendar current = Calendar.getInstance();
		current.setTime(date);

		return current.getTime();
	}

	/**
	 * Uses the date format chosen in the device's settings for this context.
	 */
	public static String formatMillisAsDate(Context context, long millis) {
		java.text.DateFormat df = android.text.format.DateFormat.getDateFormat(context);

		Calendar current = Calendar.getInstance();
		current.setTimeInMillis(millis);
		return df.format(current.getTime());
	}
	
	public static String formatDateLocalized(Context context, Date date) {
		java.text.DateFormat df =
				android.text.format.DateFormat.getDateFormat(context);
		return df.format(cloneDate(date));
	}
	
	public static String formatTimeLocalized(Context context, Date date) {
		java.text.DateFormat df =
				android.text.format.DateFormat.getTimeFormat(context);
		return df.format(cloneDate(date));
	}
	
	/**
	 * Joins the device-format date and the device-format time with one space; formatDateLocalized
	 * and formatTimeLocalized give each half alone.
	 */
	public static String formatDateTimeLocalized(Context context, Date date) {
		java.text.DateFormat date_df =
				android.text.format.DateFormat.getDateFormat(context);
		java.text.DateFormat time_df =
				android.text.format.DateFormat.getTimeFormat(context);

		String result = date_df.format(cloneDate(date)) + " " +
				time_df.format(cloneDate(date));
		
		return result;
	}

	/**
	 * Stays null until the first parseDateTime call creates it, and is reused by every later call.
	 */
	public static SimpleDateFormat datetimeFormat;
	
	/**
	 * Reads text in the yyyy-MM-dd HH:mm:ss pattern that formatDateTime writes; on a parse error
	 * it prints the stack trace and returns null.
	 */
	public static Date parseDateTime(String dt_str) {
		Date result = null;
       	try {
       		if (datetimeFormat == null)
       			datetimeFormat =
           			new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			result = datetimeFormat.parse(dt_str);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Cuts text longer than max to its first max characters plus "...", so ("Deadlift", 4) gives
	 * "Dead..." and the result can be three characters longer than max; text of length max or less
	 * comes back unchanged.
	 */
	public static String ellipsize(String text, int max) {
		if (text.length() > max) {
			return text.substring(0, max) + "...";			
		} else {
			return text;
		}
	}
	
	/**
	 * Builds beefcake_db_backup_<timestamp>.db from currentTimestamp, which has one-second
	 * resolution, so two backups made within the same second get the same name.
	 */
	public static String backupFileName() {
		return "beefcake_db_backup_" + Utils.currentTimestamp() + ".db";
	}
	
	/**
	 * Reads the application's flags through PackageManager and reports whether FLAG_DEBUGGABLE is
	 * set; if the package cannot be found the result is false.
	 */
	public static boolean isDebuggable(Context context) {
	    boolean debuggable = false;
	    
	    PackageManager pm = context.getPackageManager();
	    try {
	        ApplicationInfo appinfo = pm.getApplicationInfo(context.getPackageName(), 0);
	        debuggable = 0 != (appinfo.flags &= ApplicationInfo.FLAG_DEBUGGABLE);
	    } catch (PackageManager.NameNotFoundException e) {
	        /*debuggable variable will remain false*/
	    }
	    
	    return debuggable;
	}
	
	/**
	 * Example: 1 hour, 2 minutes and 5 seconds give 3600 + 120 + 5 = 3725; inputs are not
	 * range-checked, so 90 minutes also works and gives 5400.
	 */
	public static int toSeconds(int hours, int minutes, int seconds) {
		return (hours * 3600) + (minutes * 60) + seconds;
	}

	/**
	 * Only meter and kilometer sets are converted, e.g. 2.5 km gives 2500; any other distance
	 * unit, including feet and miles, gives 0.
	 */
	public static float distanceInMeters(ExerciseSetLog setLog) {
		float result = 0f;
		
		if (setLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.METER.getValue()) {
			result = setLog.getDistance();
		} else if (setLog.getUnitDistanceId() == UnitDistance.UnitDistanceId.KILOMETER.getValue()) {
			result = setLog.getDistance() * 1000f;
		}
		
		return result;
	}
	
	/**
	 * Uses the largest number of decimals found among the set weights, so every set in the summary
	 * shows the same precision.
	 */
	public static String exerciseSummary(ExerciseLogExt exerciseLogExt, Context context) {
		int number_of_decimals = maxDecimalPlaces(exerciseLogExt.getExerciseSetLogs());
		
		return exerciseSummaryWithDecimals(
			exerciseLogExt, context, number_of_decimals);
	}

	public static String exerciseSummaryWithDecimals(
			ExerciseLogExt exerciseLogExt, Context context,
			int number_of_decimals) {
		StringBuilder sb = new StringBuilder();
		context.getString(2131165509);
		
		List<ExerciseSetLog> setLogs = exerciseLogExt.getExerciseSetLogs();
		// Each non-empty set text ends with " | ", and the delete below removes the " |" of the
		// last one while keeping the final space, e.g. "10x20kg | 8x22.5kg | " becomes "10x20kg |
		// 8x22.5kg "; an empty set list gives "".
		if (setLogs.size() > 0) {
			for (ExerciseSetLog setLog : setLogs) {
				sb.append(formatSetLog(setLog, context, number_of_decimals));
			}
			
			// Remove separator from end of last set
			if (sb.length() > 3)
              	sb.delete(sb.length() - 3, sb.length() - 1);	
		}
		
		return sb.toString();
	}
	
	/**
	 * Builds one set's text from the parts its input type allows: repetitions, weight with unit,
	 * distance with unit and a clock-style time; any non-empty result ends with "| ".
	 */
	private static String formatSetLog(ExerciseSetLog logSet, Context context, int number_of_decimals) {
		// Kilograms are the default suffix; unit id 10 selects kilograms and 20 pounds, and any
		// other id keeps kilograms.
		String unit_suffix = context.getString(R.string.kg);
		
		if (logSet.getUnitWeightId() == 10L) {
			unit_suffix = context.getString(R.string.kg);
		} else if (logSet.getUnitWeightId() == 20L) {
			unit_suffix = context.getString(R.string.lb);
		}
		
		String reps = "";
		String weight = "";
		String distance = "";
		String time = "";
		
		int input_type = (int)logSet.getExerciseInputTypeId();
		if (ExerciseInputType.hasRepetitions(input_type))
			reps = String.format("%d", logSet.getRepetitions());
		// Weight is rounded to number_of_decimals in the default locale, parsed back with the same
		// locale, then trimmed by formatNumber: with 1 decimal, 20.0 goes "20.0", 20, "20kg",
		// while 22.5 gives "22.5kg".
		if (ExerciseInputType.hasWeight(input_type))
			weight = String.format("%s%s", 
				formatNumber(
					parseLocalizedFloat(
						String.format("%." + number_of_decimals + "f", 
							logSet.getWeight()))),
				unit_suffix);
		if (ExerciseInputType.hasDistance(input_type)) {
			// Zero or negative distance leaves the part empty, and an unknown unit id keeps the
			// literal "m" suffix; the value uses Java's float text, so 5 km shows as "5.0km".
			if (logSet.getDistance() > 0) {
				float distance_value = logSet.getDistance();
				String distance_unit = "m";
				if (logSet.getUnitDistanceId() == UnitDistance.UnitDistanceId.METER.getValue()) {
					distance_unit = context.getString(R.string.m);
				} else if (logSet.getUnitDistanceId() == UnitDistance.UnitDistanceId.KILOMETER.getValue()) {
					distance_unit = context.getString(R.string.km);
				} else if (logSet.getUnitDistanceId() == UnitDistance.UnitDistanceId.FEET.getValue()) {
					distance_unit = context.getString(R.string.ft);
				} else if (logSet.getUnitDistanceId() == UnitDistance.UnitDistanceId.MILES.getValue()) {
					distance_unit = context.getString(R.string.mi);
				}
					
				distance = distance_value + distance_unit;
			}
		}
		if (ExerciseInputType.hasTime(input_type)) {
			if (logSet.getTime() > 0) {
				// The Date constructor rolls the seconds over into minutes and hours, so 95
				// seconds formats as "01:35", and 3725 seconds, which reach one hour, switch to
				// "01:02:05".
				Date d = new Date(0, 0, 0, 0, 0, logSet.getTime());
				String time_format = "mm:ss";
				if (d.getHours() > 0)
					time_format = "HH:mm:ss";
				SimpleDateFormat date_format = new SimpleDateFormat(time_format);
				
				time = date_format.format(d);			
			}
		}

		StringBuilder sb_set = new StringBuilder();
		
		// Repetitions and weight join with "x", e.g. "10x20kg "; when only one is present it
		// appears alone with a trailing space.
		if (Utils.isNotEmpty(reps) && Utils.isNotEmpty(weight)) {
			sb_set.append(reps + "x" + weight + " ");			
		} else {
			sb_set.append(Utils.isNotEmpty(reps) ? reps + " " : "");
			sb_set.append(Utils.isNotEmpty(weight) ? weight + " " : "");
		}
		// Distance and time share one space, e.g. "5.0km 25:00 ".
		if (Utils.isNotEmpty(distance) && Utils.isNotEmpty(time)) {
			sb_set.append(distance + " " + time + " ");			
		} else {
			sb_set.append(Utils.isNotEmpty(distance) ? distance + " " : "");
			sb_set.append(Utils.isNotEmpty(time) ? time + " " : "");
		}
		
		// The separator is added only to non-empty text, so a set with nothing to show adds
		// nothing to the summary.
		if (Utils.isNotEmpty(sb_set.toString()))
			sb_set.append("| ");
		
		return sb_set.toString();		
	}
	
	/**
	 * Rounds the weight to exactly one decimal, independent of any other sets.
	 */
	public static String exerciseSetSummary(ExerciseSetLogExt exerciseSetLogExt, Context context) {
		return formatSetLog(exerciseSetLogExt.getExerciseSetLog(), context, 1);
	}
	
	/**
	 * Judges each weight by the last two characters of its Float.toString text and keeps the
	 * maximum, with 0 for an empty list: "20.0" gives 0, "22.5" gives 1 and "22.25" gives 2, so a
	 * list of all three gives 2.
	 */
	public static int maxDecimalPlaces(List<ExerciseSetLog> setLogItems) {
		int decimal_places = 0;
		
		for (ExerciseSetLog log : setLogItems) {
			String weight_str = Float.toString(log.getWeight());
			String last_two = 
				weight_str.substring(weight_str.length() - 2, weight_str.length() - 1);
			String last_one = 
				weight_str.substring(weight_str.length() - 1, weight_str.length());
			int current_decimal_places;

			if ((last_two.equals(".") || last_two.equals(",")) && last_one.equals("0"))
				current_decimal_places = 0;
			else if (last_two.equals(".") || last_two.equals(","))
				current_decimal_places = 1;
			else if (!last_one.equals("0"))
				current_decimal_places = 2;
			else if (!last_two.equals("0"))
				current_decimal_places = 1;
			else
				current_decimal_places = 0;
			
			if (current_decimal_places > decimal_places)
				decimal_places = current_decimal_places;
		}
		
		return decimal_places;
	}
	
	public static String exerciseSummaryWithWeight(ExerciseLogExt exerciseLogExt, Context context) {
		int number_of_decimals = Utils.maxDecimalPlaces(exerciseLogExt.getExerciseSetLogs());

		return exerciseSummaryWithWeightAndDecimals(
				exerciseLogExt, context, number_of_decimals);
	}
	
	/**
	 * Appends per-unit weight totals in parentheses after the set summary; each set adds weight
	 * times repetitions, with zero or negative repetitions counted as 1, so sets 10x20kg and
	 * 8x22.5kg give 200 + 180 = 380 and " (380kg)".
	 */
	public static String exerciseSummaryWithWeightAndDecimals(
			ExerciseLogExt exerciseLogExt,
			Context context,
			int number_of_decimals) {
		String exercise_summary =
				Utils.exerciseSummaryWithDecimals(
						exerciseLogExt, context, number_of_decimals);
		float total_kg = 0;
		float total_lb = 0;
		
		List<ExerciseSetLog> setLogs = exerciseLogExt.getExerciseSetLogs();
		for (ExerciseSetLog setLog : setLogs) {
			// Sets in any other weight unit are left out of both totals.
			if (setLog.getUnitWeightId() == UnitWeight.UnitWeightId.KILOGRAM.getValue()) {
				float weight = setLog.getWeight();
				int reps = setLog.getRepetitions() > 0 ? setLog.getRepetitions() : 1;
				total_kg += weight * reps; 
			} else if (setLog.getUnitWeightId() == UnitWeight.UnitWeightId.POUND.getValue()) {
				float weight = setLog.getWeight();
				int reps = setLog.getRepetitions() > 0 ? setLog.getRepetitions() : 1;
				total_lb += weight * reps; 
			}
		}
		
		String unit_suffix_kg = context.getString(R.string.kg);
		String unit_suffix_lb = context.getString(R.string.lb);
		String total_summary = "";
		
		// With both units present the two parenthesised parts are merged: " (380kg)" becomes "
		// (380kg, ", joining gives " (380kg,  (100lb)", and the second replace turns that into "
		// (380kg, 100lb)".
		if (total_kg > 0 && total_lb > 0) {
			total_summary = 
				formatWeightSuffix(total_kg, unit_suffix_kg).replace(")", ", ") +
				formatWeightSuffix(total_lb, unit_suffix_lb);
			total_summary = total_summary.replace(",  (", ", ");
		} else if (total_kg > 0) {
			total_summary = formatWeightSuffix(total_kg, unit_suffix_kg);
		} else if (total_lb > 0) {
			total_summary = formatWeightSuffix(total_lb, unit_suffix_lb);
		}
		
		return exercise_summary + total_summary;		
	}
	
	/**
	 * Whole totals print without decimals and others with one decimal in the default locale, e.g.
	 * 380 gives " (380kg)" and, in an English locale, 92.5 gives " (92.5kg)".
	 */
	private static String formatWeightSuffix(float weight, String suffix) {
		String s = "";

		if (weight % 1 != 0) {
			s = String.format(" (%.1f%s)", weight, suffix);
		} else {
			s = String.format(" (%d%s)", Math.round(weight), suffix);
		}
		
		return s;
	}
	
	/**
	 * Whole values print as integers, 20.0 as "20"; others use Java's float text, which always has
	 * a dot, e.g. "22.5".
	 */
	public static String formatNumber(float number) {
		String result = "";
		
		if (number % 1 != 0) {
			result = String.format("%s", number);
		} else {
			result = String.format("%d", Math.round(number));
		}
		
		return result;
	}
	
	/**
	 * Chooses one of four texts by which of start and end are set: empty for neither, a start
	 * time, an end time, or both times with whole minutes between them, truncated, so 09:00 to
	 * 09:45:30 shows 45.
	 */
	public static String exerciseTimeRange(ExerciseLogExt exerciseLogExt, Context context) {
		String result = "";
		
		if (exerciseLogExt.getExerciseLog().getStart() == null &&
				exerciseLogExt.getExerciseLog().getEnd() == null) {
			result = "";
		} else if (exerciseLogExt.getExerciseLog().getStart() != null &&
				exerciseLogExt.getExerciseLog().getEnd() == null) {
			String time_start = formatTimeOfDay(exerciseLogExt.getExerciseLog().getStart());
			result = context.getString(R.string.started) + ": " + time_start;
		} else if (exerciseLogExt.getExerciseLog().getStart() != null &&
				exerciseLogExt.getExerciseLog().getEnd() != null) {
			String time_start = formatTimeOfDay(exerciseLogExt.getExerciseLog().getStart());
			String time_end = formatTimeOfDay(exerciseLogExt.getExerciseLog().getEnd());
			int minutes_elapsed = 
					(int)((exerciseLogExt.getExerciseLog().getEnd().getTime() - exerciseLogExt.getExerciseLog().getStart().getTime()) / 1000 / 60);
			result = 
					context.getString(R.string.running_time) + ": " +
					time_start + " - " +
					time_end + " (" + minutes_elapsed + context.getString(R.string.min) + ")";
		} else if (exerciseLogExt.getExerciseLog().getStart() == null &&
				exerciseLogExt.getExerciseLog().getEnd() != null) {
			String time_end = formatTimeOfDay(exerciseLogExt.getExerciseLog().getEnd());
			result = context.getString(R.string.ended) + ": " + time_end;
		}
		
		return result;
	}	

	/**
	 * Uses the device date-time format for the start and only the device time format for the end;
	 * a log with an end but no start matches no branch and gives "".
	 */
	public static String workoutTimeRange(WorkoutLogExt workoutLogExt, Context context) {
		String result = "";
		
		if (workoutLogExt.getWorkoutLog().getStart() == null &&
				workoutLogExt.getWorkoutLog().getEnd() == null) {
			result = "";
		} else if (workoutLogExt.getWorkoutLog().getStart() != null &&
				workoutLogExt.getWorkoutLog().getEnd() == null) {
			String start_at = formatDateTimeLocalized(
				context,
				workoutLogExt.getWorkoutLog().getStart());
			result = start_at;
		} else if (workoutLogExt.getWorkoutLog().getStart() != null &&
				workoutLogExt.getWorkoutLog().getEnd() != null) {
			// Integer division drops partial minutes.
			int minutes_elapsed = 
					(int)((workoutLogExt.getWorkoutLog().getEnd().getTime() - workoutLogExt.getWorkoutLog().getStart().getTime()) / 1000 / 60);			
			String time_range = 
				formatDateTimeLocalized(context, workoutLogExt.getWorkoutLog().getStart()) + " - " +
				formatTimeLocalized(context, workoutLogExt.getWorkoutLog().getEnd()) +
				" (" + minutes_elapsed + " " + context.getString(R.string.min) + ") ";
			result = time_range;
		}
		
		return result;		
	}
	
	/**
	 * Tests the log's status predicates in order and the first that holds wins; if none holds the
	 * result is "", and a finished workout shows how long ago it ended.
	 */
	public static String workoutTimeStatus(WorkoutLogExt workoutLogExt, Context context) {
		String result = "";
		
		if (workoutLogExt.getWorkoutLog().isNotStarted()) {
			result = "";
		} else if (workoutLogExt.getWorkoutLog().isInProgress()) {
			String start_at = formatDateTimeLocalized(
					context, 
					workoutLogExt.getWorkoutLog().getStart());
			result = start_at;
		} else if (workoutLogExt.getWorkoutLog().isFinished()) {
			String end_at = relativeTime(workoutLogExt.getWorkoutLog().getEnd());
			result = end_at;
		} else if (workoutLogExt.getWorkoutLog().isDurationOnly()) {
			String workout_date = 
					formatDateLocalized(context, workoutLogExt.getWorkoutLog().getStart()) + " " +
					context.getString(R.string.duration);
			result = workout_date;
		}

		return result;
	}

	/**
	 * Keeps only the text before the first comma of TimeAgo.timeAgo's output and appends " ago"
	 * unless that part already contains "ago".
	 */
	public static String relativeTime(Date date) {
		String result = "";

		String elements[] = TimeAgo.timeAgo(date, new Date()).split(",");
		String ago = elements[0];
		
		if (ago.contains("ago"))
			result = ago;		
		else
			result = ago + " ago";
		
		return result;
	}
	
	/**
	 * Whole minutes elapsed: now minus start while in progress, end minus start once finished, and
	 * 0 when start is null or the log is in neither state.
	 */
	public static int exerciseElapsedMinutes(ExerciseLogExt exerciseLogExt) {
		int minutes = 0;
		
		if (exerciseLogExt.getExerciseLog().getStart() != null) {
			if (exerciseLogExt.getExerciseLog().isInProgress())
				minutes = 
					(int)((Calendar.getInstance().getTimeInMillis() -
							exerciseLogExt.getExerciseLog().getStart().getTime()) / 1000 / 60);
			else if (exerciseLogExt.getExerciseLog().isFinished())
				minutes = 
					(int)((exerciseLogExt.getExerciseLog().getEnd().getTime() -
							exerciseLogExt.getExerciseLog().getStart().getTime()) / 1000 / 60);
		}
		
		return minutes;
	}
	
	/**
	 * Same rule as exerciseElapsedMinutes, but without the check for a null start.
	 */
	public static int workoutElapsedMinutes(WorkoutLogExt workoutLogExt) {
		int minutes = 0;
		
		if (workoutLogExt.getWorkoutLog().isInProgress())
			minutes = 
				(int)((Calendar.getInstance().getTimeInMillis() -
							workoutLogExt.getWorkoutLog().getStart().getTime()) / 1000 / 60);
		else if (workoutLogExt.getWorkoutLog().isFinished())
			minutes = 
				(int)((workoutLogExt.getWorkoutLog().getEnd().getTime() -
							workoutLogExt.getWorkoutLog().getStart().getTime()) / 1000 / 60);
		
		return minutes;
	}
	
	/**
	 * Compares the "unit_weight" preference with the first two entries of the unit_weight string
	 * array: the first means kilograms, the second pounds; any other value keeps the initial 10.
	 */
	public static long weightUnitId(Context context) {
		long result = 10L;
		SharedPreferences prefs_manager =
				PreferenceManager.getDefaultSharedPreferences(context);
	
		String unit_str =
			prefs_manager.getString("unit_weight", context.getString(R.string.kg));
		
		Resources r = context.getResources();
		String[] unit_weights = r.getStringArray(R.array.unit_weight);
		
		if (unit_str.equals(unit_weights[0]))
			result = UnitWeight.UnitWeightId.KILOGRAM.getValue();		
		else if (unit_str.equals(unit_weights[1]))
			result = UnitWeight.UnitWeightId.POUND.getValue();
			
		return result;
	}
	
	/**
	 * Preference entry 0 gives meters, or kilometers when long_distance is true; entry 1 gives
	 * kilometers; entry 2 gives feet, or miles when long_distance; entry 3 gives miles; any other
	 * value keeps 10.
	 */
	public static long distanceUnitId(Context context, boolean long_distance) {
		long result = 10L;
		SharedPreferences prefs_manager =
				PreferenceManager.getDefaultSharedPreferences(context);
	
		String unit_str =
			prefs_manager.getString("unit_distance", context.getString(R.string.m));
		
		Resources r = context.getResources();
		String[] unit_distances = r.getStringArray(R.array.unit_distance);

		if (unit_str.equals(unit_distances[0])) {
			result = long_distance ?
				UnitDistance.UnitDistanceId.KILOMETER.getValue() :
				UnitDistance.UnitDistanceId.METER.getValue();
		} else if (unit_str.equals(unit_distances[1])) {
			result = UnitDistance.UnitDistanceId.KILOMETER.getValue();
		} else if (unit_str.equals(unit_distances[2])) {
			result = long_distance ?
			UnitDistance.UnitDistanceId.MILES.getValue() :
			UnitDistance.UnitDistanceId.FEET.getValue();
		} else if (unit_str.equals(unit_distances[3])) {
			result = UnitDistance.UnitDistanceId.MILES.getValue();
		}
			
		return result;
	}
	
	/**
	 * Sends a "ui_action" / "action_item_click" event labelled with the class's simple name and
	 * the item title; an item without a title sends nothing. The context is cast to Activity here.
	 */
	public static void trackMenuItemClick(Context context, Class playclass, MenuItem menuItem) {
		if (menuItem.getTitle() != null) {
			Tracker tracker = getTracker((Activity)context);
			tracker.setScreenName(playclass.getSimpleName());
			tracker.send(new HitBuilders.EventBuilder()
				.setCategory("ui_action")
				.setAction("action_item_click")
				.setLabel(playclass.getSimpleName() + " - " + menuItem.getTitle().toString())
				.build());
		}
	}
	
	/**
	 * Like the tracking methods after it, sets the screen name to the context's class name, sends
	 * one event and does nothing when getTracker found no tracker; the label carries the page
	 * position, e.g. "Page 2".
	 */
	public static void trackPageChange(Context context, int position) {
		Tracker tracker = getTracker(context);
		if (tracker != null) {
			tracker.setScreenName(context.getClass().getSimpleName());
			tracker.send(new HitBuilders.EventBuilder()
				.setCategory("ui_action")
				.setAction("page_change")
				.setLabel(context.getClass().getSimpleName() + " - Page " + String.valueOf(position))
				.build());
		}
	}
	
	public static void trackButtonClick(Context context, String action_name) {
		Tracker tracker = getTracker(context);
		if (tracker != null) {
			tracker.setScreenName(context.getClass().getSimpleName());
			tracker.send(new HitBuilders.EventBuilder()
				.setCategory("ui_action")
				.setAction("button_click")
				.setLabel(context.getClass().getSimpleName() + " - Button " + action_name)
				.build());
			}
		}
		
		/**
		 * Uses category "custom" with the fixed action "str", so events differ only by their
		 * label.
		 */
		public static void trackCustomEvent(Context context, String action_name) {
			Tracker tracker = getTracker(context);
			if (tracker != null) {
				tracker.setScreenName(context.getClass().getSimpleName());
				tracker.send(new HitBuilders.EventBuilder()
					.setCategory("custom")
					.setAction("str")
					.setLabel(context.getClass().getSimpleName() + " - " + action_name)
					.build());
			}
		}
		
		/**
		 * The category argument is sent as the event action, under the fixed category "ui_action".
		 */
		public static void trackUiAction(Context context, String category, String action_name) {
			Tracker tracker = getTracker(context);
			if (tracker != null) {
				tracker.setScreenName(context.getClass().getSimpleName());
				tracker.send(new HitBuilders.EventBuilder()
					.setCategory("ui_action")
					.setAction(category)
					.setLabel(context.getClass().getSimpleName() + " - " + action_name)
					.build());
			}
	}
	
	/**
	 * Returns the DATA column of the first row, or null when the query gives no cursor or no rows;
	 * the finally block closes the cursor on each path once it is open, including the early
	 * return.
	 */
	public static String getImagePath(Context context, Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor == null)
			return null;
		try {
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			if (!cursor.moveToFirst())
				return null;

			return cursor.getString(column_index);
		} finally {
			cursor.close();
		}
	}

	/**
	 * Reaches the tracker through the Activity's application, which is cast to
	 * BeefcakeApplication; any exception, such as a context that is not an Activity, is logged and
	 * gives null.
	 */
	private static Tracker getTracker(Context context) {
		Tracker result = null;

		try {
			BeefcakeApplication application = 
					((BeefcakeApplication) ((Activity)context).getApplication());
			result = application.getTracker();
		} catch (Exception e) {
			Log.e(logTag, "Could not get analytics tracker!");
		}
		return result;
	}
	
	public static boolean isNullOrEmpty(final String s) {
	    return s == null || s.isEmpty();
	} 
	
	private static boolean isNotEmpty(final String s) {
	    return s != null && !s.isEmpty();
	} 
	
	/**
	 * Returns null for a null path or a file that does not exist; otherwise converts the dp limits
	 * to pixels, caps the longer side at 600 while keeping the ratio, decodes a sampled bitmap and
	 * rotates it by its EXIF data.
	 */
	public static Bitmap loadScaledBitmap(
			Context context, String image_path, int max_height, int max_width) {
		Bitmap result = null;
		
		if (image_path == null)
			return null;
		else
			if (!(new File(image_path).exists()))
				return null;
		
		float height_max = max_height;
		float width_max = max_width;
    	float pixels_height_max =	
			TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				height_max,
				context.getResources().getDisplayMetrics());
    	float pixels_width_max =	
			TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				width_max,
				context.getResources().getDisplayMetrics());
    	
    	Log.d(logTag, "BEFORE height: " + pixels_height_max + ", width: " + pixels_width_max);
    	
    	// calculate how much to scale based on the longest side
    	float ratio =
    		pixels_height_max >= pixels_width_max ?
    			pixels_height_max / pixels_width_max :
    			pixels_width_max / pixels_height_max;
        // Example: 400 by 300 dp at density 2 gives 800 by 600 px and a ratio of 1.333, so height
        // becomes 600 and width 600 / 1.333 = 450.
        if (pixels_height_max >= 600 || pixels_width_max >= 600) {
        	if (pixels_height_max >= pixels_width_max) {
        		pixels_height_max = 600;
        		pixels_width_max = 600 / ratio;
        	} else {
        		pixels_width_max = 600;
        		pixels_height_max = 600 / ratio;
        	}
        }
        
        Log.d(logTag, "AFTER height: " + pixels_height_max + ", width: " + pixels_width_max);

		// On OutOfMemoryError a toast is shown and the result keeps what was assigned before the
		// error: null if decoding failed, the unrotated bitmap if rotation failed.
		try {
			result = BitmapSize.decodeSampledBitmap(
				image_path, pixels_width_max, pixels_height_max);
			result = ExifUtil.rotateBitmap(image_path, result);
		} catch (OutOfMemoryError e) {
			Log.d(logTag, e.getMessage());
			Utils.showShortToast(context, "Could not load picture because no memory left");
		}
		
		return result;
	}
	
	/**
	 * Posts one exercise's data as JSON from a new thread and returns at once; the caller gets no
	 * result or callback.
	 */
	public static void sendWorkoutAsync(
		final AccountManager accountManager,
		final WorkoutLog workout,
		final ExerciseLog exercise,
		final String weight,
		final String repetitions,
		final String seconds,
		final String meters) {
		
		new Thread() { public void run() {
			// Gives the new thread its own Looper before any work runs on it.
			Looper.prepare();
			try {
				String accountName = "";
				// The first account of type "com.google" supplies the name; with none, an empty
				// string is sent.
				Account[] accounts = accountManager.getAccounts();
				for (Account account : accounts) {
						if (account.type.equalsIgnoreCase("com.google")) {
								accountName = account.name;
								break;
						}
				}
				
				JSONObject jsonObject = new JSONObject();
				Date date = new Date();
				jsonObject.put("gmailAddress", accountName);
				jsonObject.put("workoutName", workout.getName());
				// Missing start or end times are sent as -1 and others as epoch milliseconds;
				// "finished" holds the time of sending.
				jsonObject.put("workoutStart", workout.getStart() != null ? workout.getStart().getTime() : -1L);
				jsonObject.put("workoutEnd", workout.getEnd() != null ? workout.getEnd().getTime() : -1L);
				jsonObject.put("exerciseName", exercise.getName());
				jsonObject.put("exerciseStart", exercise.getStart() != null ? exercise.getStart().getTime() : -1L);
				jsonObject.put("exerciseEnd", exercise.getEnd() != null ? exercise.getEnd().getTime() : -1L);
				jsonObject.put("weight", weight);
				jsonObject.put("repetitions", repetitions);
				jsonObject.put("seconds", seconds);
				jsonObject.put("meters", meters);
				jsonObject.put("finished", date.getTime());
				
				String jsonData = jsonObject.toString(); // Here's the JSON data
				
				URL url = new URL("https://workout-sync.example/server");
				// POSTs with a 10-second connect timeout; the body is written as UTF-8 and its
				// stream closed before the response code is read; a non-200 code is logged with
				// its message, and IO or JSON errors are logged before the thread ends.
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(10000);
				conn.setRequestMethod("POST");
				conn.setDoInput(true);
				conn.setDoOutput(true);

				OutputStream outputStream = conn.getOutputStream();
				BufferedWriter writer = new BufferedWriter(
				        new OutputStreamWriter(outputStream, "UTF-8"));
				writer.write(jsonData);
				writer.flush();
				writer.close();
				outputStream.close();				
				
				conn.connect();
				int code = conn.getResponseCode();
				if (code != 200) {
					Log.d(logTag, code + "  " + conn.getResponseMessage());
				}
		} catch(IOException e) {
				// writing exception to log
				Log.e("Utils", "Can't send json", e);

		} catch(JSONException e) {
				// writing exception to log
				Log.e("Utils", "Can't create json", e);

		}
	}}.start();
  }

	/**
	 * Copies in 1024-byte chunks until read returns zero or less, then flushes; neither stream is
	 * closed, so the caller keeps ownership of both.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		
		while ((bytesRead = input.read(buffer)) > 0)
			output.write(buffer, 0, bytesRead);

		output.flush();
	}
}
