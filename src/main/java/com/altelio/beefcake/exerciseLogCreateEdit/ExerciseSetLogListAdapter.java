/*
 * Turns each set in a list into one row of the set list layout, for the list view of
 * ExerciseLogCreateEditActivity. The row text depends on the set's input type, and the row is
 * highlighted when the set is marked selected.
 */
package com.altelio.beefcake.exerciseLogCreateEdit;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.shared.ExerciseSetLogExt;
import com.altelio.beefcake.util.Utils;

import java.util.List;

public class ExerciseSetLogListAdapter extends ArrayAdapter<ExerciseSetLogExt> {
    private final Activity activity;
    /**
     * This is the same list given to the superclass, so getView positions index it directly, and
     * changes the owner makes to it show after notifyDataSetChanged.
     */
    List<ExerciseSetLogExt> setLogs;

    public ExerciseSetLogListAdapter(
        Activity activity,
        List<ExerciseSetLogExt> setLogs
    ) {
        super(activity, R.layout.exercise_log_exercise_set_list_item, setLogs);
        this.activity = activity;
        this.setLogs = setLogs;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        View viewToUse = itemView;

        // A recycled row is reused as is; only a new row is inflated, using parent for layout
        // parameters without attaching to it.
        if (itemView == null) {
            viewToUse = activity.getLayoutInflater().inflate(
                R.layout.exercise_log_exercise_set_list_item, parent, false);
        }

        ExerciseSetLogExt setLog = setLogs.get(position);

        TextView firstLine = (TextView) viewToUse.findViewById(R.id.first_line);
        TextView secondLine = (TextView) viewToUse.findViewById(R.id.second_line);
        String firstLineText = "";

        long inputType = setLog.getExerciseInputType().getId();

        // Weight with reps is tested before reps alone, so a weight set never falls into the bare
        // count branch.
        if (ExerciseInputType.hasWeight(inputType)
            && ExerciseInputType.hasRepetitions(inputType)) {
            firstLineText =
                Utils.exerciseSetSummary(setLog, activity);
        } else if (ExerciseInputType.hasRepetitions(inputType)) {
            // The count goes through Float.toString, so a count of 8 shows as 8.0.
            firstLineText = Float.toString(setLog.getExerciseSetLog().getRepetitions());
        }
        else if (ExerciseInputType.hasDistance(inputType)
            && ExerciseInputType.hasTime(inputType)) {
            firstLineText = Utils.exerciseSetSummary(setLog, activity);
        }
        else {
            // Any other mix of measurements logs an error and leaves the row text empty.
            Log.e(Utils.logTag,
                "Unknown input type in ExerciseSetLogListAdapter");
        }

        firstLine.setText(firstLineText);
        // The second line is cleared on every bind, so a recycled row shows no stale text.
        secondLine.setText("");

        // Both branches set a colour, because a recycled row may still carry the highlight of
        // another set.
        if (setLog.getExerciseSetLog().isSelected()) {
            viewToUse.setBackgroundColor(
                activity.getResources().getColor(R.color.primary_light_blue_a200));
        } else {
            viewToUse.setBackgroundColor(Color.TRANSPARENT);
        }

        return viewToUse;
    }
}
