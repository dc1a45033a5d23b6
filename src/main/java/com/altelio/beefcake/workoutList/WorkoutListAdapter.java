/*
 * RecyclerView adapter that shows WorkoutListItem rows using the workout_item layout.
 * onCreateViewHolder inflates a row and lets ViewHolder bind its views. onBindViewHolder copies
 * the item's texts, tints a round drawable with the item's color and sends row clicks to the
 * listener. The list is replaced as a whole through setItems, which forces a full redraw.
 */
package com.altelio.beefcake.workoutList;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;

import java.util.List;

public class WorkoutListAdapter extends RecyclerView.Adapter {
    private final Activity activity;
    private List<WorkoutListItem> items;

    final OnItemClickedListener<WorkoutListItem> onItemClickedListener;

    @Override
    @SuppressWarnings("deprecation")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // position must lie within items. Holders are reused, so every view is set again here.
        final WorkoutListItem item = items.get(position);

        viewHolder.title.setText(item.getTitle());
        viewHolder.exercises.setText(item.getExercises());
        viewHolder.date.setText(item.getDate());

        // mutate keeps the tint from spreading to other users of the same drawable resource;
        // without it, rows could end up sharing one color.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(activity, R.drawable.round).mutate());
        DrawableCompat.setTint(drawable, item.getColor());
        // setBackground exists only from API 16, so older devices take the deprecated call.
        if (Build.VERSION.SDK_INT < 16)
            viewHolder.icon.setBackgroundDrawable(drawable);
        else
            viewHolder.icon.setBackground(drawable);

        // A new listener on each bind captures this row's item, so a recycled view reports the
        // item it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickedListener.onItemClicked(item);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = activity.getLayoutInflater().inflate(R.layout.workout_item, parent, false);
        return new ViewHolder(view);
    }

    public WorkoutListAdapter(Activity activity, List<WorkoutListItem> items, OnItemClickedListener<WorkoutListItem> onItemClickedListener) {
        this.activity = activity;
        this.items = items;
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * notifyDataSetChanged redraws every row; no per-item change is worked out.
     */
    public final void setItems(List<WorkoutListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.title)
        TextView title;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.tvDate)
        TextView date;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.tvExercises)
        TextView exercises;

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickedListener<T> {
        void onItemClicked(T item);
    }
}
