/*
 * Spinner adapter for filter items. The closed spinner shows a fixed label together with the
 * selected item's filter label, and the open list shows each item's filter label alone. Rows are
 * inflated from two layouts and reused when the spinner passes a view back.
 */
package com.altelio.beefcake.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.IFilterItem;

import java.util.List;

public class FilterAdapter<T extends IFilterItem> extends ArrayAdapter<T> {

    private final Activity activity;
    List<T> items;
    /**
     * Fixed text shown in the closed spinner, whichever item is selected.
     */
    String label;

    public FilterAdapter(Activity activity, String label, List<T> items) {
        super(activity, 2130903186, items);
        this.activity = activity;
        this.label = label;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is assumed to come from the same layout, since both text views are
        // looked up without null checks.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.spinner_subtitle, parent, false);
        }
        T item = items.get(position);

        // If the view was inflated then it is ok to bind to it
        ((TextView) view.findViewById(R.id.spinnerTextItem)).setText(label);
        ((TextView) view.findViewById(2131624369)).setText(item.getFilterLabel());

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflator = activity.getLayoutInflater();
            view = inflator.inflate(R.layout.spinner_text, parent, false);
        }
        T item = items.get(position);

        // If the view was inflated then it is ok to bind to it
        ((TextView) view.findViewById(R.id.spinnerTextItem)).setText(item.getFilterLabel());
        ((TextView) view.findViewById(2131624369)).setText("");

        return view;
    }
}
