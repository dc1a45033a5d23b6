/*
 * Draws a divider under each visible RecyclerView item whose adapter position is marked true in a
 * SparseBooleanArray. The divider drawable comes from the theme's dividerHorizontal attribute,
 * read once when the decoration is created. It is drawn over the items after they are drawn.
 */
package com.altelio.beefcake.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;

/**
 * A {@link RecyclerView.ItemDecoration} which draws a divider below the {@code RecyclerView} items
 * marked in the given array.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    final private Drawable divider;

    private Context context;

    /**
     * Kept by reference, so changes the caller later makes to this array show up on the next draw.
     */
    private final SparseBooleanArray checkedItems;

    public DividerItemDecoration(Context context, SparseBooleanArray checkedItems) {
        this.context = context;
        this.checkedItems = checkedItems;

        // Resolved against the given context's theme; the finally block recycles the TypedArray
        // even if reading fails.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.dividerHorizontal});
        try {
            divider = a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // if padding is not set by the parent, we use the default padding of 16dp
        int defaultPadding = (int) (16 * context.getResources().getDisplayMetrics().density);
        // Zero padding counts as unset. Example: density 2 gives 32px insets, so on a 1080px wide
        // list with no padding the divider spans 32 to 1048.
        int left = parent.getPaddingLeft() != 0 ? parent.getPaddingLeft() : defaultPadding;
        int right = parent.getWidth() - (parent.getPaddingRight() != 0 ? parent.getPaddingRight() : defaultPadding);

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);

            // Uses the adapter position rather than the child index, because visible children show
            // varying positions as the list scrolls.
            int position = parent.getChildAdapterPosition(child);

            if (checkedItems.get(position, false)) {

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Sits just below the child's bottom margin at the drawable's own height. It takes
                // no space, since this decoration sets no item offsets.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

}
