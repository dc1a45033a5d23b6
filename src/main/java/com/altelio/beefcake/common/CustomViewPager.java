/*
 * ViewPager whose paging by touch can be blocked with one flag.
 */
package com.altelio.beefcake.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    /**
     * While false, both overrides return false, so the pager neither intercepts nor handles
     * touches and cannot be swiped; true keeps normal behavior.
     */
    private boolean touchEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled ? super.onTouchEvent(event) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return touchEnabled ? super.onInterceptTouchEvent(event) : false;
    }
}
