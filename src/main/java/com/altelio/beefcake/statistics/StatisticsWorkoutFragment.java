/*
 * Shows statistics for one workout choice over a chosen time range: a totals table, a session
 * chart with its table, and ranked workout, exercise and category tables with pie charts.
 * onActivityCreated starts LoadWorkoutsTask, and the workout spinner's selection calls
 * loadWorkoutStats; LoadWorkoutStatsTask fetches a WorkoutStatsSummary into the stats field, fills
 * the totals table and then starts CreateWorkoutSessionChartAndTableTask, which builds the chart
 * and the ranked lists from that same summary. The period spinner and the prev and next buttons
 * recompute rangeStart and rangeEnd and fetch again, while the aggregation buttons, dataset
 * spinner, top-count spinners and hide-others boxes only redraw from the cached summary. onResume
 * locks the period, workout and dataset controls unless billing reports pro status.
 */
package com.altelio.beefcake.statistics;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.billing.BillingHelper;
import com.altelio.beefcake.billing.InAppPurchaseActivity;
import com.altelio.beefcake.common.BeefcakeFragment;
import com.altelio.beefcake.common.Enums;
import com.altelio.beefcake.common.SimpleSpinnerItem;
import com.altelio.beefcake.common.SpinnerAdapter;
import com.altelio.beefcake.dataAccess.WorkoutFilter;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitWeight;
import com.altelio.beefcake.shared.Workout;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.statistics.common.CategoryStatsType;
import com.altelio.beefcake.statistics.common.ExerciseStatsType;
import com.altelio.beefcake.statistics.common.WorkoutStatsSummary;
import com.altelio.beefcake.statistics.common.WorkoutStatsType;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.achartengine.GraphicalView;

/**
 * State lives in fields shared by UI callbacks and the AsyncTask subclasses, and the
 * doInBackground methods read or write some of them on a worker thread. So stats, rangeStart,
 * rangeEnd, aggregationType, zoomLevel and selectedDataset are taken at the moment a task body
 * runs, not at the moment execute was called.
 */
public class StatisticsWorkoutFragment extends BeefcakeFragment {

    /**
     * Queried in LoadWorkoutsTask.loadWorkouts on a worker thread; onCreate hands this fragment to
     * the app component's inject method before any task can start.
     */
    IWorkoutBL workoutBL;
    /**
     * Supplies getWorkoutStatistics, which LoadWorkoutStatsTask calls with the selected workout
     * id, the current range bounds and the weight and distance unit ids.
     */
    IWorkoutLogBL workoutLogBL;
    /**
     * checkProStatus is asked on each onResume; its answer decides which controls stay enabled and
     * whether the three unlock buttons are visible.
     */
    BillingHelper billingHelper;

    /**
     * All three unlock buttons open InAppPurchaseActivity; onResume hides them while the pro check
     * passes and shows them otherwise.
     */
    @BindView(R.id.ibUnlockPro) Button ibUnlockPro;
    @BindView(R.id.ibUnlockPro2) Button ibUnlockPro2;
    @BindView(R.id.ibUnlockPro3) Button ibUnlockPro3;

    /**
     * Both containers are hidden while a task runs; afterwards the stats container is shown when
     * the average exercise count is above zero, and the empty one otherwise.
     */
    @BindView(R.id.llWorkoutStatsContatiner) LinearLayout llWorkoutStatsContatiner;
    @BindView(R.id.llWorkoutStatsContatinerEmpty) LinearLayout llWorkoutStatsContatinerEmpty;
    /**
     * Receives the totals table; its children are removed before each new table is added, so only
     * one totals table is ever attached.
     */
    @BindView(R.id.llWorkoutTotalTableView) LinearLayout llWorkoutTotalTableView;

    /**
     * Hosts for the session chart and table; showSessionChart replaces their contents whenever the
     * aggregation, the dataset or the fetched data changes.
     */
    @BindView(R.id.llWorkoutSessionChartView) LinearLayout llWorkoutSessionChartView;
    @BindView(R.id.llWorkoutSessionTableView) LinearLayout llWorkoutSessionTableView;

    @BindView(R.id.llWorkoutWorkoutChartView) LinearLayout llWorkoutWorkoutChartView;
    @BindView(R.id.llWorkoutWorkoutTableView) LinearLayout llWorkoutWorkoutTableView;
    @BindView(R.id.llWorkoutExerciseChartView) LinearLayout llWorkoutExerciseChartView;
    @BindView(R.id.llWorkoutExerciseTableView) LinearLayout llWorkoutExerciseTableView;
    @BindView(R.id.llWorkoutCategoryChartView) LinearLayout llWorkoutCategoryChartView;
    @BindView(R.id.llWorkoutCategoryTableView) LinearLayout llWorkoutCategoryTableView;

    /**
     * Pie charts for the workout, exercise and category rankings; each is refilled through
     * setupPieChart from rows built out of the cached stats.
     */
    @BindView(R.id.workoutPieChart) PieChart mWorkoutPieChart;
    @BindView(R.id.exercisePieChart) PieChart mExercisePieChart;
    @BindView(R.id.categoryPieChart) PieChart mCategoryPieChart;

    /**
     * Top-count filters sharing R.array.top_filter_values: position 0 limits tables and pies to 10
     * rows, position 1 to 20, and any other position passes -1, which means all rows.
     */
    @BindView(R.id.spStatsFilterTopCountWorkouts) Spinner spStatsFilterTopCountWorkouts;
    @BindView(R.id.spStatsFilterTopCountExercises) Spinner spStatsFilterTopCountExercises;
    @BindView(R.id.spStatsFilterTopCountCategories) Spinner spStatsFilterTopCountCategories;
    /**
     * When a box is checked, its pie chart gets no others slice; toggling rebuilds that section's
     * rows and redraws both its table and its pie.
     */
    @BindView(R.id.cbWorkoutHideOthers) AppCompatCheckBox cbWorkoutHideOthers;
    @BindView(R.id.cbExerciseHideOthers) AppCompatCheckBox cbExerciseHideOthers;
    @BindView(R.id.cbCategoryHideOthers) AppCompatCheckBox cbCategoryHideOthers;

    @BindView(R.id.pbGraphs) ProgressBar pbGraphs;
    /**
     * Progress indicator shared by LoadWorkoutStatsTask and CreateWorkoutSessionChartAndTableTask;
     * each task shows it in onPreExecute and hides it in onPostExecute.
     */
    @BindView(R.id.workout_stats_progressbar) ProgressBar progressBar;

    /**
     * Aggregation buttons: the one matching the current grouping is disabled, and all five are
     * disabled for a user without pro status.
     */
    @BindView(R.id.btnAggregationYear) Button btnAggregationYear;
    @BindView(R.id.btnAggregationMonth) Button btnAggregationMonth;
    @BindView(R.id.btnAggregationWeek) Button btnAggregationWeek;
    @BindView(R.id.btnAggregationDay) Button btnAggregationDay;
    @BindView(R.id.btnAggregationSession) Button btnAggregationSession;
    /**
     * Caption for the current grouping, set by each aggregation button and by onResume.
     */
    @BindView(R.id.tvAggregationSelection) TextView tvAggregationSelection;
    /**
     * Step the year or month period backwards or forwards; both are disabled while the All period
     * is selected.
     */
    @BindView(R.id.btnNext) Button btnNext;
    @BindView(R.id.btnPrev) Button btnPrev;

    /**
     * The period spinner lists the three Period entries, the workout spinner is filled by
     * LoadWorkoutsTask, and the dataset spinner offers totals and averages for the session chart.
     */
    @BindView(R.id.spPeriod) Spinner spPeriod;
    @BindView(R.id.spWorkouts) Spinner spWorkouts;
    @BindView(R.id.spDataset) Spinner spDataset;

    /**
     * The workout whose id is sent to the statistics query; id 0 is the added All workouts entry
     * and -1 the no-workout entry. It stays null until the workout spinner reports a selection.
     */
    WorkoutExt selectedWorkout;
    /**
     * Period currently picked; its index 0, 1 or 2 selects year, month or all in every switch in
     * this class.
     */
    Period selectedPeriod;
    /**
     * Dataset item whose id picks bar totals or line averages in buildSessionChart; it starts as
     * the totals item.
     */
    SimpleSpinnerItem selectedDataset;

    /**
     * Bounds passed to getWorkoutStatistics; both are null for the All period. For a year they run
     * from January 1 to December 31 at 00:00:00, for a month from its first to its last day.
     */
    Date rangeStart = null;
    Date rangeEnd = null;
    /**
     * The three Period objects, stored at positions equal to their index fields so that
     * periods.get(selectedPeriod.index) reaches the entry shown; their subtitles are rewritten in
     * place while the user pages.
     */
    List<Period> periods;
    /**
     * After paging, holds the selected year for the year period or the zero-based Calendar month
     * for the month period.
     */
    int currentPeriodIndex = -1;
    /**
     * Calendar values, with selectedMonth zero-based, so January is 0 and December 11. Both are
     * reset to today whenever the period spinner reports a selection.
     */
    int selectedYear;
    int selectedMonth;
    /**
     * Grouping and chart zoom travel as a pair; each aggregation button sets both, and the pair
     * starts as month grouping with a one-year zoom.
     */
    int aggregationType = Enums.Aggregation.MONTH.getValue();
    int zoomLevel = Enums.Zoom.YEAR.getValue();

    private List<SimpleSpinnerItem> datasetItems;

    /**
     * Adapters for the workout, period and dataset spinners; periodAdapter is notified after a
     * subtitle changes so the spinner text refreshes.
     */
    private SpinnerAdapter<WorkoutExt> workoutAdapter;
    SpinnerAdapter<Period> periodAdapter;
    private SpinnerAdapter<SimpleSpinnerItem> datasetAdapter;

    /**
     * Created fresh by each buildSessionChart call; showSessionChart and the column click listener
     * use the latest instance, so a build has to come before a show.
     */
    private ChartHandler chartHandler;

    /**
     * The most recent ranked and totals table views; each show method removes the old view from
     * its host before adding the new one.
     */
    private TableHandler.TableView totalTableView;
    private TableHandler.TableView exerciseTableView;
    private TableHandler.TableView categoryTableView;
    private TableHandler.TableView workoutTableView;

    /**
     * The chart view made by chartHandler in showSessionChart and the table built in
     * buildSessionChart; both are attached together to their hosts.
     */
    private GraphicalView sessionChart;
    private TableHandler.TableView sessionTableView;

    private boolean initialized = true;
    /**
     * Absorb the first selection report of the period and dataset spinners: the first period
     * report does not fetch, and the first dataset report does not rebuild the chart; every later
     * report does.
     */
    boolean periodInitialized = true;
    boolean datasetInitialized = true;

    /**
     * Latest summary, written on a worker thread by LoadWorkoutStatsTask and read by every
     * listener; while it is null, the listeners and buildSessionChart leave the views untouched.
     */
    WorkoutStatsSummary stats = null;
    /**
     * Set from the column list of the chosen dataset; the table gets seriesCount columns and the
     * chart seriesCount minus one series, because column 0 holds the period label.
     */
    private int seriesCount;
    /**
     * Per-measure flags from StatisticsWorkoutUtils.toSelectedFlags; buildSessionChart reads
     * entries 0 through 15, so the array must hold at least 16 entries.
     */
    private boolean[] seriesEnabled;

    /**
     * Checked state of the session table columns, kept across rebuilds; when null,
     * buildSessionChart creates an 8-entry array with only entry 2 checked. The dataset spinner
     * clears it to get that default back.
     */
    boolean[] columnSelections;
    /**
     * Chart series visibility, offset one below columnSelections: column c maps to series c - 1,
     * as the column click listener writes. It is derived from columnSelections only when null.
     */
    boolean[] seriesSelections;

    /**
     * Orders CategoryStatsType by count, largest first; Collections.sort is stable, so categories
     * with equal counts keep their earlier relative order.
     */
    public class CategoryComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            CategoryStatsType s1 = (CategoryStatsType) o1;
            CategoryStatsType s2 = (CategoryStatsType) o2;
            return s2.getCount() - s1.getCount();
        }
    }

    /**
     * Sorts by descending log count. Both arguments must be ExerciseStatsType.
     */
    public class ExerciseComparator implements Comparator {

        /**
         * Subtracts the first workout count from the second, so larger counts sort first; ties
         * return 0 and keep their order under the stable Collections.sort.
         */
        @Override
        public int compare(Object o1, Object o2) {
            ExerciseStatsType s1 = (ExerciseStatsType) o1;
            ExerciseStatsType s2 = (ExerciseStatsType) o2;
            return s2.getWorkoutCount() - s1.getWorkoutCount();
        }
    }

    /**
     * Orders WorkoutStatsType by exercise count, largest first, which fixes the rank numbers in
     * the workout table and the slice order of its pie.
     */
    public class WorkoutComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            WorkoutStatsType s1 = (WorkoutStatsType) o1;
            WorkoutStatsType s2 = (WorkoutStatsType) o2;
            return s2.getExerciseCount() - s1.getExerciseCount();
        }
    }

    /**
     * The public no-argument constructor lets the framework recreate the fragment; the workout id
     * travels in the arguments bundle instead of a constructor parameter.
     */
    public StatisticsWorkoutFragment() {
    }

    /**
     * Puts the id under "workoutId"; LoadWorkoutsTask reads it after the list has loaded to
     * preselect that workout. Example: newInstance(7) selects the entry whose workout id is 7, if
     * the list contains one.
     */
    public static StatisticsWorkoutFragment newInstance(long id) {
        Bundle args = new Bundle();
        args.putLong("workoutId", id);
        StatisticsWorkoutFragment fragment = new StatisticsWorkoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection follows the superclass call and comes before onActivityCreated starts the
        // tasks that use workoutBL, workoutLogBL and billingHelper.
        super.onCreate(savedInstanceState);
        ((BeefcakeApplication) getActivity().getApplication())
                .getAppComponent()
                .getUiComponent()
                .injectStatisticsWorkoutFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated without attaching it to the container; the framework attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_statistics_workout, container, false);

        // Binds every @BindView field to this view; onActivityCreated and onResume touch those
        // fields, so binding has to happen here first.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Wires all listeners and builds the period and dataset lists. The workout loader is
        // started first, but its onPostExecute runs later on the main thread, after this method
        // has returned and every listener exists.
        super.onActivityCreated(savedInstanceState);

        new LoadWorkoutsTask().execute();

        // Start at the current year and zero-based month; the period spinner listener resets to
        // these values each time it reports.
        Calendar cal = Calendar.getInstance();
        selectedYear = cal.get(Calendar.YEAR);
        selectedMonth = cal.get(Calendar.MONTH);

        // Three steps in order: move the year or month back, recompute the range from the new
        // values, then refresh the period label and buttons before notifying the adapter and
        // fetching again.
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year period decrements the year; the month period moves back one month
                // through Calendar so the year rolls over, e.g. January 2024 (month 0) becomes
                // December 2023 (month 11). The All period changes nothing here.
                switch (selectedPeriod.index) {
                    case 0:
                        selectedYear--;
                        currentPeriodIndex = selectedYear;
                        break;
                    case 1:
                        Calendar cal = Calendar.getInstance();
                        // Day 1 is set before the month: on the 31st, setting month 1 (February)
                        // while the day is still 31 would roll leniently into March.
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.YEAR, selectedYear);
                        cal.set(Calendar.MONTH, selectedMonth);
                        cal.add(Calendar.MONTH, -1);
                        selectedYear = cal.get(Calendar.YEAR);
                        selectedMonth = cal.get(Calendar.MONTH);
                        currentPeriodIndex = selectedMonth;
                }

                // Same range rules as the period listener. Example: year 2023 gives 2023-01-01
                // 00:00:00 to 2023-12-31 00:00:00; month index 1 of 2024 gives February 1 to
                // February 29, since March 1 minus one day is the 29th.
                switch (selectedPeriod.index) {
                    case 0:
                        Calendar calStart = Calendar.getInstance();
                        calStart.set(selectedYear, 0, 1, 0, 0, 0);
                        rangeStart = calStart.getTime();
                        Calendar calEnd = Calendar.getInstance();
                        calEnd.set(Calendar.YEAR, selectedYear);
                        calEnd.set(selectedYear, 0, 1, 0, 0, 0);
                        calEnd.add(Calendar.YEAR, 1);
                        calEnd.add(Calendar.DATE, -1);
                        rangeEnd = calEnd.getTime();
                        break;
                    case 1:
                        Calendar calStartMonth = Calendar.getInstance();
                        calStartMonth.set(selectedYear, selectedMonth, 1, 0, 0, 0);
                        rangeStart = calStartMonth.getTime();
                        Calendar calEndMonth = Calendar.getInstance();
                        calEndMonth.set(selectedYear, selectedMonth, 1, 0, 0, 0);
                        calEndMonth.add(Calendar.MONTH, 1);
                        calEndMonth.add(Calendar.DATE, -1);
                        rangeEnd = calEndMonth.getTime();
                        break;
                    case 2:
                        rangeStart = null;
                        rangeEnd = null;
                }

                // Rewrites the subtitle of the period being paged, e.g. "2023" or "2023 Dec" in an
                // English locale; the short month name follows the default locale.
                switch (selectedPeriod.index) {
                    case 0:
                        periods.get(0).setSubtitle(String.valueOf(selectedYear));
                        periods.get(0).setName("Year");
                        btnPrev.setEnabled(true);
                        btnNext.setEnabled(true);
                        break;
                    case 1:
                        Calendar calMonth = Calendar.getInstance();
                        calMonth.set(Calendar.YEAR, selectedYear);
                        calMonth.set(Calendar.DAY_OF_MONTH, 1);
                        calMonth.set(Calendar.MONTH, selectedMonth);
                        periods.get(1).setSubtitle(String.valueOf(selectedYear) + " " +
                                calMonth.getDisplayName(
                                        Calendar.MONTH,
                                        Calendar.SHORT,
                                        Locale.getDefault()));
                        periods.get(1).setName("Month");
                        btnPrev.setEnabled(true);
                        btnNext.setEnabled(true);
                        break;
                    case 2:
                        btnPrev.setEnabled(false);
                        btnNext.setEnabled(false);
                        break;
                }

                // The adapter is told the subtitle changed so the spinner redraws, then statistics
                // are fetched for the new range.
                periodAdapter.notifyDataSetChanged();
                loadWorkoutStats();
            }
        });

        // Mirror of btnPrev with one step forward: the year increments, or the month advances
        // through Calendar, so December 2023 (month 11) becomes January 2024 (month 0).
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (selectedPeriod.index) {
                    case 0:
                        selectedYear++;
                        currentPeriodIndex = selectedYear;
                        break;
                    case 1:
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.YEAR, selectedYear);
                        // Day 1 comes before the month change so a current day beyond the target
                        // month's length cannot push the date into the following month.
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, selectedMonth);
                        cal.add(Calendar.MONTH, 1);
                        selectedYear = cal.get(Calendar.YEAR);
                        selectedMonth = cal.get(Calendar.MONTH);
                        currentPeriodIndex = selectedMonth;
                }

                // Range for the stepped period, computed exactly as in btnPrev; the All period
                // leaves both bounds null.
                switch (selectedPeriod.index) {
                    case 0:
                        Calendar calStart = Calendar.getInstance();
                        calStart.set(selectedYear, 0, 1, 0, 0, 0);
                        rangeStart = calStart.getTime();
                        Calendar calEnd = Calendar.getInstance();
                        calEnd.set(Calendar.YEAR, selectedYear);
                        calEnd.set(selectedYear, 0, 1, 0, 0, 0);
                        calEnd.add(Calendar.YEAR, 1);
                        calEnd.add(Calendar.DATE, -1);
                        rangeEnd = calEnd.getTime();
                        break;
                    case 1:
                        Calendar calStartMonth = Calendar.getInstance();
                        calStartMonth.set(selectedYear, selectedMonth, 1, 0, 0, 0);
                        rangeStart = calStartMonth.getTime();
                        Calendar calEndMonth = Calendar.getInstance();
                        calEndMonth.set(selectedYear, selectedMonth, 1, 0, 0, 0);
                        calEndMonth.add(Calendar.MONTH, 1);
                        calEndMonth.add(Calendar.DATE, -1);
                        rangeEnd = calEndMonth.getTime();
                        break;
                    case 2:
                        rangeStart = null;
                        rangeEnd = null;
                }

                // Refreshes the label; paging exists only for year and month, so the All branch
                // disables both buttons.
                switch (selectedPeriod.index) {
                    case 0:
                        periods.get(0).setSubtitle(String.valueOf(selectedYear));
                        periods.get(0).setName("Year");
                        btnPrev.setEnabled(true);
                        btnNext.setEnabled(true);
                        break;
                    case 1:
                        Calendar calMonth = Calendar.getInstance();
                        calMonth.set(Calendar.YEAR, selectedYear);
                        calMonth.set(Calendar.DAY_OF_MONTH, 1);
                        calMonth.set(Calendar.MONTH, selectedMonth);
                        periods.get(1).setSubtitle(String.valueOf(selectedYear) + " " +
                                calMonth.getDisplayName(
                                        Calendar.MONTH,
                                        Calendar.SHORT,
                                        Locale.getDefault()));
                        periods.get(1).setName("Month");
                        btnPrev.setEnabled(true);
                        btnNext.setEnabled(true);
                        break;
                    case 2:
                        btnPrev.setEnabled(false);
                        btnNext.setEnabled(false);
                        break;
                }

                periodAdapter.notifyDataSetChanged();
                loadWorkoutStats();
            }
        });

        // openInAppPurchase is the single action behind all three unlock buttons.
        this.ibUnlockPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInAppPurchase();
            }
        });

        this.ibUnlockPro2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInAppPurchase();
            }
        });

        this.ibUnlockPro3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInAppPurchase();
            }
        });

        // setup dataset spinner (totals, averages...)
        datasetItems = new ArrayList<SimpleSpinnerItem>();
        // Totals comes first in the list and is also stored as the selection, so the first chart
        // build uses totals before the spinner has reported anything.
        SimpleSpinnerItem item1 = new SimpleSpinnerItem();
        item1.setId(Enums.Dataset.TOTALS.getValue());
        item1.setLabel(EnumHandler.getDatasetTitle(getActivity(), Enums.Dataset.TOTALS));
        SimpleSpinnerItem item2 = new SimpleSpinnerItem();
        item2.setId(Enums.Dataset.AVERAGE.getValue());
        item2.setLabel(EnumHandler.getDatasetTitle(getActivity(), Enums.Dataset.AVERAGE));
        this.selectedDataset = item1;
        datasetItems.add(item1);
        datasetItems.add(item2);

        // Adapter over the two dataset items, whose labels come from EnumHandler.getDatasetTitle.
        datasetAdapter = new SpinnerAdapter<SimpleSpinnerItem>(
                getActivity(),
                datasetItems);

        // The listener is attached only when the spinner view was bound.
        if (this.spDataset != null) {

            spDataset.setAdapter(datasetAdapter);
            spDataset.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The new dataset is recorded even on the first report, so later builds read
                    // the item actually shown.
                    selectedDataset = (SimpleSpinnerItem) spDataset.getItemAtPosition(position);
                    if (!datasetInitialized) {
                        // Clearing both selection arrays makes the next build restore the default
                        // column choice for the new dataset. The first report, which comes when
                        // the shown table may already use them, keeps them.
                        columnSelections = null;
                        seriesSelections = null;
                        // Only the chart and ranked sections are rebuilt from the cached stats; no
                        // new fetch is made.
                        new CreateWorkoutSessionChartAndTableTask().execute();
                    } else
                        datasetInitialized = false;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
        }

        // The initial state matches the field defaults: month grouping, so only the month button
        // starts disabled.
        this.updateAggregationButtons(Enums.Aggregation.MONTH.getValue());
        this.tvAggregationSelection.setText(
                getString(R.string.grouped_by) + " - " + getString(R.string.aggregation_month));

        // Year grouping pairs with a ten-year zoom. The chart is rebuilt on the main thread from
        // cached stats and shown at once, without the progress bar that the task path shows.
        btnAggregationYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAggregationButtons(Enums.Aggregation.YEAR.getValue());
                tvAggregationSelection.setText(
                        getString(R.string.grouped_by) + " - " + getString(R.string.aggregation_year));
                aggregationType = Enums.Aggregation.YEAR.getValue();
                zoomLevel = Enums.Zoom.TEN_YEARS.getValue();
                buildSessionChart(aggregationType, zoomLevel, selectedDataset.getId());
                showSessionChart();
            }
        });

        // Month grouping pairs with a one-year zoom, the same pair the fields start with.
        btnAggregationMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAggregationButtons(Enums.Aggregation.MONTH.getValue());
                tvAggregationSelection.setText(
                        getString(R.string.grouped_by) + " - " + getString(R.string.aggregation_month));
                aggregationType = Enums.Aggregation.MONTH.getValue();
                zoomLevel = Enums.Zoom.YEAR.getValue();
                buildSessionChart(aggregationType, zoomLevel, selectedDataset.getId());
                showSessionChart();
            }
        });

        // Week grouping pairs with a six-month zoom; the build reads the weekly lists of the
        // cached stats.
        btnAggregationWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAggregationButtons(Enums.Aggregation.WEEK.getValue());
                tvAggregationSelection.setText(
                        getString(R.string.grouped_by) + " - " + getString(R.string.aggregation_week));
                aggregationType = Enums.Aggregation.WEEK.getValue();
                zoomLevel = Enums.Zoom.SIX_MONTHS.getValue();
                buildSessionChart(aggregationType, zoomLevel, selectedDataset.getId());
                showSessionChart();
            }
        });

        // Day grouping pairs with a one-month zoom and reads the daily lists.
        btnAggregationDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAggregationButtons(Enums.Aggregation.DAY.getValue());
                tvAggregationSelection.setText(
                        getString(R.string.grouped_by) + " - " + getString(R.string.aggregation_day));
                aggregationType = Enums.Aggregation.DAY.getValue();
                zoomLevel = Enums.Zoom.ONE_MONTH.getValue();
                buildSessionChart(aggregationType, zoomLevel, selectedDataset.getId());
                showSessionChart();
            }
        });

        // Session grouping also uses a one-month zoom, but charts each session by its date rather
        // than by calendar buckets.
        btnAggregationSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAggregationButtons(Enums.Aggregation.SESSION.getValue());
                tvAggregationSelection.setText(
                        getString(R.string.grouped_by) + " - " + getString(R.string.aggregation_session));
                aggregationType = Enums.Aggregation.SESSION.getValue();
                zoomLevel = Enums.Zoom.ONE_MONTH.getValue();
                buildSessionChart(aggregationType, zoomLevel, selectedDataset.getId());
                showSessionChart();
            }
        });

        // The three periods are added in index order 0, 1, 2 so list position and index agree,
        // which the listeners rely on through periods.get(index).
        periods = new ArrayList<Period>();
        Period period = new Period();

        period.index = 0;
        period.setSubtitle(String.valueOf(selectedYear));
        period.setName("Year");
        periods.add(period);

        // The month subtitle is the year plus the short month name, e.g. "2024 Feb" in an English
        // locale.
        Period periodMon = new Period();
        Calendar calMonth = Calendar.getInstance();
        calMonth.set(Calendar.YEAR, selectedYear);
        calMonth.set(Calendar.MONTH, selectedMonth);
        periodMon.index = 1;
        periodMon.setSubtitle(String.valueOf(selectedYear) + " " +
                calMonth.getDisplayName(
                        Calendar.MONTH,
                        Calendar.SHORT,
                        Locale.getDefault()));
        periodMon.setName("Month");
        periods.add(periodMon);

        // The All period has no range; selecting it clears rangeStart and rangeEnd.
        Period periodAll = new Period();
        periodAll.index = 2;
        periodAll.setSubtitle("All");
        periodAll.setName("All");
        periods.add(periodAll);

        // Period adapter with the simple item layout; it displays the Period objects that the
        // listeners mutate in place.
        periodAdapter = new SpinnerAdapter<Period>(
                getActivity(),
                R.layout.spinner_simple_item,
                periods);

        // The adapter is set before the listener, so the spinner's first report reaches the
        // listener once attached, where periodInitialized absorbs it.
        spPeriod.setAdapter(periodAdapter);

        spPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The picked index is saved under "overview_stats_period"; onResume reads it back
                // for pro users, defaulting to 1 (month).
                selectedPeriod = (Period) spPeriod.getItemAtPosition(position);

                PreferenceManager.getDefaultSharedPreferences(
                        getActivity()).edit().putInt(
                        "overview_stats_period",
                        selectedPeriod.index).apply();

                // Choosing a period restarts at the current year and month, so paging away and
                // reselecting the period returns to today.
                Calendar cal = Calendar.getInstance();
                selectedYear = cal.get(Calendar.YEAR);
                selectedMonth = cal.get(Calendar.MONTH);

                // Prev and next follow the period spinner, which stays locked for a non-pro user.
                switch (selectedPeriod.index) {
                    case 0:
                        periods.get(0).setSubtitle(String.valueOf(selectedYear));
                        periods.get(0).setName("Year");
                        btnPrev.setEnabled(spPeriod.isEnabled());
                        btnNext.setEnabled(spPeriod.isEnabled());
                        break;
                    case 1:
                        Calendar calMonth = Calendar.getInstance();
                        calMonth.set(Calendar.YEAR, selectedYear);
                        calMonth.set(Calendar.MONTH, selectedMonth);
                        periods.get(1).setSubtitle(String.valueOf(selectedYear) + " " +
                                calMonth.getDisplayName(
                                        Calendar.MONTH,
                                        Calendar.SHORT,
                                        Locale.getDefault()));
                        periods.get(1).setName("Month");
                        btnPrev.setEnabled(spPeriod.isEnabled());
                        btnNext.setEnabled(spPeriod.isEnabled());
                        break;
                    case 2:
                        btnPrev.setEnabled(false);
                        btnNext.setEnabled(false);
                        break;
                }
                periodAdapter.notifyDataSetChanged();

                // Range for the new period: a year spans January 1 to December 31 and a month its
                // first to last day, each at 00:00:00; All sets both to null, so the query gets no
                // bounds.
                switch (selectedPeriod.index) {
                    case 0:
                        Calendar calStart = Calendar.getInstance();
                        calStart.set(selectedYear, 0, 1, 0, 0, 0);
                        rangeStart = calStart.getTime();
                        Calendar calEnd = Calendar.getInstance();
                        calEnd.set(Calendar.YEAR, selectedYear);
                        calEnd.set(selectedYear, 0, 1, 0, 0, 0);
                        calEnd.add(Calendar.YEAR, 1);
                        calEnd.add(Calendar.DATE, -1);
                        rangeEnd = calEnd.getTime();
                        break;
                    case 1:
                        Calendar calStartMonth = Calendar.getInstance();
                        calStartMonth.set(selectedYear, selectedMonth, 1, 0, 0, 0);
                        rangeStart = calStartMonth.getTime();
                        Calendar calEndMonth = Calendar.getInstance();
                        calEndMonth.set(selectedYear, selectedMonth, 1, 0, 0, 0);
                        calEndMonth.add(Calendar.MONTH, 1);
                        calEndMonth.add(Calendar.DATE, -1);
                        rangeEnd = calEndMonth.getTime();
                        break;
                    case 2:
                        rangeStart = null;
                        rangeEnd = null;
                }

                // The first report is skipped because the workout spinner's first selection
                // performs the initial fetch; later reports fetch with the new range.
                if (!periodInitialized) {
                    loadWorkoutStats();
                } else
                    periodInitialized = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });


        // Each top-count spinner gets its own adapter over R.array.top_filter_values.
        ArrayAdapter<CharSequence> categoryAdapter = ArrayAdapter.createFromResource(
                getActivity(),
                R.array.top_filter_values,
                android.R.layout.simple_spinner_dropdown_item);
        spStatsFilterTopCountCategories.setAdapter(categoryAdapter);

        spStatsFilterTopCountCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Builds category rows from the cached stats and redraws the category table and pie at
            // the chosen limit; nothing is drawn while stats is null.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                List<String[]> categoryStats = null;

                if (stats != null) {

                    // Sorting works in place on the list held by stats, so the rank numbers follow
                    // descending count for every later reader too.
                    Collections.sort(stats.getCategoryStats(), new CategoryComparator());
                    // Category percentages use the average's exercise count as the denominator.
                    // Example: a count of 25 with a total of 200 gives "12.50 %".
                    int exerciseCount = stats.getAverage().getExerciseCount();
                    categoryStats = new ArrayList<String[]>();

                    for (int k = 0; k < stats.getCategoryStats().size(); k++) {
                        CategoryStatsType category = stats.getCategoryStats().get(k);

                        String sCategory;
                        // A category without a name shows the none label; a named one is passed
                        // through Utils.ellipsize with a limit of 13.
                        if (category.getName() != null)
                            sCategory = Utils.ellipsize(category.getName(), 13);
                        else
                            sCategory = getString(R.string.label_category_none);

                        String sCount = String.valueOf(category.getCount());
                        // The share text uses the default locale's decimal mark; createPieData
                        // reads this same text back as the slice value, so the table text is also
                        // the pie's data.
                        String sPercentage = String.format("%.2f",
                                (float) category.getCount() / (float) exerciseCount * 100) +
                                " %";
                        // Category rows hold four fields: rank counted from 1, name, count and
                        // share; the pie reads the share at column 3.
                        String[] line = {
                                String.valueOf(k + 1),
                                sCategory,
                                sCount,
                                sPercentage};
                        categoryStats.add(line);
                    }
                }

                if (categoryStats != null) {
                    // Position 0 renders 10 rows, 1 renders 20, anything else -1 for all rows; the
                    // table and the pie receive the same limit.
                    int index = spStatsFilterTopCountCategories.getSelectedItemPosition();
                    if (index == 0) {
                        showCategoryTable(categoryStats, 10);
                        showCategoryPieChart(categoryStats, 10);
                    } else if (index == 1) {
                        showCategoryTable(categoryStats, 20);
                        showCategoryPieChart(categoryStats, 20);
                    } else {
                        showCategoryTable(categoryStats, -1);
                        showCategoryPieChart(categoryStats, -1);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        ArrayAdapter<CharSequence> exerciseAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.top_filter_values,
                android.R.layout.simple_spinner_dropdown_item);
        spStatsFilterTopCountExercises.setAdapter(exerciseAdapter);

        spStatsFilterTopCountExercises.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Builds exercise rows from the cached stats, sorted by workout count, and redraws the
            // exercise table and pie.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                List<String[]> exerciseStats = null;

                if (stats != null) {

                    Collections.sort(stats.getExerciseTypeStats(), new ExerciseComparator());
                    // Exercise shares also divide by the average's exercise count. Example: a
                    // workout count of 3 against 12 gives "25.00 %".
                    int exerciseCount = stats.getAverage().getExerciseCount();
                    exerciseStats = new ArrayList<String[]>();

                    for (int k = 0; k < stats.getExerciseTypeStats().size(); k++) {
                        ExerciseStatsType exercise = stats.getExerciseTypeStats().get(k);

                        String sType = "";

                        // The tracking-type label is picked by matching getSortOrder against six
                        // ExerciseInputTypeId values; no match leaves the column as an empty
                        // string.
                        if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.WEIGHT_AND_REPETITIONS.getValue()) {
                            sType = getString(R.string.input_type_weight_repetitions_label);
                        } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.REPETITIONS.getValue()) {
                            sType = getString(R.string.input_type_repetitions_label);
                        } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.TIME.getValue()) {
                            sType = getString(R.string.input_type_time_label);
                        } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.REPETITIONS_AND_TIME.getValue()) {
                            sType = getString(R.string.input_type_repetitions_time_label);
                        } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.DISTANCE.getValue()) {
                            sType = getString(R.string.input_type_distance_label);
                        } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.DISTANCE_AND_TIME.getValue()) {
                            sType = getString(R.string.input_type_distance_time_label);
                        }

                        String category;
                        // Missing categories show the none label; named ones are passed through
                        // Utils.ellipsize with a limit of 13.
                        if (exercise.getCategory() != null)
                            category = Utils.ellipsize(exercise.getCategory(), 13);
                        else
                            category = getString(R.string.label_category_none);

                        String sCount = String.valueOf(exercise.getWorkoutCount());
                        String sPercentage = String.format("%.2f",
                                (float) exercise.getWorkoutCount() / (float) exerciseCount * 100) +
                                " %";
                        // Exercise rows hold six fields: rank, name (ellipsize limit 20),
                        // category, tracking type, count and share; the pie reads the share at
                        // column 5.
                        String[] line = {
                                String.valueOf(k + 1),
                                Utils.ellipsize(exercise.getName(), 20),
                                category,
                                sType,
                                sCount,
                                sPercentage};
                        exerciseStats.add(line);
                    }
                }

                if (exerciseStats != null) {
                    // Same limit mapping as the other sections: 10, 20, or -1 for all rows.
                    int index = spStatsFilterTopCountExercises.getSelectedItemPosition();
                    if (index == 0) {
                        showExerciseTable(exerciseStats, 10);
                        showExercisePieChart(exerciseStats, 10);
                    } else if (index == 1) {
                        showExerciseTable(exerciseStats, 20);
                        showExercisePieChart(exerciseStats, 20);
                    } else {
                        showExerciseTable(exerciseStats, -1);
                        showExercisePieChart(exerciseStats, -1);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        ArrayAdapter<CharSequence> workoutAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.top_filter_values,
                android.R.layout.simple_spinner_dropdown_item);
        spStatsFilterTopCountWorkouts.setAdapter(workoutAdapter);

        spStatsFilterTopCountWorkouts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Builds workout rows from the cached stats, sorted by exercise count, and redraws the
            // workout table and pie.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                List<String[]> workoutStats = null;

                if (stats != null) {

                    Collections.sort(stats.getTypeStats(), new WorkoutComparator());
                    workoutStats = new ArrayList<String[]>();

                    // Workout shares are measured against the average's exercise count, and the
                    // volume share against the average's volume.
                    int exerciseCount = stats.getAverage().getExerciseCount();
                    float maxTotalTonnage = stats.getAverage().getVolume();

                    for (int k = 0; k < stats.getTypeStats().size(); k++) {
                        WorkoutStatsType workout = stats.getTypeStats().get(k);

                        // Example: an exercise count of 5 against an average count of 20 gives
                        // "25.00 %"; a volume of 1500 against an average volume of 6000 gives a
                        // volume share of "25.00 %".
                        String sPercentage = String.format("%.2f",
                                (float) workout.getExerciseCount() / (float) exerciseCount * 100) +
                                " %";
                        String sTonnagePercentage = String.format("%.2f",
                                workout.getVolume() / maxTotalTonnage * 100) +
                                " %";
                        // Workout rows hold six fields: rank, name, exercise count, share, volume
                        // labelled lb for pounds and kg for any other unit, and volume share; the
                        // pie reads the share at column 3.
                        String[] line = {
                                String.valueOf(k + 1),
                                Utils.ellipsize(workout.getName(), 20),
                                String.valueOf(workout.getExerciseCount()),
                                sPercentage,
                                String.format("%.2f", workout.getVolume()) + " " + getString(stats.getWeightUnit() == UnitWeight.UnitWeightId.POUND ? R.string.lb : R.string.unit_kg),
                                sTonnagePercentage};
                        workoutStats.add(line);
                    }
                }

                if (workoutStats != null) {
                    int index = spStatsFilterTopCountWorkouts.getSelectedItemPosition();
                    if (index == 0) {
                        showWorkoutTable(workoutStats, 10);
                        showWorkoutPieChart(workoutStats, 10);
                    } else if (index == 1) {
                        showWorkoutTable(workoutStats, 20);
                        showWorkoutPieChart(workoutStats, 20);
                    } else {
                        showWorkoutTable(workoutStats, -1);
                        showWorkoutPieChart(workoutStats, -1);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        cbWorkoutHideOthers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                List<String[]> workoutStats = null;

                if (stats != null) {

                    Collections.sort(stats.getTypeStats(), new WorkoutComparator());
                    workoutStats = new ArrayList<String[]>();

                    int exerciseCount = stats.getAverage().getExerciseCount();
                    float maxTotalTonnage = stats.getAverage().getVolume();

                    for (int k = 0; k < stats.getTypeStats().size(); k++) {
                        WorkoutStatsType workout = stats.getTypeStats().get(k);

                        String sPercentage = String.format("%.2f",
                                (float) workout.getExerciseCount() / (float) exerciseCount * 100) +
                                " %";
                        String sTonnagePercentage = String.format("%.2f",
                                workout.getVolume() / maxTotalTonnage * 100) +
                                " %";
                        String[] line = {
                                String.valueOf(k + 1),
                                Utils.ellipsize(workout.getName(), 20),
                                String.valueOf(workout.getExerciseCount()),
                                sPercentage,
                                String.format("%.2f", workout.getVolume()) + " " + getString(stats.getWeightUnit() == UnitWeight.UnitWeightId.POUND ? R.string.lb : R.string.unit_kg),
                                sTonnagePercentage};
                        workoutStats.add(line);
                    }
                }

                if (workoutStats != null) {
                    int index = spStatsFilterTopCountWorkouts.getSelectedItemPosition();
                    if (index == 0) {
                        showWorkoutTable(workoutStats, 10);
                        showWorkoutPieChart(workoutStats, 10);
                    } else if (index == 1) {
                        showWorkoutTable(workoutStats, 20);
                        showWorkoutPieChart(workoutStats, 20);
                    } else {
                        showWorkoutTable(workoutStats, -1);
                        showWorkoutPieChart(workoutStats, -1);
                    }
                }
            }
        });

        cbExerciseHideOthers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                List<String[]> exerciseStats = null;

                if (stats != null) {

                    Collections.sort(stats.getExerciseTypeStats(), new ExerciseComparator());
                    int exerciseCount = stats.getAverage().getExerciseCount();
                    exerciseStats = new ArrayList<String[]>();

                    for (int k = 0; k < stats.getExerciseTypeStats().size(); k++) {
                        ExerciseStatsType exercise = stats.getExerciseTypeStats().get(k);

                        String sType = "";

                        if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.WEIGHT_AND_REPETITIONS.getValue()) {
                            sType = getString(R.string.input_type_weight_repetitions_label);
                        } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.REPETITIONS.getValue()) {
                            sType = getString(R.string.input_type_repetitions_label);
                        } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.TIME.getValue()) {
                            sType = getString(R.string.input_type_time_label);
                        } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.REPETITIONS_AND_TIME.getValue()) {
                            sType = getString(R.string.input_type_repetitions_time_label);
                        } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.DISTANCE.getValue()) {
                            sType = getString(R.string.input_type_distance_label);
                        } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.DISTANCE_AND_TIME.getValue()) {
                            sType = getString(R.string.input_type_distance_time_label);
                        }

                        String category;
                        if (exercise.getCategory() != null)
                            category = Utils.ellipsize(exercise.getCategory(), 13);
                        else
                            category = getString(R.string.label_category_none);

                        String sCount = String.valueOf(exercise.getWorkoutCount());
                        String sPercentage = String.format("%.2f",
                                (float) exercise.getWorkoutCount() / (float) exerciseCount * 100) +
                                " %";
                        String[] line = {
                                String.valueOf(k + 1),
                                Utils.ellipsize(exercise.getName(), 20),
                                category,
                                sType,
                                sCount,
                                sPercentage};
                        exerciseStats.add(line);
                    }
                }

                if (exerciseStats != null) {
                    int index = spStatsFilterTopCountExercises.getSelectedItemPosition();
                    if (index == 0) {
                        showExerciseTable(exerciseStats, 10);
                        showExercisePieChart(exerciseStats, 10);
                    } else if (index == 1) {
                        showExerciseTable(exerciseStats, 20);
                        showExercisePieChart(exerciseStats, 20);
                    } else {
                        showExerciseTable(exerciseStats, -1);
                        showExercisePieChart(exerciseStats, -1);
                    }
                }
            }
        });

        cbCategoryHideOthers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            // Same rebuild for categories; showCategoryPieChart reads the box's state.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                List<String[]> categoryStats = null;

                if (stats != null) {

                    Collections.sort(stats.getCategoryStats(), new CategoryComparator());
                    int exerciseCount = stats.getAverage().getExerciseCount();
                    categoryStats = new ArrayList<String[]>();

                    for (int k = 0; k < stats.getCategoryStats().size(); k++) {
                        CategoryStatsType category = stats.getCategoryStats().get(k);

                        String sCategory;
                        if (category.getName() != null)
                            sCategory = Utils.ellipsize(category.getName(), 13);
                        else
                            sCategory = getString(R.string.label_category_none);

                        String sCount = String.valueOf(category.getCount());
                        String sPercentage = String.format("%.2f",
                                (float) category.getCount() / (float) exerciseCount * 100) +
                                " %";
                        String[] line = {
                                String.valueOf(k + 1),
                                sCategory,
                                sCount,
                                sPercentage};
                        categoryStats.add(line);
                    }
                }

                if (categoryStats != null) {
                    int index = spStatsFilterTopCountCategories.getSelectedItemPosition();
                    if (index == 0) {
                        showCategoryTable(categoryStats, 10);
                        showCategoryPieChart(categoryStats, 10);
                    } else if (index == 1) {
                        showCategoryTable(categoryStats, 20);
                        showCategoryPieChart(categoryStats, 20);
                    } else {
                        showCategoryTable(categoryStats, -1);
                        showCategoryPieChart(categoryStats, -1);
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so a purchase made in InAppPurchaseActivity takes
        // effect once the user comes back.
        super.onResume();

        // One pro check drives every locked control; the three spinners are also dimmed to 0.4
        // alpha while locked.
        boolean isProVersion = this.billingHelper.checkProStatus();

        this.spPeriod.setEnabled(isProVersion);
        this.spPeriod.setAlpha(isProVersion ? 1.0f : 0.4f);
        this.btnPrev.setEnabled(isProVersion);
        this.btnNext.setEnabled(isProVersion);
        this.spWorkouts.setEnabled(isProVersion);
        this.spWorkouts.setAlpha(isProVersion ? 1.0f : 0.4f);
        this.spDataset.setEnabled(isProVersion);
        this.spDataset.setAlpha(isProVersion ? 1.0f : 0.4f);
        this.ibUnlockPro.setVisibility(isProVersion ? View.GONE : View.VISIBLE);
        this.ibUnlockPro2.setVisibility(isProVersion ? View.GONE : View.VISIBLE);
        this.ibUnlockPro3.setVisibility(isProVersion ? View.GONE : View.VISIBLE);

        if(isProVersion) {
            // Pro users get the saved period, defaulting to 1 (month); a changed selection reaches
            // the period listener, which resets the range and may fetch.
            int periodIndex = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt(
                    "overview_stats_period",
                    1);
            this.spPeriod.setSelection(periodIndex);
            // Unlocks the aggregation buttons a resume before a purchase may have locked.
            this.updateAggregationButtons(aggregationType);
        } else {
            // Without pro status the period is forced to month, passing 0 disables all aggregation
            // buttons, and grouping falls back to year with a ten-year zoom; the chart picks these
            // values up at its next build.
            this.spPeriod.setSelection(1);
            this.updateAggregationButtons(0);
            this.tvAggregationSelection.setText(
                    getString(R.string.grouped_by) + " - " + getString(R.string.aggregation_year));
            aggregationType = Enums.Aggregation.YEAR.getValue();
            zoomLevel = Enums.Zoom.TEN_YEARS.getValue();
        }
    }

    /**
     * Opens the purchase screen; onResume checks the pro status again when the user returns.
     */
    public final void openInAppPurchase() {
        Intent intent = new Intent(getActivity(), InAppPurchaseActivity.class);
        startActivity(intent);
    }

    /**
     * Disables the button for the given grouping and enables the rest. Passing 0 disables all
     * five, since each check tests for 0 after its own value. Example: MONTH leaves year, week,
     * day and session enabled.
     */
    private void updateAggregationButtons(int type) {

        if (type == Enums.Aggregation.YEAR.getValue()) {
            btnAggregationYear.setEnabled(false);
        } else if (type == 0) {
            btnAggregationYear.setEnabled(false);
        } else {
            btnAggregationYear.setEnabled(true);
        }

        if (type == Enums.Aggregation.MONTH.getValue()) {
            btnAggregationMonth.setEnabled(false);
        } else if (type == 0) {
            btnAggregationMonth.setEnabled(false);
        } else {
            btnAggregationMonth.setEnabled(true);
        }

        if (type == Enums.Aggregation.WEEK.getValue()) {
            btnAggregationWeek.setEnabled(false);
        } else if (type == 0) {
            btnAggregationWeek.setEnabled(false);
        } else {
            btnAggregationWeek.setEnabled(true);
        }

        if (type == Enums.Aggregation.DAY.getValue()) {
            btnAggregationDay.setEnabled(false);
        } else if (type == 0) {
            btnAggregationDay.setEnabled(false);
        } else {
            btnAggregationDay.setEnabled(true);
        }

        if (type == Enums.Aggregation.SESSION.getValue()) {
            btnAggregationSession.setEnabled(false);
        } else if (type == 0) {
            btnAggregationSession.setEnabled(false);
        } else {
            btnAggregationSession.setEnabled(true);
        }
    }

    /**
     * Needs selectedWorkout, which is set once the workout spinner reports. Only ids go into the
     * task; rangeStart and rangeEnd are read when doInBackground runs.
     */
    public final void loadWorkoutStats() {

        // The unit ids are looked up through Utils with the activity and sent with the query; the
        // summary's reported units then choose the volume and distance row suffixes.
        long weightUnitId = Utils.weightUnitId(getActivity());
        long distanceUnitId = Utils.distanceUnitId(getActivity(), true);

        // A Long[] passed to the raw execute becomes the varargs array itself, which is why
        // doInBackground can cast its argument back to Long[]. Order: workout id, weight unit id,
        // distance unit id.
        new LoadWorkoutStatsTask().execute(new Long[]{
                selectedWorkout.getWorkout().getId(),
                weightUnitId,
                distanceUnitId});
    }

    /**
     * Fetches the summary on a worker thread, then on the main thread builds the totals table and
     * chains CreateWorkoutSessionChartAndTableTask for the remaining sections.
     */
    private class LoadWorkoutStatsTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
            // Both containers are hidden while loading so old numbers are not shown beside the
            // progress bar.
            llWorkoutStatsContatinerEmpty.setVisibility(View.GONE);
            llWorkoutStatsContatiner.setVisibility(View.GONE);
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            Long[] params = (Long[]) objects;
            // The result goes into the shared stats field rather than being returned;
            // onPostExecute and all listeners read it from there.
            stats = workoutLogBL.getWorkoutStatistics(
                    params[0],
                    rangeStart,
                    rangeEnd,
                    params[1],
                    params[2]);

            return true;
        }

        @Override
        protected void onPostExecute(Object o) {
            progressBar.setVisibility(View.GONE);
            progressBar.setIndeterminate(true);

            // When the fragment is not visible the new stats are kept, but no views are touched.
            if (!isVisible())
                return;

            int exerciseCount = stats.getAverage().getExerciseCount();
            // A positive average exercise count means there is data to show; otherwise the empty
            // container is shown and the chart task is not started.
            if (exerciseCount > 0) {

                llWorkoutStatsContatinerEmpty.setVisibility(View.GONE);
                llWorkoutStatsContatiner.setVisibility(View.VISIBLE);

                // Five columns: row label, average total, average per workout, best and latest.
                String[] columns = {
                        getString(R.string.label_grid_set_stats_header_category),
                        getString(R.string.label_grid_set_stats_header_set),
                        getString(R.string.label_grid_set_stats_header_weight),
                        getString(R.string.label_grid_set_stats_header_rep),
                        getString(R.string.label_grid_set_stats_header_date)};

                List<String[]> data = new ArrayList<String[]>();

                // Every column of the totals table is left unclickable.
                boolean[] enabled = new boolean[columns.length];
                for (int i = 0; i < columns.length; i++) enabled[i] = false;

                // The first row shows only the average's workout count; the other three cells are
                // dashes.
                String[] statsRowRepetitions = {
                        getString(R.string.label_grid_set_stats_row_log_entries),
                        String.valueOf(stats.getAverage().getWorkoutCount()),
                        "-",
                        "-",
                        "-"};
                data.add(statsRowRepetitions);

                // Time row: average, per-workout, best and latest timespans in hours with two
                // decimals.
                String[] statsRowWeight = {
                        getString(R.string.label_grid_set_stats_row_max_weight),
                        String.format("%.2f", stats.getAverage().getTimespan()) +
                                " " + getString(R.string.unit_suffix_hours),
                        String.format("%.2f", stats.getAverage().getTimespanPerWorkout()) +
                                " " + getString(R.string.unit_suffix_hours) + " / " + getString(R.string.total),
                        String.format("%.2f", stats.getBest().getTimespan()) +
                                " " + getString(R.string.unit_suffix_hours),
                        String.format("%.2f", stats.getLatest().getTimespan()) +
                                " " + getString(R.string.unit_suffix_hours)};
                data.add(statsRowWeight);

                // Exercise count row; the per-workout value has two decimals, the others are whole
                // numbers.
                String[] statsRowTotalTonnage = {
                        getString(R.string.label_grid_set_stats_row_tonnage),
                        String.valueOf(stats.getAverage().getExerciseCount()) +
                                " " + getString(R.string.reps_unit),
                        String.format("%.2f", stats.getAverage().getExercisesPerWorkout()) +
                                " " + getString(R.string.reps_unit) + " / " + getString(R.string.total),
                        String.valueOf(stats.getBest().getExerciseCount()) +
                                " " + getString(R.string.reps_unit),
                        String.valueOf(stats.getLatest().getExerciseCount()) +
                                " " + getString(R.string.reps_unit)};
                data.add(statsRowTotalTonnage);

                // Repetition row built from the getReps values of average, best and latest.
                String[] statsRowPeakRepetitions = {
                        getString(R.string.label_grid_set_stats_row_total_repetitions),
                        String.valueOf(stats.getAverage().getReps()) +
                                " " + getString(R.string.repetitions_unit),
                        String.format("%.2f", stats.getAverage().getRepsPerWorkout()) +
                                " " + getString(R.string.repetitions_unit) + " / " + getString(R.string.total),
                        String.valueOf(stats.getBest().getReps()) +
                                " " + getString(R.string.repetitions_unit),
                        String.valueOf(stats.getLatest().getReps()) +
                                " " + getString(R.string.repetitions_unit)};
                data.add(statsRowPeakRepetitions);

                // Routine set row built from getRoutineSetCount values.
                String[] statsRowPeakWeight = {
                        getString(R.string.label_grid_set_stats_row_total_sets),
                        String.valueOf(stats.getAverage().getRoutineSetCount()) +
                                " " + getString(R.string.sets_unit),
                        String.format("%.2f", stats.getAverage().getRoutineSetsPerWorkout()) +
                                " " + getString(R.string.sets_unit) + " / " + getString(R.string.total),
                        String.valueOf(stats.getBest().getRoutineSetCount()) +
                                " " + getString(R.string.sets_unit),
                        String.valueOf(stats.getLatest().getRoutineSetCount()) +
                                " " + getString(R.string.sets_unit)};
                data.add(statsRowPeakWeight);

                // The volume row is added only for kilograms or pounds. For any other weight unit the
                // table has no such row.
                if (stats.getWeightUnit() == UnitWeight.UnitWeightId.KILOGRAM) {
                    // Volumes are truncated by the int cast, not rounded: 1234.9 shows as "1234".
                    String[] statsRowRpe = {
                            getString(R.string.label_grid_set_stats_row_rpe),
                            String.valueOf((int) stats.getAverage().getVolume()) +
                                    " " + getString(R.string.rpe_unit_kg),
                            String.valueOf((int) stats.getAverage().getVolumePerWorkout()) +
                                    " " + getString(R.string.rpe_unit_kg) + " / " + getString(R.string.total),
                            String.valueOf((int) stats.getBest().getVolume()) +
                                    " " + getString(R.string.rpe_unit_kg),
                            String.valueOf((int) stats.getLatest().getVolume()) +
                                    " " + getString(R.string.rpe_unit_kg)};
                    data.add(statsRowRpe);
                } else if (stats.getWeightUnit() == UnitWeight.UnitWeightId.POUND) {
                    String[] statsRowRpe = {
                            getString(R.string.label_grid_set_stats_row_rpe),
                            String.valueOf((int) stats.getAverage().getVolume()) +
                                    " " + getString(R.string.rpe_unit_lb),
                            String.valueOf((int) stats.getAverage().getVolumePerWorkout()) +
                                    " " + getString(R.string.rpe_unit_lb) + " / " + getString(R.string.total),
                            String.valueOf((int) stats.getBest().getVolume()) +
                                    " " + getString(R.string.rpe_unit_lb),
                            String.valueOf((int) stats.getLatest().getVolume()) +
                                    " " + getString(R.string.rpe_unit_lb)};
                    data.add(statsRowRpe);
                }

                // Total timespan row in hours with two decimals.
                String[] statsRowRestTime = {
                        getString(R.string.label_grid_set_stats_row_rest_time),
                        String.format("%.2f", stats.getAverage().getTotalTimespan()) +
                                " " + getString(R.string.unit_suffix_hours),
                        String.format("%.2f", stats.getAverage().getTotalTimespanPerWorkout()) +
                                " " + getString(R.string.unit_suffix_hours) + " / " + getString(R.string.total),
                        String.format("%.2f", stats.getBest().getTotalTimespan()) +
                                " " + getString(R.string.unit_suffix_hours),
                        String.format("%.2f", stats.getLatest().getTotalTimespan()) +
                                " " + getString(R.string.unit_suffix_hours)};
                data.add(statsRowRestTime);

                // The distance row is added only for kilometres or miles. For any other distance
                // unit it is left out.
                if (stats.getDistanceUnit() == UnitDistance.UnitDistanceId.KILOMETER) {
                    // Distances keep two decimals with the km suffix; the miles branch differs
                    // only in its suffix.
                    String[] statsRowTons = {
                            getString(R.string.label_grid_set_stats_row_best_est_1rm),
                            String.format("%.2f", stats.getAverage().getDistance()) +
                                    " " + getString(R.string.unit_km),
                            String.format("%.2f", stats.getAverage().getDistancePerWorkout()) +
                                    " " + getString(R.string.unit_km) + " / " + getString(R.string.total),
                            String.format("%.2f", stats.getBest().getDistance()) +
                                    " " + getString(R.string.unit_km),
                            String.format("%.2f", stats.getLatest().getDistance()) +
                                    " " + getString(R.string.unit_km)};
                    data.add(statsRowTons);
                } else if (stats.getDistanceUnit() == UnitDistance.UnitDistanceId.MILES) {
                    String[] statsRowTons = {
                            getString(R.string.label_grid_set_stats_row_best_est_1rm),
                            String.format("%.2f", stats.getAverage().getDistance()) +
                                    " " + getString(R.string.unit_miles),
                            String.format("%.2f", stats.getAverage().getDistancePerWorkout()) +
                                    " " + getString(R.string.unit_miles) + " / " + getString(R.string.total),
                            String.format("%.2f", stats.getBest().getDistance()) +
                                    " " + getString(R.string.unit_miles),
                            String.format("%.2f", stats.getLatest().getDistance()) +
                                    " " + getString(R.string.unit_miles)};
                    data.add(statsRowTons);
                }

                // The totals table has six to eight rows: six fixed ones, plus the volume and
                // distance rows when their units match.
                int[] columnGravity = {Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
                try {
                    // renderCount -1 renders every row. If createTable throws BeefcakeException
                    // only a log entry is written and totalTableView keeps its earlier value.
                    totalTableView = (new TableHandler()).createTable(
                            getActivity(),
                            columns,
                            null,
                            data,
                            null,
                            enabled,
                            null,
                            columnGravity,
                            -1);
                } catch (BeefcakeException ex) {
                    Log.e(Utils.logTag, ex.getMessage());
                }
                llWorkoutTotalTableView.removeAllViews();
                llWorkoutTotalTableView.addView(totalTableView);

                // The session chart and ranked sections are built by a second task, so they start
                // only after this table is in place.
                new CreateWorkoutSessionChartAndTableTask().execute();
            } else {
                llWorkoutStatsContatinerEmpty.setVisibility(View.VISIBLE);
                llWorkoutStatsContatiner.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Loads the workout list on a worker thread and fills the workout spinner on the main thread.
     */
    private class LoadWorkoutsTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {

            return loadWorkouts();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Returns early when the fragment has no activity, since the adapter needs it as a
            // context.
            if (getActivity() == null) {
                return;
            }

            // This holds only the two extra entries when the lookup threw ObjectNotFoundException.
            List<WorkoutExt> workouts = (List) o;
            workoutAdapter = new SpinnerAdapter<WorkoutExt>(
                    getActivity(),
                    workouts);

            spWorkouts.setAdapter(workoutAdapter);

            // The listener is attached after the adapter, so the spinner's initial selection
            // starts the first statistics load.
            spWorkouts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each workout choice fetches statistics again for the current range; the
                    // first report after the adapter is set performs the initial load.
                    selectedWorkout = (WorkoutExt) spWorkouts.getItemAtPosition(position);
                    loadWorkoutStats();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The entry of the "workoutId" argument is selected; an id not in the list keeps
            // position 0 ("All workouts").
            long workoutId = getArguments().getLong("workoutId");
            // Only the first matching entry is selected; an id of 0 matches the All workouts entry
            // at position 0.
            for (int i = 0; i < workoutAdapter.getCount(); i++) {
                if (workoutAdapter.getItem(i).getWorkout().getId() == workoutId) {
                    spWorkouts.setSelection(i);
                    break;
                }
            }
        }

        /**
         * Prepends two fixed entries to the fetched workouts: All workouts with id 0 at position
         * 0, and the no-workout entry with id -1 at position 1, so fetched workouts start at
         * position 2.
         */
        private List<WorkoutExt> loadWorkouts() {
            List<WorkoutExt> workouts = null;

            try {
                // On ObjectNotFoundException the list starts empty and only the two extra entries
                // are added.
                workouts = workoutBL.getWorkoutsByFilter(false, new WorkoutFilter(true));
            } catch (ObjectNotFoundException ex) {
                workouts = new ArrayList<WorkoutExt>();
            }

            WorkoutExt allWorkout = new WorkoutExt();
            allWorkout.setWorkout(new Workout());
            allWorkout.getWorkout().setId(0L);
            allWorkout.getWorkout().setName("All workouts");
            workouts.add(0, allWorkout);

            WorkoutExt unassignedWorkout = new WorkoutExt();
            unassignedWorkout.setWorkout(new Workout());
            unassignedWorkout.getWorkout().setId(-1L);
            unassignedWorkout.getWorkout().setName(getString(R.string.value_no_workout));
            workouts.add(1, unassignedWorkout);

            return workouts;
        }

    }

    /**
     * Builds the session chart handler and table from the cached stats without attaching them;
     * showSessionChart does that. The aggregation buttons call it on the main thread and
     * CreateWorkoutSessionChartAndTableTask on a worker thread.
     */
    private void buildSessionChart(int groupedBy, int timeDimension, long datasetId) {

        if (stats == null)
            return;

        this.seriesEnabled = null;

        ChartHandler.ChartType type = ChartHandler.ChartType.line;
        int[] dataset = null;
        boolean[] clickable = null;
        // Totals draw as a bar chart and averages as a line chart; both take their column list
        // from StatisticsWorkoutUtils.columnsForDataset and share the same default selection.
        if (datasetId == Enums.Dataset.TOTALS.getValue()) {
            type = ChartHandler.ChartType.bar;
            dataset = StatisticsWorkoutUtils.columnsForDataset(datasetId);
            if (columnSelections == null) {
                // Default selection: eight columns with only column 2 checked. It is kept across
                // rebuilds, so user choices survive a change of grouping.
                columnSelections = new boolean[8];
                for (int i = 0; i < 8; i++) columnSelections[i] = false;
                columnSelections[2] = true;
            }
            // Column 0, the period label, cannot be toggled; columns 1 to 7 can.
            clickable = new boolean[8];
            clickable[0] = false;
            for (int i = 1; i < 8; i++) clickable[i] = true;
        } else if (datasetId == Enums.Dataset.AVERAGE.getValue()) {
            type = ChartHandler.ChartType.line;
            dataset = StatisticsWorkoutUtils.columnsForDataset(datasetId);
            if (columnSelections == null) {
                columnSelections = new boolean[8];
                for (int i = 0; i < 8; i++) columnSelections[i] = false;
                columnSelections[2] = true;
            }
            clickable = new boolean[8];
            clickable[0] = false;
            for (int i = 1; i < 8; i++) clickable[i] = true;
        }

        this.seriesCount = dataset.length;
        this.seriesEnabled = StatisticsWorkoutUtils.toSelectedFlags(dataset);

        // headers and headerColors get one slot per table column; series and seriesColors one
        // fewer, since the period column has no series.
        String[] headers = new String[this.seriesCount];
        int[] headerColors = new int[this.seriesCount];

        // chart series starts with 1
        String[] series = new String[this.seriesCount - 1];
        int[] seriesColors = new int[this.seriesCount - 1];

        int[] columnsGravity = StatisticsWorkoutUtils.createDefaultIndexes(this.seriesCount);

        // Maps each measure number to its column; the blocks below write measure k to column
        // adjustedIndexes[k] and to the series slot one lower.
        int[] adjustedIndexes = StatisticsWorkoutUtils.indexPositions(dataset);

        if (seriesSelections == null) {
            seriesSelections = StatisticsWorkoutUtils.dropFirstFlag(columnSelections);
        }

        // Measure 0 is the period column: header only, color 0, no series entry.
        if (seriesEnabled[0]) {
            int index = adjustedIndexes[0];
            headers[index] = getString(R.string.period);
            headerColors[index] = 0;
        }
        // Each enabled measure fills its header, header color, series name and series color.
        // Example: if adjustedIndexes[2] is 1, the volume header goes to column 1 and its series
        // to series[0].
        if (seriesEnabled[1]) {
            int index = adjustedIndexes[1];
            headers[index] = getString(R.string.measure_repetition_o);
            headerColors[index] = getResources().getColor(R.color.blue_chart_01);
            series[index - 1] = getString(R.string.workout_stats_col_repetitions);
            seriesColors[index - 1] = getResources().getColor(R.color.blue_chart_01);
        }
        if (seriesEnabled[2]) {
            int index = adjustedIndexes[2];
            headers[index] = getString(R.string.measure_volume_o);
            headerColors[index] = getResources().getColor(R.color.green_chart_01);
            series[index - 1] = getString(R.string.measure_volume);
            seriesColors[index - 1] = getResources().getColor(R.color.green_chart_01);
        }
        if (seriesEnabled[3]) {
            int index = adjustedIndexes[3];
            headers[index] = getString(R.string.measure_tonnage_o);
            headerColors[index] = getResources().getColor(R.color.green_chart_01);
            series[index - 1] = getString(R.string.measure_tonnage);
            seriesColors[index - 1] = getResources().getColor(R.color.green_chart_01);
        }
        if (seriesEnabled[4]) {
            int index = adjustedIndexes[4];
            headers[index] = getString(R.string.sets_o);
            headerColors[index] = getResources().getColor(R.color.purple_chart_01);
            series[index - 1] = getString(R.string.workout_stats_col_sets);
            seriesColors[index - 1] = getResources().getColor(R.color.purple_chart_01);
        }
        if (seriesEnabled[5]) {
            int index = adjustedIndexes[5];
            headers[index] = getString(R.string.measure_weight_o);
            headerColors[index] = getResources().getColor(R.color.green_chart_01);
            series[index - 1] = getString(R.string.measure_weight);
            seriesColors[index - 1] = getResources().getColor(R.color.green_chart_01);
        }
        if (seriesEnabled[6]) {
            int index = adjustedIndexes[6];
            headers[index] = getString(R.string.rpe_o);
            headerColors[index] = getResources().getColor(R.color.orange_chart_01);
            series[index - 1] = getString(R.string.rpe);
            seriesColors[index - 1] = getResources().getColor(R.color.orange_chart_01);
        }
        if (seriesEnabled[7]) {
            int index = adjustedIndexes[7];
            headers[index] = getString(R.string.rest_time_o);
            headerColors[index] = getResources().getColor(R.color.purple_chart_01);
            series[index - 1] = getString(R.string.rest_time);
            seriesColors[index - 1] = getResources().getColor(R.color.purple_chart_01);
        }
        if (seriesEnabled[8]) {
            int index = adjustedIndexes[8];
            headers[index] = getString(R.string.measure_1rm_o);
            headerColors[index] = getResources().getColor(R.color.red_chart_01);
            series[index - 1] = getString(R.string.measure_1rm);
            seriesColors[index - 1] = getResources().getColor(R.color.red_chart_01);
        }
        if (seriesEnabled[9]) {
            int index = adjustedIndexes[9];
            headers[index] = getString(R.string.measure_vr_o);
            headerColors[index] = getResources().getColor(R.color.green_chart_01);
            series[index - 1] = getString(R.string.measure_vr);
            seriesColors[index - 1] = getResources().getColor(R.color.green_chart_01);
        }
        if (seriesEnabled[10]) {
            int index = adjustedIndexes[10];
            headers[index] = getString(R.string.measure_ir_o);
            headerColors[index] = getResources().getColor(R.color.green_chart_01);
            series[index - 1] = getString(R.string.measure_ir);
            seriesColors[index - 1] = getResources().getColor(R.color.green_chart_01);
        }
        if (seriesEnabled[11]) {
            int index = adjustedIndexes[11];
            headers[index] = getString(R.string.measure_or_o);
            headerColors[index] = getResources().getColor(R.color.purple_chart_01);
            series[index - 1] = getString(R.string.measure_or);
            seriesColors[index - 1] = getResources().getColor(R.color.purple_chart_01);
        }
        if (seriesEnabled[12]) {
            int index = adjustedIndexes[12];
            headers[index] = getString(R.string.measure_load_o);
            headerColors[index] = getResources().getColor(R.color.green_chart_01);
            series[index - 1] = getString(R.string.measure_load);
            seriesColors[index - 1] = getResources().getColor(R.color.green_chart_01);
        }
        if (seriesEnabled[13]) {
            int index = adjustedIndexes[13];
            headers[index] = getString(R.string.measure_rpe_o);
            headerColors[index] = getResources().getColor(R.color.orange_chart_01);
            series[index - 1] = getString(R.string.measure_rpe);
            seriesColors[index - 1] = getResources().getColor(R.color.orange_chart_01);
        }
        if (seriesEnabled[14]) {
            int index = adjustedIndexes[14];
            headers[index] = getString(R.string.measure_work_o);
            headerColors[index] = getResources().getColor(R.color.purple_chart_01);
            series[index - 1] = getString(R.string.measure_work);
            seriesColors[index - 1] = getResources().getColor(R.color.purple_chart_01);
        }
        if (seriesEnabled[15]) {
            int index = adjustedIndexes[15];
            headers[index] = getString(R.string.measure_power_o);
            headerColors[index] = getResources().getColor(R.color.red_chart_01);
            series[index - 1] = getString(R.string.measure_power);
            seriesColors[index - 1] = getResources().getColor(R.color.red_chart_01);
        }

        // A new handler for every build; showSessionChart later asks it for the chart view.
        chartHandler = new ChartHandler();

        List data = null;

        // Each grouping takes rows, series, totals and axis labels from its own list of stats and
        // calls the matching ChartHandler method; table rows come from the same list, so table and
        // chart cover the same buckets.
        if (groupedBy == Enums.Aggregation.YEAR.getValue()) {
            data = StatisticsWorkoutUtils.buildRows(adjustedIndexes, this.stats.getYearlyStats(), this.seriesCount, this.seriesEnabled, getActivity());
            List yearlySeriesData = StatisticsWorkoutUtils.buildSeries(adjustedIndexes, this.stats.getYearlyStats(), this.seriesCount, this.seriesEnabled);
            double[] dTotals = StatisticsWorkoutUtils.buildValues(adjustedIndexes, this.stats.getYearlyTotal(), this.seriesCount, this.seriesEnabled);
            // Years from the yearly list label the axis.
            int[] numYear = StatisticsWorkoutUtils.collectYears(stats.getYearlyStats());
            chartHandler.showByYear(getActivity(), timeDimension, series, seriesColors, numYear, yearlySeriesData, dTotals, this.seriesSelections, type);
        } else if (groupedBy == Enums.Aggregation.MONTH.getValue()) {
            data = StatisticsWorkoutUtils.buildRows(adjustedIndexes, this.stats.getMonthlyStats(), this.seriesCount, this.seriesEnabled, getActivity());
            List monthlySeriesData = StatisticsWorkoutUtils.buildSeries(adjustedIndexes, this.stats.getMonthlyStats(), this.seriesCount, this.seriesEnabled);
            double[] dTotals = StatisticsWorkoutUtils.buildValues(adjustedIndexes, this.stats.getMonthlyTotal(), this.seriesCount, this.seriesEnabled);
            // Monthly buckets are labelled by year and month pairs.
            int[] numYears = StatisticsWorkoutUtils.collectYears(stats.getMonthlyStats());
            int[] numMonths = StatisticsWorkoutUtils.collectMonths(stats.getMonthlyStats());
            chartHandler.showByYearMonth(getActivity(), timeDimension, series, seriesColors, numYears, numMonths, monthlySeriesData, dTotals, this.seriesSelections, type);
        } else if (groupedBy == Enums.Aggregation.WEEK.getValue()) {
            data = StatisticsWorkoutUtils.buildRows(adjustedIndexes, this.stats.getWeeklyStats(), this.seriesCount, this.seriesEnabled, getActivity());
            List weeklySeriesData = StatisticsWorkoutUtils.buildSeries(adjustedIndexes, this.stats.getWeeklyStats(), this.seriesCount, this.seriesEnabled);
            double[] dTotals = StatisticsWorkoutUtils.buildValues(adjustedIndexes, this.stats.getWeeklyTotal(), this.seriesCount, this.seriesEnabled);
            int[] numYears = StatisticsWorkoutUtils.collectYears(stats.getWeeklyStats());
            // Weekly buckets are labelled by year and week number.
            int[] numWeeks = StatisticsWorkoutUtils.collectWeeks(stats.getWeeklyStats());
            chartHandler.showByWeek(getActivity(), timeDimension, series, seriesColors, numYears, numWeeks, weeklySeriesData, dTotals, this.seriesSelections, type);
        } else if (groupedBy == Enums.Aggregation.DAY.getValue()) {
            data = StatisticsWorkoutUtils.buildRows(adjustedIndexes, this.stats.getDailyStats(), this.seriesCount, this.seriesEnabled, getActivity());
            List dailySeriesData = StatisticsWorkoutUtils.buildSeries(adjustedIndexes, this.stats.getDailyStats(), this.seriesCount, this.seriesEnabled);
            double[] dTotals = StatisticsWorkoutUtils.buildValues(adjustedIndexes, this.stats.getDailyTotal(), this.seriesCount, this.seriesEnabled);
            int[] numYears = StatisticsWorkoutUtils.collectYears(stats.getDailyStats());
            int[] numMonths = StatisticsWorkoutUtils.collectMonths(stats.getDailyStats());
            // Daily buckets are labelled by year, month and day of month.
            int[] numDaysMonth = StatisticsWorkoutUtils.collectDays(stats.getDailyStats());
            chartHandler.showByYearMonthDay(getActivity(), timeDimension, series, seriesColors, numYears, numMonths, numDaysMonth, dailySeriesData, dTotals, this.seriesSelections, type);
        } else if (groupedBy == Enums.Aggregation.SESSION.getValue()) {
            data = StatisticsWorkoutUtils.buildRows(adjustedIndexes, this.stats.getSessions(), this.seriesCount, this.seriesEnabled, getActivity());
            List sessionSeriesData = StatisticsWorkoutUtils.buildSeries(adjustedIndexes, this.stats.getSessions(), this.seriesCount, this.seriesEnabled);
            // Sessions take their totals from getOverall and are placed on the axis by their
            // dates.
            double[] dTotals = StatisticsWorkoutUtils.buildValues(adjustedIndexes, this.stats.getOverall(), this.seriesCount, this.seriesEnabled);
            Date[] numDates = StatisticsWorkoutUtils.getDates(stats.getSessions());
            chartHandler.showByDate(getActivity(), timeDimension, series, seriesColors, numDates, sessionSeriesData, dTotals, this.seriesSelections, type);
        }

        // Keeps the chart, columnSelections and seriesSelections in step. Example: clicking column
        // 3 sets columnSelections[3] and seriesSelections[2], and passes column 3 to
        // setSeriesVisible.
        TableHandler.OnColumnClickedListener clickListener = new TableHandler.OnColumnClickedListener() {
            @Override
            public final void onColumnClicked(int column, boolean checked) {
                chartHandler.setSeriesVisible(checked, column);
                columnSelections[column] = checked;
                seriesSelections[column - 1] = checked;
            }
        };

        try {
            // columnSelections gives each column's checked state and clickable marks which columns
            // can be toggled; renderCount -1 shows all rows. On BeefcakeException sessionTableView
            // keeps its earlier value.
            sessionTableView = (new TableHandler()).createTable(
                    getActivity(),
                    headers,
                    headerColors,
                    data,
                    this.columnSelections,
                    clickable,
                    clickListener,
                    columnsGravity,
                    -1);
        } catch (BeefcakeException ex) {
            Log.e(Utils.logTag, ex.getMessage());
        }
    }

    /**
     * Must run after buildSessionChart: it attaches the table built there and asks the newest
     * chartHandler for a fresh chart view.
     */
    final void showSessionChart() {
        llWorkoutSessionTableView.removeAllViews();
        llWorkoutSessionTableView.addView(sessionTableView);
        sessionChart = chartHandler.createChartView();
        llWorkoutSessionChartView.removeAllViews();
        llWorkoutSessionChartView.addView(sessionChart);
    }

    final void showWorkoutTable(List<String[]> workoutStats, int renderCount) {
        // Six headers line up with the six fields of each workout row; the first header is empty,
        // above the rank column. renderCount limits the rows, and -1 shows all.
        String[] columnsWorkout = {
                "",
                getString(R.string.label_grid_workout_stats_header_workout),
                getString(R.string.label_grid_workout_stats_header_count),
                getString(R.string.label_grid_workout_stats_header_percentage),
                getString(R.string.label_grid_workout_stats_header_tonnage),
                getString(R.string.label_grid_workout_stats_header_percentage)};

        // No column in the ranked tables can be clicked.
        boolean[] enabledWorkout = {false, false, false, false, false, false};

        try {
            int[] columnGravity = {Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
            workoutTableView = (new TableHandler()).createTable(
                    getActivity(),
                    columnsWorkout,
                    null,
                    workoutStats,
                    null,
                    enabledWorkout,
                    null,
                    columnGravity,
                    renderCount);
        } catch (BeefcakeException ex) {
            Log.e(Utils.logTag, ex.getMessage());
        }
        llWorkoutWorkoutTableView.removeAllViews();
        llWorkoutWorkoutTableView.addView(workoutTableView);
    }

    final void showWorkoutPieChart(List<String[]> workoutStats, int renderCount) {
        // Slices come from the share at column 3; the others slice is included while the
        // hide-others box is unchecked.
        PieData datasetWorkout = createPieData(
                workoutStats,
                3,
                getString(R.string.chart_workouts),
                renderCount,
                !cbWorkoutHideOthers.isChecked());
        setupPieChart(mWorkoutPieChart, datasetWorkout, getString(R.string.chart_workouts));
    }

    final void showExerciseTable(List<String[]> exerciseStats, int renderCount) {
        // Headers for rank, exercise, category, tracking type, count and share, matching the
        // exercise row layout.
        String[] columnsExercise = {
                "",
                getString(R.string.input_type_exercise_tooltip),
                getString(R.string.label_grid_category),
                getString(R.string.label_grid_exercise_stats_header_tracking_type),
                getString(R.string.label_grid_exercise_stats_header_count),
                getString(R.string.label_grid_exercise_stats_header_percentage)};
        boolean[] enabledExercise = {false, false, false, false, false, false};
        try {
            int[] columnGravity = {Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
            exerciseTableView = (new TableHandler()).createTable(
                    getActivity(),
                    columnsExercise,
                    null,
                    exerciseStats,
                    null,
                    enabledExercise,
                    null,
                    columnGravity,
                    renderCount);
        } catch (BeefcakeException ex) {
            Log.e(Utils.logTag, ex.getMessage());
        }
        llWorkoutExerciseTableView.removeAllViews();
        llWorkoutExerciseTableView.addView(exerciseTableView);
    }

    final void showExercisePieChart(List<String[]> exerciseStats, int renderCount) {
        // Exercise slices come from the share at column 5.
        PieData datasetExercise = createPieData(
                exerciseStats,
                5,
                getString(R.string.chart_exercises),
                renderCount,
                !cbExerciseHideOthers.isChecked());
        setupPieChart(mExercisePieChart, datasetExercise, getString(R.string.chart_exercises));
    }

    final void showCategoryTable(List<String[]> categoriesStats, int renderCount) {
        // Four headers for the four fields of a category row.
        String[] columnsCategory = {
                "",
                getString(R.string.label_category),
                getString(R.string.repetitions),
                getString(R.string.repetitions_o)};
        boolean[] enabledCategory = {false, false, false, false};
        try {
            int[] columnGravity = {Gravity.LEFT, Gravity.LEFT, Gravity.LEFT, Gravity.LEFT};
            categoryTableView = (new TableHandler()).createTable(
                    getActivity(),
                    columnsCategory,
                    null,
                    categoriesStats,
                    null,
                    enabledCategory,
                    null,
                    columnGravity,
                    renderCount);
        } catch (BeefcakeException ex) {
            Log.e(Utils.logTag, ex.getMessage());
        }
        llWorkoutCategoryTableView.removeAllViews();
        llWorkoutCategoryTableView.addView(categoryTableView);
    }

    final void showCategoryPieChart(List<String[]> categoriesStats, int renderCount) {
        // Category slices read the share at column 3.
        PieData datasetCategory = createPieData(
                categoriesStats,
                3,
                getString(R.string.chart_categories),
                renderCount,
                !cbCategoryHideOthers.isChecked());
        setupPieChart(mCategoryPieChart, datasetCategory, getString(R.string.chart_categories));
    }

    /**
     * Applies the common pie settings: an empty description and the label as center text, then
     * attaches the data and invalidates so the chart redraws.
     */
    private static void setupPieChart(PieChart mChart, PieData data, String label) {
        mChart.setDescription("");
        mChart.w();
        mChart.setCenterText(label);
        mChart.q();
        mChart.r();
        mChart.t();
        mChart.e();

        data.n();

        mChart.setData(data);
        mChart.getLegend().p();
        mChart.invalidate();
    }

    /**
     * Turns rank-ordered rows into pie slices valued from columnIndex and labelled from column 1.
     * Rows are taken while the running total is under 95, the row limit is not reached and each
     * share is at least 1; the remainder becomes an others slice when includeOthers is set and it
     * exceeds 0.1.
     */
    private PieData createPieData(List<String[]> data, int columnIndex, String label, int upTo, boolean includeOthers) {
        int count = 0;
        final ArrayList<Entry> yValues = new ArrayList<Entry>();
        final ArrayList<String> xValues = new ArrayList<String>();
        float percentage = 0;
        float total = 0;

        // A limit of -1 (all rows) or one above the row count becomes the row count.
        if (upTo == -1 || data.size() < upTo)
            upTo = data.size();

        // Example with limit 10 and shares 50, 30, 12, 5, 3: after 50, 30 and 12 the total is 92,
        // so 5 is still taken; at 97 the loop stops and the others slice gets 3. A share below 1
        // ends the loop at once.
        while (total < 95 && (count < upTo || upTo == -1)) {

            // The share text was written with the default locale, so it is read back through
            // Utils.parseLocalizedFloat rather than a plain parse.
            percentage = Utils.parseLocalizedFloat(data.get(count)[columnIndex]);
            if (percentage >= 1) {
                xValues.add(data.get(count)[1]);
                // Each entry uses the row position as its x index, matching the label added to
                // xValues in the same step.
                yValues.add(new Entry(percentage, count));
            } else
                break;

            count++;
            total += percentage;
        }

        // others
        percentage = 100 - total;
        // With no rows the loop takes nothing and the others slice is the full 100; otherwise the
        // remainder covers the lower-ranked rows left out.
        if (includeOthers && percentage > 0.1) {
            xValues.add(getString(R.string.chart_others));
            yValues.add(new Entry(percentage, count));
        }

        // The data set carries the chart label and its colors from ColorTemplate.
        final PieDataSet set = new PieDataSet(yValues, label);
        set.setColors(ColorTemplate.d);
        set.a();

        return new PieData(xValues, set);
    }

    /**
     * Shows the progress bar, builds the session chart on a worker thread, then on the main thread
     * attaches it and rebuilds the three ranked sections before revealing the stats container.
     */
    class CreateWorkoutSessionChartAndTableTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
            llWorkoutStatsContatinerEmpty.setVisibility(View.GONE);
            llWorkoutStatsContatiner.setVisibility(View.GONE);
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            // Reads aggregationType, zoomLevel and selectedDataset at the moment it runs, so a
            // button press before this point is reflected.
            buildSessionChart(aggregationType, zoomLevel, selectedDataset.getId());

            return true;
        }

        @Override
        protected void onPostExecute(Object o) {
            progressBar.setVisibility(View.GONE);
            progressBar.setIndeterminate(true);

            // Attaches the table and chart that the background step just built.
            showSessionChart();

            // Workout rows and limit mapping are the same as in the workout listeners.
            if (stats != null) {
                Collections.sort(stats.getTypeStats(), new WorkoutComparator());
                List<String[]> workoutStats = new ArrayList<String[]>();

                int exerciseCount = stats.getAverage().getExerciseCount();
                float maxTotalTonnage = stats.getAverage().getVolume();

                for (int k = 0; k < stats.getTypeStats().size(); k++) {
                    WorkoutStatsType workout = stats.getTypeStats().get(k);

                    String sPercentage = String.format("%.2f",
                            (float) workout.getExerciseCount() / (float) exerciseCount * 100) +
                            " %";
                    String sTonnagePercentage = String.format("%.2f",
                            workout.getVolume() / maxTotalTonnage * 100) +
                            " %";
                    String[] line = {
                            String.valueOf(k + 1),
                            Utils.ellipsize(workout.getName(), 20),
                            String.valueOf(workout.getExerciseCount()),
                            sPercentage,
                            String.format("%.2f", workout.getVolume()) + " " + getString(stats.getWeightUnit() == UnitWeight.UnitWeightId.POUND ? R.string.lb : R.string.unit_kg),
                            sTonnagePercentage};
                    workoutStats.add(line);
                }

                int index = spStatsFilterTopCountWorkouts.getSelectedItemPosition();
                if (index == 0) {
                    showWorkoutTable(workoutStats, 10);
                    showWorkoutPieChart(workoutStats, 10);
                } else if (index == 1) {
                    showWorkoutTable(workoutStats, 20);
                    showWorkoutPieChart(workoutStats, 20);
                } else {
                    showWorkoutTable(workoutStats, -1);
                    showWorkoutPieChart(workoutStats, -1);
                }
            }

            if (stats != null) {
                // Exercise rows and limit mapping are the same as in the exercise listeners.
                Collections.sort(stats.getExerciseTypeStats(), new ExerciseComparator());
                int exerciseCount = stats.getAverage().getExerciseCount();
                List<String[]> exerciseStats = new ArrayList<String[]>();

                for (int k = 0; k < stats.getExerciseTypeStats().size(); k++) {
                    ExerciseStatsType exercise = stats.getExerciseTypeStats().get(k);

                    String sType = "";

                    if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.WEIGHT_AND_REPETITIONS.getValue()) {
                        sType = getString(R.string.input_type_weight_repetitions_label);
                    } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.REPETITIONS.getValue()) {
                        sType = getString(R.string.input_type_repetitions_label);
                    } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.TIME.getValue()) {
                        sType = getString(R.string.input_type_time_label);
                    } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.REPETITIONS_AND_TIME.getValue()) {
                        sType = getString(R.string.input_type_repetitions_time_label);
                    } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.DISTANCE.getValue()) {
                        sType = getString(R.string.input_type_distance_label);
                    } else if (exercise.getSortOrder() == ExerciseInputType.ExerciseInputTypeId.DISTANCE_AND_TIME.getValue()) {
                        sType = getString(R.string.input_type_distance_time_label);
                    }

                    String category;
                    if (exercise.getCategory() != null)
                        category = Utils.ellipsize(exercise.getCategory(), 13);
                    else
                        category = getString(R.string.label_category_none);

                    String sCount = String.valueOf(exercise.getWorkoutCount());
                    String sPercentage = String.format("%.2f",
                            (float) exercise.getWorkoutCount() / (float) exerciseCount * 100) +
                            " %";
                    String[] line = {
                            String.valueOf(k + 1),
                            Utils.ellipsize(exercise.getName(), 20),
                            category,
                            sType,
                            sCount,
                            sPercentage};
                    exerciseStats.add(line);
                }
                int index = spStatsFilterTopCountExercises.getSelectedItemPosition();
                if (index == 0) {
                    showExerciseTable(exerciseStats, 10);
                    showExercisePieChart(exerciseStats, 10);
                } else if (index == 1) {
                    showExerciseTable(exerciseStats, 20);
                    showExercisePieChart(exerciseStats, 20);
                } else {
                    showExerciseTable(exerciseStats, -1);
                    showExercisePieChart(exerciseStats, -1);
                }
            }

            if (stats != null) {
                // Category rows and limit mapping are the same as in the category listeners.
                Collections.sort(stats.getCategoryStats(), new CategoryComparator());
                int exerciseCount = stats.getAverage().getExerciseCount();
                List<String[]> categoryStats = new ArrayList<String[]>();

                for (int k = 0; k < stats.getCategoryStats().size(); k++) {
                    CategoryStatsType category = stats.getCategoryStats().get(k);

                    String sCategory;
                    if (category.getName() != null)
                        sCategory = Utils.ellipsize(category.getName(), 13);
                    else
                        sCategory = getString(R.string.label_category_none);

                    String sCount = String.valueOf(category.getCount());
                    String sPercentage = String.format("%.2f",
                            (float) category.getCount() / (float) exerciseCount * 100) +
                            " %";
                    String[] line = {
                            String.valueOf(k + 1),
                            sCategory,
                            sCount,
                            sPercentage};
                    categoryStats.add(line);
                }

                int index = spStatsFilterTopCountCategories.getSelectedItemPosition();
                if (index == 0) {
                    showCategoryTable(categoryStats, 10);
                    showCategoryPieChart(categoryStats, 10);
                } else if (index == 1) {
                    showCategoryTable(categoryStats, 20);
                    showCategoryPieChart(categoryStats, 20);
                } else {
                    showCategoryTable(categoryStats, -1);
                    showCategoryPieChart(categoryStats, -1);
                }
            }

            // The stats container is revealed only here, so it stays hidden until every section
            // has been redrawn.
            llWorkoutStatsContatiner.setVisibility(View.VISIBLE);
        }
    }
}
