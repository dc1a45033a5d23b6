/*
 * Renders each workout item as a row with the exercise name, a category-and-input-type line, a
 * remove control and a highlight background. ArrayAdapter keeps the list it was given as its
 * backing store, which is the same list the activity reorders and saves. This class also holds
 * that list in workoutItems and reads rows from it by position. Each bound row looks up its
 * exercise through exerciseBL.
 */
package com.altelio.beefcake.workoutSortRemoveExercise;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.WorkoutItemExt;

import java.util.List;

public class WorkoutSortRemoveExerciseAdapter extends ArrayAdapter<WorkoutItemExt> {
    private final Activity activity;
    private final IExerciseBL exerciseBL;
    /**
     * This is the same list passed to super, so a remove() through ArrayAdapter shows up here and
     * in the activity's list.
     */
    List<WorkoutItemExt> workoutItems;

    public WorkoutSortRemoveExerciseAdapter(Activity activity, List<WorkoutItemExt> workoutItems, IExerciseBL exerciseBL) {
        super(activity, R.layout.item_sort_remove_workout_item, workoutItems);
        this.activity = activity;
        this.workoutItems = workoutItems;
        this.exerciseBL = exerciseBL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a recycled row when non-null, and only a null one is inflated, so every
        // bind must set everything the row shows.
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            row = inflater.inflate(R.layout.item_sort_remove_workout_item, parent, false);
        }
        final WorkoutItemExt workoutItem = workoutItems.get(position);

        // Set before the lookup, so the row removes this item even when its exercise can't be
        // read.
        row.findViewById(R.id.remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ArrayAdapter.remove drops the captured item from the backing list and notifies
                // the list view, so the row disappears and Save no longer includes it.
                WorkoutSortRemoveExerciseAdapter.this.remove(workoutItem);
            }
        });

        try {
            ExerciseExt exercise = exerciseBL.getExercise(workoutItem.getWorkoutItem().getExerciseId());

            TextView name = (TextView) row.findViewById(R.id.exercise_name);
            name.setText(exercise.getExercise().getName());

            TextView description = (TextView) row.findViewById(R.id.exercise_category_or_equipment);
            // Only the first category is shown. Example: an exercise whose first category is Chest
            // and whose input type is Reps reads "Chest - Reps".
            if (exercise.getCategories().size() > 0) {
                description.setText(exercise.getCategories().get(0).getName() + " - " + exercise.getExerciseInputType().getName());
            } else {
                description.setText(activity.getString(R.string.exercise_no_category) + " - " + exercise.getExerciseInputType().getName());
            }

            ImageView graph = (ImageView) row.findViewById(R.id.workout_item_graph);
            TextView repetitions = (TextView) row.findViewById(R.id.workout_item_repetitions);
            ImageView remove = (ImageView) row.findViewById(R.id.remove);
            TextView removeText = (TextView) row.findViewById(R.id.remove_text);

            // Visibility and background are set on every successful bind because a recycled row
            // carries whatever its previous item left.
            graph.setVisibility(View.VISIBLE);
            repetitions.setVisibility(View.VISIBLE);
            remove.setVisibility(View.VISIBLE);
            removeText.setVisibility(View.VISIBLE);

            if (workoutItem.getWorkoutItem().isHighlighted()) {
                row.setBackgroundColor(Color.parseColor("#FF8800"));
            } else {
                row.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (ObjectNotFoundException e) {
            // If the exercise lookup fails, the row is returned with its text cleared.
            ((TextView) row.findViewById(R.id.exercise_name)).setText("");
            ((TextView) row.findViewById(R.id.exercise_category_or_equipment)).setText("");
            // Visibility and background are not touched on this path, so a recycled row keeps the
            // ones its previous item set.
            e.printStackTrace();
        }
        return row;
    }
}
