/*
 * Narrows a list of exercises to one category for an ArrayAdapter. performFiltering parses the
 * constraint as a category id and builds the matching subset from the list given to the
 * constructor. publishResults then replaces the adapter's contents with that subset, so each new
 * filter starts again from the full list.
 */
package com.altelio.beefcake.filter;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.altelio.beefcake.shared.ExerciseExt;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilter extends Filter {

    /**
     * The full list that every filter run starts from. Id 0 passes this very list to the adapter.
     */
    private final List<ExerciseExt> exercises;
    private final ArrayAdapter<ExerciseExt> adapter;

    public CategoryFilter(final ArrayAdapter<ExerciseExt> _adapter, final List<ExerciseExt> _originalList) {
        adapter = _adapter;
        exercises = _originalList;
    }

    /**
     * Constrains the data set into a subset according to the category selected.
     */
    @Override
    protected FilterResults performFiltering(final CharSequence constraint) {
        final FilterResults results = new FilterResults();
        // The constraint must be a decimal integer string, or parseInt throws
        // NumberFormatException. 0 keeps every exercise, -1 keeps exercises with an empty category
        // list, and any other value is matched against category ids.
        final int _categoryId = Integer.parseInt(constraint.toString());
        if (_categoryId == 0) {
            results.values = exercises;
            results.count = exercises.size();
        } else if (_categoryId == -1) {
            final ArrayList<ExerciseExt> _uncatExercises = new ArrayList<ExerciseExt>(exercises.size());
            for (final ExerciseExt _exercise : exercises) {
                if (_exercise.getCategories().size() == 0) {
                    _uncatExercises.add(_exercise);
                }
            }
            results.values = _uncatExercises;
            results.count = _uncatExercises.size();
        } else {
            final int _nData = exercises.size();
            final ArrayList<ExerciseExt> _filterList = new ArrayList<ExerciseExt>(_nData);
            // For constraint "3", an exercise with categories of ids 1 and 3 is kept, and one with
            // only id 2 is dropped.
            for (int i = 0; i < _nData; i++) {
                final ExerciseExt _exercise = exercises.get(i);
                // Every category is compared, so an exercise is kept if any of its categories matches.
                for (int j = 0; j < _exercise.getCategories().size(); j++) {
                    if (_exercise.getCategories().get(j).getId() == _categoryId) {
                        _filterList.add(_exercise);
                        // Stopping at the first match adds an exercise at most once, even when
                        // several of its categories carry the id.
                        break;
                    }
                }
            }
            results.values = _filterList;
            results.count = _filterList.size();
        }

        return results;
    }

    /**
     * Updates the UI.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(final CharSequence constraint, final FilterResults results) {
        // Clearing first makes the adapter show only the new subset instead of appending it to the
        // previous one.
        adapter.clear();
        adapter.addAll((ArrayList<ExerciseExt>) results.values);
    }
}
