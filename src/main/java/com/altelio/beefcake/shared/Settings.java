/*
 * Carries the phone's rest timer and set logging preferences as one value and converts them to and
 * from a wearable DataMap. The DataMap constructor reads each key with getBoolean, getInt or
 * getString and passes the values to the field constructor. toDataMap writes each field back under
 * the same key, so a Settings rebuilt from toDataMap() holds the same values. Getters cover the
 * timer switch, rest time, units, weight increment, default weight and reps, and prefill mode. The
 * remaining timer fields are only carried through the DataMap.
 */
package com.altelio.beefcake.shared;

import com.google.android.gms.wearable.DataMap;

/**
 * The phone's logging and rest timer preferences, sent to the wearable with the templates. The
 * DataMap keys are the preference keys.
 */
public class Settings {
	/**
	 * Returned by isRestTimerEnabled; when the key is missing from a DataMap it reads as false.
	 */
	private boolean enableTimer;
	/**
	 * Rest time in seconds.
	 */
	private int defaultRestTime;
	/**
	 * This and the timer flags and music below have no getter here, so they only round-trip
	 * through the DataMap constructor and toDataMap.
	 */
	private int timerDelta;
	private boolean timerVibrate;
	private boolean timerAutostart;
	private boolean timerCountdown;
	private boolean timerResetAtGoal;
	private boolean timerStopOnFinishExercise;
	private String backgroundMusic;
	/**
	 * How new sets are prefilled: "empty", "fs", "fl" or "ls".
	 */
	private String preloadExerciseSet;
	private int defaultReps;
	private int defaultWeight;
	private String weightUnit;
	private String distanceUnit;
	/**
	 * Kept as a String, not a number; getWeightIncrement returns it unparsed.
	 */
	private String weightDelta;

	public Settings(boolean enableTimer, int defaultRestTime, int timerDelta, boolean timerVibrate,
			boolean timerAutostart, boolean timerCountdown, boolean timerResetAtGoal,
			boolean timerStopOnFinishExercise, String backgroundMusic, String preloadExerciseSet,
			int defaultReps, int defaultWeight, String weightUnit, String distanceUnit, String weightDelta) {
		this.enableTimer = enableTimer;
		this.defaultRestTime = defaultRestTime;
		this.timerDelta = timerDelta;
		this.timerVibrate = timerVibrate;
		this.timerAutostart = timerAutostart;
		this.timerCountdown = timerCountdown;
		this.timerResetAtGoal = timerResetAtGoal;
		this.timerStopOnFinishExercise = timerStopOnFinishExercise;
		this.backgroundMusic = backgroundMusic;
		this.preloadExerciseSet = preloadExerciseSet;
		this.defaultReps = defaultReps;
		this.defaultWeight = defaultWeight;
		this.weightUnit = weightUnit;
		this.distanceUnit = distanceUnit;
		this.weightDelta = weightDelta;
	}

	/**
	 * Missing boolean keys fall back to the defaults given here: false for enable_timer and
	 * timer_stop_on_finish_exercise, true for the other four. Ints and strings are read without a
	 * default of their own.
	 */
	public Settings(DataMap dataMap) {
		this(dataMap.getBoolean("enable_timer", false),
			dataMap.getInt("default_rest_time"),
			dataMap.getInt("timer_delta"),
			dataMap.getBoolean("timer_vibrate", true),
			dataMap.getBoolean("timer_autostart", true),
			dataMap.getBoolean("timer_countdown", true),
			dataMap.getBoolean("timer_reset_at_goal", true),
			dataMap.getBoolean("timer_stop_on_finish_exercise", false),
			dataMap.getString("timer_background_music"),
			dataMap.getString("preload_exercise_set"),
			dataMap.getInt("default_reps"),
			dataMap.getInt("default_weight"),
			dataMap.getString("unit_weight"),
			dataMap.getString("unit_distance"),
			dataMap.getString("weight_delta"));
	}

	/**
	 * Writes each of the fifteen fields under the key the DataMap constructor reads it from, so
	 * the two must change together.
	 */
	public final DataMap toDataMap() {
		DataMap dataMap = new DataMap();

		dataMap.putBoolean("enable_timer", enableTimer);
		dataMap.putInt("default_rest_time", defaultRestTime);
		dataMap.putInt("timer_delta", timerDelta);
		dataMap.putBoolean("timer_vibrate", timerVibrate);
		dataMap.putBoolean("timer_autostart", timerAutostart);
		dataMap.putBoolean("timer_countdown", timerCountdown);
		dataMap.putBoolean("timer_reset_at_goal", timerResetAtGoal);
		dataMap.putBoolean("timer_stop_on_finish_exercise", timerStopOnFinishExercise);
		dataMap.putString("timer_background_music", backgroundMusic);
		dataMap.putString("preload_exercise_set", preloadExerciseSet);
		dataMap.putInt("default_reps", defaultReps);
		dataMap.putInt("default_weight", defaultWeight);
		dataMap.putString("unit_weight", weightUnit);
		dataMap.putString("unit_distance", distanceUnit);
		dataMap.putString("weight_delta", weightDelta);

		return dataMap;
	}

	public final boolean isRestTimerEnabled() {
		return enableTimer;
	}

	public final int getRestTime() {
		return defaultRestTime;
	}

	public final String getWeightUnit() {
		return weightUnit;
	}

	public final String getDistanceUnit() {
		return distanceUnit;
	}

	/**
	 * Returns the weight_delta text as stored, for the caller to parse.
	 */
	public final String getWeightIncrement() {
		return weightDelta;
	}

	public final int getDefaultWeight() {
		return defaultWeight;
	}

	public final int getDefaultReps() {
		return defaultReps;
	}

	/**
	 * Returns preloadExerciseSet, one of the modes named on that field.
	 */
	public final String getPrefillMode() {
		return preloadExerciseSet;
	}
}
