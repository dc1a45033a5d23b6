/*
 * Array adapter that binds spinner items into one layout, used for both the closed spinner and its
 * drop-down list. Each constructor sets two switches through setup: whether a subtitle is shown,
 * and whether drop-down rows show the item's detail instead of its title. getView and
 * getDropDownView inflate or reuse a view, then pass it to bindView, which reads those switches.
 */
package com.altelio.beefcake.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.ISpinnerItem;

import java.util.List;

public class SpinnerAdapter<T extends ISpinnerItem> extends ArrayAdapter<T> {

    private Activity activity;
    private int layoutResId;
    private List<T> items;
    private boolean dropDownTextOnly;
    private boolean showSubtitle;

    public SpinnerAdapter(Activity activity, List<T> items) {
        super(activity, R.layout.spinner_text_white, items);
        setup(activity, R.layout.spinner_text_white, items, false, false);
    }

    /**
     * Uses the white text layout with subtitles turned on and titles in the drop-down.
     */
    public SpinnerAdapter(Activity activity, List<T> items, byte flags) {
        super(activity, R.layout.spinner_text_white, items);
        setup(activity, R.layout.spinner_text_white, items, true, false);
    }

    /**
     * With a caller's layout, drop-down rows show getDetail with an empty subtitle, while the
     * closed spinner shows the title and subtitle.
     */
    public SpinnerAdapter(Activity activity, int layout, List<T> items) {
        super(activity, layout, items);
        setup(activity, layout, items, false, true);
    }

    /**
     * The argument order is showSubtitle then dropDownTextOnly, the reverse of the field
     * declarations.
     */
    private void setup(Activity activity, int layout, List<T> items, boolean showSubtitle, boolean dropDownTextOnly) {
        this.activity = activity;
        this.layoutResId = layout;
        this.items = items;
        this.showSubtitle = showSubtitle;
        this.dropDownTextOnly = dropDownTextOnly;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = items.get(position);
        View view = convertView;

        // Only create new view if it does not exist
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(layoutResId, parent, false);
        }

        // If the view was inflated then it is ok to bind to it
        return bindView(view, item, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        T item = items.get(position);
        View view = convertView;

        // Only create new view if it does not exist
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(layoutResId, parent, false);
        }

        // If the view was inflated then it is ok to bind to it
        return bindView(view, item, true);
    }

    /**
     * The layout must contain spinnerTextItemTitle, since it is used without a null check; the
     * subtitle view is optional and is skipped when absent.
     */
    private View bindView(View view, ISpinnerItem item, boolean viewInDropDownList) {

        // Setup view
        TextView textItem = (TextView) view.findViewById(R.id.spinnerTextItemTitle);
        TextView subtitleItem = (TextView) view.findViewById(R.id.spinnerTextItemSubtitle);

        // Show the detail text in the drop down list if requested
        // Otherwise show the title
        if(this.dropDownTextOnly && viewInDropDownList) {
            textItem.setText(item.getDetail());
            if(this.showSubtitle && subtitleItem != null) {
                subtitleItem.setText(null);
                subtitleItem.setVisibility(View.VISIBLE);
            }
        }
        else {
            textItem.setText(item.getTitle());
            if(this.showSubtitle && subtitleItem != null) {
                subtitleItem.setText(item.getSubtitle());
                subtitleItem.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
}
