/*
 * Feeds a RecyclerView one scrolling page for a single workout: an info row, an exercise list, a
 * recent-items list and a stats block. Each list sits between a label row and a footer.
 * getItemViewType maps every position to a row kind from the current exercise and recent counts,
 * getItemCount and getItemId follow the same layout, and onCreateViewHolder and onBindViewHolder
 * inflate and fill the matching holder. Every row reads the one WorkoutDetails held by the
 * adapter, which setWorkoutDetails replaces before a full refresh. Taps leave through the
 * listeners passed to the constructor.
 */
package com.altelio.beefcake.workout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;
import com.altelio.beefcake.common.WorkoutColor;
import com.altelio.beefcake.util.Color;

public class WorkoutDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds used by getItemViewType and switched on in onCreateViewHolder, onBindViewHolder
     * and getItemId. The fixed-row ids in getItemId are these values negated.
     */
    static final int VIEW_TYPE_HEADER = 1;

    static final int VIEW_TYPE_WORKOUT_INFO_CONTENT = 2;

    static final int VIEW_TYPE_LABEL_EXERCISES = 3;

    static final int VIEW_TYPE_EXERCISE_LIST_ITEM = 4;

    static final int VIEW_TYPE_EXERCISE_LIST_EMPTY = 5;

    static final int VIEW_TYPE_EXERCISE_LIST_FOOTER = 6;

    static final int VIEW_TYPE_LABEL_RECENT = 7;

    static final int VIEW_TYPE_RECENT_LIST_ITEM = 8;

    static final int VIEW_TYPE_RECENT_LIST_EMPTY = 9;

    static final int VIEW_TYPE_RECENT_LIST_FOOTER = 10;

    static final int VIEW_TYPE_LABEL_STATS = 11;

    static final int VIEW_TYPE_STATS_CONTENT = 12;

    /**
     * Used to load the oval drawable that is tinted with the workout colour.
     */
    private final Context context;

    /**
     * Built once from context in the constructor and reused for every row inflation.
     */
    private final LayoutInflater inflater;

    /**
     * Called with an exercise's id when its row is tapped. The plain View listeners below are
     * attached unchanged to the footer and stats buttons.
     */
    final OnExerciseListItemClickedListener exerciseItemClickListener;
    private final View.OnClickListener addExerciseClickListener;
    private final View.OnClickListener rearrangeExercisesClickListener;
    final OnRecentListItemClickedListener recentItemClickListener;
    private final View.OnClickListener moreRecentClickListener;
    private final View.OnClickListener moreStatsClickListener;

    /**
     * Source of every row, replaced only through setWorkoutDetails. Its exercise and recent lists
     * may be null: getItemViewType and getItemCount treat null as empty, and the placeholder rows
     * show it as loading.
     */
    private WorkoutDetails workoutDetails;

    public WorkoutDetailsAdapter(Context context, WorkoutDetails workoutDetails,
                                 OnExerciseListItemClickedListener exerciseItemClickListener,
                                 View.OnClickListener addExerciseClickListener,
                                 View.OnClickListener rearrangeExercisesClickListener,
                                 OnRecentListItemClickedListener recentItemClickListener,
                                 View.OnClickListener moreRecentClickListener,
                                 View.OnClickListener moreStatsClickListener) {
        this.context = context;
        this.workoutDetails = workoutDetails;
        this.exerciseItemClickListener = exerciseItemClickListener;
        this.addExerciseClickListener = addExerciseClickListener;
        this.rearrangeExercisesClickListener = rearrangeExercisesClickListener;
        this.recentItemClickListener = recentItemClickListener;
        this.moreRecentClickListener = moreRecentClickListener;
        this.moreStatsClickListener = moreStatsClickListener;
        inflater = LayoutInflater.from(context);
        // Stable ids let RecyclerView match rows across notifyDataSetChanged by getItemId rather
        // than by position, so each id from getItemId has to stay unique to its row.
        setHasStableIds(true);
    }

    public final void setWorkoutDetails(WorkoutDetails workoutDetails) {
        this.workoutDetails = workoutDetails;
        // Every row is rebound. Because ids are stable, rows whose ids appear again can keep their
        // views.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Any viewType outside the cases below comes back as null.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            // All label kinds share the headline layout; their titles are set only at bind time.
            case VIEW_TYPE_HEADER:
                holder = createHeaderViewHolder(parent);
                break;
            case VIEW_TYPE_WORKOUT_INFO_CONTENT:

                View v = inflater.inflate(R.layout.workout_details_workout_info_list_item, parent, false);
                holder = new WorkoutInfoContentViewHolder(v);

                break;
            case VIEW_TYPE_LABEL_EXERCISES:
                holder = createHeaderViewHolder(parent);
                break;
            case VIEW_TYPE_EXERCISE_LIST_ITEM:
                v = inflater.inflate(R.layout.workout_details_label_list_item, parent, false);
                holder = new ExerciseListItemViewHolder(v);
                break;
            case VIEW_TYPE_EXERCISE_LIST_EMPTY:
                v = inflater.inflate(R.layout.workout_details_empty_list_item, parent, false);
                holder = new ExerciseListEmptyViewHolder(v);
                break;
            case VIEW_TYPE_EXERCISE_LIST_FOOTER:
                v = inflater.inflate(R.layout.workout_details_exercise_list_footer, parent, false);
                holder = new ExerciseListFooterViewHolder(v);
                break;
            case VIEW_TYPE_LABEL_RECENT:
                holder = createHeaderViewHolder(parent);
                break;
            case VIEW_TYPE_RECENT_LIST_EMPTY:
                v = inflater.inflate(2130903213, parent, false);
                holder = new RecentListEmptyViewHolder(v);
                break;
            case VIEW_TYPE_RECENT_LIST_ITEM:
                v = inflater.inflate(R.layout.workout_details_recent_list_item, parent, false);
                holder = new RecentListItemViewHolder(v);
                break;
            case VIEW_TYPE_RECENT_LIST_FOOTER:
                v = inflater.inflate(R.layout.workout_details_recent_list_footer, parent, false);
                holder = new RecentListFooterViewHolder(v);
                break;
            case VIEW_TYPE_LABEL_STATS:
                holder = createHeaderViewHolder(parent);
                break;
            case VIEW_TYPE_STATS_CONTENT:
                v = inflater.inflate(R.layout.workout_details_stats_content, parent, false);
                holder = new StatsContentViewHolder(v);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The row kind is recomputed from position, so the cast in each case relies on the holder
        // having been created for the same workoutDetails layout.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                bindHeaderTitle(headerViewHolder, "Info");
                break;
            case VIEW_TYPE_WORKOUT_INFO_CONTENT:
                final WorkoutInfoContentViewHolder infoViewHolder = (WorkoutInfoContentViewHolder) holder;

                infoViewHolder.tvWorkoutName.setText(workoutDetails.getWorkout().getTitle());

                String workoutDescription = workoutDetails.getWorkout().getNotes();
                infoViewHolder.tvWorkoutDescription.setText(workoutDescription);
                // Empty notes hide the description with GONE, so the row takes no space for it.
                int workoutDescVisibility = (workoutDescription.length() > 0 ? View.VISIBLE : View.GONE);
                infoViewHolder.tvWorkoutDescription.setVisibility(workoutDescVisibility);

                // -1 means no colour is set and falls back to a flat orange background; any other
                // value tints a copy of the oval drawable.
                if (workoutDetails.getWorkout().getColor() != -1) {
                    // mutate() gives this row its own drawable state, so the tint does not spread
                    // to other users of the same oval resource.
                    Drawable background = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.oval).mutate());
                    DrawableCompat.setTint(background, workoutDetails.getWorkout().getColor());
                    // setBackground exists only from API 16; older devices use
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < 16) {
                        infoViewHolder.ivWorkoutColor.setBackgroundDrawable(background);
                    } else {
                        infoViewHolder.ivWorkoutColor.setBackground(background);
                    }
                } else {
                    infoViewHolder.ivWorkoutColor.setBackgroundColor(Color.workoutColorToInt(WorkoutColor.ORANGE));
                }
                break;
            case VIEW_TYPE_LABEL_EXERCISES:
                final HeaderViewHolder exercisesHeaderViewHolder = (HeaderViewHolder) holder;
                bindHeaderTitle(exercisesHeaderViewHolder, "Exercises");
                break;
            case VIEW_TYPE_EXERCISE_LIST_ITEM:
                final ExerciseListItemViewHolder exerciseItemViewHolder = (ExerciseListItemViewHolder) holder;
                // Exercise rows start at position 2, after the info and label rows, so position 4
                // reads exercise index 2.
                final ExerciseItem exerciseItem =
                        workoutDetails.getExercises().get(position - 2);

                exerciseItemViewHolder.title.setText(exerciseItem.getName());
                exerciseItemViewHolder.description.setText(exerciseItem.getDescription());

                // A new listener is set on every bind because holders are reused. It captures this
                // row's item, so the tap reports the id currently shown.
                exerciseItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exerciseItemClickListener.onItemClicked(exerciseItem.getId());
                    }
                });

                break;
            case VIEW_TYPE_EXERCISE_LIST_EMPTY:
                final ExerciseListEmptyViewHolder exerciseEmptyViewHolder = (ExerciseListEmptyViewHolder) holder;
                // getItemViewType counts a null list as empty, so this placeholder appears both
                // while the list is null and when it is truly empty.
                if (workoutDetails.getExercises() == null) {
                    exerciseEmptyViewHolder.text.setText("Loading...");
                } else {
                    exerciseEmptyViewHolder.text.setText(R.string.workout_details_exercises_none);
                }
                break;
            case VIEW_TYPE_EXERCISE_LIST_FOOTER:
                final ExerciseListFooterViewHolder exerciseListFooterViewHolder = (ExerciseListFooterViewHolder) holder;

                // Footer buttons hand their clicks straight to the listeners given to the
                // constructor.
                exerciseListFooterViewHolder.btnAddExercise.setOnClickListener(addExerciseClickListener);
                exerciseListFooterViewHolder.btnRearrangeExercises.setOnClickListener(rearrangeExercisesClickListener);

                break;
            case VIEW_TYPE_LABEL_RECENT:
                final HeaderViewHolder recentHeaderViewHolder = (HeaderViewHolder) holder;
                bindHeaderTitle(recentHeaderViewHolder, "Recent");
                break;
            case VIEW_TYPE_RECENT_LIST_ITEM:
                final RecentListItemViewHolder recentItemViewHolder = (RecentListItemViewHolder) holder;
                // Recent rows follow info, exercise label, exercise slots, exercise footer and
                // recent label. With 3 exercises, position 7 gives index 7 - 3 - 4 = 0. With no
                // exercises the placeholder's single slot makes position 5 index 0.
                final RecentItem recentItem =
                        workoutDetails.getRecentItems().get(position - getExerciseSlotCount() - 4);

                recentItemViewHolder.title.setText(recentItem.getName());
                recentItemViewHolder.description.setText(recentItem.getDetail());

                // Gold (completed) wins over gold-bordered (favorite), which wins over bronze
                // (archived). With none of them, the image is cleared so a reused holder loses its
                // old badge.
                if (recentItem.isCompleted()) {
                    recentItemViewHolder.status.setImageResource(R.drawable.gold);
                } else if (recentItem.isFavorite()) {
                    recentItemViewHolder.status.setImageResource(R.drawable.gold_bordered);
                } else if (recentItem.isArchived()) {
                    recentItemViewHolder.status.setImageResource(R.drawable.bronze);
                } else {
                    recentItemViewHolder.status.setImageDrawable(null);
                }

                // As with exercise rows, the listener captures this row's item, so a reused holder
                // reports the id of the item it now shows.
                recentItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recentItemClickListener.onItemClicked(recentItem.getId());
                    }
                });
                break;
            case VIEW_TYPE_RECENT_LIST_EMPTY:
                final RecentListEmptyViewHolder recentEmptyViewHolder = (RecentListEmptyViewHolder) holder;
                // Same null-means-loading rule as the exercise placeholder.
                if (workoutDetails.getRecentItems() == null) {
                    recentEmptyViewHolder.text.setText("Loading...");
                } else {
                    recentEmptyViewHolder.text.setText(R.string.workout_details_recent_none);
                }
                break;
            case VIEW_TYPE_RECENT_LIST_FOOTER:
                final RecentListFooterViewHolder recentListFooterViewHolder = (RecentListFooterViewHolder) holder;
                recentListFooterViewHolder.btnMoreRecent.setOnClickListener(moreRecentClickListener);
                break;
            case VIEW_TYPE_LABEL_STATS:
                final HeaderViewHolder statsHeaderViewHolder = (HeaderViewHolder) holder;
                bindHeaderTitle(statsHeaderViewHolder, "Stats");
                break;
            case VIEW_TYPE_STATS_CONTENT:
                final StatsContentViewHolder statsViewHolder = (StatsContentViewHolder) holder;
                StatsInfo stats = workoutDetails.getStats();

                // Each total is shown in its plain String.valueOf form, with no unit or
                // formatting.
                statsViewHolder.totalWeight.setText(String.valueOf(stats.getTotalWeight()));
                statsViewHolder.totalDuration.setText(String.valueOf(stats.getTotalDuration()));
                statsViewHolder.totalNrOfWorkouts.setText(String.valueOf(stats.getTotalNrOfWorkouts()));
                statsViewHolder.totalNrOfExercises.setText(String.valueOf(stats.getTotalNrOfExercises()));

                // Rewired on every bind, like the footer buttons.
                statsViewHolder.btnMoreStats.setOnClickListener(moreStatsClickListener);

                break;
        }
    }

    /**
     * Let E be the exercise slot count (list size, or 1 when empty) and R the same for recent
     * items. The layout is 0 info, 1 exercise label, 2..E+1 exercises or placeholder, E+2 footer,
     * E+3 recent label, E+4..E+R+3 recent rows or placeholder, E+R+4 footer, E+R+5 stats label,
     * E+R+6 stats. With 3 exercises and 2 recent: exercises 2-4, footer 5, label 6, recent 7-8,
     * footer 9, stats label 10, stats 11.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;

        // Null lists count as zero here; the ternaries below then widen a zero to one slot.
        int exerciseCount = (workoutDetails.getExercises() != null ?
                workoutDetails.getExercises().size() :
                0);
        int recentCount = (workoutDetails.getRecentItems() != null ?
                workoutDetails.getRecentItems().size() :
                0);

        // Empty lists still take one row for their placeholder.
        if (position == 0) {
            viewType = VIEW_TYPE_WORKOUT_INFO_CONTENT;
        } else if (position == 1) {
            viewType = VIEW_TYPE_LABEL_EXERCISES;
        } else if (position == 2 && exerciseCount == 0) {
            viewType = VIEW_TYPE_EXERCISE_LIST_EMPTY;
        } else if (position - exerciseCount < 2) {
            viewType = VIEW_TYPE_EXERCISE_LIST_ITEM;
        } else if (position - (exerciseCount == 0 ? exerciseCount + 1 : exerciseCount) == 2) {
            viewType = VIEW_TYPE_EXERCISE_LIST_FOOTER;
        } else if (position - (exerciseCount == 0 ? exerciseCount + 1 : exerciseCount) == 3) {
            viewType = VIEW_TYPE_LABEL_RECENT;
        } else if (position - (exerciseCount == 0 ? exerciseCount + 1 : exerciseCount) == 4 && recentCount == 0) {
            viewType = VIEW_TYPE_RECENT_LIST_EMPTY;
        } else if (position - (exerciseCount == 0 ? exerciseCount + 1 : exerciseCount) - recentCount < 4) {
            viewType = VIEW_TYPE_RECENT_LIST_ITEM;
        } else if (position - (exerciseCount == 0 ? exerciseCount + 1 : exerciseCount) - (recentCount == 0 ? recentCount + 1 : recentCount) == 4) {
            viewType = VIEW_TYPE_RECENT_LIST_FOOTER;
        } else if (position - (exerciseCount == 0 ? exerciseCount + 1 : exerciseCount) - (recentCount == 0 ? recentCount + 1 : recentCount) == 5) {
            viewType = VIEW_TYPE_LABEL_STATS;
        } else if (position - (exerciseCount == 0 ? exerciseCount + 1 : exerciseCount) - (recentCount == 0 ? recentCount + 1 : recentCount) == 6) {
            viewType = VIEW_TYPE_STATS_CONTENT;
        } else {
            // Positions past the stats row fall to the base class, which returns 0.
            viewType = super.getItemViewType(position);
        }

        return viewType;
    }

    /**
     * Seven fixed rows (info, three labels, two footers, stats) plus one slot per item in each
     * list, or one placeholder slot for a null or empty list. 3 exercises and 2 recent give 7 + 3
     * + 2 = 12; both empty give 8 + 1 = 9. The locals hold partial totals, not list sizes.
     */
    @Override
    public int getItemCount() {
        int exerciseCount = (workoutDetails.getExercises() != null && workoutDetails.getExercises().size() != 0 ?
                7 + workoutDetails.getExercises().size() :
                8);
        int recentCount = (workoutDetails.getRecentItems() != null && workoutDetails.getRecentItems().size() != 0 ?
                workoutDetails.getRecentItems().size() :
                1);

        return exerciseCount + recentCount;
    }

    @Override
    public long getItemId(int position) {
        long id;

        // Each fixed row gets its own negative constant. List rows derive theirs from their item's
        // id (even for exercises, odd for recent rows), looked up with the same offsets
        // onBindViewHolder uses.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                id = -1;
                break;
            case VIEW_TYPE_WORKOUT_INFO_CONTENT:
                id = -2;
                break;
            case VIEW_TYPE_LABEL_EXERCISES:
                id = -3;
                break;
            case VIEW_TYPE_EXERCISE_LIST_ITEM:
                // Exercise id 5 gives row id 10 and recent id 5 gives 11; parity keeps the two
                // lists apart even if the doubling overflows.
                id = 2L * workoutDetails.getExercises().get(position - 2).getId();
                break;
            case VIEW_TYPE_EXERCISE_LIST_EMPTY:
                id = -5;
                break;
            case VIEW_TYPE_EXERCISE_LIST_FOOTER:
                id = -6;
                break;
            case VIEW_TYPE_LABEL_RECENT:
                id = -7;
                break;
            case VIEW_TYPE_RECENT_LIST_ITEM:
                id = 2L * workoutDetails.getRecentItems().get(position - getExerciseSlotCount() - 4).getId() + 1;
                break;
            case VIEW_TYPE_RECENT_LIST_EMPTY:
                id = -9;
                break;
            case VIEW_TYPE_RECENT_LIST_FOOTER:
                id = -10;
                break;
            case VIEW_TYPE_LABEL_STATS:
                id = -11;
                break;
            case VIEW_TYPE_STATS_CONTENT:
                id = -12;
                break;
            default:
                // Positions past the end take the base view type, 0, as their id.
                id = super.getItemViewType(position);
                break;
        }

        return id;
    }

    // Rows used by the exercise list, counting the placeholder row when it is empty.
    private int getExerciseSlotCount() {
        int exerciseCount = (workoutDetails.getExercises() != null ?
                workoutDetails.getExercises().size() :
                0);
        // A null or empty list gives 1, and four exercises give 4, matching the E used by
        // getItemViewType.
        exerciseCount = (exerciseCount == 0 ?
                exerciseCount + 1 :
                exerciseCount);
        return exerciseCount;
    }

    /**
     * Shared by all four label view types. The row is inflated without attaching it to parent,
     * because RecyclerView adds it itself.
     */
    private HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.headline_list_item, parent, false);
        return new HeaderViewHolder(v);
    }

    /**
     * Sets only the title text; callers pass literal strings rather than string resources.
     */
    private static void bindHeaderTitle(HeaderViewHolder holder, String title) {
        holder.title.setText(title);
    }

    /**
     * Receives the id of the tapped exercise, read from ExerciseItem.getId at bind time.
     */
    public interface OnExerciseListItemClickedListener {
        void onItemClicked(long exerciseID);
    }

    /**
     * Receives the id of the tapped recent item, read from RecentItem.getId at bind time.
     */
    public interface OnRecentListItemClickedListener {
        void onItemClicked(long workoutResultID);
    }

    /**
     * Holder for every label row. As in each holder below, ButterKnife.bind in the constructor
     * fills the annotated fields and throws if the layout lacks one of them.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the name, notes and colour swatch for the info row at position 0.
     */
    static class WorkoutInfoContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvWorkoutName)
        TextView tvWorkoutName;

        @BindView(R.id.tvWorkoutDescription)
        TextView tvWorkoutDescription;

        @BindView(R.id.ivWorkoutColor)
        ImageView ivWorkoutColor;

        public WorkoutInfoContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one exercise's name and description; the row itself takes the click listener.
     */
    static class ExerciseListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.description)
        TextView description;

        public ExerciseListItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the text that shows loading or the no-exercises message.
     */
    static class ExerciseListEmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView text;

        public ExerciseListEmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the add and rearrange buttons under the exercise list.
     */
    static class ExerciseListFooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnAddExercise)
        Button btnAddExercise;

        @BindView(R.id.btnRearrangeExercises)
        Button btnRearrangeExercises;

        public ExerciseListFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the text that shows loading or the no-recent-items message.
     */
    static class RecentListEmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView text;

        public RecentListEmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one recent item's status badge, name and detail text.
     */
    static class RecentListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.status)
        ImageView status;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.description)
        TextView description;

        public RecentListItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the button under the recent list.
     */
    static class RecentListFooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnMoreRecent)
        Button btnMoreRecent;

        public RecentListFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the four totals and the button of the stats block.
     */
    static class StatsContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.totalWeight)
        TextView totalWeight;

        @BindView(R.id.totalDuration)
        TextView totalDuration;

        @BindView(R.id.totalNrOfWorkouts)
        TextView totalNrOfWorkouts;

        @BindView(R.id.totalNrOfExercises)
        TextView totalNrOfExercises;

        @BindView(R.id.btnMoreStats)
        Button btnMoreStats;

        public StatsContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
