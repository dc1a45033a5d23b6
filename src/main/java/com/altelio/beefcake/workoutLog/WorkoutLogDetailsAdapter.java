/*
 * Drives a RecyclerView that shows one workout log as a fixed sequence of rows: the info block, an
 * exercises header, one row per exercise (or a single empty row), a footer with add and rearrange
 * buttons, then summary and comment sections, each with a header. getItemViewType maps each
 * position to a view type number, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the shared WorkoutLogDetails and the exercise list. Exercise rows
 * read exerciseItems at position minus 2, and getItemId gives the fixed rows negative constants.
 * Clicks leave the adapter through the four listeners passed to the constructor.
 */
package com.altelio.beefcake.workoutLog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;
import com.altelio.beefcake.common.WorkoutColor;
import com.altelio.beefcake.util.Color;

import java.util.List;

public class WorkoutLogDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Read on every bind of the info, summary and comment rows, and replaced by
     * setWorkoutLogDetails.
     */
    private WorkoutLogDetails workoutLogDetails;
    /**
     * Null until setExerciseItems is called. Null and empty both count as no exercises for item
     * count and view type, but the empty row shows its loading text only while this is null.
     */
    private List<ExerciseItem> exerciseItems;
    /**
     * Receives the id of the exercise whose row was tapped.
     */
    final OnExerciseClickedListener exerciseClickedListener;
    private final View.OnClickListener addExerciseListener;
    private final View.OnClickListener rearrangeExercisesListener;
    private final View.OnClickListener changeCommentListener;

    public interface OnExerciseClickedListener {
        void onExerciseClicked(long exerciseLogId);
    }

    /**
     * The three View.OnClickListener arguments are attached to buttons each time the footer and
     * comment rows are bound, not here. Stable ids are switched on in the constructor because
     * RecyclerView rejects that change once the adapter has observers.
     */
    public WorkoutLogDetailsAdapter(Context context, WorkoutLogDetails workoutLogDetails, OnExerciseClickedListener exerciseClickedListener, View.OnClickListener addExerciseListener, View.OnClickListener rearrangeExercisesListener, View.OnClickListener changeCommentListener) {
        this.context = context;
        this.workoutLogDetails = workoutLogDetails;
        this.exerciseClickedListener = exerciseClickedListener;
        this.addExerciseListener = addExerciseListener;
        this.rearrangeExercisesListener = rearrangeExercisesListener;
        this.changeCommentListener = changeCommentListener;
        inflater = LayoutInflater.from(context);
        // Items are identified by the ids returned from getItemId
        setHasStableIds(true);
    }

    /**
     * Only swaps the reference and does not notify. Visible rows show the new details once they
     * are bound again, for example after setExerciseItems calls notifyDataSetChanged.
     */
    public final void setWorkoutLogDetails(WorkoutLogDetails workoutLogDetails) {
        this.workoutLogDetails = workoutLogDetails;
    }

    public final WorkoutLogDetails getWorkoutLogDetails() {
        return workoutLogDetails;
    }

    /**
     * A new list changes the item count and every position from 2 onward, so the whole data set is
     * reported as changed. Passing null returns the adapter to the loading state: one empty row
     * showing loading text.
     */
    public final void setExerciseItems(List<ExerciseItem> items) {
        exerciseItems = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Header types 1, 3, 7 and 9 share one layout and differ only in the title set during
        // bind. A viewType not listed here leaves holder null.
        switch (viewType) {
            case 1:
                holder = createHeaderViewHolder(parent);
                break;
            case 2:
                View infoContent = inflater.inflate(R.layout.workoutlog_info_contents, parent, false);
                holder = new WorkoutLogInfoContentViewHolder(infoContent);
                break;
            case 3:
                holder = createHeaderViewHolder(parent);
                break;
            case 4:
                View listItem = inflater.inflate(R.layout.workoutlog_listitem, parent, false);
                holder = new ExerciseLogListItemViewHolder(listItem);
                break;
            case 5:
                View emptyItem = inflater.inflate(R.layout.workoutlog_emptyitem, parent, false);
                holder = new ExerciseLogListEmptyViewHolder(emptyItem);
                break;
            case 6:
                View listFooter = inflater.inflate(R.layout.workoutlog_listfooter, parent, false);
                holder = new ExerciseLogListFooterViewHolder(listFooter);
                break;
            case 7:
                holder = createHeaderViewHolder(parent);
                break;
            case 8:
                View summaryContent = inflater.inflate(R.layout.workoutlog_summary_contents, parent, false);
                holder = new SummaryContentViewHolder(summaryContent);
                break;
            case 9:
                holder = createHeaderViewHolder(parent);
                break;
            case 10:
                View commentContent = inflater.inflate(R.layout.workoutlog_comment_contents, parent, false);
                holder = new CommentContentViewHolder(commentContent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts holder to the class that onCreateViewHolder made for the same type, so
        // the two switches must stay in step.
        switch (getItemViewType(position)) {
            case 1:
                setHeaderTitle((HeaderViewHolder) holder, "Info");
                break;
            case 2:
                final WorkoutLogInfoContentViewHolder holder1 = (WorkoutLogInfoContentViewHolder) holder;

                holder1.tvWorkoutName.setText(workoutLogDetails.getWorkoutName());
                holder1.tvWorkoutDescription.setText(workoutLogDetails.getWorkoutDescription());
                // The description line is hidden when the text is empty. getWorkoutDescription
                // must not return null, since its length is read.
                holder1.tvWorkoutDescription.setVisibility(workoutLogDetails.getWorkoutDescription().length() > 0 ? View.VISIBLE : View.GONE);
                holder1.startDate.setText(workoutLogDetails.getStartDate());
                holder1.startTime.setText(workoutLogDetails.getStartTime());
                holder1.endDate.setText(workoutLogDetails.getEndDate());
                holder1.endTime.setText(workoutLogDetails.getEndTime());
                holder1.duration.setText(workoutLogDetails.getDuration());
                holder1.routine.setText(workoutLogDetails.getRoutine());

                // Set workout color
                if (workoutLogDetails.getWorkoutColor() != -1) {
                    // Color has been specified
                    Drawable workoutColorBackground = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.tag_color_bubble).mutate());
                    // The mutate() above gives this drawable its own state, so the tint changes
                    // only this row's bubble and not other uses of the same drawable resource.
                    DrawableCompat.setTint(workoutColorBackground, workoutLogDetails.getWorkoutColor());
                    if (Build.VERSION.SDK_INT < 16) {
                        holder1.ivWorkoutColor.setBackgroundDrawable(workoutColorBackground); // deprecated on API 16+ but we have to use it on lower APIs
                    } else {
                        holder1.ivWorkoutColor.setBackground(workoutColorBackground);
                    }
                } else {
                    // Set color to orange
                    holder1.ivWorkoutColor.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.ORANGE));
                }

                // Handle expand-collapse functionality
                final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                // Defaults to true, so the details start expanded until the user collapses them
                // once. The key is fixed, so one stored state applies to every workout log rather
                // than to each log separately.
                boolean expanded = defaultSharedPreferences.getBoolean("workoutLogDetailsExpanded", true);

                holder1.workoutDetailsContainer.setVisibility(!expanded ? View.GONE : View.VISIBLE);
                holder1.expandCollapse.setImageResource(!expanded ? R.drawable.ic_action_expand : R.drawable.ic_action_collapse);
                // A new listener replaces the old one on every bind, so a recycled info row always
                // toggles the holder it is currently bound to.
                holder1.expandCollapse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current state is read from the view, not from the preference;
                        // isShown is true only when the container and all its ancestors are
                        // visible. Example: when expanded, a click hides the container, shows the
                        // expand icon and stores false.
                        boolean expanded = holder1.workoutDetailsContainer.isShown();

                        holder1.workoutDetailsContainer.setVisibility(expanded ? View.GONE : View.VISIBLE);
                        holder1.expandCollapse.setImageResource(!expanded ? R.drawable.ic_action_collapse : R.drawable.ic_action_expand);

                        // Update SharedPreference expanded state so it can be retained
                        defaultSharedPreferences.edit().putBoolean("workoutLogDetailsExpanded", !expanded).apply();
                    }
                });

                break;
            case 3:
                setHeaderTitle((HeaderViewHolder) holder, "Exercises");
                break;
            case 4:
                ExerciseLogListItemViewHolder holder2 = (ExerciseLogListItemViewHolder) holder;
                // Exercises occupy positions 2 to n+1, so position 2 maps to list index 0.
                // getItemViewType returns 4 only for those positions, which keeps the index in
                // range.
                final ExerciseItem item = exerciseItems.get(position - 2);

                holder2.title.setText(item.getName());
                // item is final, so the listener captures this row's exercise; rebinding a
                // recycled row installs a listener for the new item.
                holder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exerciseClickedListener.onExerciseClicked(item.getId());
                    }
                });
                // A finished exercise gets a full star, one in progress a half star; both show the
                // set summary and the elapsed minutes. Every branch sets the icon visibility and
                // description2, so a recycled row drops a stale star.
                if (item.isCompleted()) {
                    holder2.statusIcon.setImageResource(R.drawable.ic_star);
                    holder2.statusIcon.setVisibility(View.VISIBLE);
                    holder2.description.setText(item.getDetails());
                    // 12 elapsed minutes read "12 " followed by the localized label; the number
                    // is formatted with the default locale.
                    holder2.description2.setText(String.format("%d %s", item.getOrder(), context.getString(R.string.weighttraining_exercise_edititem_nrOfPR)));
                    holder2.description2.setVisibility(View.VISIBLE);
                } else if (item.isTimed()) {
                    holder2.statusIcon.setImageResource(R.drawable.ic_star_half);
                    holder2.statusIcon.setVisibility(View.VISIBLE);
                    holder2.description.setText(item.getDetails());
                    holder2.description2.setText(String.format("%d %s", item.getOrder(), context.getString(R.string.weighttraining_exercise_edititem_nrOfPR)));
                    holder2.description2.setVisibility(View.VISIBLE);
                } else {
                    holder2.statusIcon.setVisibility(View.GONE);
                    holder2.description.setText(item.getSubtitle());
                    holder2.description2.setVisibility(View.GONE);
                }
                break;
            case 5:
                ExerciseLogListEmptyViewHolder holder3 = (ExerciseLogListEmptyViewHolder) holder;
                // getItemCount and getItemViewType treat null like an empty list, so this row also
                // appears before setExerciseItems is first called; only null selects the loading
                // text.
                if (exerciseItems == null) {
                    holder3.text.setText("Loading...");
                } else {
                    holder3.text.setText(R.string.workoutlog_noexercises);
                }
                break;
            case 6:
                ExerciseLogListFooterViewHolder holder4 = (ExerciseLogListFooterViewHolder) holder;
                // The footer's buttons get the listeners passed to the constructor; no click
                // listener is set on the footer row itself.
                holder4.addExercise.setOnClickListener(addExerciseListener);
                holder4.rearrangeExercises.setOnClickListener(rearrangeExercisesListener);
                break;
            case 7:
                setHeaderTitle((HeaderViewHolder) holder, "Summary");
                break;
            case 8:
                SummaryContentViewHolder holder5 = (SummaryContentViewHolder) holder;

                // Each total is turned into text with String.valueOf, so numbers appear without
                // locale formatting or units.
                holder5.nrOfExercises.setText(String.valueOf(workoutLogDetails.getNrOfExercises()));
                holder5.nrOfSets.setText(String.valueOf(workoutLogDetails.getNrOfSets()));
                holder5.totalReps.setText(String.valueOf(workoutLogDetails.getTotalReps()));
                holder5.totalWeight.setText(String.valueOf(workoutLogDetails.getTotalWeight()));
                holder5.totalTime.setText(String.valueOf(workoutLogDetails.getTotalTime()));
                holder5.totalDistance.setText(String.valueOf(workoutLogDetails.getTotalDistance()));
                break;
            case 9:
                setHeaderTitle((HeaderViewHolder) holder, "Comment");
                break;
            case 10:
                final CommentContentViewHolder holder6 = (CommentContentViewHolder) holder;
                holder6.comment.setText(workoutLogDetails.getComment());
                // The adapter never changes the comment itself; after an edit, the new text
                // appears only when this row is bound again with updated details.
                holder6.changeComment.setOnClickListener(changeCommentListener);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Ensure we get a valid list
        int nrOfExercises = 0;
        if (exerciseItems != null) {
            nrOfExercises = exerciseItems.size();
        }

        // Always a static number of items at certain positions
        if (position == 0) return 2;
        if (position == 1) return 3;

        // Select the display type for the exercises based on the number that are/would be displayed
        if (position == 2 && nrOfExercises == 0) {
            return 5;
        } else if (position - nrOfExercises < 2) {
            return 4;
        } else {
            // Footer position depends on nr of exercises/empty item displayed
            if (nrOfExercises == 0) {
                // If there are no exercises, there is an empty block
                nrOfExercises++;
            }
            if (position - nrOfExercises == 2) return 6;
            if (position - nrOfExercises == 3) return 7;
            if (position - nrOfExercises == 4) return 8;
            if (position - nrOfExercises == 5) return 9;
            if (position - nrOfExercises == 6) return 10;
        }
        // Positions beyond the last row fall through to the base adapter's default type.
        return super.getItemViewType(position);
    }

    /**
     * 8 rows are the two top rows, the empty row and five trailing rows; with n exercises the
     * count is 2 + n + 5, so 3 exercises give 10.
     */
    @Override
    public int getItemCount() {
        // If we have no exercises, a single "Empty" block will be shown
        return exerciseItems == null || exerciseItems.size() == 0 ? 8 : 7 + exerciseItems.size();
    }

    /**
     * Each fixed row gets the negation of its view type, so it keeps one id across data changes.
     * Exercise rows use the exercise id, so a reordered row stays tied to its exercise.
     */
    @Override
    public long getItemId(int position) {
        switch (getItemViewType(position)) {
            case 1:
                return -1;
            case 2:
                return -2;
            case 3:
                return -3;
            case 4:
                return exerciseItems.get(position - 2).getId();
            case 5:
                return -5;
            case 6:
                return -6;
            case 7:
                return -7;
            case 8:
                return -8;
            case 9:
                return -9;
            case 10:
                return -10;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * All four header types inflate this same list_header layout.
     */
    private HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View headerView = inflater.inflate(R.layout.list_header, parent, false);
        return new HeaderViewHolder(headerView);
    }

    /**
     * Header titles are fixed English strings passed in by onBindViewHolder, not string resources.
     */
    private static void setHeaderTitle(HeaderViewHolder holder, String title) {
        holder.title.setText(title);
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor. They must stay
     * non-private so the binding classes in this package can assign them directly.
     */
    static class ExerciseLogListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(android.support.design.R.id.title)
        TextView title;
        @BindView(2131624203)
        TextView description;
        @BindView(2131624346)
        TextView description2;
        @BindView(R.id.statusIcon)
        ImageView statusIcon;

        public ExerciseLogListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The single text view shows either the loading text or the no-exercises message, depending on
     * whether exerciseItems is null.
     */
    static class ExerciseLogListEmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(android.support.design.R.id.text)
        TextView text;

        public ExerciseLogListEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The footer buttons have no listeners until onBindViewHolder sets them.
     */
    static class ExerciseLogListFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addExercise)
        Button addExercise;
        @BindView(R.id.rearrangeExercises)
        Button rearrangeExercises;

        public ExerciseLogListFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One holder class serves every section header; only the title text differs.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(android.support.design.R.id.title)
        TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Besides the displayed texts, onBindViewHolder uses expandCollapse and
     * workoutDetailsContainer for the collapse toggle and ivWorkoutColor for the tinted color
     * bubble.
     */
    static class WorkoutLogInfoContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.expandCollapse)
        ImageButton expandCollapse;
        @BindView(R.id.workoutdetails_container)
        RelativeLayout workoutDetailsContainer;
        @BindView(R.id.tvWorkoutName)
        TextView tvWorkoutName;
        @BindView(R.id.tvWorkoutDescription)
        TextView tvWorkoutDescription;
        @BindView(R.id.ivWorkoutColor)
        ImageView ivWorkoutColor;
        @BindView(R.id.startDate)
        TextView startDate;
        @BindView(R.id.startTime)
        TextView startTime;
        @BindView(R.id.endDate)
        TextView endDate;
        @BindView(R.id.endTime)
        TextView endTime;
        @BindView(R.id.duration)
        TextView duration;
        @BindView(R.id.routine)
        TextView routine;

        public WorkoutLogInfoContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Six text views for the totals; onBindViewHolder sets each from workoutLogDetails as plain
     * text.
     */
    public static class SummaryContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nrOfExercises)
        TextView nrOfExercises;
        @BindView(R.id.nrOfSets)
        TextView nrOfSets;
        @BindView(R.id.totalReps)
        TextView totalReps;
        @BindView(R.id.totalWeight)
        TextView totalWeight;
        @BindView(R.id.totalTime)
        TextView totalTime;
        @BindView(R.id.totalDistance)
        TextView totalDistance;

        public SummaryContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the comment text and the button wired to the constructor's change-comment listener.
     */
    static class CommentContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.changeComment)
        Button changeComment;

        public CommentContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
