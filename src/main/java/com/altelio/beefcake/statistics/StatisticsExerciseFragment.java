/*
 * Shows the statistics of one exercise: a summary table, a table of logged workouts, a rep-max
 * table and a chart with a matching table. Background tasks load the exercise list and then the
 * selected exercise's stats. The views are built from that data on the main thread, and
 * `updateChart` may also run inside a background task. The exercise spinner starts the chain:
 * `LoadExerciesTask`, then `updateExerciseStats`, then `UpdateExerciseStatsTask`. That task
 * restores the saved aggregation, refills the dataset spinner and starts
 * `CreateExerciseSessionChartAndTableTask`, which runs `updateChart` and then `showSessionChart`.
 * The shared fields `stats`, `selectedExercise`, `selectedDataset`, `aggregation`, `zoom` and the
 * column flag arrays carry state between these steps, and default `SharedPreferences` keep the
 * chosen aggregation and, per input type, the dataset.
 */
package com.altelio.beefcake.statistics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.billing.BillingHelper;
import com.altelio.beefcake.billing.InAppPurchaseActivity;
import com.altelio.beefcake.common.BeefcakeFragment;
import com.altelio.beefcake.common.Enums;
import com.altelio.beefcake.common.SimpleSpinnerItem;
import com.altelio.beefcake.common.SpinnerAdapter;
import com.altelio.beefcake.dataAccess.ExerciseFilter;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitWeight;
import com.altelio.beefcake.statistics.common.ExerciseStatsSummary;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.achartengine.GraphicalView;

/**
 * Fragment whose views are bound by ButterKnife in `onCreateView` and whose business objects and
 * billing helper are injected in `onCreate`. Its inner tasks and listeners all read and write the
 * fragment's own fields, so a new flow must set `selectedExercise`, `stats` and `selectedDataset`
 * before anything that builds a chart or table.
 */
public class StatisticsExerciseFragment extends BeefcakeFragment {
	
	/**
	 * Source of the per-exercise statistics loaded in `UpdateExerciseStatsTask`; it is set by
	 * injection in `onCreate`.
	 */
	IExerciseLogBL exerciseLogBL;

	/**
	 * Supplies the exercise list for the exercise spinner; it is set by injection in `onCreate`.
	 */
	IExerciseBL exerciseBL;

    /**
     * Decides pro status, which enables or locks the spinners, the aggregation buttons and the
     * dataset choice.
     */
    BillingHelper billingHelper;

	/**
	 * Holds the 1RM value that `updateRmTable` parses; the plus and minus buttons and
	 * `Rm1ValueUpdater` change it in steps of 1.
	 */
	@BindView(R.id.etSetRm1)
	EditText etSetRm1;
	@BindView(R.id.llTotalContainer)
	LinearLayout llTotalContainer;
	@BindView(R.id.llLogContainer)
	LinearLayout llLogContainer;
	@BindView(R.id.llRmContainer)
	LinearLayout llRmContainer;
	@BindView(R.id.llSelectionContainer)
	LinearLayout llSelectionContainer;
	@BindView(R.id.llChartContainer)
	LinearLayout llChartContainer;
	@BindView(R.id.rm1Minus)
	Button rm1Minus;
	@BindView(R.id.rm1Plus)
	Button rm1Plus;
	@BindView(R.id.spExercises)
	Spinner spExercises;
	@BindView(R.id.spDataset)
	Spinner spDataset;
	@BindView(R.id.llExerciseLogTableView)
	LinearLayout llExerciseLogTableView;
	@BindView(R.id.llExerciseSessionTableView)
	LinearLayout llExerciseSessionTableView;
	@BindView(R.id.llExerciseSessionChartView)
	LinearLayout llExerciseSessionChartView;
	@BindView(R.id.llRmTableView)
	LinearLayout llRmTableView;
	@BindView(R.id.llExerciseTotalTableView)
	LinearLayout llExerciseTotalTableView;
	@BindView(R.id.progressBar)
	ProgressBar progressBar;
	@BindView(R.id.pbGraphs)
	ProgressBar pbGraphs;
	@BindView(R.id.btnAggregationYear)
	Button btnAggregationYear;
	@BindView(R.id.btnAggregationMonth)
	Button btnAggregationMonth;
	@BindView(R.id.btnAggregationWeek)
	Button btnAggregationWeek;
	@BindView(R.id.btnAggregationDay)
	Button btnAggregationDay;
	@BindView(R.id.btnAggregationSession)
	Button btnAggregationSession;
	/**
	 * Shown when the loaded stats contain at least one workout; both loading tasks hide it while
	 * they work.
	 */
	@BindView(R.id.llExerciseStatsContatiner)
	LinearLayout llExerciseStatsContatiner;
	/**
	 * Shown instead of the stats container when the workout count is zero.
	 */
	@BindView(R.id.llExerciseStatsContatinerEmpty)
	LinearLayout llExerciseStatsContatinerEmpty;

	@BindView(R.id.ibUnlockPro)
	Button ibUnlockPro;
    @BindView(R.id.ibUnlockPro2)
    Button ibUnlockPro2;

	@BindView(R.id.tvAggregationSelection)
	TextView tvAggregationSelection;

	/**
	 * Built in `LoadExerciesTask.onPostExecute` from the loaded exercise list.
	 */
	private SpinnerAdapter<ExerciseExt> exerciseAdapter;
	/**
	 * Wraps the same `datasetItems` list object, so refilling that list in place and calling
	 * `notifyDataSetChanged` updates the spinner.
	 */
	private SpinnerAdapter<SimpleSpinnerItem> datasetAdapter;

	/**
	 * Replaced by a new instance on every `updateChart` run that has columns; `showSessionChart`
	 * and the column click listener use whichever instance was built last.
	 */
	private ChartHandler chartHandler;
	private GraphicalView sessionChartView;

	private TableHandler.TableView logTableView;
	private TableHandler.TableView rmTableView;
	private TableHandler.TableView sessionTableView;
	private TableHandler.TableView totalTableView;

	/**
	 * Dataset choices for the current exercise's input type; `fillDatasetItems` clears and refills
	 * it in place.
	 */
	private List<SimpleSpinnerItem> datasetItems;

	/**
	 * Check flags of the chart table's columns, with index 0 being the table column that has no
	 * chart series. A null value makes `updateChart` install the default flags of the current
	 * dataset, so it is cleared whenever the dataset or exercise changes.
	 */
	private boolean[] columnChecked;
	/**
	 * The same flags as the chart series see them, shifted by one place, so chart series `i`
	 * matches table column `i + 1`; the column click listener keeps both arrays in step.
	 */
	private boolean[] chartColumnChecked;

	/**
	 * Created with the fragment on the thread that constructs it; it runs the repeating
	 * `Rm1ValueUpdater` steps while a 1RM button is held.
	 */
	final Handler handler = new Handler();
	/**
	 * Format of the summary table's decimal values, with two places: 12.345 becomes "12.35", with
	 * the default locale's decimal separator.
	 */
	String floatFormat = "%.2f";

	ExerciseExt selectedExercise;
	SimpleSpinnerItem selectedDataset;

	/**
	 * Flags indexed by series id (ids 0 to 28 are read in `updateChart`), telling which series the
	 * current dataset's columns include.
	 */
	private boolean[] seriesVisible;

	/**
	 * Number of table columns of the current dataset, which is one more than the number of chart
	 * series.
	 */
	private int seriesCount;
	
	/**
	 * Paired with `zoom`: each aggregation is always stored together with its own zoom, e.g. month
	 * with a one-year zoom.
	 */
	private int aggregation = Enums.Aggregation.MONTH.getValue();
	private int zoom = Enums.Zoom.YEAR.getValue();
	/**
	 * Null means the RM table has not been built for the current exercise, and `updateRmTable`
	 * then resets the 1RM field to a default. It is set again on every table build and cleared
	 * when the exercise changes.
	 */
	List<String> rm1Percentages;

	boolean rm1Updating = false;
	/**
	 * True while the plus button is long-pressed; `Rm1ValueUpdater` keeps stepping while it is set
	 * and the touch listener clears it on release.
	 */
	boolean rm1PlusHeld = false;
	boolean rm1MinusHeld = false;
	
	/**
	 * Written by `UpdateExerciseStatsTask` on its background thread and read by every table and
	 * chart builder; they skip their work while it is null.
	 */
	private ExerciseStatsSummary stats = null;

	/**
	 * Set until the dataset spinner's first selection callback, which is ignored because the stats
	 * load handles the initial dataset itself.
	 */
	boolean firstLoad = true;

	/**
	 * The exercise id goes into the arguments, where `LoadExerciesTask` looks it up to preselect
	 * that exercise; -1 leaves the first exercise selected.
	 */
	public static StatisticsExerciseFragment newInstance(long exerciseId) {
        Bundle args = new Bundle();
        args.putLong("exerciseId", exerciseId);
        StatisticsExerciseFragment fragment = new StatisticsExerciseFragment();
        fragment.setArguments(args);
        return fragment;
    }

	/**
	 * The injected collaborators are used later without null checks, so this injection has to run
	 * before `onActivityCreated` and `onResume` touch them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // `getActivity()` is attached during `onCreate`, so the application cast and component
        // lookup can run here.
        BeefcakeApplication app = (BeefcakeApplication)getActivity().getApplication();
        app.getAppComponent().getUiComponent().injectStatisticsExerciseFragment(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(2130903193, container, false);
        // Binding has to follow the inflate so that every `@BindView` field points at a child of
        // this view; they are null before this.
        ButterKnife.bind(this,v);
		return v;
	}

	/**
	 * Fills datasetItems with the datasets of the selected exercise's input type, sets its default
	 * dataset and returns the input type id.
	 */
	private long fillDatasetItems() {
		// Clearing first lets repeated calls replace the choices, and it keeps the list object
		// that `datasetAdapter` wraps.
		datasetItems.clear();
		// Weight and Reps
		SimpleSpinnerItem datasetWeightReps = new SimpleSpinnerItem();
		datasetWeightReps.setId(Enums.Dataset.WEIGHT_REPS.getValue());
		datasetWeightReps.setLabel(EnumHandler.getDatasetTitle(getActivity(), Enums.Dataset.WEIGHT_REPS));
		// Weight
		SimpleSpinnerItem datasetWeight = new SimpleSpinnerItem();
		datasetWeight.setId(Enums.Dataset.WEIGHT.getValue());
		datasetWeight.setLabel(EnumHandler.getDatasetTitle(getActivity(), Enums.Dataset.WEIGHT));

		// Reps
		SimpleSpinnerItem datasetReps = new SimpleSpinnerItem();
		datasetReps.setId(Enums.Dataset.REPS.getValue());
		datasetReps.setLabel(EnumHandler.getDatasetTitle(getActivity(), Enums.Dataset.REPS));

		// Distance and time
		SimpleSpinnerItem datasetDistanceTime = new SimpleSpinnerItem();
		datasetDistanceTime.setId((Enums.Dataset.DISTANCE_TIME.getValue()));
		datasetDistanceTime.setLabel(EnumHandler.getDatasetTitle(getActivity(), Enums.Dataset.DISTANCE_TIME));

		// Time
		SimpleSpinnerItem datasetTime = new SimpleSpinnerItem();
		datasetTime.setId((Enums.Dataset.TIME.getValue()));
		datasetTime.setLabel(EnumHandler.getDatasetTitle(getActivity(), Enums.Dataset.TIME));

		// Distance
		SimpleSpinnerItem datasetDistance = new SimpleSpinnerItem();
		datasetDistance.setId((Enums.Dataset.DISTANCE.getValue()));
		datasetDistance.setLabel(EnumHandler.getDatasetTitle(getActivity(), Enums.Dataset.DISTANCE));

		// Totals
		SimpleSpinnerItem datasetAvg = new SimpleSpinnerItem();
		datasetAvg.setId((Enums.Dataset.TOTALS.getValue()));
		datasetAvg.setLabel(EnumHandler.getDatasetTitle(getActivity(), Enums.Dataset.TOTALS));
		
	    // Rm1
		SimpleSpinnerItem datasetRm1 = new SimpleSpinnerItem();
		datasetRm1.setId(Enums.Dataset.RM1.getValue());
		datasetRm1.setLabel(EnumHandler.getDatasetTitle(getActivity(), Enums.Dataset.RM1));

		// Average
		SimpleSpinnerItem datasetAverage = new SimpleSpinnerItem();
		datasetAverage.setId(Enums.Dataset.AVERAGE.getValue());
		datasetAverage.setLabel(EnumHandler.getDatasetTitle(getActivity(), Enums.Dataset.AVERAGE));
		
		// Weight and reps is the fallback input type when no exercise is selected.
		long exerciseInputTypeId = ExerciseInputType.ExerciseInputTypeId.WEIGHT_AND_REPETITIONS.getValue();
		// selectedExercise is null until the exercise spinner listener sets it. The list is then
		// built for weight and reps.
		if (selectedExercise != null) {
			exerciseInputTypeId = selectedExercise.getExerciseInputType().getId();
		}
		
		// Fill the dataset spinner depending on the exercise input type
		if (exerciseInputTypeId == ExerciseInputType.ExerciseInputTypeId.WEIGHT_AND_REPETITIONS.getValue()) {
			datasetItems.add(datasetWeightReps);
			datasetItems.add(datasetWeight);
			datasetItems.add(datasetReps);
			datasetItems.add(datasetRm1);
			// Default is the weightreps dataset
			selectedDataset = datasetWeightReps;
		}
		else if (exerciseInputTypeId == ExerciseInputType.ExerciseInputTypeId.REPETITIONS.getValue()) {
			datasetItems.add(datasetReps);
			// Default is the reps dataset
			selectedDataset = datasetReps;
		}
		else if (exerciseInputTypeId == ExerciseInputType.ExerciseInputTypeId.DISTANCE_AND_TIME.getValue()) {
			datasetItems.add(datasetDistanceTime);
			datasetItems.add(datasetTime);
			datasetItems.add(datasetDistance);			
			// Default is the distanceTime dataset
			selectedDataset = datasetDistanceTime;
		}
		else if (exerciseInputTypeId == ExerciseInputType.ExerciseInputTypeId.DISTANCE.getValue()) {
			datasetItems.add(datasetDistance);
			// Default is the distance dataset
			selectedDataset = datasetDistance;
		}
		else if (exerciseInputTypeId == ExerciseInputType.ExerciseInputTypeId.TIME.getValue()) {
			datasetItems.add(datasetTime);
			// Default is the time dataset
			selectedDataset = datasetTime;
		}
		// Totals and average are added for every input type and so are always the last two
		// entries. For weight and reps the list is [WEIGHT_REPS, WEIGHT, REPS, RM1, TOTALS,
		// AVERAGE]; for reps it is [REPS, TOTALS, AVERAGE]. An input type matching no branch
		// leaves only these two and keeps the previous `selectedDataset`.
		datasetItems.add(datasetAvg);
		datasetItems.add(datasetAverage);
		return exerciseInputTypeId;
	}

	/**
	 * Starts loading the exercises and wires all buttons and the dataset spinner. This method
	 * finishes before the load task's `onPostExecute` can run on the main thread, so the listeners
	 * and `datasetItems` already exist when the exercise selection triggers the stats load.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		new LoadExerciesTask().execute();

		ibUnlockPro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startPurchase();
			}
		});
        ibUnlockPro2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPurchase();
            }
        });

		// Dataset spinner items
		datasetItems = new ArrayList<SimpleSpinnerItem>();
		// No exercise has been selected yet on a fresh fragment, so this first fill builds the
		// weight and reps list.
		long exerciseInputTypeId = fillDatasetItems();
		
		// A value of -1 means nothing was saved for this input type, or the input type has no key;
		// `selected` then stays 0.
		int selectedDatasetInt = getSavedDataset(exerciseInputTypeId);
		int selected = 0;
		if (selectedDatasetInt != -1) {				
			// `indexOfDataset` returns 0 when the saved id is not in the list, so a dataset saved
			// for another list falls back to the first entry.
			selected = indexOfDataset(selectedDatasetInt);
			if (selected > datasetItems.size()) {
				selected = 0;
			}
			selectedDataset = datasetItems.get(selected);
		}
		
		datasetAdapter = new SpinnerAdapter<SimpleSpinnerItem>(getActivity(), datasetItems);
		if (spDataset != null) {
			spDataset.setAdapter(datasetAdapter);
			spDataset.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)	{
			    	// The initial selection is handled when the stats are loaded
			    	if (firstLoad) {
			    		firstLoad = false;
			    		return;
			    	}
			    	// A non-pro user always gets position 0, the input type's default dataset,
			    	// whatever was tapped.
			    	pos = billingHelper.checkProStatus() ? pos : 0;
			    	selectedDataset = (SimpleSpinnerItem)spDataset.getItemAtPosition(pos);
			    	if (selectedExercise != null) {
			    		saveDataset(selectedDataset.getId(), selectedExercise.getExerciseInputType().getId());
			    	}
			    	// Clearing both flag arrays makes `updateChart` install the new dataset's
			    	// defaults, since the datasets have different column counts (seven flags for
			    	// weight and reps, five for distance and time).
			    	columnChecked = null;
			    	chartColumnChecked = null;
					new CreateExerciseSessionChartAndTableTask().execute();			    	
			    }
			    public void onNothingSelected(AdapterView<?> parent) {
			      
			    }
			});	
			// The first selection callback after this setup is the one `firstLoad` makes the
			// listener ignore.
			spDataset.setSelection(selected);
		}
		// The initial button state and label match the field default of month aggregation with a
		// one-year zoom.
		updateAggregationButtons(Enums.Aggregation.MONTH.getValue());
		tvAggregationSelection.setText(getString(2131165542) + " - " + getString(2131165525));
		
		btnAggregationYear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {	
				showYearAggregation();
			}
		});
		btnAggregationMonth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMonthAggregation();
			}
		});
		btnAggregationWeek.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showWeekAggregation();
			}
		});		
		btnAggregationDay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDayAggregation();
			}
		});		
		btnAggregationSession.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSessionAggregation();
			}
		});	
		
	}

    /**
     * Pro status is checked again on each resume, so returning from the purchase activity unlocks
     * the controls at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateProState();
    }


    /**
     * Both unlock buttons lead here; the pro state is picked up again in `onResume` after the
     * purchase activity closes.
     */
    public final void startPurchase() {
        startActivity(new Intent(getActivity(), InAppPurchaseActivity.class));
    }

    /**
     * For a non-pro user, both spinners are disabled and dimmed to 40% alpha, the unlock buttons
     * are shown, and all aggregation buttons are disabled. Aggregation is forced to year with a
     * ten-year zoom. Only the fields change; nothing is saved or redrawn here, and the next chart
     * build picks them up. A pro user's aggregation is kept and its buttons are enabled.
     */
    private void updateProState() {
        boolean isPro = billingHelper.checkProStatus();
        spExercises.setEnabled(isPro);
        spExercises.setAlpha(isPro ? 1.0f : 0.4f);
        spDataset.setEnabled(isPro);
        spDataset.setAlpha(isPro ? 1.0f : 0.4f);
        ibUnlockPro.setVisibility(isPro ? View.GONE : View.VISIBLE);
        ibUnlockPro2.setVisibility(isPro ? View.GONE : View.VISIBLE);

        if (!isPro) {
            updateAggregationButtons(0);
            tvAggregationSelection.setText(getString(2131165542) + " - " + getString(2131165531));
			aggregation = Enums.Aggregation.YEAR.getValue();
			zoom = Enums.Zoom.TEN_YEARS.getValue();
        } else {
            // Unlocks the aggregation buttons a resume before a purchase may have locked.
            updateAggregationButtons(aggregation);
        }
    }

	/**
	 * Disables the button of the current aggregation so it cannot be picked again, and enables the
	 * other four. For example MONTH disables only the month button. A value of 0 matches no
	 * aggregation check but the `aggregation==0` branches, so all five buttons are disabled, which
	 * `updateProState` uses to lock them.
	 */
	private void updateAggregationButtons(int aggregation) {
		if(aggregation == Enums.Aggregation.YEAR.getValue()) {
			btnAggregationYear.setEnabled(false);
		}
		else if(aggregation==0) {
			btnAggregationYear.setEnabled(false);
		}
		else {
			btnAggregationYear.setEnabled(true);
		}
		if(aggregation == Enums.Aggregation.MONTH.getValue()) {
			btnAggregationMonth.setEnabled(false);
		}
		else if(aggregation==0) {
			btnAggregationMonth.setEnabled(false);
		}
		else {
			btnAggregationMonth.setEnabled(true);
		}		
		if(aggregation == Enums.Aggregation.WEEK.getValue()) {
			btnAggregationWeek.setEnabled(false);
		}
		else if(aggregation==0) {
			btnAggregationWeek.setEnabled(false);
		}
		else {
			btnAggregationWeek.setEnabled(true);
		}
		if(aggregation == Enums.Aggregation.DAY.getValue()) {
			btnAggregationDay.setEnabled(false);
		}
		else if(aggregation==0) {
			btnAggregationDay.setEnabled(false);
		}
		else {
			btnAggregationDay.setEnabled(true);
		}
		if(aggregation == Enums.Aggregation.SESSION.getValue()) {
			btnAggregationSession.setEnabled(false);
		}
		else if(aggregation==0) {
			btnAggregationSession.setEnabled(false);
		}
		else {
			btnAggregationSession.setEnabled(true);
		}
	}

	/**
	 * Switches to yearly aggregation with a ten-year zoom, saves it and rebuilds at once on the
	 * main thread. `showSessionChart` has to follow `updateChart`, because it shows the
	 * `chartHandler` and `sessionTableView` that `updateChart` has just assigned.
	 */
	final void showYearAggregation() {
		updateAggregationButtons(Enums.Aggregation.YEAR.getValue());				
		tvAggregationSelection.setText(getString(2131165542) + " - " + getString(2131165531));
		aggregation = Enums.Aggregation.YEAR.getValue();
		zoom = Enums.Zoom.TEN_YEARS.getValue();
		
		saveAggregation(aggregation);
		// When this runs from `UpdateExerciseStatsTask`, `selectedDataset` still holds the
		// previous choice; the chart task started after the dataset spinner is refilled builds
		// again with the current one.
		updateChart(aggregation, zoom, selectedDataset.getId()); 	
		
		showSessionChart();
	}

	/**
	 * Monthly aggregation is paired with a one-year zoom; otherwise it works like
	 * `showYearAggregation`.
	 */
	final void showMonthAggregation() {
		updateAggregationButtons(Enums.Aggregation.MONTH.getValue());			
		tvAggregationSelection.setText(getString(2131165542) + " - " + getString(2131165525));
		aggregation = Enums.Aggregation.MONTH.getValue();
		zoom = Enums.Zoom.YEAR.getValue();

		saveAggregation(aggregation);
		updateChart(aggregation, zoom, selectedDataset.getId()); 	
		
		showSessionChart();
	}

	/**
	 * Weekly aggregation is paired with a six-month zoom; otherwise it works like
	 * `showYearAggregation`.
	 */
	final void showWeekAggregation() {
		updateAggregationButtons(Enums.Aggregation.WEEK.getValue());		
		tvAggregationSelection.setText(getString(2131165542) + " - " + getString(2131165529));
		aggregation = Enums.Aggregation.WEEK.getValue();
		zoom = Enums.Zoom.SIX_MONTHS.getValue();
		
		saveAggregation(aggregation);
		updateChart(aggregation, zoom, selectedDataset.getId()); 
		
		showSessionChart();
	}

	/**
	 * Daily aggregation is paired with a one-month zoom; otherwise it works like
	 * `showYearAggregation`.
	 */
	final void showDayAggregation() {
		updateAggregationButtons(Enums.Aggregation.DAY.getValue());				
		tvAggregationSelection.setText(getString(2131165542) + " - " + getString(2131165523));
		aggregation = Enums.Aggregation.DAY.getValue();
		zoom = Enums.Zoom.ONE_MONTH.getValue();

		saveAggregation(aggregation);
		updateChart(aggregation, zoom, selectedDataset.getId());			
	
		showSessionChart();
	}

	/**
	 * Per-session aggregation also uses a one-month zoom; its chart uses the session dates as x
	 * values.
	 */
	final void showSessionAggregation() {
		updateAggregationButtons(Enums.Aggregation.SESSION.getValue());				
		tvAggregationSelection.setText(getString(2131165542) + " - " + getString(2131165527));
		aggregation = Enums.Aggregation.SESSION.getValue();
		zoom = Enums.Zoom.ONE_MONTH.getValue();

		saveAggregation(aggregation);
		updateChart(aggregation, zoom, selectedDataset.getId());			
	
		showSessionChart();
	}

	/**
	 * Needs `selectedExercise` to be set; the exercise spinner listener sets it just before
	 * calling this.
	 */
	public final void updateExerciseStats() {
		new UpdateExerciseStatsTask().execute(selectedExercise.getExercise().getId());
	}
			
	/**
	 * Loads the exercise list off the main thread and then fills the exercise spinner. The
	 * spinner's selection then starts the stats load for the chosen exercise.
	 */
	private class LoadExerciesTask extends AsyncTask<Void, Void, List<ExerciseExt>> {
		@Override
		protected List<ExerciseExt> doInBackground(Void... params) {
			return loadExercises();
		}

		@Override
		protected void onPostExecute(List<ExerciseExt> result) {
			super.onPostExecute(result);
			// result is null when loadExercises caught ObjectNotFoundException; then, or once the
			// fragment is detached, nothing is shown.
			if (getActivity() == null || result == null) {
				return;
			}
			// The adapter is built on the main thread here because it needs the activity and the
			// spinner.
			exerciseAdapter = new SpinnerAdapter<ExerciseExt>(getActivity(), result);
			spExercises.setAdapter(exerciseAdapter);
			spExercises.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			    @Override
			    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)	{
			    	// Load the stats of the selected exercise
			        ExerciseExt selectedExercise = (ExerciseExt)spExercises.getItemAtPosition(pos);
			        // The local variable shadows the field, so the field is written through the
			        // outer-class reference.
			        StatisticsExerciseFragment.this.selectedExercise = selectedExercise;
			        // A new exercise resets the column flags to the dataset defaults and makes the
			        // RM field take a new default.
			        columnChecked = null;
			        rm1Percentages = null;
			    	updateExerciseStats();
			    }
			    @Override
			    public void onNothingSelected(AdapterView<?> parent) {

			    }
			});

			// The first exercise is selected when the argument is -1 or its id is not in the list.
			int spinnerPos = 0;
			long id = getArguments().getLong("exerciseId");
			if (id != -1) {
				for (int i = 0; i < exerciseAdapter.getCount(); i++) {
					long exerciseId = exerciseAdapter.getItem(i).getExercise().getId();
					if (id == exerciseId) {
						spinnerPos = i;
						break;
					}
				}
			}

			// The selection callback that follows calls `updateExerciseStats` for the chosen
			// exercise.
			spExercises.setSelection(spinnerPos);
		}

		/**
		 * Asks for the exercises with the filter flag set to true. It returns null when
		 * `ObjectNotFoundException` is thrown, which `onPostExecute` treats as nothing to show.
		 */
		private List<ExerciseExt> loadExercises() {
			List<ExerciseExt> result = null;
			try {
				result = exerciseBL.getExercisesFiltered(new ExerciseFilter(true));				
			} catch (ObjectNotFoundException e) {

			}
			return result;
		}
	}

	/**
	 * Updates the chart, total table and log table with new data from the database
	 */
	private class UpdateExerciseStatsTask extends AsyncTask<Long, Void, Boolean> {
		@Override
		protected Boolean doInBackground(Long... params) {
			// The timing only feeds the debug log; it does not affect the result.
			long startTimestamp = System.currentTimeMillis();

			// The shared `stats` field is written here on the background thread, and
			// `onPostExecute` reads it afterwards on the main thread.
			stats = exerciseLogBL.getExerciseStats(params[0]);	

			long stopTimestamp = System.currentTimeMillis();
			long duration = stopTimestamp - startTimestamp;
			Log.d(Utils.logTag, "StatsExerFrag loadExerciseStats " + duration + "ms");
			// Always true; `onPostExecute` does not read the result.
			return true;
		}

		@Override
		protected void onPreExecute() {
			// Both content containers are hidden while loading, so neither stale stats nor the
			// empty message show during the load.
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setIndeterminate(true);
			llExerciseStatsContatinerEmpty.setVisibility(View.GONE);
			llExerciseStatsContatiner.setVisibility(View.GONE);
		}

		@Override
		protected void onPostExecute(Boolean result) {							
			progressBar.setVisibility(View.GONE);
			progressBar.setIndeterminate(true);

			// Only update GUI if the fragment is visible
			if (isVisible()) {
				// If there are no workout log saved a friendly message is displayed
				if (stats.getAverage().getWorkoutCount() > 0) {					
					llExerciseStatsContatinerEmpty.setVisibility(View.GONE);
					llExerciseStatsContatiner.setVisibility(View.VISIBLE);

					// Determine which aggregation was saved
					SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
					// Returns -1 when no aggregation was ever saved. The switch maps the stored
					// values 1 to 5 to year, month, week, day and session. Any other value only
					// resets the buttons and label to month and leaves the `aggregation` and
					// `zoom` fields as they were.
					int aggregation = mSharedPreferences.getInt("exercise_stats_aggregation", -1);
					switch (aggregation) {
					case 1:
						showYearAggregation();
						break;
					case 2:
						showMonthAggregation();
						break;
					case 3:
						showWeekAggregation();
						break;
					case 4:
						showDayAggregation();
						break;
					case 5:
						showSessionAggregation();
						break;
					default:
						updateAggregationButtons(com.altelio.beefcake.common.Enums.Aggregation.MONTH.getValue());
						tvAggregationSelection.setText(getString(2131165542) + " - " + getString(2131165525));
						break;
					}

					// This runs after the restore, so for a non-pro user it forces `aggregation`
					// and `zoom` back to year and ten years before the chart task below reads
					// them.
					updateProState();
					
					// Rebuilds the choices for the selected exercise's input type in the same list
					// object, so `notifyDataSetChanged` refreshes the spinner.
					fillDatasetItems();
					datasetAdapter.notifyDataSetChanged();
					// When no exercise is selected, -1 is passed as the input type;
					// `getSavedDataset` then logs an error and returns -1.
					int selectedDatasetInt = getSavedDataset(selectedExercise != null ? selectedExercise.getExerciseInputType().getId() : -1);
					int selected = indexOfDataset(selectedDatasetInt);
					// Guards against an index past the refilled list, for example when the spinner
					// holds fewer entries than before.
					if (selected >= spDataset.getCount()) {
						selected = 0;
					}
					spDataset.setSelection(selected);
					// The dataset is read back from the spinner directly instead of waiting for
					// its listener, so the chart task below uses it.
					selectedDataset = (SimpleSpinnerItem)spDataset.getItemAtPosition(selected);
			    	columnChecked = null;	
			    	chartColumnChecked = null;
					new CreateExerciseSessionChartAndTableTask().execute();	

					// Set up the stats table
					if (stats != null) {
						// Create table headers
						String[] headers = {
										getString(2131165630),
										getString(2131165631),
										getString(2131165627),
										getString(2131165628),
										getString(2131165629) };

						// Fill table data
												
						List<String[]> data = new ArrayList<String[]>();								
						// A local array that shadows the field: the summary table starts with all
						// five columns unchecked and never touches the chart table's flags.
						boolean[] columnChecked = new boolean[] {false, false, false, false, false};

						// The workout row only has a count, so its other three columns show "-".
						data.add(new String[] { getString(2131165634), String.valueOf(stats.getAverage().getWorkoutCount()), "-", "-", "-" });
						data.add(new String[] {
								getString(2131165637),
								String.valueOf(stats.getAverage().getSetCount()) + " " + getString(2131165516),
								String.format(floatFormat, stats.getAverage().getSetsPerWorkout()) + " " + getString(2131165516) + " / " + getString(2131165294),
								String.valueOf(stats.getBest().getSetCount()) + " " + getString(2131165516),
								String.valueOf(stats.getLatest().getSetCount()) + " " + getString(2131165516) });

						// Weight and reps is the fallback, as in `fillDatasetItems`.
						long exerciseInputType = ExerciseInputType.ExerciseInputTypeId.WEIGHT_AND_REPETITIONS.getValue();
						if (selectedExercise != null) {
							exerciseInputType = selectedExercise.getExerciseInputType().getId();
						}

						// Reps
						if (ExerciseInputType.hasRepetitions(exerciseInputType)) {
							data.add(new String[] {
									getString(2131165635),
									String.valueOf(stats.getAverage().getTotalReps()) + " " + getString(2131165508),
									String.format(floatFormat, stats.getAverage().getRepsPerSet()) + " " + getString(2131165508) + " / " + getString(2131165516),
									String.valueOf(stats.getBest().getMaxReps()) + " " + getString(2131165508),
									String.valueOf(stats.getLatest().getMinReps()) + " " + getString(2131165508) });
						}

						// Weight rows are added only for kilograms or pounds; any other unit adds
						// no weight rows.
						if (ExerciseInputType.hasWeight(exerciseInputType)) {
							// Kilogram
							if (stats.getWeightUnit() == UnitWeight.UnitWeightId.KILOGRAM) {
								data.add(new String[] {
										getString(2131165639),
										String.format(floatFormat, stats.getAverage().getTotalWeight()) + " " + getString(2131165439),
										String.format(floatFormat, stats.getAverage().getWeightPerRep()) + " " + getString(2131165439) + " / " + getString(2131165508),
										String.format(floatFormat, stats.getBest().getMaxWeight()) + " " + getString(2131165439),
										String.format(floatFormat, stats.getLatest().getMinWeight()) + " " + getString(2131165439) });
								data.add(new String[] {
										getString(2131165636),
										String.format(floatFormat, stats.getAverage().getTotalOneRm()) + " " + getString(2131165439),
										String.format(floatFormat, stats.getAverage().getOneRmPerSet()) + " " + getString(2131165439) + " / " + getString(2131165508),
										String.format(floatFormat, stats.getBest().getMaxOneRm()) + " " + getString(2131165439),
										String.format(floatFormat, stats.getLatest().getMinOneRm()) + " " + getString(2131165439) });
							}
							// Pound
							else if (stats.getWeightUnit() == UnitWeight.UnitWeightId.POUND) {
								data.add(new String[] {
										getString(2131165639),
										String.format(floatFormat, stats.getAverage().getTotalWeight()) + " " + getString(2131165466),
										String.format(floatFormat, stats.getAverage().getWeightPerRep()) + " " + getString(2131165466) + " / " + getString(2131165508),
										String.format(floatFormat, stats.getBest().getMaxWeight()) + " " + getString(2131165466),
										String.format(floatFormat, stats.getLatest().getMinWeight()) + " " + getString(2131165466) });
								data.add(new String[] {
										getString(2131165636),
										String.format(floatFormat, stats.getAverage().getTotalOneRm()) + " " + getString(2131165466),
										String.format(floatFormat, stats.getAverage().getOneRmPerSet()) + " " + getString(2131165466) + " / " + getString(2131165508),
										String.format(floatFormat, stats.getBest().getMaxOneRm()) + " " + getString(2131165466),
										String.format(floatFormat, stats.getLatest().getMinOneRm()) + " " + getString(2131165466) });
							}
						}

						// Time
						if (ExerciseInputType.hasTime(exerciseInputType)) {
							data.add(new String[] {
									getString(2131165638),
									String.format(floatFormat, stats.getAverage().getTotalTime()) + " " + getString(2131165423),
									String.format(floatFormat, stats.getAverage().getTimePerSet()) + " " + getString(2131165423) + " / " + getString(2131165516),
									String.format(floatFormat, stats.getBest().getMaxTime()) + " " + getString(2131165423),
									String.format(floatFormat, stats.getLatest().getMinTime()) + " " + getString(2131165423) });
						}

						// Distance
						if (ExerciseInputType.hasDistance(exerciseInputType)) {
							// Kilometer
							if (stats.getDistanceUnit() == UnitDistance.UnitDistanceId.KILOMETER) {
								data.add(new String[] {
										getString(2131165632),
										String.format(floatFormat, stats.getAverage().getTotalDistance()) + " " + getString(2131165440),
										String.format(floatFormat, stats.getAverage().getDistancePerSet()) + " " + getString(2131165440) + " / " + getString(2131165516),
										String.format(floatFormat, stats.getBest().getMaxDistance()) + " " + getString(2131165440),
										String.format(floatFormat, stats.getLatest().getMinDistance()) + " " + getString(2131165440) });
							}
							// Miles
							else if (stats.getDistanceUnit() == UnitDistance.UnitDistanceId.MILES) {
								data.add(new String[] {
										getString(2131165632),
										String.format(floatFormat, stats.getAverage().getTotalDistance()) + " " + getString(2131165455),
										String.format(floatFormat, stats.getAverage().getDistancePerSet()) + " " + getString(2131165455) + " / " + getString(2131165516),
										String.format(floatFormat, stats.getBest().getMaxDistance()) + " " + getString(2131165455),
										String.format(floatFormat, stats.getLatest().getMinDistance()) + " " + getString(2131165455) });
							}
						}

						// Create the table
						try {
							// One gravity per column, five in all, to match the five headers.
							int[] gravities = new int[] {
									Gravity.LEFT,
									Gravity.LEFT,
									Gravity.LEFT,
									Gravity.LEFT,
									Gravity.LEFT,
							};
							// A null listener and a corner width of -1 are passed, so this table
							// has no column click handling.
							TableHandler.OnColumnClickedListener listener = null;
							int cornerWidth = -1;
							
							// If `createTable` throws, the error is logged and `totalTableView`
							// keeps its previous value, which is then added below.
							totalTableView = new TableHandler().createTable(getActivity(), headers, null, data, null, columnChecked, listener, gravities, cornerWidth);
						} catch (BeefcakeException e) {
							Log.e(Utils.logTag, e.getMessage());
						}

						// Update the tableview
						llExerciseTotalTableView.removeAllViews();
						llExerciseTotalTableView.addView(totalTableView);
					}
					
					// The log table is rebuilt from the same `stats` on every stats load.
					updateLogTable();									
	
					// Show RM stats only for exercises which have at least weight and reps data
					if (ExerciseInputType.hasWeight(selectedExercise.getExerciseInputType().getId())
							&& ExerciseInputType.hasRepetitions(selectedExercise.getExerciseInputType().getId())) {
						llRmContainer.setVisibility(View.VISIBLE);
						// The listeners are attached again on every stats load that shows the RM
						// section. An empty field becomes "0". Otherwise the value drops by 1 only
						// while it is above 0, e.g. "3.0" becomes "2.0" while "0.0" stays.
						rm1Minus.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								if (etSetRm1.getText().toString().equals(""))
									etSetRm1.setText("0");
								else {
									// Text that is not a number makes `Float.valueOf` throw
									// `NumberFormatException`.
									float currentRm1 = Float.valueOf(etSetRm1.getText().toString());
									if (currentRm1 > 0)
										etSetRm1.setText(String.valueOf(currentRm1 - 1f));
								}
								updateRmTable();
							}
						});
						// The long press starts the repeating updater after 50 ms. Returning true
						// consumes the long click, so the click handler does not also run on
						// release.
						rm1Minus.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								rm1MinusHeld = true;
								handler.postDelayed(new Rm1ValueUpdater(), 50);
								return true;
							}
						});
						rm1Minus.setOnTouchListener(new View.OnTouchListener() {
							public boolean onTouch(View v, MotionEvent motionEvent) {
								// A held button rebuilds the RM table when it is released. Returning
								// false leaves the click and long-click handling in place.
								if(motionEvent.getAction() == MotionEvent.ACTION_UP && rm1MinusHeld) {
									rm1MinusHeld = false;
									// Recalculate the RM table once the button is released
									updateRmTable();

								}
								return false;
							}
						});
						// An empty field becomes "1"; otherwise the value rises by 1, e.g. "80.0"
						// becomes "81.0".
						rm1Plus.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								if (etSetRm1.getText().toString().equals(""))
									etSetRm1.setText("1");
								else {
									float currentRm1 = Float.valueOf(etSetRm1.getText().toString());
									etSetRm1.setText(String.valueOf(currentRm1 + 1f));
								}
								updateRmTable();
							}
						});
						// Works like the minus button's long press: it sets the plus flag and
						// starts the 50 ms repeat chain.
						rm1Plus.setOnLongClickListener(new View.OnLongClickListener() {
							public boolean onLongClick(View v) {
								rm1PlusHeld = true;
								handler.postDelayed(new Rm1ValueUpdater(), 50);

								return true;
							}
						});
						// Works like the minus button's touch listener: on release after a hold it
						// clears the flag, which ends the updater chain, and builds the table
						// once.
						rm1Plus.setOnTouchListener(new View.OnTouchListener() {
							public boolean onTouch(View v, MotionEvent motionEvent) {
								if(motionEvent.getAction() == MotionEvent.ACTION_UP && rm1PlusHeld) {
									rm1PlusHeld = false;
									// Recalculate the RM table once the button is released
									updateRmTable();

								}
								return false;
							}
						});
						// Builds the RM table right away for the newly loaded stats.
						updateRmTable();
					} else {
						// Hides the RM section for input types without both weight and reps;
						// listeners attached for an earlier exercise stay on the buttons.
						llRmContainer.setVisibility(View.GONE);
					}								
				} else {
					// No workout logs: show the empty view
					llExerciseStatsContatinerEmpty.setVisibility(View.VISIBLE);
					llExerciseStatsContatiner.setVisibility(View.GONE);
				}
			}
		}
	}


	/**
	 * One step of a held 1RM button. Each run changes the field by 1, with the same empty-text and
	 * zero rules as the click handlers, then posts a new instance 50 ms later while the flag is
	 * set. Plus is checked first. Once both flags are false the run does nothing and the chain
	 * ends. A hold of about a second makes roughly 20 steps. The table is not rebuilt during the
	 * chain, only on release.
	 */
	class Rm1ValueUpdater implements Runnable {
		private final long delayMillis = 50;

		@Override
		public void run() {
			if (rm1PlusHeld) {
				if (etSetRm1.getText().toString().equals(""))
					etSetRm1.setText("1");
				else {
					float currentRm1 = Float.valueOf(etSetRm1.getText().toString());
					etSetRm1.setText(String.valueOf(currentRm1 + 1f));
				}
				handler.postDelayed(new Rm1ValueUpdater(), delayMillis);
			} else if (rm1MinusHeld) {
				if (etSetRm1.getText().toString().equals(""))
					etSetRm1.setText("0");
				else {
					float currentRm1 = Float.valueOf(etSetRm1.getText().toString());
					if (currentRm1 > 0)
						etSetRm1.setText(String.valueOf(currentRm1 - 1f));
				}
				handler.postDelayed(new Rm1ValueUpdater(), delayMillis);
			}
		}
	}

	/**
	 * Updates the log table with the saved workout logs
	 */
	private void updateLogTable() {
		if (stats != null) {
			// Create table headers
			String[] headers = { getString(2131165577), getString(2131165578) };

			// Fill table data
			List<String[]> data = new ArrayList<String[]>();
			// Both columns start unchecked; this table has no column toggling.
			boolean[] columnChecked = new boolean[] { false, false, };

			// Get the maximum number of decimal digits of each log before filling the table
			for (int i=0; i < stats.getLogs().size(); i++) {
				ExerciseLogExt workoutLog = stats.getLogs().get(i);
				// The number of decimals is worked out for each log separately from its own set
				// logs, so two logs can be shown with different precision.
				int decimalDigits = Utils.maxDecimalPlaces(workoutLog.getExerciseSetLogs());
				String exerciseSummary = Utils.exerciseSummaryWithDecimals(workoutLog, getActivity(), decimalDigits);
				String formattedDate = Utils.formatDateLocalized(getActivity(), workoutLog.getExerciseLog().getStart());

				data.add(new String[] { formattedDate, "" + exerciseSummary });
			}

			// Create the table
			try {
				int[] gravities = new int[] {
						Gravity.LEFT,
						Gravity.LEFT,
				};
				TableHandler.OnColumnClickedListener listener = null;
				int cornerWidth = -1;

				// On failure the error is logged and the previous `logTableView` is put back into
				// the container.
				logTableView = new TableHandler().createTable(getActivity(), headers, null, data, null, columnChecked, listener, gravities, cornerWidth);
			} catch (BeefcakeException e) {
				Log.e(Utils.logTag, e.getMessage());
			}

			// Update the tableview
			llExerciseLogTableView.removeAllViews();
			llExerciseLogTableView.addView(logTableView);
		}
	}

	/**
	 * Builds one row per entry of the formatted rep-max values, numbered from 1. Each row holds
	 * the rep count, the date and weight of the rep max, a weight derived from the average 1RM
	 * data, and an estimate derived from the 1RM the user entered. Cells with no data in their
	 * list show "-".
	 */
	final void updateRmTable() {
		if (stats != null) {
			// Create table headers
			String[] headers = {
					getString(2131165650),
					getString(2131165908),
					getString(2131165909),
					getString(2131165649),
					getString(2131165647),
			};

			// Fill table data
			List<String[]> data = new ArrayList<String[]>();
			boolean[] columnChecked = new boolean[] {false, false, false, false, false};

			// The field default below is derived from the average's max one-rep-max value.
			float averageSetWeight = stats.getAverage().getMaxOneRm(); 
			// Get next multiple of 10 of averageSetWeight
			if (rm1Percentages == null) {
				// Used only on the first build after an exercise change, while `rm1Percentages` is
				// null. It rounds down to a multiple of 10 and adds 10: 87.3 gives 8 * 10 + 10 =
				// 90, shown as "90.0". An exact 90.0 gives 100.0.
				etSetRm1.setText(String.valueOf((float) (10 + ((int) (averageSetWeight / 10f) * 10))));
			}

			// Start with the maximum repetitions lifted, or at least
			// 15 repetitions
			int topReps = Collections.max(stats.getRepMaxes().keySet());
			if (topReps <= 15)
				topReps = 15;

			// Create string values for the stats data
			rm1Percentages = StatisticsExerciseUtils.getWeightsForReps(stats.getAverage().getOneRmWeight(), stats.getAverage().getOneRmReps());
			// The field must hold a number here; `Float.valueOf` throws on any other text.
			float rm1 = Float.valueOf(etSetRm1.getText().toString());
			List<String> weights = StatisticsExerciseUtils.formatRmValues(stats.getRepMaxes(), topReps);
			List<String> dates = StatisticsExerciseUtils.formatRmDates(stats.getRepMaxes(), topReps, getActivity());
			// Generates a row with estimates of the 1RM
			List<String> rmWeights = StatisticsExerciseUtils.getWeightsForReps(rm1, 1);

			// Now we lay the rows with the values
			for (int i = 0; i < weights.size(); i++) {
				String date = "-";
				String ws = "-";
				String wp = "-";
				String est = "-";

				// Each list may be shorter than `weights`; the guards leave "-" in the cells that
				// have no value.
				if (dates.size() > i)
					date = dates.get(i);
				if (weights.size() > i)
					ws = weights.get(i);
				if (rm1Percentages.size() > i)
					wp = rm1Percentages.get(i);
				if (rmWeights.size() > i)
					est = rmWeights.get(i);
				// Marks the row whose rep count equals the reps of the average's one-rep-max data,
				// e.g. row "5" when that count is 5, by adding " * " after its derived weight.
				if (i + 1 == stats.getAverage().getOneRmReps()) {
					data.add(new String[] { String.valueOf(i + 1), date, ws, wp + " * ", est });
				} else {
					data.add(new String[] { String.valueOf(i + 1), date, ws, wp, (est) });
				}
			}

			// Create the table
			try {
				int[] gravities = new int[] {
						Gravity.LEFT,
						Gravity.LEFT,
						Gravity.LEFT,
						Gravity.LEFT,
						Gravity.LEFT,							
				};
				TableHandler.OnColumnClickedListener listener = null;
				int cornerWidth = -1;

				rmTableView = new TableHandler().createTable(getActivity(), headers, null, data, null,	columnChecked, listener, gravities, cornerWidth);
			} catch (BeefcakeException e) {
				Log.e(Utils.logTag, e.getMessage());
			}

			// Update the tableview
			llRmTableView.removeAllViews();
			llRmTableView.addView(rmTableView);
		}
	}

	/**
	 * Needs a prior `updateChart` run that set `sessionTableView` and `chartHandler`. A new chart
	 * view is created on each call, and both containers are emptied before the new views go in.
	 */
	private void showSessionChart() {
		llExerciseSessionTableView.removeAllViews();
		llExerciseSessionTableView.addView(sessionTableView);

		// Initialize the sessionChartView
		sessionChartView = chartHandler.createChartView();
		llExerciseSessionChartView.removeAllViews();
		llExerciseSessionChartView.addView(sessionChartView);
	}
	
	/**
	 * Finds the list position of a dataset id: RM1 in the weight and reps list gives 3. A value of
	 * -1 or an id that is not in the list both give 0, the same as the first entry.
	 */
	private int indexOfDataset(int id) {
		int pos = 0;
		if (id != -1) {
			for (int i = 0; i < datasetItems.size(); i++) {
				if (id == datasetItems.get(i).getId()) {
					pos = i;
					break;
				}
			}
		}

		return pos;
	}

	/**
	 * Updates the chart and table with new data based on the selected aggregation method and dataset
	 */
	private void updateChart(int aggregation, int zoom, int dataset) {
		if (stats != null) {
			
			String[] headers;
			int[] headersColors = null;
			int[] columns = null;
			// Reset before the dataset is checked, so an unknown dataset leaves it null.
			seriesVisible = null;
			String[] series = null;
			int[] colors = null;
			int[] chartColors = null;
			ChartHandler.ChartType chartType = ChartHandler.ChartType.line;
			boolean[] clickableColumns = null;

			// Reads `selectedExercise` directly, so a chart can only be built after an exercise is
			// selected.
			long exerciseInputType = selectedExercise.getExerciseInputType().getId();

			// Weight and Reps
			if (dataset == Enums.Dataset.WEIGHT_REPS.getValue()) {
				columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);
				colors = new int[] {
						getResources().getColor(2131558419),
						getResources().getColor(2131558420),
						getResources().getColor(2131558425),
						getResources().getColor(2131558426),
						getResources().getColor(2131558417),
						getResources().getColor(2131558418),
				};
				headersColors = new int[] {
						0,
						getResources().getColor(2131558419),
						getResources().getColor(2131558420),
						getResources().getColor(2131558425),
						getResources().getColor(2131558426),
						getResources().getColor(2131558417),
						getResources().getColor(2131558418),
				};
				// Weight and reps starts with table columns 1, 3 and 5 checked.
				if (StatisticsExerciseFragment.this.columnChecked == null) {
					StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, true, false, true, false, true, false };
				}							
				clickableColumns = new boolean[] { false, true, true, true, true, true, true };							
			}
			// Weight
			else if (dataset == Enums.Dataset.WEIGHT.getValue()) {
				columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);							
				if (StatisticsExerciseFragment.this.columnChecked == null) {
					StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, false, true, true, true };
				}							
				clickableColumns = new boolean[] { false, true, true, true, true, true, true };
			}
			// Reps
			else if (dataset == Enums.Dataset.REPS.getValue()) {
				columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);							
				if (StatisticsExerciseFragment.this.columnChecked == null) {
					StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, false, true, true, true };
				}							
				clickableColumns = new boolean[] { false, true, true, true, true, true, true };										
			}
			// Rm1
			else if (dataset == Enums.Dataset.RM1.getValue()) {
				columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);							
				if (StatisticsExerciseFragment.this.columnChecked == null) {
					StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, false, true, true, true };
				}							
				clickableColumns = new boolean[] { false, true, true, true, true, true, true };										
			}
			// Distance and Time
			else if (dataset == Enums.Dataset.DISTANCE_TIME.getValue()) {
				columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);	
				colors = new int[] {
						getResources().getColor(2131558419),
						getResources().getColor(2131558420),
						getResources().getColor(2131558417),
						getResources().getColor(2131558418),
				};
				headersColors = new int[] {
						0,
						getResources().getColor(2131558419),
						getResources().getColor(2131558420),
						getResources().getColor(2131558417),
						getResources().getColor(2131558418),
				};
				if (StatisticsExerciseFragment.this.columnChecked == null) {
					StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, true, false, true, false };
				}							
				clickableColumns = new boolean[] { false, true, true, true, true };
			}
			// Distance 
			else if (dataset == Enums.Dataset.DISTANCE.getValue()) {
				columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);							
				if (StatisticsExerciseFragment.this.columnChecked == null) {
					StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, false, true, true, true };
				}							
				clickableColumns = new boolean[] { false, true, true, true, true, true, true };
			}
			// Time
			else if (dataset == Enums.Dataset.TIME.getValue()) {
				columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);
				if (StatisticsExerciseFragment.this.columnChecked == null) {
					StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, false, true, true, true };
				}							
				clickableColumns = new boolean[] { false, true, true, true, true, true, true };
			}
			// Totals
			else if (dataset == Enums.Dataset.TOTALS.getValue()) {
				// Totals draw a bar chart. The columns depend on the input type, and an input type
				// matching no branch leaves `columns` null, so nothing is built.
				chartType = ChartHandler.ChartType.bar;
				// Weight and Reps
				if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.WEIGHT_AND_REPETITIONS.getValue()) {
					columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);
					colors = new int[] {
							getResources().getColor(2131558423),
							getResources().getColor(2131558421),
							getResources().getColor(2131558419),
							getResources().getColor(2131558425),
							getResources().getColor(2131558417),
					};
					headersColors = new int[] {
							0,
							getResources().getColor(2131558423),
							getResources().getColor(2131558421),
							getResources().getColor(2131558419),
							getResources().getColor(2131558425),
							getResources().getColor(2131558417),
					};
					if (StatisticsExerciseFragment.this.columnChecked == null) {
						StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, true, true, true };
					}							
					clickableColumns = new boolean[] { false, true, true, true, true, true };
				}
	
				// Reps
				else if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.REPETITIONS.getValue()) {
					columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);							
					if (StatisticsExerciseFragment.this.columnChecked == null) {
						StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, true };
					}							
					clickableColumns = new boolean[] { false, true, true, true };										
				}
				// Distance and Time
				else if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.DISTANCE_AND_TIME.getValue()) {
					columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);
					colors = new int[] {
							getResources().getColor(2131558423),
							getResources().getColor(2131558421),
							getResources().getColor(2131558419),
							getResources().getColor(2131558417),
					};
					headersColors = new int[] {
							0,
							getResources().getColor(2131558423),
							getResources().getColor(2131558421),
							getResources().getColor(2131558419),
							getResources().getColor(2131558417),
					};
					if (StatisticsExerciseFragment.this.columnChecked == null) {
						StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, true, true };
					}							
					clickableColumns = new boolean[] { false, true, true, true, true };									
				}
				// Distance
				else if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.DISTANCE.getValue()) {
					columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);						
					if (StatisticsExerciseFragment.this.columnChecked == null) {
						StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, true };
					}							
					clickableColumns = new boolean[] { false, true, true, true };
				}
				// Time
				else if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.TIME.getValue()) {
					columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);						
					if (StatisticsExerciseFragment.this.columnChecked == null) {
						StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, true };
					}							
					clickableColumns = new boolean[] { false, true, true, true };
				}
			}
			// Average
			else if (dataset == Enums.Dataset.AVERAGE.getValue()) {
				// Averages use a line chart with the same per-input-type branching as totals.
				chartType = ChartHandler.ChartType.line;
				// Weight and Reps
				if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.WEIGHT_AND_REPETITIONS.getValue()) {
					columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);
					colors = new int[] {
							getResources().getColor(2131558423),
							getResources().getColor(2131558421),
							getResources().getColor(2131558419),
							getResources().getColor(2131558425),
							getResources().getColor(2131558417),
					};
					headersColors = new int[] {
							0,
							getResources().getColor(2131558423),
							getResources().getColor(2131558421),
							getResources().getColor(2131558419),
							getResources().getColor(2131558425),
							getResources().getColor(2131558417),
					};
					if (StatisticsExerciseFragment.this.columnChecked == null) {
						StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, true, true, true, true };
					}	
					clickableColumns = new boolean[] { false, true, true, true, true, true };						
				}
	
				// Reps
				else if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.REPETITIONS.getValue()) {
					columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);
					if (StatisticsExerciseFragment.this.columnChecked == null) {
						StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, true };
					}							
					clickableColumns = new boolean[] { false, true, true, true };													
				}
				// Distance and Time
				else if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.DISTANCE_AND_TIME.getValue()) {
					columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);
					colors = new int[] {
							getResources().getColor(2131558423),
							getResources().getColor(2131558421),
							getResources().getColor(2131558419),
							getResources().getColor(2131558417),
					};
					headersColors = new int[] {
							0,
							getResources().getColor(2131558423),
							getResources().getColor(2131558421),
							getResources().getColor(2131558419),
							getResources().getColor(2131558417),
					};
					if (StatisticsExerciseFragment.this.columnChecked == null) {
						StatisticsExerciseFragment.this.columnChecked =  new boolean[] { false, false, true, true, true };
					}							
					clickableColumns = new boolean[] { false, true, true, true, true };									
				}							
				// Distance
				else if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.DISTANCE.getValue()) {
					columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);
					if (StatisticsExerciseFragment.this.columnChecked == null) {
						StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, true };
					}							
					clickableColumns = new boolean[] { false, true, true, true };
				}
				// Time
				else if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.TIME.getValue()) {
					columns = StatisticsExerciseUtils.getColumnsForDataset(dataset, exerciseInputType);
					if (StatisticsExerciseFragment.this.columnChecked == null) {
						StatisticsExerciseFragment.this.columnChecked = new boolean[] {	false, false, false, true };
					}							
					clickableColumns = new boolean[] { false, true, true, true };
				}
			}				
			else
				return;
			
			// Map the columns to table headers, table colors and chart series
			if (columns != null) {
				// Table columns map to series ids through `seriesVisible` (by series id) and
				// `sortedIndex` (series id to column). Series id 0 gets only a table header and a
				// color of 0, with no chart series, so the chart arrays hold `seriesCount - 1`
				// entries at position `sortedIndex[id] - 1`. If `sortedIndex[5]` is 2, the header
				// goes to `headers[2]` and the series label to `series[1]`.
				seriesCount = columns.length;
				seriesVisible = StatisticsExerciseUtils.toFlagArray(columns);
	
				headers = new String[seriesCount];
				int[] columnColors = new int[seriesCount];
				
				// Passed to the table as its column order.
				int[] defaultOrder = StatisticsExerciseUtils.createDefaultOrder(seriesCount);
				
				series = new String[seriesCount-1];
				int[] seriesColors = new int[seriesCount-1];
				
				final int[] sortedIndex = StatisticsExerciseUtils.toIndexArray(columns);
				
				// Derived from `columnChecked` only when missing. After that, the column click
				// listener changes both arrays together, so they stay one place apart.
				if (chartColumnChecked == null) {
					chartColumnChecked = StatisticsExerciseUtils.shiftFlags(StatisticsExerciseFragment.this.columnChecked);
				}

				// Each visible series id writes its header and table color at its column. Every id
				// from 1 up also writes its chart label and color one place lower, which requires
				// `sortedIndex[id]` of at least 1 for those ids.
				if (seriesVisible[0] == true) {
					headers[sortedIndex[0]] = getString(2131165585);
					columnColors[sortedIndex[0]] = 0;
				}
				if (seriesVisible[1] == true) {
					headers[sortedIndex[1]] = getString(2131165596);
					columnColors[sortedIndex[1]] = getResources().getColor(2131558423);
					series[sortedIndex[1]-1] = getString(2131165558);
					seriesColors[sortedIndex[1]-1] = getResources().getColor(2131558423);
				}
				if (seriesVisible[2] == true) {
					headers[sortedIndex[2]] = getString(2131165597);
					columnColors[sortedIndex[2]] = getResources().getColor(2131558421);
					series[sortedIndex[2]-1] = getString(2131165559);
					seriesColors[sortedIndex[2]-1] = getResources().getColor(2131558421);
				}
				if (seriesVisible[3] == true) {
					headers[sortedIndex[3]] = getString(2131165590);
					columnColors[sortedIndex[3]] = getResources().getColor(2131558425);
					series[sortedIndex[3]-1] = getString(2131165552);
					seriesColors[sortedIndex[3]-1] = getResources().getColor(2131558425);
				}
				if (seriesVisible[4] == true) {
					headers[sortedIndex[4]] = getString(2131165595);
					columnColors[sortedIndex[4]] = getResources().getColor(2131558417);
					series[sortedIndex[4]-1] = getString(2131165557);
					seriesColors[sortedIndex[4]-1] = getResources().getColor(2131558417);
				}
				if (seriesVisible[5] == true) {
					headers[sortedIndex[5]] = getString(2131165584);
					columnColors[sortedIndex[5]] = getResources().getColor(2131558419);
					series[sortedIndex[5]-1] = getString(2131165547);
					seriesColors[sortedIndex[5]-1] = getResources().getColor(2131558419);
				}
				if (seriesVisible[6] == true) {
					headers[sortedIndex[6]] = getString(2131165607);
					columnColors[sortedIndex[6]] = getResources().getColor(2131558421);
					series[sortedIndex[6]-1] = getString(2131165569);
					seriesColors[sortedIndex[6]-1] = getResources().getColor(2131558421);
				}
				if (seriesVisible[7] == true) {
					headers[sortedIndex[7]] = getString(2131165588);
					columnColors[sortedIndex[7]] = getResources().getColor(2131558425);
					series[sortedIndex[7]-1] = getString(2131165550);
					seriesColors[sortedIndex[7]-1] = getResources().getColor(2131558425);
				}	
				if (seriesVisible[8] == true) {
					headers[sortedIndex[8]] = getString(2131165593);
					columnColors[sortedIndex[8]] = getResources().getColor(2131558417);
					series[sortedIndex[8]-1] = getString(2131165555);
					seriesColors[sortedIndex[8]-1] = getResources().getColor(2131558417);
				}	
				if (seriesVisible[9] == true) {
					headers[sortedIndex[9]] = getString(2131165582);
					columnColors[sortedIndex[9]] = getResources().getColor(2131558419);
					series[sortedIndex[9]-1] = getString(2131165545);
					seriesColors[sortedIndex[9]-1] = getResources().getColor(2131558419);
				}
				if (seriesVisible[10] == true) {
					headers[sortedIndex[10]] = getString(2131165603);
					columnColors[sortedIndex[10]] = getResources().getColor(2131558421);
					series[sortedIndex[10]-1] = getString(2131165565);
					seriesColors[sortedIndex[10]-1] = getResources().getColor(2131558421);
				}
				if (seriesVisible[11] == true) {
					headers[sortedIndex[11]] = getString(2131165587);
					columnColors[sortedIndex[11]] = getResources().getColor(2131558425);
					series[sortedIndex[11]-1] = getString(2131165549);
					seriesColors[sortedIndex[11]-1] = getResources().getColor(2131558425);
				}
				if (seriesVisible[12] == true) {
					headers[sortedIndex[12]] = getString(2131165592);
					columnColors[sortedIndex[12]] = getResources().getColor(2131558417);
					series[sortedIndex[12]-1] = getString(2131165554);
					seriesColors[sortedIndex[12]-1] = getResources().getColor(2131558417);
				}
				if (seriesVisible[13] == true) {
					headers[sortedIndex[13]] = getString(2131165581);
					columnColors[sortedIndex[13]] = getResources().getColor(2131558419);
					series[sortedIndex[13]-1] = getString(2131165544);
					seriesColors[sortedIndex[13]-1] = getResources().getColor(2131558419);
				}	
				if (seriesVisible[14] == true) {
					headers[sortedIndex[14]] = getString(2131165601);
					columnColors[sortedIndex[14]] = getResources().getColor(2131558421);
					series[sortedIndex[14]-1] = getString(2131165563);
					seriesColors[sortedIndex[14]-1] = getResources().getColor(2131558421);
				}
				if (seriesVisible[15] == true) {
					headers[sortedIndex[15]] = getString(2131165589);
					columnColors[sortedIndex[15]] = getResources().getColor(2131558425);
					series[sortedIndex[15]-1] = getString(2131165551);
					seriesColors[sortedIndex[15]-1] = getResources().getColor(2131558425);
				}
				if (seriesVisible[16] == true) {
					headers[sortedIndex[16]] = getString(2131165594);
					columnColors[sortedIndex[16]] = getResources().getColor(2131558417);
					series[sortedIndex[16]-1] = getString(2131165556);
					seriesColors[sortedIndex[16]-1] = getResources().getColor(2131558417);
				}
				if (seriesVisible[17] == true) {
					headers[sortedIndex[17]] = getString(2131165583);
					columnColors[sortedIndex[17]] = getResources().getColor(2131558419);
					series[sortedIndex[17]-1] = getString(2131165546);
					seriesColors[sortedIndex[17]-1] = getResources().getColor(2131558419);
				}
				if (seriesVisible[18] == true) {
					headers[sortedIndex[18]] = getString(2131165605);
					columnColors[sortedIndex[18]] = getResources().getColor(2131558421);
					series[sortedIndex[18]-1] = getString(2131165567);
					seriesColors[sortedIndex[18]-1] = getResources().getColor(2131558421);
				}
				if (seriesVisible[19] == true) {
					headers[sortedIndex[19]] = getString(2131165586);
					columnColors[sortedIndex[19]] = getResources().getColor(2131558425);
					series[sortedIndex[19]-1] = getString(2131165548);
					seriesColors[sortedIndex[19]-1] = getResources().getColor(2131558425);
				}				
				if (seriesVisible[20] == true) {
					headers[sortedIndex[20]] = getString(2131165591);
					columnColors[sortedIndex[20]] = getResources().getColor(2131558417);
					series[sortedIndex[20]-1] = getString(2131165553);
					seriesColors[sortedIndex[20]-1] = getResources().getColor(2131558417);
				}
				if (seriesVisible[21] == true) {
					headers[sortedIndex[21]] = getString(2131165580);
					columnColors[sortedIndex[21]] = getResources().getColor(2131558419);
					series[sortedIndex[21]-1] = getString(2131165543);
					seriesColors[sortedIndex[21]-1] = getResources().getColor(2131558419);
				}	
				if (seriesVisible[22] == true) {
					headers[sortedIndex[22]] = getString(2131165599);
					columnColors[sortedIndex[22]] = getResources().getColor(2131558421);
					series[sortedIndex[22]-1] = getString(2131165561);
					seriesColors[sortedIndex[22]-1] = getResources().getColor(2131558421);
				}
				if (seriesVisible[23] == true) {
					headers[sortedIndex[23]] = getString(2131165598);
					columnColors[sortedIndex[23]] = getResources().getColor(2131558425);
					series[sortedIndex[23]-1] = getString(2131165560);
					seriesColors[sortedIndex[23]-1] = getResources().getColor(2131558425);
				}
				// Ids 24 to 28 all use the same color for both table and chart.
				if (seriesVisible[24] == true) {
					headers[sortedIndex[24]] = getString(2131165608);
					columnColors[sortedIndex[24]] = getResources().getColor(2131558425);
					series[sortedIndex[24]-1] = getString(2131165570);
					seriesColors[sortedIndex[24]-1] = getResources().getColor(2131558425);
				}
				if (seriesVisible[25] == true) {
					headers[sortedIndex[25]] = getString(2131165604);
					columnColors[sortedIndex[25]] = getResources().getColor(2131558425);
					series[sortedIndex[25]-1] = getString(2131165566);
					seriesColors[sortedIndex[25]-1] = getResources().getColor(2131558425);
				}	
				if (seriesVisible[26] == true) {
					headers[sortedIndex[26]] = getString(2131165602);
					columnColors[sortedIndex[26]] = getResources().getColor(2131558425);
					series[sortedIndex[26]-1] = getString(2131165564);
					seriesColors[sortedIndex[26]-1] = getResources().getColor(2131558425);
				}
				if (seriesVisible[27] == true) {
					headers[sortedIndex[27]] = getString(2131165606);
					columnColors[sortedIndex[27]] = getResources().getColor(2131558425);
					series[sortedIndex[27]-1] = getString(2131165568);
					seriesColors[sortedIndex[27]-1] = getResources().getColor(2131558425);
				}
				if (seriesVisible[28] == true) {
					headers[sortedIndex[28]] = getString(2131165600);
					columnColors[sortedIndex[28]] = getResources().getColor(2131558425);
					series[sortedIndex[28]-1] = getString(2131165562);
					seriesColors[sortedIndex[28]-1] = getResources().getColor(2131558425);
				}	
				
				// Colors predefined for the dataset take precedence over the mapped ones
				int[] tableColors = headersColors != null ? headersColors : columnColors;
				// Without predefined chart colors, the chart uses the colors collected from the
				// mapping.
				if (colors == null) {
					colors = seriesColors;	
				}					
				
				chartColors = colors;				
				
				// Create the chart according to the selected aggregation
				chartHandler = new ChartHandler(); 		
				List<String[]> tableData = null;
				
				// Each aggregation follows the same pattern with its own stats collection:
				// formatted table rows, the chart value series, a summary from that period's
				// total, and the time keys for the x axis. An aggregation value matching none of
				// the five leaves `tableData` null and gives the handler no data.
				if (aggregation == Enums.Aggregation.YEAR.getValue()) {
					// Convert data into a format that the ChartHandler can use
					tableData = StatisticsExerciseUtils.formatRows(sortedIndex, stats.getYearlyStats(), seriesCount, seriesVisible, getActivity());
					List<double[]> values = StatisticsExerciseUtils.collectSeries(sortedIndex, stats.getYearlyStats(), seriesCount, seriesVisible);
					double[] summary = StatisticsExerciseUtils.extractValues(sortedIndex, stats.getYearlyTotal(), seriesCount, seriesVisible);
					int[] years = StatisticsExerciseUtils.toYears(stats.getYearlyStats());
	
					chartHandler.showByYear(getActivity(), zoom, series, chartColors, years, values, summary, chartColumnChecked, chartType);
				}
				else if (aggregation==Enums.Aggregation.MONTH.getValue()) {
					// Convert data into a format that the ChartHandler can use
					tableData = StatisticsExerciseUtils.formatRows(sortedIndex, stats.getMonthlyStats(), seriesCount, seriesVisible, getActivity());
					List<double[]> values = StatisticsExerciseUtils.collectSeries(sortedIndex, stats.getMonthlyStats(), seriesCount, seriesVisible);
					double[] summary = StatisticsExerciseUtils.extractValues(sortedIndex, stats.getMonthlyTotal(), seriesCount, seriesVisible);
					int[] years = StatisticsExerciseUtils.toYears(stats.getMonthlyStats());
					int[] months = StatisticsExerciseUtils.toMonths(stats.getMonthlyStats());
	
					chartHandler.showByYearMonth(getActivity(), zoom, series, chartColors, years, months, values, summary, chartColumnChecked, chartType);
				}
				else if (aggregation==Enums.Aggregation.WEEK.getValue()) {
					// Convert data into a format that the ChartHandler can use
					tableData = StatisticsExerciseUtils.formatRows(sortedIndex, stats.getWeeklyStats(), seriesCount, seriesVisible, getActivity());
					List<double[]> values = StatisticsExerciseUtils.collectSeries(sortedIndex, stats.getWeeklyStats(), seriesCount, seriesVisible);
					double[] summary = StatisticsExerciseUtils.extractValues(sortedIndex, stats.getWeeklyTotal(), seriesCount, seriesVisible);
					int[] years = StatisticsExerciseUtils.toYears(stats.getWeeklyStats());
					int[] weeks = StatisticsExerciseUtils.toWeeks(stats.getWeeklyStats());
	
					chartHandler.showByWeek(getActivity(), zoom, series, chartColors, years, weeks, values, summary, chartColumnChecked, chartType);
				}
				else if (aggregation==Enums.Aggregation.DAY.getValue()) {
					// Convert data into a format that the ChartHandler can use
					tableData = StatisticsExerciseUtils.formatRows(sortedIndex, stats.getDailyStats(), seriesCount, seriesVisible, getActivity());
					List<double[]> values = StatisticsExerciseUtils.collectSeries(sortedIndex, stats.getDailyStats(), seriesCount, seriesVisible);
					double[] summary = StatisticsExerciseUtils.extractValues(sortedIndex, stats.getDailyTotal(), seriesCount, seriesVisible);
					int[] years = StatisticsExerciseUtils.toYears(stats.getDailyStats());
					int[] months = StatisticsExerciseUtils.toMonths(stats.getDailyStats());
					int[] days = StatisticsExerciseUtils.toDays(stats.getDailyStats());
	
					chartHandler.showByYearMonthDay(getActivity(), zoom, series, chartColors, years, months, days, values, summary, chartColumnChecked, chartType);
				}
				else if (aggregation==Enums.Aggregation.SESSION.getValue()) {
					// Convert data into a format that the ChartHandler can use
					tableData = StatisticsExerciseUtils.formatRows(sortedIndex, stats.getSessions(), seriesCount, seriesVisible, getActivity());
					Date[] dates = StatisticsExerciseUtils.toDates(stats.getSessions());
					List<double[]> values = StatisticsExerciseUtils.collectSeries(sortedIndex, stats.getSessions(), seriesCount, seriesVisible);
					double[] summary = StatisticsExerciseUtils.extractValues(sortedIndex, stats.getOverall(), seriesCount, seriesVisible);
					chartHandler.showByDate(getActivity(), zoom, series, chartColors, dates, values, summary, chartColumnChecked, chartType);							
				}
				
				// `index` is a table column, and the chart series is one place lower. Unchecking
				// column 3 sets `columnChecked[3]` and `chartColumnChecked[2]` to false and hides
				// chart series 2. The flags persist, so the next rebuild keeps the toggle.
				TableHandler.OnColumnClickedListener listener = new TableHandler.OnColumnClickedListener() {
					@Override
					public void onColumnClicked(int index, boolean visible) {
						chartHandler.setSeriesVisible(visible, index);
						StatisticsExerciseFragment.this.columnChecked[index] = visible;
						StatisticsExerciseFragment.this.chartColumnChecked[index-1] = visible;
					}
				};
		
				// Create the table
				try {
					// Unlike the other tables, this one receives column colors, the check flags,
					// clickable columns, the click listener and the default order. On failure the
					// error is logged and the previous table view stays in place.
					sessionTableView = new TableHandler().createTable(getActivity(), headers, tableColors, tableData, StatisticsExerciseFragment.this.columnChecked, clickableColumns, listener, defaultOrder, -1);
				} catch (BeefcakeException e) {
					Log.e(Utils.logTag, e.getMessage());
				}
				
			}
		}
	}

	
	/**
	 * Runs `updateChart` in the background using the fields current when it starts, then shows the
	 * chart and table on the main thread. Both containers stay hidden until it finishes, and
	 * afterwards only the stats container is shown.
	 */
	class CreateExerciseSessionChartAndTableTask extends AsyncTask<Long, Void, Boolean> {
		@Override
		protected Boolean doInBackground(Long... params) {
			updateChart(aggregation, zoom, selectedDataset.getId());			
			return true;
		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setIndeterminate(true);
			llExerciseStatsContatinerEmpty.setVisibility(View.GONE);
			llExerciseStatsContatiner.setVisibility(View.GONE);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// The progress bar is hidden before the new views are added to the containers.
			progressBar.setVisibility(View.GONE);
			progressBar.setIndeterminate(true);

			showSessionChart();
			llExerciseStatsContatiner.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Returns the dataset id saved for an input type, which `indexOfDataset` turns into a list
	 * position. Only weight and reps, reps, and distance and time have keys. Any other input type,
	 * including distance alone and time alone, logs an error and gives -1, as does a missing key.
	 */
	private int getSavedDataset(long exerciseInputType) {		
		int pos = -1;
		SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// Weight and reps
		if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.WEIGHT_AND_REPETITIONS.getValue()) {
			pos = mSharedPreferences.getInt("exercise_stats_dataset_weightreps", -1);
		} 
		// Reps
		else if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.REPETITIONS.getValue()) {				
			pos = mSharedPreferences.getInt("exercise_stats_dataset_reps", -1);
		}
		// Distance and time
		else if (exerciseInputType== ExerciseInputType.ExerciseInputTypeId.DISTANCE_AND_TIME.getValue()) {
			pos = mSharedPreferences.getInt("exercise_stats_dataset_distancetime", -1);
		}
		else {
			Log.e(Utils.logTag, "Non-existing exercise input type id: " + exerciseInputType);
		}			
		
		return pos;
	}

	/**
	 * Stores the dataset id under the same per-input-type key that `getSavedDataset` reads. Input
	 * types without a key are logged and not saved. `apply` writes in the background without
	 * blocking.
	 */
	private void saveDataset(int dataset, long exerciseInputType) {
		SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// Weight and reps
		if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.WEIGHT_AND_REPETITIONS.getValue()) {
			mSharedPreferences.edit().putInt("exercise_stats_dataset_weightreps", dataset).apply();
		}
		// Reps
		else if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.REPETITIONS.getValue()) {
			mSharedPreferences.edit().putInt("exercise_stats_dataset_reps", dataset).apply();
		}
		// Distance and time
		else if (exerciseInputType == ExerciseInputType.ExerciseInputTypeId.DISTANCE_AND_TIME.getValue()) {
			mSharedPreferences.edit().putInt("exercise_stats_dataset_distancetime", dataset).apply();
		}
		else {
			Log.e(Utils.logTag, "Non-existing exercise input type id: " + exerciseInputType);
		}
	}
	
	/**
	 * Stores the aggregation value that `UpdateExerciseStatsTask` restores on the next stats load;
	 * its switch maps only the values 1 to 5.
	 */
	private void saveAggregation(int aggregation) {	
		SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		mSharedPreferences.edit().putInt("exercise_stats_aggregation", aggregation).apply();
	}							
	

}
