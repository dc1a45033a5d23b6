/*
 * Screen that lists exercises filtered by a category chosen in a toolbar spinner. onCreate injects
 * the business objects and the item loader. onResume starts a background category load and,
 * independently, an exercise load for the current categoryId. When the categories arrive, the
 * spinner is rebuilt, its selection is restored to categoryId, and a listener is installed that
 * stores each new id and reloads the list. categoryId, pendingReload and adapter are shared by
 * these callbacks and outlive view recreation.
 */
package com.altelio.beefcake.exerciseList;

import android.content.Intent;
import android.os.AsyncTask;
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
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exercise.ExerciseDetailsActivity;
import com.altelio.beefcake.exerciseCreateEdit.ExerciseCreateEditActivity;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.ICsvHandler;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.main.NavDrawerFragment;
import com.altelio.beefcake.shared.Category;
import com.altelio.beefcake.shared.CategoryExt;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.Utils;

import java.util.List;

public class ExerciseListFragment extends NavDrawerFragment {

    IExerciseBL exerciseBL;

    IWorkoutBL workoutBL;

    ICategoryBL categoryBL;

    ICsvHandler csvHandler;

    /**
     * Loads the list for a category id and hands the result to a callback; loadExercises is its
     * user.
     */
    ItemLoader<Long, List<ExerciseItem>> itemLoader;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.spinner_categories) Spinner spinnerCategories;
    @BindView(R.id.rv_exercises) RecyclerView rvExercises;

    private ExerciseListAdapter adapter;

    /**
     * Starts at 0, the all entry, and keeps the last chosen filter across pauses, so the spinner
     * and the list come back on the same category.
     */
    long categoryId = 0;
    /**
     * Set just before a new spinner adapter is attached and cleared by the next selection
     * callback, so that callback only records the id and skips a reload.
     */
    boolean pendingReload = false;

    private ExerciseListAdapter.OnExerciseClickedListener clickListener = new ExerciseListAdapter.OnExerciseClickedListener() {
        @Override
        public final void onExerciseClicked(long exerciseId) {
            Intent exerciseActivity = new Intent(getActivity(), ExerciseDetailsActivity.class);
            exerciseActivity.putExtra("id", exerciseId);
            startActivity(exerciseActivity);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected right after super.onCreate, so the fields are set before
        // onCreateView and onResume use them.
        super.onCreate(savedInstanceState);
        ((BeefcakeApplication)getActivity().getApplication())
                .getAppComponent()
                .getExerciseListComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_list, container, false);
        ButterKnife.bind(this, view);

        setupToolbar(this.toolbar);
        toolbar.setTitle(R.string.item_exercises);

        rvExercises.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter survives view recreation, so a rebuilt view reattaches it; while it is still
        // null, the first loadExercises result creates and attaches it.
        if (adapter != null) {
            rvExercises.setAdapter(adapter);
        }

        return view;
    }

    @OnClick(R.id.btn_add_exercise)
    public void onAddExerciseClicked() {
        startActivity(new Intent(getActivity(), ExerciseCreateEditActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two loads run independently, so the list may fill before the spinner exists; both
        // use categoryId as it stands now.
        new LoadCategoriesTask().execute();
        loadExercises();
    }

    private class LoadCategoriesTask extends AsyncTask {
        /**
         * Set by loadCategories on the background thread when the lookup fails, and shown by
         * onPostExecute.
         */
        private String errorMessage;
        @SuppressWarnings("unchecked")
        @Override
        protected final Object doInBackground(Object[] params) {
            return loadCategories();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final void onPostExecute(Object result) {
            List<CategoryExt> categories = (List<CategoryExt>) result;
            super.onPostExecute(categories);
            // The fragment may have been detached while the task ran; in that case nothing is
            // touched.
            if (getActivity() == null) {
                return;
            }
            // A null result means getAllCategories threw ObjectNotFoundException; the message is
            // shown and the hosting activity closes.
            if (categories == null) {
                Utils.showShortToast(getActivity(), errorMessage);
                getActivity().finish();
            } else {
                getActivity().setTitle("");
                final FilterAdapter filterAdapter = new FilterAdapter(getActivity(), getString(R.string.item_exercises), categories);
                // The new adapter fires one selection; it keeps the current filter and loads nothing.
                pendingReload = true;
                spinnerCategories.setAdapter(filterAdapter);
                // Restores the previous filter: for example, categoryId -2 selects index 2, the
                // archived entry; with no match, the spinner stays on its first entry.
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getCategory().getId() == categoryId) {
                        spinnerCategories.setSelection(i);
                    }
                }
                spinnerCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        CategoryExt item = (CategoryExt) filterAdapter.getItem(position);
                        categoryId = item.getCategory().getId();

                        // For example, the new adapter's first callback sees true, clears it and
                        // loads nothing, while a later choice by the user sees false and reloads.
                        if (!pendingReload) {
                            loadExercises();
                        } else {
                            pendingReload = false;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }

        /**
         * Runs on the background thread and puts three fixed entries in front of the real
         * categories, giving the order All, Uncategorized, Archived, then the categories from
         * categoryBL. The returned list must accept insertions.
         */
        private List<CategoryExt> loadCategories() {
            List<CategoryExt> categories;
            try {
                categories = categoryBL.getAllCategories();
            } catch (ObjectNotFoundException e) {
                errorMessage = e.getMessage();
                return null;
            }

            CategoryExt allItem = new CategoryExt();
            allItem.setCategory(new Category());
            // Ids 0, -1 and -2 match the special ids that ExerciseItemProvider.provide turns into
            // the all, no-category and archived queries.
            allItem.getCategory().setId(0);
            allItem.getCategory().setName(getString(R.string.all));
            categories.add(0, allItem);

            CategoryExt noneItem = new CategoryExt();
            noneItem.setCategory(new Category());
            noneItem.getCategory().setId(-1);
            noneItem.getCategory().setName(getString(R.string.category_uncategorized));
            categories.add(1, noneItem);

            CategoryExt archivedItem = new CategoryExt();
            archivedItem.setCategory(new Category());
            archivedItem.getCategory().setId(-2);
            archivedItem.getCategory().setName(getString(R.string.category_archived));
            categories.add(2, archivedItem);

            return categories;
        }
    }

    /**
     * Requests the list for categoryId. The first result creates the adapter and attaches it to
     * rvExercises; later results replace the adapter's items.
     */
    final void loadExercises() {
        itemLoader.load(categoryId, new ItemLoader.Callback<List<ExerciseItem>>() {
            @Override
            public void onLoaded(List<ExerciseItem> result) {
                List<ExerciseItem> items = result;
                if (adapter == null) {
                    adapter = new ExerciseListAdapter(getActivity(), items, clickListener);
                    rvExercises.setAdapter(adapter);
                } else {
                    adapter.setItems(items);
                }
            }
        });
    }
}
