package com.altelio.beefcake.filter;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.altelio.beefcake.shared.ExerciseExt;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters a fixed exercise list by name and replaces the adapter contents with the result.
 */
public class ExerciseFilter extends Filter {

    private final List<ExerciseExt> exercises;
    private final ArrayAdapter<ExerciseExt> adapter;

    public ExerciseFilter(final ArrayAdapter<ExerciseExt> _adapter, final List<ExerciseExt> _originalList) {
        adapter = _adapter;
        exercises = _originalList;
    }

    /**
     * Constrains the data set into a subset whose exercise names contain the constraint.
     *
     * @param constraint The constraint provided by the user
     * @return A FilterResults object
     */
    @Override
    protected FilterResults performFiltering(final CharSequence constraint) {
        final FilterResults results = new FilterResults();

        // Only a String equal to "" takes this branch. Any other empty CharSequence goes to the
        // loop, where every name contains "", so the same exercises come back in a new list. A
        // null constraint throws NullPointerException.
        if (constraint.equals("")) {
            results.values = exercises;
            results.count = exercises.size();
        } else {
            final int _nData = exercises.size();
            final ArrayList<ExerciseExt> _filterList = new ArrayList<ExerciseExt>(_nData);
            for (int i = 0; i < _nData; i++) {
                final ExerciseExt data = exercises.get(i);
                // Case-insensitive substring match, lowercased with the default locale, e.g.
                // "bench" matches "Bench Press".
                if (data.getExercise().getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    _filterList.add(data);
                }
            }
            results.values = _filterList;
            results.count = _filterList.size();
        }

        return results;
    }

    /**
     * Updates the UI.
     *
     * @param constraint The constraint provided by the user
     * @param results The results returned by the method {@link #performFiltering(CharSequence)}
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(final CharSequence constraint, final FilterResults results) {
        // Runs on the UI thread. The cast needs results.values to be an ArrayList, and for an
        // empty constraint that value is the original list itself.
        adapter.clear();
        adapter.addAll((ArrayList<ExerciseExt>) results.values);
    }
}
