/*
 * A screen that lists every exercise with a tick box and lets the user pick several, either
 * through a category dropdown in the action bar or through a search field, then hands the whole
 * list to a subclass to store against a parent record. onCreate reads the intent extras through
 * loadArguments. onResume wires the list and the add button, loads the exercises, and builds the
 * category dropdown. The tick state lives on the ExerciseExt items in the shared exercises list,
 * so the adapter, countSelected and addSelectedExercises all see the same choices. When nothing is
 * ticked, the add button opens the exercise editor instead, and the new exercise returned from it
 * (request code 0) is put at the top, already ticked.
 */
package com.altelio.beefcake.workoutAddExercise;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.common.FilterAdapter;
import com.altelio.beefcake.dataAccess.ExerciseFilter;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exerciseCreateEdit.ExerciseCreateEditActivity;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.util.Utils;

import java.util.List;

import javax.inject.Inject;

/**
 * Subclasses supply the parent id, read their own extras and store the picks; everything else
 * about the list and its filtering is shared here.
 */
public abstract class WorkoutAddExerciseBaseActivity extends BeefcakeActivity {

	@Inject
	IExerciseBL exerciseBL;
	@Inject
	ICategoryBL categoryBL;

	/**
	 * Replaced by setupAdapter whenever the exercise list is loaded or grows, so listeners must
	 * not keep an old instance.
	 */
	ArrayAdapter<ExerciseExt> adapter;
	private ListView listView;
	private Button addButton;
	/**
	 * The same list object backs the adapter, so a tick made in the list view is what
	 * countSelected and addSelectedExercises read.
	 */
	List<ExerciseExt> exercises;
	/**
	 * Saved in onPause and restored at the end of onResume, so returning to the screen keeps the
	 * scroll place.
	 */
	private int scrollPosition = 0;
	/**
	 * Stays -1 until the editor returns a new exercise id; once set, onResume no longer reloads
	 * the list, so the prepended, ticked exercise and earlier ticks survive the resume.
	 */
	private long lastExerciseId = -1;
	/**
	 * The one adapter filter receives either a category id as text or free search text; this flag
	 * records which kind was sent last and is read through isCategoryMode.
	 */
	boolean categoryMode = true; //is false, then search mode
	/**
	 * Null until the options menu is built, which is why onBackPressed checks it.
	 */
	SearchView searchView;

	/**
	 * A value of -1 means the parent is unknown; onResume then skips wiring the list and the
	 * button.
	 */
	protected abstract long getParentId();
	/**
	 * Called from onCreate with the intent extras, so getParentId is ready before onResume reads
	 * it.
	 */
	protected abstract void loadArguments(Bundle extras);
	/**
	 * Receives the full list, ticked and unticked; a thrown BeefcakeException only shows a toast,
	 * and the screen still closes.
	 */
	protected abstract void addSelectedExercises(List<ExerciseExt> exercises) throws BeefcakeException;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workout_add_exercise);

		Toolbar toolbar = (Toolbar) findViewById(R.id.workout_add_exercise_activity_toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		loadArguments(getIntent().getExtras());
	}

	@Override
	protected void onResume() {
		super.onResume();

		if(getParentId() == -1) {
			Log.e(Utils.logTag, "WorkoutAddExercise - ItemId was -1");
		} else {
			listView = (ListView) findViewById(R.id.workout_add_exercise_listview);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Flipping the flag on the item itself updates the shared exercises list;
					// notifyDataSetChanged redraws the tick.
					ExerciseExt itemValue = adapter.getItem(position);
					itemValue.setChecked(!itemValue.isChecked());
					adapter.notifyDataSetChanged();
					updateButtonText();
				}
			});
			listView.setTextFilterEnabled(true);
			addButton = (Button) findViewById(R.id.workout_add_exercise_add_button);
			addButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//If there were no selected exercises, add a new one instead
					if(countSelected() == 0) {
						Intent i = new Intent(WorkoutAddExerciseBaseActivity.this, ExerciseCreateEditActivity.class);
						// Request code 0 is the one onActivityResult looks for.
						startActivityForResult(i, 0);
					} else { //There were selected, save them and go back
						try {
							// finish follows whether or not saving failed, so a failure leaves the
							// screen after the toast.
							addSelectedExercises(exercises);
						} catch (BeefcakeException e) {
							Utils.showShortToast(getApplicationContext(), "There was a problem adding the exercise(s).");
						}
						finish();
					}
				}
			});

			registerForContextMenu(listView);
		}

		if(lastExerciseId == -1) { //skip if we know we added a new exercise recently
			try {
				// If no exercises can be found, the screen closes at once and the rest of onResume
				// is skipped.
				exercises = exerciseBL.getExercisesFiltered(new ExerciseFilter(false));
			} catch (ObjectNotFoundException e) {
				Utils.showShortToast(this, e.getMessage());
				finish();
				return;
			}

			setupAdapter(); 
		}

		try {
			setTitle(""); 
			//Remove title and use dropdown instead
			List<CategoryExt> categortyList;

			// Two synthetic entries go in front of the real categories: position 0 has id 0 (all)
			// and position 1 has id -1 (without category). Real categories therefore start at
			// position 2.
			categortyList = categoryBL.getAllCategories();
			CategoryExt groupOfAll = new CategoryExt();
			groupOfAll.setCategory(new Category());
			groupOfAll.getCategory().setId(0);
			groupOfAll.getCategory().setName(getString(R.string.exercise_list_group_all));
			categortyList.add(0, groupOfAll);
			CategoryExt groupOfWithout = new CategoryExt();
			groupOfWithout.setCategory(new Category());
			groupOfWithout.getCategory().setId(-1);
			groupOfWithout.getCategory().setName(getString(R.string.exercise_list_group_without));
			categortyList.add(1, groupOfWithout);

			final FilterAdapter filterAdapter = new FilterAdapter<CategoryExt>(this, getString(R.string.exercise_list_filter_hint), categortyList);
			final ActionBar actionBar = getSupportActionBar();
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			actionBar.setListNavigationCallbacks(filterAdapter, new ActionBar.OnNavigationListener() {
				@Override
				public boolean onNavigationItemSelected(int itemPosition, long itemId) {
					CategoryExt category = (CategoryExt) filterAdapter.getItem(itemPosition);
					categoryMode = true;
					// The filter gets the id as text, for example "0" for all or "-1" for
					// exercises without a category.
					adapter.getFilter().filter(String.valueOf(category.getCategory().getId()));
					updateButtonText();
					return true;
				}
			});
		} catch(Exception e) {
			// Any failure while building the dropdown only shows a toast; the list stays usable
			// without category filtering.
			Utils.showShortToast(this, e.getMessage());
		}

		listView.setSelectionFromTop(scrollPosition, 0);
	}

	@Override 
	protected void onPause() {
		super.onPause();
		scrollPosition = listView.getFirstVisiblePosition(); 
	}

	@Override
	public void onBackPressed() {
		// Back first collapses an open search field and only leaves the screen when search is
		// already closed.
		if (searchView != null && !searchView.isIconified()) {
			searchView.setIconified(true);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.workout_add_exercise, menu);

		MenuItem searchItem = menu.findItem(R.id.workout_add_exercise_action_search_view);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		searchView = (SearchView) searchItem.getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setIconifiedByDefault(true);

		searchView.setOnSearchClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The category dropdown is hidden while searching and comes back in the close
				// listener below.
				getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			}
		});

		searchView.setOnCloseListener(new SearchView.OnCloseListener() {
			@Override
			public boolean onClose() {
				getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
				// Returning false lets SearchView run its own close handling, which clears the
				// query and collapses the field.
				return false;
			}
		});

		SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				// Set before filtering so that the filter treats the text as a search rather than
				// a category id.
				categoryMode = false;
				adapter.getFilter().filter(newText);
				System.out.println("on text chnge text: " + newText);
				return true;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				categoryMode = false;
				adapter.getFilter().filter(query);
				System.out.println("on query submit: " + query);
				return true;
			}
		};

		searchView.setOnQueryTextListener(queryListener);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Utils.trackMenuItemClick(this, this.getClass(), item);
		boolean returnValue = false;

		switch (item.getItemId()) {
		// The up arrow closes this screen rather than opening a parent screen.
		case android.R.id.home:
			finish();
			returnValue = true;
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
			break;
		}

		return returnValue;
	}

	/**
	 * The observer is registered on each new adapter, so the button label also follows filter
	 * results and item changes.
	 */
	private void setupAdapter() {
		//Create new adapter when list changes
		adapter = new WorkoutAddExerciseAdapter(this, exercises);
		listView.setAdapter(adapter);

		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override public void onChanged() {
				updateButtonText();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Example: the editor returns exerciseId 42; that exercise is fetched, ticked, put at
		// index 0 and shown through a fresh adapter, and the button count goes up by one.
		if(requestCode == 0) {
			if(resultCode == RESULT_OK) {
				Bundle extras = data.getExtras();
				if(extras.containsKey("exerciseId")) {
					lastExerciseId = extras.getLong("exerciseId", -1);
					if(lastExerciseId != -1) {
						try {
							ExerciseExt exercise = exerciseBL.getExercise(lastExerciseId);
							exercise.setChecked(true);
							exercises.add(0, exercise);
							setupAdapter();
							updateButtonText();
						} catch(ObjectNotFoundException e) {
							Utils.showShortToast(this, e.getMessage());
						}
					}
				}
			}
		}
	}

	/**
	 * Counts over the whole list, not the filtered view, so ticked exercises hidden by a filter
	 * still count.
	 */
	final int countSelected() {
		int i = 0;
		for(ExerciseExt exercise : exercises) {
			i = exercise.isChecked() ? ++i : i;
		}
		return i;
	}

	/**
	 * With nothing ticked, the label is exercise_add_whitespace; with three ticked, it becomes
	 * activity_add, then "(3)", then the item word, which the log subclass swaps for its own
	 * string.
	 */
	final void updateButtonText() {
		String btnText = getString(R.string.exercise_add_whitespace);
		String text = "";
		int amount = countSelected();
		String itemText = getString(R.string.exercise_add_item);
		if(this instanceof WorkoutLogAddExerciseActivity) {
			itemText = getString(R.string.exercise_add_item_log);
		}

		if(amount > 0) {
			text = String.format("%s (%d) %s", getString(R.string.activity_add), amount, itemText);
			btnText = text;
		}
		addButton.setText(btnText);
	}

	/**
	 * Read by code outside this class to learn whether the last filter string was a category id or
	 * search text.
	 */
	public final boolean isCategoryMode() {
		return categoryMode;
	}
}
