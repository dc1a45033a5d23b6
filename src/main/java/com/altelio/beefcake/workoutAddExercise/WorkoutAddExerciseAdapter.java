package com.altelio.beefcake.workoutAddExercise;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.filter.CategoryFilter;
import com.altelio.beefcake.filter.ExerciseFilter;
import com.altelio.beefcake.shared.ExerciseExt;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with a checkbox per exercise. Filtering is by category or by exercise, depending on
 * the activity's mode.
 */
public class WorkoutAddExerciseAdapter extends ArrayAdapter<ExerciseExt> implements Filterable {

    /* variables */
    private final Context context;
    private ArrayList<ExerciseExt> exercises = null;
    private final int layoutResId;

    private Filter filter;


    public WorkoutAddExerciseAdapter(Context context, List<ExerciseExt> list) {
        // The shown rows are a copy too: filtering clears and refills them, and the caller's list
        // must keep every exercise, so checked rows hidden by a filter are still counted and added.
        super(context, R.layout.list_item_add_exercise, new ArrayList<>(list));
        this.layoutResId = R.layout.list_item_add_exercise;
        this.context = context;
        // A separate copy is kept so the filters always start from the full list, independent of
        // the list the adapter shows.
        this.exercises = new ArrayList<>(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //get exercises with that position in the array
        ExerciseExt exercise = getItem(position);

        if (exercise != null) {
            ViewHolder holder = null;
            // Rows are recycled. Inflating casts the context to Activity, so the adapter needs an
            // Activity as its context.
            if (convertView == null) {
                // inflate a new view
                convertView = ((Activity)this.context).getLayoutInflater()
                        .inflate(this.layoutResId, parent, false);

                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.add_exercise_exercise_name);
                holder.detailView = (TextView) convertView.findViewById(R.id.add_exercise_exercise_details);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.add_exercise_checkbox);

                // store holder
                convertView.setTag(holder);
            } else {
                // recover holder from tag
                holder = (ViewHolder) convertView.getTag();
            }

            // store position in the holder
            holder.position = position;

            // The tag is reset on every bind because a recycled row may now show a different
            // exercise.
            holder.checkBox.setTag(exercise);
            holder.nameView.setText(exercise.getExercise().getName());
            // The state is set both ways so a recycled row does not keep the previous exercise's
            // check mark.
            if (exercise.isChecked()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            String category = context.getString(R.string.category_none);
            // Without categories the "none" label is shown. Otherwise only the first category is
            // shown.
            if (exercise.getCategories().size() > 0)
                category = exercise.getCategories().get(0).getName();

            holder.detailView.setText(category + " - " + exercise.getExerciseInputType().getName());
        }
        // For a null item, convertView is returned unchanged, which may be null.
        return convertView;
    }


    @Override
    public Filter getFilter() {
        // The context must be a WorkoutAddExerciseBaseActivity. A new filter is built on each call
        // so it follows the current mode.
        if (((WorkoutAddExerciseBaseActivity)this.context).isCategoryMode()) {
            filter = new CategoryFilter(this, exercises);
        } else {
            filter = new ExerciseFilter(this, exercises);
        }
        return filter;
    }



    // Class to represent each row of the list
    private static class ViewHolder {

        // view references from layout
        TextView nameView;
        TextView detailView;
        CheckBox checkBox;

        // position in the list
        int position;
    }
}
