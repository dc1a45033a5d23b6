package com.altelio.beefcake.wear;

import android.support.wearable.view.WearableListView;
import android.view.View;
import android.widget.TextView;

import com.altelio.beefcake.R;

// Provide a reference to the type of views you're using
public class GenericStringAdapter$ItemViewHolder extends WearableListView.ViewHolder {
    TextView nameView;

    /**
     * The name view is looked up once per holder; the layout must define R.id.name.
     */
    public GenericStringAdapter$ItemViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.name);
    }
}
