/*
 * RecyclerView adapter for the exercise list. Each row is inflated from item_exercise and shows
 * the exercise name as title and "category - input type" as description. A click on a row passes
 * the exercise id to the listener. The fragment replaces the whole list through setItems after
 * each reload.
 */
package com.altelio.beefcake.exerciseList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;

import java.util.List;

public class ExerciseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;

    private List<ExerciseItem> items;

    final OnExerciseClickedListener listener;

    private final LayoutInflater inflater;

    public ExerciseListAdapter(Context context, List<ExerciseItem> items, OnExerciseClickedListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;

        this.inflater = LayoutInflater.from(context);

        // Stable ids come from getItemId, which returns the exercise id at each position.
        this.setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_exercise, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExerciseViewHolder viewHolder = (ExerciseViewHolder) holder;

        final ExerciseItem item = items.get(position);
        viewHolder.title.setText(item.getName());

        String category = item.getCategory();
        // A row without a category, for example an exercise with no link, shows the uncategorized
        // string instead of null, giving "<uncategorized> - <input type>".
        if (category == null) {
            category = context.getString(R.string.category_uncategorized);
        }
        String description = category + " - " + item.getInputType();
        viewHolder.description.setText(description);

        // The listener is set on every bind, so a recycled row reports the id of the item it now
        // shows and not that of an earlier one.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onExerciseClicked(item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    public final void setItems(List<ExerciseItem> items) {
        this.items = items;
        // Redraws every row, because no finer change information is kept.
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    protected static class ExerciseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView title;
        @BindView(R.id.description) TextView description;

        public ExerciseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnExerciseClickedListener {
        void onExerciseClicked(long exerciseId);
    }
}
