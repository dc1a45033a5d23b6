/*
 * A list row layout that fades its text when it leaves the center of a WearableListView and
 * restores full opacity at the center. The list reports position through the
 * OnCenterProximityListener callbacks. The child views are looked up once inflation finishes, so
 * the callbacks rely on that having happened. The faded opacity comes from an integer resource
 * given as a percentage.
 */
package com.altelio.beefcake.wear;

import android.content.Context;
import android.support.wearable.view.WearableListView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altelio.beefcake.R;

public class WearableListItemLayout extends LinearLayout implements WearableListView.OnCenterProximityListener {

    private TextView nameView;
    private ImageView circleView;

    private final float fadedAlpha;
    private final int greyColor;
    private final int orangeColor;

    /**
     * The one- and two-argument constructors chain down to the three-argument one, so every path
     * reads the same resources.
     */
    public WearableListItemLayout(Context context) {
        this(context, null);
    }

    public WearableListItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WearableListItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The resource is a percentage, so a value of 40 gives an alpha of 0.4f.
        fadedAlpha = ((float) getResources().getInteger(R.integer.action_text_faded_alpha)) / 100;
        greyColor = getResources().getColor(R.color.grey);
        orangeColor = getResources().getColor(R.color.orange);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, which is why they are found here and not in the
        // constructor.
        nameView = (TextView) findViewById(R.id.name);
        circleView = (ImageView) findViewById(R.id.circle);
    }

    // Item is at the center: show the text fully opaque.
    @Override
    public void onCenterPosition(boolean animate) {
        nameView.setAlpha(1f);
    }

    // Item is away from the center: fade the text.
    @Override
    public void onNonCenterPosition(boolean animate) {
        nameView.setAlpha(fadedAlpha);
    }
}
