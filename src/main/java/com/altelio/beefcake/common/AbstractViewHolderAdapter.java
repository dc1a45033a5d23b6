/*
 * Backs an Android list widget with a list of items and reuses row views through holders. On first
 * use of a row, getView asks the subclass for a holder and stores it in the view's tag. Every call
 * binds that holder to the requested position. Count and item lookup read the list given to the
 * constructor.
 */
package com.altelio.beefcake.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class AbstractViewHolderAdapter<THolder extends AbstractViewHolderAdapter.ViewHolder, TItem> extends BaseAdapter {

    private List<TItem> items;

    protected AbstractViewHolderAdapter(List<TItem> items) {
        this.items = items;
    }

    public static class ViewHolder {
        public View itemView;
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    protected abstract THolder createViewHolder(ViewGroup parent);
    protected abstract void bindViewHolder(THolder holder, int position);

    /**
     * Clears and refills the constructor's list in place, so that list must be mutable. Passing
     * that same list leaves it empty, because it is cleared before the copy.
     */
    public final void replaceItems(List<TItem> newItemList)
    {
        this.items.clear();
        this.items.addAll(newItemList);

        notifyDataSetChanged();
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {

        THolder holder;
        View view;

        if(convertView == null) {

            holder = createViewHolder(parent);
            view = holder.itemView;
            view.setTag(holder);
        }
        else {
            view = convertView;
            // The cast assumes every recycled view was built by createViewHolder here.
            holder = (THolder)convertView.getTag();
        }

        bindViewHolder(holder, position);

        return view;
    }

    @Override
    public final int getCount() {

        return this.items.size();
    }

    @Override
    public final TItem getItem(int position) {

        return this.items.get(position);
    }
}
