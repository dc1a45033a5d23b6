/*
 * Feeds a WearableListView with one row per string, marking one preselected position. Rows come
 * from list_item, and ItemViewHolder finds their text and circle views once. onBindViewHolder
 * fills those views for each position and tags the row with that position. getItemValue reads an
 * entry back as a float.
 */
package com.altelio.beefcake.wear;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altelio.beefcake.R;

final class GenericAdapter extends WearableListView.Adapter {

    /**
     * The position drawn in orange. It is private and written only by the constructor, so changing
     * the selection takes a new adapter.
     */
    private int selectedIndex = 0;
    private final Context context;
    private final LayoutInflater inflater;
    private final int greyColor;
    private final int orangeColor;
    private String[] items;

    public GenericAdapter(Context context, String[] items, int selectedIndex) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.selectedIndex = selectedIndex;
        // Both colors are resolved once here, not on every bind.
        greyColor = this.context.getResources().getColor(R.color.grey);
        orangeColor = this.context.getResources().getColor(R.color.orange);
    }

    public float getItemValue(int index) {
        // Parses the displayed text, so "2.5" gives 2.5f and a non-numeric entry throws
        // NumberFormatException.
        return Float.parseFloat(items[index]);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        TextView itemTextView = itemHolder.nameView;
        ImageView itemCircle = itemHolder.circleView;

        itemTextView.setText(items[position]);
        // The tag lets code holding only the row view recover its position.
        holder.itemView.setTag(position);
        // Every bind sets a color, so a recycled row never keeps the orange of an earlier
        // position. The circle's drawable must be a GradientDrawable, or the cast throws.
        if (position == selectedIndex) {
            ((GradientDrawable) itemCircle.getDrawable()).setColor(orangeColor);
        } else {
            ((GradientDrawable) itemCircle.getDrawable()).setColor(greyColor);
        }
    }

    @Override
    public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the layout params and leaves adding
        // the view to the list.
        return new ItemViewHolder(inflater.inflate(R.layout.list_item, parent, false));
    }

    // Provide a reference to the type of views you're using
    public static class ItemViewHolder extends WearableListView.ViewHolder {
        /**
         * Looked up once per row so binding skips findViewById.
         */
        TextView nameView;
        ImageView circleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            circleView = (ImageView) itemView.findViewById(R.id.circle);
        }
    }
}
