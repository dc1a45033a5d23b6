// Stand-in for android.support.wearable.view.DotsPageIndicator (Android Wear support library, not served).
package android.support.wearable.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per column of a GridViewPager row; the dot of the column shown is white.
 */
public class DotsPageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GridViewPager pager;

    public DotsPageIndicator(Context context) {
        this(context, null);
    }

    public DotsPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPager(GridViewPager pager) {
        this.pager = pager;
        pager.pages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pager == null || pager.adapter == null || pager.adapter.getCount() == 0) {
            return;
        }
        int columns = pager.adapter.getColumnCount(pager.getCurrentItem().y);
        int current = pager.getCurrentItem().x;
        // Dot radius and spacing follow only the view height, with fixed white and gray, whereas
        // the support library indicator takes dot radius, spacing and colours from its attributes.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (columns - 1)) / 2f;
        for (int i = 0; i < columns; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
