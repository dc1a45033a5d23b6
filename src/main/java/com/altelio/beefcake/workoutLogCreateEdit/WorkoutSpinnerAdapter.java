/*
 * Shows a list of WorkoutExt entries in a spinner, both in its closed view and in its drop-down,
 * with one row layout per entry. Each row gets a color swatch from the workout's color index, a
 * title and a detail line. When the list has more than one entry, the first row is styled as a
 * header: its swatch is hidden, its title gets another text appearance, and a tag marks the row so
 * it is not reused for other positions.
 */
package com.altelio.beefcake.workoutLogCreateEdit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.util.Color;

import java.util.List;

public class WorkoutSpinnerAdapter extends ArrayAdapter<WorkoutExt> {

    private final Activity activity;
    /**
     * Same list that is passed to the ArrayAdapter base; rows are read from it by position.
     */
    List<WorkoutExt> workouts;

    public WorkoutSpinnerAdapter(Activity context, List<WorkoutExt> workouts) {
        super(context, 2130903191, workouts);
        this.activity = context;
        this.workouts = workouts;
    }

    @Override
	public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;

        // Recycled rows are reused as they are; a null view or a header-styled row is inflated anew.
        if (rowView == null || rowView.findViewById(R.id.subtitle).getTag() != null) {
            // Get a new instance of the row layout view
            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(2130903191, parent, false);
        }

        // position comes from the spinner and must lie within workouts.
        WorkoutExt workout = workouts.get(position);
        TextView color = (TextView) rowView.findViewById(R.id.color);
        // Color.colorForIndex turns the workout's stored color value into the swatch's background
        // color.
        color.setBackgroundColor(Color.colorForIndex(workout.getWorkout().getColor()));

        TextView sub = (TextView) rowView.findViewById(R.id.subtitle);
        sub.setText(workout.getTitle());
        TextView det = (TextView) rowView.findViewById(R.id.detail);
        det.setText(workout.getDetail());

        // With a single entry there is no header, so that lone entry shows its swatch like any
        // other row.
        if (position == 0 && workouts.size() > 1) {
            // if its the first item
            color.setVisibility(View.INVISIBLE);
            sub.setTextAppearance(getContext(), 2131362103);
            // This tag is what the reuse check looks for: a tagged row is inflated afresh instead
            // of reused, since its header styling is not undone here.
            sub.setTag(Boolean.TRUE);
        } else {
            color.setVisibility(View.VISIBLE);
        }

        return rowView;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        View rowView = view;

        if (rowView == null || rowView.findViewById(R.id.subtitle).getTag() != null) {
            // Get a new instance of the row layout view
            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(2130903191, parent, false);
        }

        WorkoutExt workout = workouts.get(position);
        TextView color = (TextView) rowView.findViewById(R.id.color);
        color.setBackgroundColor(Color.colorForIndex(workout.getWorkout().getColor()));

        TextView sub = (TextView) rowView.findViewById(R.id.subtitle);
        sub.setText(workout.getTitle());
        TextView det = (TextView) rowView.findViewById(R.id.detail);
        det.setText(workout.getDetail());

        if (position == 0 && workouts.size() > 1) {
            // if its the first item
            color.setVisibility(View.INVISIBLE);
            sub.setTextAppearance(getContext(), 2131362103);
            sub.setTag(Boolean.TRUE);
        } else {
            color.setVisibility(View.VISIBLE);
        }

        return rowView;
    }

}
