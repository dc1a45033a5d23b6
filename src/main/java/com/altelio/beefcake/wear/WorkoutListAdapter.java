/*
 * Binds each routine's name into a list row and stores its id in the row's tag, which
 * WorkoutListActivity.onClick reads back to start a log. initialPosition is kept as given.
 */
package com.altelio.beefcake.wear;

import android.content.Context;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.WearWorkoutExt;

import java.util.List;

final class WorkoutListAdapter extends WearableListView.Adapter {

  private final Context context;
  private final LayoutInflater inflater;
  /**
   * Raw list. Every element must be a WearWorkoutExt, or the casts in onBindViewHolder throw
   * ClassCastException.
   */
  private List items;
  private int initialPosition = 0;

  public WorkoutListAdapter(Context context, List items, int initialPosition) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.items = items;
    this.initialPosition = initialPosition;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
    TextView view = itemViewHolder.nameView;
    view.setText(((WearWorkoutExt) items.get(position)).getWorkout().getName());
    // This id is what a tap on the row turns into a new workout log.
    holder.itemView.setTag(((WearWorkoutExt) items.get(position)).getWorkout().getId());
  }

  @Override
  public final WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ItemViewHolder(inflater.inflate(R.layout.workout_list_item, null));
  }

  /**
   * Looks up the name TextView once per row view, so rebinding it needs no lookup.
   */
  public static class ItemViewHolder extends WearableListView.ViewHolder {

    TextView nameView;

    public ItemViewHolder(View itemView) {
      super(itemView);

      nameView = (TextView) itemView.findViewById(R.id.name);
    }
  }
}
