/*
 * Feeds a raw list of WearExerciseExt items to a WearableListView. Each row shows the exercise
 * name and is tagged with the exercise id. ExerciseListActivity reads that tag to find the tapped
 * exercise, so binding must keep setting it. Items are cast on every bind, so any element that is
 * not a WearExerciseExt fails with ClassCastException.
 */
package com.altelio.beefcake.wear;

import android.content.Context;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.WearExerciseExt;

import java.util.List;

final class ExerciseListAdapter extends WearableListView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    private List items;
    private int selectedPosition = 0;

    public ExerciseListAdapter(final Context context, final List items, final int selectedPosition) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final WearableListView.ViewHolder viewHolder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.nameText.setText(((WearExerciseExt) this.items.get(position)).getExercise().getName());
        // ExerciseListActivity reads this tag through toString and Integer.parseInt, so the id's
        // string form must be a plain integer.
        itemViewHolder.itemView.setTag(((WearExerciseExt) this.items.get(position)).getExercise().getId());
    }

    @Override
    public final WearableListView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // attachToRoot is false because the list view attaches the row itself.
        return new ItemViewHolder(this.inflater.inflate(R.layout.workout_list_item, viewGroup, false));
    }

    /**
     * Caches the name TextView so that binding does not call findViewById for every row.
     */
    public static class ItemViewHolder extends WearableListView.ViewHolder {
        TextView nameText;

        public ItemViewHolder(final View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.name);
        }
    }
}
