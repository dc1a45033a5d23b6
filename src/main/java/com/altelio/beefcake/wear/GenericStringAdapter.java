package com.altelio.beefcake.wear;

import android.content.Context;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altelio.beefcake.R;

/**
 * Plain text list in array order, with no selection highlight.
 */
final class GenericStringAdapter extends WearableListView.Adapter {

    private String[] items;
    private final LayoutInflater inflater;

    public GenericStringAdapter(Context context, String[] items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Position and item index are the same because rows map one to one onto the array.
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
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        TextView itemTextView = itemHolder.nameView;

        itemTextView.setText(items[position]);
        // The position is kept as the tag for the click handler.
        holder.itemView.setTag(position);
    }

    @Override
    public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params on the XML root are not applied.
        return new ItemViewHolder(inflater.inflate(R.layout.workout_list_item, null));
    }

    // Provide a reference to the type of views you're using
    public static class ItemViewHolder extends WearableListView.ViewHolder {
        TextView nameView;

        /**
         * The name view is looked up once per holder; the layout must define R.id.name.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
