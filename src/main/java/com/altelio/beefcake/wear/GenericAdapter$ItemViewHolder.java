package com.altelio.beefcake.wear;

import android.support.wearable.view.WearableListView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altelio.beefcake.R;

// Provide a reference to the type of views you're using
public class GenericAdapter$ItemViewHolder extends WearableListView.ViewHolder {
    TextView nameView;
    ImageView circleView;

    /**
     * Child views are looked up once per holder instead of on every bind; the layout must define
     * R.id.name and R.id.circle.
     */
    public GenericAdapter$ItemViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.name);
        circleView = (ImageView) itemView.findViewById(R.id.circle);
    }
}
