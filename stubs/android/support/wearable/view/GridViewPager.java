// Stand-in for android.support.wearable.view.GridViewPager (Android Wear support library, not served).
package android.support.wearable.view;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Pages of a FragmentGridPagerAdapter, swiped through sideways row after row: the columns of a
 * row, then the next row.
 */
public class GridViewPager extends FrameLayout {
    final ViewPager pages;
    FragmentGridPagerAdapter adapter;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new ViewPager(context);
        pages.setId(View.generateViewId());
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(FragmentGridPagerAdapter adapter) {
        this.adapter = adapter;
        setBackground(adapter.g());
        pages.setAdapter(adapter);
    }

    /** x is the column, y the row of the page shown. */
    public Point getCurrentItem() {
        int columns = adapter.getColumnCount(0);
        int page = pages.getCurrentItem();
        return new Point(page % columns, page / columns);
    }
}
