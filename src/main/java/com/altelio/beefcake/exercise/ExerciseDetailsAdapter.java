/*
 * Backs a RecyclerView for one exercise: a details card, a stats card with a footer button, a
 * recent header, then one row per recent item or a single placeholder row, and a closing footer
 * button. getItemViewType maps each position to one of seven row types from the size of
 * recentItems. onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills it
 * from details, recentItems and shared preferences. setDetails and setRecentItems swap the data
 * and redraw everything, and row ids stay stable. The details picture is decoded off the main
 * thread by LoadPictureTask.
 */
package com.altelio.beefcake.exercise;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.beefcake.R;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.util.Utils;

import java.util.List;

public class ExerciseDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type ids for the first two rows. Types 2 to 6 appear as bare literals in onCreateViewHolder,
     * onBindViewHolder, getItemViewType and getItemId, so the numbering must stay the same in all
     * four places.
     */
    private static final int DETAILS = 0;
    private static final int STATS = 1;
    private final View.OnClickListener recentMoreListener;
    private final View.OnClickListener moreStatsListener;
    /**
     * Null until setRecentItems is first called. A null list shows the placeholder row as loading,
     * while an empty list shows it as having no recent exercise.
     */
    private List<RecentItem> recentItems;
    /**
     * Read by every DETAILS and STATS bind and again by LoadPictureTask while it runs, so a task
     * uses whatever details are current at that moment.
     */
    ExerciseDetails details;

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Supplies the heightPixels and widthPixels that LoadPictureTask hands to
     * Utils.loadScaledBitmap.
     */
    private final DisplayMetrics displayMetrics;

    private final OnExerciseClickedListener exerciseClickListener;

    public interface OnExerciseClickedListener {
    }

    public ExerciseDetailsAdapter(Context context, ExerciseDetails details, OnAddPictureClickListener pictureClickListener, DisplayMetrics displayMetrics,
                                  OnExerciseClickedListener exerciseClickListener, View.OnClickListener recentMoreListener, View.OnClickListener moreStatsListener) {
        this.context = context;
        this.details = details;
        this.pictureClickListener = pictureClickListener;
        this.displayMetrics = displayMetrics;
        this.exerciseClickListener = exerciseClickListener;
        this.recentMoreListener = recentMoreListener;
        this.moreStatsListener = moreStatsListener;
        inflater = LayoutInflater.from(context);
        // Stable ids let RecyclerView match rows across notifyDataSetChanged calls, which requires
        // getItemId to return a distinct id for each row.
        setHasStableIds(true);
    }

    public final void setDetails(ExerciseDetails details) {
        this.details = details;
        // Redraws all rows, since details feed both the details card and the stats card.
        notifyDataSetChanged();
    }

    public final void setRecentItems(List<RecentItem> recentItems) {
        this.recentItems = recentItems;
        // A new list changes the item count as well as the row types, so everything is redrawn.
        // For example, going from null to three items grows the list from 6 to 8 rows.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Types 2 and 5 inflate the same arrow layout but stay separate types, so their holders
        // are pooled apart and each receives its own listener on bind.
        switch (viewType) {
            case DETAILS: {
                View details = inflater.inflate(R.layout.exercises_details_content, parent, false);
                viewHolder = new DetailsViewHolder(details);
                break;
            }
            case STATS: {
                View stats = inflater.inflate(R.layout.exercises_details_stats, parent, false);
                viewHolder = new StatsViewHolder(stats);
                break;
            }
            case 2: {
                View statsFooter = inflater.inflate(R.layout.card_list_item_arrow, parent, false);
                viewHolder = new StatsFooterViewHolder(statsFooter);
                break;
            }
            case 3: {
                View header = inflater.inflate(R.layout.card_list_item_header, parent, false);
                viewHolder = new ExerciseHeaderViewHolder(header);
                break;
            }
            case 4: {
                View group = inflater.inflate(R.layout.exercises_details_item, parent, false);
                viewHolder = new ExerciseViewHolder(group);
                break;
            }
            case 5: {
                View recentFooter = inflater.inflate(R.layout.card_list_item_arrow, parent, false);
                viewHolder = new ExerciseFooterViewHolder(recentFooter);
                break;
            }
            case 6: {
                View empty = inflater.inflate(R.layout.card_list_item_text, parent, false);
                viewHolder = new ExerciseEmptyViewHolder(empty);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from position with the same rules onCreateViewHolder was given,
        // so each cast below matches the holder class.
        switch (getItemViewType(position)) {
            case DETAILS: {
                DetailsViewHolder details = (DetailsViewHolder) viewHolder;
                details.exerciseName.setText(this.details.getName());
                details.exerciseDescription.setText(this.details.getDescription());
                // getDescription must not be null, since its length is read. An empty description
                // hides the view.
                details.exerciseDescription.setVisibility(this.details.getDescription().length() > 0 ? View.VISIBLE : View.GONE);
                // Appends a separator, so a category Legs shows as "Legs - ".
                details.exerciseCategory.setText(this.details.getCategory() + " - ");
                details.exerciseInputType.setText(this.details.getInputTypeName());
                details.exerciseNrOfTargetSets.setText(this.details.getNrOfTargetSets());

                // A recycled holder may still have a task loading the previous picture. Once it is
                // cancelled, AsyncTask calls onCancelled instead of onPostExecute, so the old
                // bitmap never lands in this ImageView. Passing false lets a running decode finish
                // but discards its result.
                if (details.loadPictureTask != null) {
                    details.loadPictureTask.cancel(false);
                    details.loadPictureTask = null;
                }
                // Without a path the picture is cleared, made unclickable and hidden right away,
                // because the holder may still carry a bitmap and listener from an earlier bind.
                if (!Utils.isNullOrEmpty(this.details.getPicturePath())) {
                    LoadPictureTask loadPictureTask = new LoadPictureTask(details.exercisePicture);
                    details.loadPictureTask = loadPictureTask;
                    loadPictureTask.execute();
                } else {
                    details.exercisePicture.setImageBitmap(null);
                    details.exercisePicture.setOnClickListener(null);
                    details.exercisePicture.setVisibility(View.GONE);
                }
                break;
            }
            case STATS:
                StatsViewHolder stats = (StatsViewHolder) viewHolder;
                // Units are read from the default shared preferences on every bind, so a changed
                // unit shows the next time the card is bound.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

                stats.headerTitle.setText(R.string.title_exercise_stats);

                // Each of the four stats shows only if the input type has it. Both branches set
                // visibility because a recycled holder may last have been bound for another input
                // type.
                if (ExerciseInputType.hasWeight(details.getInputType())) {
                    String suffix = prefs.getString("unit_weight", context.getString(R.string.pref_default_unit_weight));
                    // Formatted with no decimals in the default locale, so 82.6 shows as 83
                    // followed by the unit suffix.
                    stats.weight.setText(String.format("%.0f", details.getWeight()) + suffix);
                    stats.weightContainer.setVisibility(View.VISIBLE);
                } else {
                    stats.weightContainer.setVisibility(View.GONE);
                }
                if (ExerciseInputType.hasRepetitions(details.getInputType())) {
                    stats.reps.setText(String.valueOf(details.getReps()));
                    stats.repsContainer.setVisibility(View.VISIBLE);
                } else {
                    stats.repsContainer.setVisibility(View.GONE);
                }
                if (ExerciseInputType.hasDistance(details.getInputType())) {
                    String pref = prefs.getString("unit_distance", context.getString(R.string.pref_default_unit_distance));
                    // The distance comes in kilometres or miles: the kilometre suffix is used when
                    // the preference is metres (the default) or kilometres, the mile suffix
                    // otherwise. The number has one decimal, so 12.34 becomes 12.3.
                    String suffix = (pref.equals(context.getString(R.string.pref_default_unit_distance)) || pref.equals(context.getString(R.string.unit_suffix_distance_kilometer))) ? context.getString(R.string.unit_suffix_distance_kilometer) : context.getString(R.string.mi);

                    stats.distance.setText(String.format("%.1f", details.getDistance()) + suffix);
                    stats.distanceContainer.setVisibility(View.VISIBLE);
                } else {
                    stats.distanceContainer.setVisibility(View.GONE);
                }
                if (ExerciseInputType.hasTime(details.getInputType())) {
                    // Rounded to the nearest whole number with h appended, so 1.6 shows as 2h and
                    // 1.4 as 1h.
                    stats.time.setText(String.valueOf(Math.round(details.getTime())) + "h");
                    stats.timeContainer.setVisibility(View.VISIBLE);
                } else {
                    stats.timeContainer.setVisibility(View.GONE);
                }
                break;
            case 2:
                StatsFooterViewHolder statsFooter = (StatsFooterViewHolder) viewHolder;
                // The listener is set again on every bind; all stats footer binds share the one
                // passed to the constructor.
                statsFooter.moreStats.setOnClickListener(moreStatsListener);
                break;
            case 3:
                ExerciseHeaderViewHolder header = (ExerciseHeaderViewHolder) viewHolder;
                header.headerTitle.setText(R.string.title_exercise_recent);
                break;
            case 4:
                ExerciseViewHolder item = (ExerciseViewHolder) viewHolder;
                // Recent rows start at position 4, so with two items positions 4 and 5 read
                // indexes 0 and 1.
                RecentItem recentItem = recentItems.get(position - 4);
                item.title.setText(recentItem.getName());
                item.description.setText(recentItem.getSummary());
                break;
            case 5:
                ExerciseFooterViewHolder exerciseFooter = (ExerciseFooterViewHolder) viewHolder;
                exerciseFooter.recentMore.setOnClickListener(recentMoreListener);
                break;
            case 6:
                ExerciseEmptyViewHolder exerciseEmpty = (ExerciseEmptyViewHolder) viewHolder;
                // Null means the items have not been set yet; an empty list means they were set
                // with none.
                if (recentItems == null) {
                    exerciseEmpty.text.setText("Loading...");
                } else {
                    exerciseEmpty.text.setText(R.string.no_recent_exercise_yet);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null counts as zero, so loading and empty produce the same rows.
        int nrOfRecentItems = recentItems != null ? recentItems.size() : 0;
        // With n recent items: 0 details, 1 stats, 2 stats footer, 3 recent header. For n = 0,
        // position 4 is the placeholder (6) and 5 the footer (5). Otherwise positions 4 to n+3 are
        // items (4) and n+4 is the footer. The added 1 in the footer test moves the footer past
        // the placeholder. Example n = 2: positions 4 and 5 give 4 - 2 = 2 and 5 - 2 = 3, both
        // below 4, so they are items; position 6 gives 6 - 2 = 4, so it is the footer.
        return position == 0 ? DETAILS
                : position == 1 ? STATS
                : position == 2 ? 2
                : position == 3 ? 3
                : position == 4 && nrOfRecentItems == 0 ? 6
                : position - nrOfRecentItems < 4 ? 4
                : position - nrOfRecentItems == (nrOfRecentItems == 0 ? 1 : 0) + 4 ? 5
                : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Four fixed rows plus the footer, plus either the n items or the single placeholder: null
        // or empty gives 6, and three items give 3 + 5 = 8.
        return recentItems == null || recentItems.size() == 0 ? 6 : recentItems.size() + 5;
    }

    @Override
    public long getItemId(int position) {
        // Fixed rows get fixed negative ids. Recent rows use their date, which must differ between
        // items and from those negatives for the ids to stay stable.
        switch (getItemViewType(position)) {
            case DETAILS:
                return -1;
            case STATS:
                return -2;
            case 2:
                return -3;
            case 3:
                return -4;
            case 4:
                return recentItems.get(position - 4).getDate();
            case 5:
                return -5;
            case 6:
                return -6;
            default:
                return super.getItemViewType(position);
        }
    }

    public interface OnAddPictureClickListener {

        void onAddPictureClick(String path);
    }

    final OnAddPictureClickListener pictureClickListener;

    /**
     * Decodes the picture of the current details off the main thread, then shows or hides the
     * ImageView it was given. As an inner class it reads the adapter's details, inflater,
     * displayMetrics and pictureClickListener.
     */
    class LoadPictureTask extends AsyncTask {

        private final ImageView imageView;

        public LoadPictureTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Object doInBackground(Object[] params) {

            // The path is read from details when the task runs, not when the task was created.
            return Utils.loadScaledBitmap(inflater.getContext(), details.getPicturePath(), displayMetrics.heightPixels, displayMetrics.widthPixels);
        }

        @Override
        protected void onPostExecute(Object bitmapObj) {
            Bitmap bitmap = (Bitmap) bitmapObj;
            super.onPostExecute(bitmap);
            // A null result hides the view the same way onBindViewHolder does when there is no
            // path.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The path is read when the picture is clicked, so it follows the
                        // adapter's details at that time.
                        pictureClickListener.onAddPictureClick(details.getPicturePath());
                    }
                });
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setImageBitmap(null);
                imageView.setOnClickListener(null);
                imageView.setVisibility(View.GONE);
            }
        }

    }

    static class DetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exercise_details_name)
        TextView exerciseName;
        @BindView(R.id.exercise_details_category)
        TextView exerciseCategory;
        @BindView(R.id.exercise_details_input_type)
        TextView exerciseInputType;
        @BindView(R.id.exercise_details_nr_of_target_sets)
        TextView exerciseNrOfTargetSets;
        @BindView(R.id.exercise_details_description)
        TextView exerciseDescription;
        @BindView(R.id.exercise_details_picture)
        ImageView exercisePicture;
        /**
         * The task loading into exercisePicture, kept so the next bind can cancel it. It is set on
         * each bind that has a picture path and cleared when cancelled.
         */
        LoadPictureTask loadPictureTask;

        public DetailsViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through Butter Knife. A required id missing
            // from the layout fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    static class StatsViewHolder extends RecyclerView.ViewHolder {
        /**
         * R.id.title is also used by the recent header and recent rows; each lookup is scoped to
         * its own inflated layout.
         */
        @BindView(R.id.title)
        TextView headerTitle;
        @BindView(R.id.exercise_stats_weight_container)
        RelativeLayout weightContainer;
        @BindView(R.id.exercise_stats_reps_container)
        RelativeLayout repsContainer;
        @BindView(R.id.exercise_stats_time_container)
        RelativeLayout timeContainer;
        @BindView(R.id.exercise_stats_distance_container)
        RelativeLayout distanceContainer;
        @BindView(R.id.exercise_stats_badge_weight)
        TextView weight;
        @BindView(R.id.exercise_stats_badge_reps)
        TextView reps;
        @BindView(R.id.exercise_stats_badge_distance)
        TextView distance;
        @BindView(R.id.time)
        TextView time;

        public StatsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class StatsFooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shares card_list_item_arrow and R.id.button with ExerciseFooterViewHolder; only the
         * listener set on bind differs.
         */
        @BindView(R.id.button)
        Button moreStats;

        public StatsFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ExerciseHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView headerTitle;

        public ExerciseHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ExerciseFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button)
        Button recentMore;

        public ExerciseFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ExerciseEmptyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows either the loading text or the no-recent-exercise text, chosen by whether
         * recentItems is null.
         */
        @BindView(R.id.text)
        TextView text;

        public ExerciseEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ExerciseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.items_list_summary)
        TextView description;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
