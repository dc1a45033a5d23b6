/*
 * Adapts a list of TitleDescription entries to rows with a title, description and icon, and
 * forwards row clicks to a listener. The base AbstractViewHolderAdapter receives the same list.
 * createViewHolder inflates a row whose views ButterKnife binds, and bindViewHolder fills the row
 * from the entry at that position and sets its click handler. getItemId returns each entry's own
 * id.
 */
package com.altelio.beefcake.workoutStartDialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;
import com.altelio.beefcake.common.AbstractViewHolderAdapter;
import com.altelio.beefcake.common.TitleDescription;

import java.util.List;

public class TitleDescriptionListAdapter extends AbstractViewHolderAdapter {

    private final Activity activity;
    private final List<TitleDescription> descriptions;
    /**
     * This listener is called on every row click without a null check, so it must not be null.
     */
    final OnItemClickedListener itemClickListener;

    public TitleDescriptionListAdapter(Activity activity, List<TitleDescription> descriptions, OnItemClickedListener itemClickListener) {

        super(descriptions);

        this.activity = activity;
        this.descriptions = descriptions;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected final AbstractViewHolderAdapter.ViewHolder createViewHolder(ViewGroup parent) {

        // Passing parent with attachToRoot set to false gives the row layout parameters from
        // parent but leaves attaching it to the list.
        View rootView = activity.getLayoutInflater().inflate(2130903109, parent, false);

        return new ViewHolder(rootView);
    }

    @Override
    protected final void bindViewHolder(AbstractViewHolderAdapter.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        final TitleDescription description = descriptions.get(position);

        if (viewHolder.icon != null) {
            viewHolder.icon.setBackgroundResource(description.getIconResId());
        }
        viewHolder.title.setText(description.getTitle());
        viewHolder.description.setText(description.getDescription());

        // Set on each bind, this replaces any handler left from the row's previous entry;
        // description is captured so the click reports this position's entry.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClicked(description);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The cast throws ClassCastException if getItem yields anything other than a
        // TitleDescription.
        return ((TitleDescription) getItem(position)).getId();
    }

    public interface OnItemClickedListener {

        void onItemClicked(TitleDescription description);
    }

    public class ViewHolder extends AbstractViewHolderAdapter.ViewHolder {
        @BindView(R.id.singledescription_title)
        TextView title;
        @BindView(R.id.singledescription_description)
        TextView description;
        @BindView(R.id.singletext_action_icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
