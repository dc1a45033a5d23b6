/*
 * Binds the views of a statistics workout layout into the matching fields of a fragment and later
 * clears them. The constructor looks up each view id in source through the Finder, checks it
 * against the expected widget class and stores it on the target. Unbind sets every one of those
 * fields to null and then drops its own reference to the target. The order is fixed: construct
 * first, unbind at most once, because a second unbind finds no target and throws.
 */
package com.altelio.beefcake.statistics;

import android.support.v7.widget.AppCompatCheckBox;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.PieChart;
import com.altelio.beefcake.R;

/**
 * The type parameter lets the same binding fill a StatisticsWorkoutFragment or any subclass of it,
 * since it only writes fields that the base fragment declares.
 */
public class StatisticsWorkoutFragment_ViewBinding<T extends StatisticsWorkoutFragment> implements Unbinder {
	/**
	 * Holds the fragment being filled from construction until unbind, and becomes null once unbind
	 * has run; the unbind guard relies on that null.
	 */
	protected T target;

	/**
	 * Every lookup uses the required variant, so in ButterKnife a view that is absent from source,
	 * or that has a different class, makes the constructor throw instead of leaving the field
	 * null. Fields assigned before the failing lookup stay set on the target.
	 */
	public StatisticsWorkoutFragment_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		// The quoted field description is only used to build the error message when the lookup
		// fails.
		target.btnPrev = finder.findRequiredViewAsType(source, R.id.btnPrev, "field 'btnPrev'", Button.class);
		target.spPeriod = finder.findRequiredViewAsType(source, R.id.spPeriod, "field 'spPeriod'", Spinner.class);
		target.btnNext = finder.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
		target.ibUnlockPro3 = finder.findRequiredViewAsType(source, R.id.ibUnlockPro3, "field 'ibUnlockPro3'", Button.class);
		target.spWorkouts = finder.findRequiredViewAsType(source, R.id.spWorkouts, "field 'spWorkouts'", Spinner.class);
		target.ibUnlockPro = finder.findRequiredViewAsType(source, R.id.ibUnlockPro, "field 'ibUnlockPro'", Button.class);
		target.llWorkoutStatsContatinerEmpty = finder.findRequiredViewAsType(source, R.id.llWorkoutStatsContatinerEmpty, "field 'llWorkoutStatsContatinerEmpty'", LinearLayout.class);
		target.llWorkoutStatsContatiner = finder.findRequiredViewAsType(source, R.id.llWorkoutStatsContatiner, "field 'llWorkoutStatsContatiner'", LinearLayout.class);
		target.spDataset = finder.findRequiredViewAsType(source, R.id.spDataset, "field 'spDataset'", Spinner.class);
		target.ibUnlockPro2 = finder.findRequiredViewAsType(source, R.id.ibUnlockPro2, "field 'ibUnlockPro2'", Button.class);
		target.btnAggregationYear = finder.findRequiredViewAsType(source, R.id.btnAggregationYear, "field 'btnAggregationYear'", Button.class);
		target.btnAggregationMonth = finder.findRequiredViewAsType(source, R.id.btnAggregationMonth, "field 'btnAggregationMonth'", Button.class);
		target.btnAggregationWeek = finder.findRequiredViewAsType(source, R.id.btnAggregationWeek, "field 'btnAggregationWeek'", Button.class);
		target.btnAggregationDay = finder.findRequiredViewAsType(source, R.id.btnAggregationDay, "field 'btnAggregationDay'", Button.class);
		target.btnAggregationSession = finder.findRequiredViewAsType(source, R.id.btnAggregationSession, "field 'btnAggregationSession'", Button.class);
		target.tvAggregationSelection = finder.findRequiredViewAsType(source, R.id.tvAggregationSelection, "field 'tvAggregationSelection'", TextView.class);
		target.pbGraphs = finder.findRequiredViewAsType(source, R.id.pbGraphs, "field 'pbGraphs'", ProgressBar.class);
		target.llWorkoutSessionChartView = finder.findRequiredViewAsType(source, R.id.llWorkoutSessionChartView, "field 'llWorkoutSessionChartView'", LinearLayout.class);
		target.llWorkoutSessionTableView = finder.findRequiredViewAsType(source, R.id.llWorkoutSessionTableView, "field 'llWorkoutSessionTableView'", LinearLayout.class);
		target.llWorkoutTotalTableView = finder.findRequiredViewAsType(source, R.id.llWorkoutTotalTableView, "field 'llWorkoutTotalTableView'", LinearLayout.class);
		target.spStatsFilterTopCountWorkouts = finder.findRequiredViewAsType(source, R.id.spStatsFilterTopCountWorkouts, "field 'spStatsFilterTopCountWorkouts'", Spinner.class);
		target.llWorkoutWorkoutTableView = finder.findRequiredViewAsType(source, R.id.llWorkoutWorkoutTableView, "field 'llWorkoutWorkoutTableView'", LinearLayout.class);
		target.llWorkoutWorkoutChartView = finder.findRequiredViewAsType(source, R.id.llWorkoutWorkoutChartView, "field 'llWorkoutWorkoutChartView'", LinearLayout.class);
		// This view id and the field it fills have different names, as do the other two pie charts
		// and the progress bar below. Renaming a view id or a field therefore means updating that
		// pair here by hand.
		target.mWorkoutPieChart = finder.findRequiredViewAsType(source, R.id.workoutPieChart, "field 'mWorkoutPieChart'", PieChart.class);
		target.cbWorkoutHideOthers = finder.findRequiredViewAsType(source, R.id.cbWorkoutHideOthers, "field 'cbWorkoutHideOthers'", AppCompatCheckBox.class);
		target.spStatsFilterTopCountExercises = finder.findRequiredViewAsType(source, R.id.spStatsFilterTopCountExercises, "field 'spStatsFilterTopCountExercises'", Spinner.class);
		target.llWorkoutExerciseTableView = finder.findRequiredViewAsType(source, R.id.llWorkoutExerciseTableView, "field 'llWorkoutExerciseTableView'", LinearLayout.class);
		target.llWorkoutExerciseChartView = finder.findRequiredViewAsType(source, R.id.llWorkoutExerciseChartView, "field 'llWorkoutExerciseChartView'", LinearLayout.class);
		target.mExercisePieChart = finder.findRequiredViewAsType(source, R.id.exercisePieChart, "field 'mExercisePieChart'", PieChart.class);
		target.cbExerciseHideOthers = finder.findRequiredViewAsType(source, R.id.cbExerciseHideOthers, "field 'cbExerciseHideOthers'", AppCompatCheckBox.class);
		target.spStatsFilterTopCountCategories = finder.findRequiredViewAsType(source, R.id.spStatsFilterTopCountCategories, "field 'spStatsFilterTopCountCategories'", Spinner.class);
		target.llWorkoutCategoryTableView = finder.findRequiredViewAsType(source, R.id.llWorkoutCategoryTableView, "field 'llWorkoutCategoryTableView'", LinearLayout.class);
		target.llWorkoutCategoryChartView = finder.findRequiredViewAsType(source, R.id.llWorkoutCategoryChartView, "field 'llWorkoutCategoryChartView'", LinearLayout.class);
		target.mCategoryPieChart = finder.findRequiredViewAsType(source, R.id.categoryPieChart, "field 'mCategoryPieChart'", PieChart.class);
		target.cbCategoryHideOthers = finder.findRequiredViewAsType(source, R.id.cbCategoryHideOthers, "field 'cbCategoryHideOthers'", AppCompatCheckBox.class);
		// This is the last lookup, so a failure at any earlier line stops construction before the
		// progress bar field is set.
		target.progressBar = finder.findRequiredViewAsType(source, R.id.workout_stats_progressbar, "field 'progressBar'", ProgressBar.class);
	}
	
	/**
	 * Every field set in the constructor has a matching null assignment here, and a view added to
	 * one list must also be added to the other.
	 */
	@Override
	public void unbind() {
		// Reads the field into a local so the null check and the clearing below both work on the
		// same reference.
		T target = this.target;
		// The target is null only after a previous unbind, so calling unbind twice fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling each field releases the fragment's references to these views, so it no longer
		// holds on to them once they are gone.
		target.btnPrev = null;
		target.spPeriod = null;
		target.btnNext = null;
		target.ibUnlockPro3 = null;
		target.spWorkouts = null;
		target.ibUnlockPro = null;
		target.llWorkoutStatsContatinerEmpty = null;
		target.llWorkoutStatsContatiner = null;
		target.spDataset = null;
		target.ibUnlockPro2 = null;
		target.btnAggregationYear = null;
		target.btnAggregationMonth = null;
		target.btnAggregationWeek = null;
		target.btnAggregationDay = null;
		target.btnAggregationSession = null;
		target.tvAggregationSelection = null;
		target.pbGraphs = null;
		target.llWorkoutSessionChartView = null;
		target.llWorkoutSessionTableView = null;
		target.llWorkoutTotalTableView = null;
		target.spStatsFilterTopCountWorkouts = null;
		target.llWorkoutWorkoutTableView = null;
		target.llWorkoutWorkoutChartView = null;
		target.mWorkoutPieChart = null;
		target.cbWorkoutHideOthers = null;
		target.spStatsFilterTopCountExercises = null;
		target.llWorkoutExerciseTableView = null;
		target.llWorkoutExerciseChartView = null;
		target.mExercisePieChart = null;
		target.cbExerciseHideOthers = null;
		target.spStatsFilterTopCountCategories = null;
		target.llWorkoutCategoryTableView = null;
		target.llWorkoutCategoryChartView = null;
		target.mCategoryPieChart = null;
		target.cbCategoryHideOthers = null;
		target.progressBar = null;
		
		// The reference is cleared last, after all fields are nulled, so that any later unbind
		// call is rejected by the guard above.
		this.target = null;
	}
}
