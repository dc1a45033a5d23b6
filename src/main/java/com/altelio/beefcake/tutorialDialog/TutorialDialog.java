/*
 * Builds and at once shows a paged tutorial dialog in which each View in views is a ViewPager
 * page, captioned by the matching pageTexts entry with an "n / total" counter and a progress bar.
 * All the wiring happens in the constructor, so constructing the object is what displays it. Each
 * page change refreshes the caption, counter and progress and reports the position to
 * Utils.trackPageChange.
 */
package com.altelio.beefcake.tutorialDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.util.Utils;

/**
 * Simple dialog to show a series of tutorial {@link android.view.View}s and descriptions
 */
public class TutorialDialog {

    private final Context context;
    private final View[] views;
    private final String[] pageTexts;
    private final TextView pageNumberView;
    private final TextView pageTextView;
    private final ImageButton closeButton;
    private final View dialogView;
    private final OnCloseClickedListener closeListener;

    private ViewPager viewPager;
    private TutorialPagerAdapter pagerAdapter;
    private ProgressBar progressBar;

    private final AlertDialog dialog;

    /**
     * views and pageTexts must be non-empty and index-aligned, since pageTexts[0] is read at once
     * and pageTexts[position] on every page change. context must be an Activity, because it is
     * cast to one to inflate the layout.
     */
    public TutorialDialog(Context context, View[] views, String[] pageTexts, OnCloseClickedListener closeListener) {
        this.context = context;
        this.views = views;
        this.pageTexts = pageTexts;
        this.closeListener = closeListener;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_tutorial, null);

        pageNumberView = (TextView) dialogView.findViewById(R.id.text_page_number);
        pageTextView = (TextView) dialogView.findViewById(R.id.text_page_desc);
        closeButton = (ImageButton) dialogView.findViewById(R.id.button_close_dialog_tutorial);
        progressBar = (ProgressBar) dialogView.findViewById(R.id.progress_bar);

        pageNumberView.setText("1 / " + pageTexts.length);
        pageTextView.setText(pageTexts[0]);

        viewPager = (ViewPager) dialogView.findViewById(R.id.pager);

        progressBar = (ProgressBar) dialogView.findViewById(R.id.progress_bar);

        pagerAdapter = new TutorialPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Progress is 1-based: with 4 views the max is 4 and the first page shows 1, matching the
        // counter's 1 / 4.
        progressBar.setMax(pagerAdapter.getCount());
        progressBar.setProgress(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Utils.trackPageChange(TutorialDialog.this.context, position);
                pageNumberView.setText((position + 1) + " / " + TutorialDialog.this.pageTexts.length);
                pageTextView.setText(TutorialDialog.this.pageTexts[position]);
                // position is 0-based, so the third of 4 pages gives 3 / 4 and progress 3.
                progressBar.setProgress(position + 1);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        builder.setView(dialogView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The flags are cleared after show() so the dialog window can take focus and an input
        // method can appear for views in the pages.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // add button onclick listener
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                // The dialog is cancelled before closeListener runs; a touch outside also cancels
                // it but never reaches closeListener.
                getDialog().cancel();
                TutorialDialog.this.closeListener.onCloseClicked();
            }
        });
        // A single page needs no counter or progress bar, so both are hidden.
        if(views.length < 2) {
            pageNumberView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void dismiss() {
        dialog.cancel();
    }

    public final AlertDialog getDialog() {
        return dialog;
    }

    public interface OnCloseClickedListener {
        public void onCloseClicked();
    }

    /**
     * Serves the caller's own View instances instead of inflating pages; instantiateItem returns
     * the view itself as the page key, which isViewFromObject matches by identity.
     */
    private class TutorialPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.length;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // A View can have only one parent, so destroyItem must remove it before the same view
            // is added again when the page returns.
            collection.addView(views[position], 0);
            return views[position];
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
