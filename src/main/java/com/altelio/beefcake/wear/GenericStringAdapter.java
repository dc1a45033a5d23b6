/*
 * Shows a plain string array in a WearableListView with no selection marking. Rows use
 * workout_list_item and WorkoutListAdapter.ItemViewHolder, and binding tags each row with its
 * position.
 */
package com.altelio.beefcake.wear;

import android.content.Context;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altelio.beefcake.R;

final class GenericStringAdapter extends WearableListView.Adapter {

    private String[] items;
    private final LayoutInflater inflater;

    public GenericStringAdapter(Context context, String[] items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Returns the position unchanged, since rows map one to one onto array entries.
     */
    public static int getItemIndex(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
        // Works only with holders made by onCreateViewHolder below, because it casts to the same
        // holder type.
        WorkoutListAdapter.ItemViewHolder itemHolder = (WorkoutListAdapter.ItemViewHolder) holder;
        TextView itemTextView = itemHolder.nameView;

        itemTextView.setText(items[position]);
        // A tapped row yields its array index through this tag.
        holder.itemView.setTag(position);
    }

    @Override
    public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkoutListAdapter.ItemViewHolder(inflater.inflate(R.layout.workout_list_item, null));
    }
}
