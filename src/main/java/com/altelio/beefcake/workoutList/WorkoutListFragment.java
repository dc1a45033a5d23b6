/*
 * Screen that lists workouts in a RecyclerView, with a spinner that switches between all and
 * archived workouts and a button that creates a new one. Dependencies arrive in onCreate and views
 * in onCreateView, and each onResume rebuilds the spinner and reloads. Loading goes through the
 * injected itemLoader. Its callback creates the adapter on first use and swaps the list
 * afterwards. The chosen category id and the adapter are fragment fields, so they outlive a
 * recreated view.
 */
package com.altelio.beefcake.workoutList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.FilterAdapter;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.main.NavDrawerFragment;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.Utils;
import com.altelio.beefcake.workout.WorkoutDetailsActivity;
import com.altelio.beefcake.workoutCreateEdit.WorkoutCreateEditActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkoutListFragment extends NavDrawerFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvWorkouts)
    RecyclerView rvWorkouts;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.spinnerCategories)
    Spinner spinnerCategories;

    ItemLoader<Long, List<WorkoutListItem>> itemLoader;

    IWorkoutBL workoutBL;
    IWorkoutLogBL workoutLogBL;

    private WorkoutListAdapter adapter;

    /**
     * 0 is the all-categories entry and -2 the archived entry. The spinner writes the chosen
     * id here.
     */
    long categoryId = 0;
    /**
     * True while the spinner's first selection report after setAdapter is still expected; that
     * report must not trigger a second load.
     */
    boolean ignoreSelection = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BeefcakeApplication) getActivity().getApplication()).getAppComponent().getWorkoutListComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_list, container, false);
        ButterKnife.bind(this, view);

        setupToolbar(toolbar);
        toolbar.setTitle(R.string.nav_workouts);

        rvWorkouts.setLayoutManager(new LinearLayoutManager(getActivity()));

        // When the view is recreated, the adapter from an earlier load is attached again, so the
        // list shows at once instead of staying empty until the reload finishes.
        if (adapter != null)
            rvWorkouts.setAdapter(adapter);

        return view;
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        Intent intent = new Intent(getActivity(), WorkoutCreateEditActivity.class);
        // Passes -1 as the workout id, where the list click passes the id of an existing row.
        intent.putExtra("workoutId", -1L);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The spinner list is rebuilt on every resume with two fixed entries: id 0 (all
        // categories) at position 0 and id -2 (archived) at position 1.
        try {
            List<CategoryExt> categories = new ArrayList<>();

            CategoryExt ext = new CategoryExt();
            ext.setCategory(new Category());
            ext.getCategory().setId(0L);
            ext.getCategory().setName(getString(R.string.all_categories));
            categories.add(0, ext);

            ext = new CategoryExt();
            ext.setCategory(new Category());
            ext.getCategory().setId(-2L);
            ext.getCategory().setName(getString(R.string.archived));
            categories.add(1, ext);

            final FilterAdapter<CategoryExt> adapter = new FilterAdapter<>(getActivity(),
                    getString(R.string.nav_workouts), categories);

            // A spinner reports its initial selection after an adapter is set. That report only
            // clears the flag; the load runs from the explicit call below.
            ignoreSelection = true;
            spinnerCategories.setAdapter(adapter);
            // Only two entries exist, so any non-zero id maps to position 1; for example, -2
            // selects position 1.
            spinnerCategories.setSelection(categoryId == 0 ? 0 : 1);

            spinnerCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The id is stored before the flag check, so even the ignored first report
                    // keeps categoryId in step with the spinner.
                    categoryId = adapter.getItem(position).getCategory().getId();

                    if (!ignoreSelection)
                        loadWorkouts();
                    else
                        ignoreSelection = false;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            // On any failure while building the spinner the activity is closed, yet the
            // loadWorkouts call below still runs.
            Utils.showShortToast(getActivity(), ex.getMessage());
            getActivity().finish();
        }

        loadWorkouts();
    }

    final void loadWorkouts() {
        // categoryId is read when load is called, so the query uses the spinner value at that
        // moment, not the value when the callback fires.
        itemLoader.load(categoryId, new ItemLoader.Callback<List<WorkoutListItem>>() {
            @Override
            public final void onLoaded(List<WorkoutListItem> items) {
                // The adapter is created on the first result and only updated after that, so the
                // RecyclerView keeps one adapter across reloads.
                if (adapter == null) {
                    adapter = new WorkoutListAdapter(getActivity(), items, itemClickListener);
                    rvWorkouts.setAdapter(adapter);
                } else {
                    adapter.setItems(items);
                }
            }
        });
    }

    private WorkoutListAdapter.OnItemClickedListener itemClickListener = new WorkoutListAdapter.OnItemClickedListener() {
        @Override
        public final void onItemClicked(Object item) {
            // Opens the details screen for the clicked row, passing its database id as workoutId.
            Intent intent = new Intent(getActivity(), WorkoutDetailsActivity.class);
            intent.putExtra("workoutId", ((WorkoutListItem) item).getId());
            startActivity(intent);
        }
    };
}
