/*
 * Shows CategoryItem rows in a RecyclerView, one inflated row per item with its name and
 * description, and reports a tapped row's category id to the listener. Items are replaced as a
 * whole through setItems, which redraws the entire list.
 */
package com.altelio.beefcake.categoryList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the id of the category whose row was tapped.
     */
    public interface OnCategoryClickedListener {
        void onCategoryClicked(long categoryId);
    }

    private final LayoutInflater inflater;
    final OnCategoryClickedListener clickListener;
    private List<CategoryItem> items;

    public CategoryListAdapter(Context context, List<CategoryItem> items,
                               OnCategoryClickedListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
        // Stable ids come from each item's category id through getItemId, so ids must be unique
        // within the list.
        setHasStableIds(true);
    }

    protected static class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.description)
        TextView description;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(inflater.inflate(2130903087, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // The click listener is replaced on every bind, so a recycled row always reports the id of
        // the item it currently shows.
        final CategoryItem item = items.get(position);
        categoryViewHolder.title.setText(items.get(position).getName());
        categoryViewHolder.description.setText(items.get(position).getDescription());
        categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onCategoryClicked(item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    public final void setItems(List<CategoryItem> items) {
        this.items = items;
        // Every row is redrawn, since no per-item changes are worked out.
        this.notifyDataSetChanged();
    }
}
