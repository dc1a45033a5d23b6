/*
 * Turns WorkoutListItem objects into dialog rows showing a title, exercises, a date and a tinted
 * icon. The list passed to the constructor is handed to AbstractViewHolderAdapter and also read by
 * bindViewHolder. createViewHolder inflates a row whose views ButterKnife binds, bindViewHolder
 * fills it, and getItemId reports each item's id.
 */
package com.altelio.beefcake.workoutStartDialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;
import com.altelio.beefcake.common.AbstractViewHolderAdapter;
import com.altelio.beefcake.workoutList.WorkoutListItem;

import java.util.List;

public class WorkoutListItemDialogAdapter extends AbstractViewHolderAdapter {

    private final Activity activity;
    private final List<WorkoutListItem> items;

    public WorkoutListItemDialogAdapter(Activity activity, List<WorkoutListItem> items) {

        super(items);

        this.activity = activity;
        this.items = items;
    }

    @Override
    public final AbstractViewHolderAdapter.ViewHolder createViewHolder(ViewGroup parent) {
        View rootView = activity.getLayoutInflater().inflate(2130903238, parent, false);

        return new ViewHolder(rootView);
    }

    @Override
    public final void bindViewHolder(AbstractViewHolderAdapter.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        WorkoutListItem item = items.get(position);

        viewHolder.title.setText(item.getTitle());
        viewHolder.exercises.setText(item.getExercises());
        viewHolder.date.setText(item.getDate());

        // mutate gives this row its own drawable state, so tinting it does not recolor other users
        // of the same resource; wrap lets DrawableCompat apply the tint on older releases.
        Drawable progressDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(activity, 2130837796).mutate());

        // getColor is used directly as the tint color, with no index lookup.
        DrawableCompat.setTint(progressDrawable, item.getColor());

        // setBackground exists from API 16 (Jelly Bean); older devices fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            viewHolder.icon.setBackgroundDrawable(progressDrawable);
        else
            viewHolder.icon.setBackground(progressDrawable);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item itself rather than its position, so each id stays with its item
        // when the list changes.
        return ((WorkoutListItem) getItem(position)).getId();
    }

    public class ViewHolder extends AbstractViewHolderAdapter.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.exercises)
        TextView exercises;
        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
