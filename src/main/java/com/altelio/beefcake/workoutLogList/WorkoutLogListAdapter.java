/*
 * RecyclerView adapter that shows one row per workout log. Each row shows the log's color on its
 * icon, its title and time range, a count of its exercise logs and a status icon. setItems swaps
 * in a new list and redraws every row, and a tap on a row hands that row's log to the listener
 * given at construction. The list is kept by reference, and getItemCount and binding read it
 * directly, so it must not be null.
 */
package com.altelio.beefcake.workoutLogList;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.Color;
import com.altelio.beefcake.util.Utils;

import java.util.List;

public class WorkoutLogListAdapter extends RecyclerView.Adapter {
    private final Activity activity;
    private final LayoutInflater inflater;
    private List<WorkoutLogExt> items;
    final OnWorkoutItemClickedListener listener;

    public WorkoutLogListAdapter(Activity activity, List<WorkoutLogExt> items, OnWorkoutItemClickedListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.inflater = activity.getLayoutInflater();
    }

    public final void setItems(List<WorkoutLogExt> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * The id comes from the log's own id; RecyclerView uses it only when stable ids are turned on,
     * which this class does not do itself.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).getWorkoutLog().getId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.workout_log_item_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final WorkoutLogExt workoutLog = items.get(position);

        // Wrapping and mutating gives this row its own drawable state, so the tint does not spread
        // to other rows sharing the same drawable.
        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(activity, R.drawable.shape_rectangle_colorized_left_rounded)).mutate();
        DrawableCompat.setTint(wrappedDrawable, Color.colorForIndex(workoutLog.getWorkoutLog().getColor()));

        // Set background on icon.
        View icon = viewHolder.icon;
        // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            //noinspection deprecation
            icon.setBackgroundDrawable(wrappedDrawable);
        } else {
            icon.setBackground(wrappedDrawable);
        }

        viewHolder.title.setText(workoutLog.getWorkoutLog().getName());
        viewHolder.date.setText(Utils.workoutTimeRange(workoutLog, activity));

        // A null exercise log list shows as 0 exercises instead of failing.
        int exerciseCount = 0;
        if (workoutLog.getExerciseLogs() != null) {
            exerciseCount = workoutLog.getExerciseLogs().size();
        }
        viewHolder.exercises.setText(String.format("%d exercises", exerciseCount));

        // The checks run in the order finished, missed, planned, so a log that is both finished
        // and planned gets the finished icon. With none of them, the image is cleared, because a
        // recycled view may still show an earlier row's icon.
        if (workoutLog.getWorkoutLog().isFinished()) {
            viewHolder.status.setImageResource(R.drawable.ic_event_available_24dp);
        } else if (workoutLog.getWorkoutLog().isMissed()) {
            viewHolder.status.setImageResource(R.drawable.ic_event_busy_24dp);
        } else if (workoutLog.getWorkoutLog().isPlanned()) {
            viewHolder.status.setImageResource(R.drawable.ic_event_24dp);
        } else {
            viewHolder.status.setImageDrawable(null);
        }

        // The listener is set again on every bind, so a recycled row reports the log it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(workoutLog);
            }
        });
    }

    /**
     * Holds the row's views, which ButterKnife fills from the inflated row when the holder is
     * created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon) ImageView icon;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.date) TextView date;
        @BindView(R.id.exercises) TextView exercises;
        @BindView(R.id.status) ImageView status;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnWorkoutItemClickedListener {
        void onItemClicked(WorkoutLogExt workoutLog);
    }
}
