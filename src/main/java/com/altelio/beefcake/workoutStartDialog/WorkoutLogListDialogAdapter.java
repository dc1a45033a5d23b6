/*
 * Renders WorkoutLogExt entries as dialog rows with a tinted icon, the log's name, its time range,
 * an exercise count and a status icon. The constructor hands the list to
 * AbstractViewHolderAdapter, keeps it for bindViewHolder, and creates one LayoutInflater from the
 * context for all rows. createViewHolder inflates a row bound through ButterKnife, and getItemId
 * uses the workout log's id.
 */
package com.altelio.beefcake.workoutStartDialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;
import com.altelio.beefcake.common.AbstractViewHolderAdapter;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Color;
import com.altelio.beefcake.util.Utils;

import java.util.List;

public class WorkoutLogListDialogAdapter extends AbstractViewHolderAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private List<WorkoutLogExt> logs;

    public WorkoutLogListDialogAdapter(Context context, List<WorkoutLogExt> logs) {

        super(logs);

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.logs = logs;
    }

    @Override
    public final AbstractViewHolderAdapter.ViewHolder createViewHolder(ViewGroup parent) {

        View rootView = inflater.inflate(2130903239, parent, false);

        return new ViewHolder(rootView);
    }

    @Override
    public final void bindViewHolder(AbstractViewHolderAdapter.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        WorkoutLogExt ext = logs.get(position);

        // Each bind makes a mutated copy, so tinting one row leaves the shared resource and the
        // other rows untouched.
        Drawable progressDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, 2130837796).mutate());

        // The log stores a color index, which Color.colorForIndex turns into the tint color.
        DrawableCompat.setTint(progressDrawable, Color.colorForIndex(ext.getWorkoutLog().getColor()));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            viewHolder.icon.setBackgroundDrawable(progressDrawable);
        else
            viewHolder.icon.setBackground(progressDrawable);

        viewHolder.title.setText(ext.getWorkoutLog().getName());
        viewHolder.date.setText(Utils.workoutTimeRange(ext, context));
        // A null exercise log list counts as zero; for example, three logs give "3 exercises".
        viewHolder.exercises.setText(String.format("%d exercises", ext.getExerciseLogs() != null ? ext.getExerciseLogs().size() : 0));

        // Checks run in the order canceled, finished, in progress, so a log flagged both canceled
        // and finished shows the canceled icon.
        if (ext.getWorkoutLog().isCanceled()) {
            viewHolder.status.setImageResource(2130837614);
        } else if (ext.getWorkoutLog().isFinished()) {
            viewHolder.status.setImageResource(2130837615);
        } else if (ext.getWorkoutLog().isInProgress()) {
            viewHolder.status.setImageResource(2130837613);
        } else {
            // Clears the icon so a recycled row does not keep the status of the entry it showed
            // before.
            viewHolder.status.setImageDrawable(null);
        }
    }

    @Override
    public long getItemId(int position) {
        return ((WorkoutLogExt) getItem(position)).getWorkoutLog().getId();
    }

    /**
     * This holder is static, unlike the other adapters' holders, so it keeps no reference to an
     * adapter instance.
     */
    public static class ViewHolder extends AbstractViewHolderAdapter.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.exercises)
        TextView exercises;
        @BindView(R.id.status)
        ImageView status;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
