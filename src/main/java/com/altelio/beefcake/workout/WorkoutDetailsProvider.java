/*
 * Builds, on demand, a read-only bundle of what a workout details screen shows for one workout id:
 * title, notes and color, the workout's exercises, up to five recent logs, and summary statistics.
 * provide hands the id to loadDetails, which queries the four business-logic objects in a fixed
 * order and fills private inner classes that callers see only through their interface getters.
 * Each call builds a new graph, and no state is kept between calls besides the injected
 * collaborators. A workout that can't be found yields null. A not-found failure in the exercise or
 * recent section leaves that section partly or wholly empty.
 */
package com.altelio.beefcake.workout;

import android.content.Context;
import android.util.Log;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IWorkoutBL;
import com.altelio.beefcake.interfaces.IWorkoutItemBL;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.shared.WorkoutExt;
import com.altelio.beefcake.shared.WorkoutItemExt;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.statistics.common.WorkoutStatsSummary;
import com.altelio.beefcake.util.Color;
import com.altelio.beefcake.util.ItemProvider;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkoutDetailsProvider implements ItemProvider {
    /**
     * Collaborators are fixed at construction. context supplies string resources and is passed to
     * Utils for unit ids and time text.
     */
    private final IWorkoutBL workoutBL;
    private final IWorkoutItemBL workoutItemBL;
    private final IWorkoutLogBL workoutLogBL;
    private final IExerciseBL exerciseBL;
    private final Context context;

    @Override
    public final Object provide(Object id) {
        // The id must be a Long; any other boxed type, such as an Integer, fails the cast with a
        // ClassCastException before any lookup happens.
        return this.loadDetails((Long)id);
    }

    public WorkoutDetailsProvider(IWorkoutBL workoutBL, IWorkoutItemBL workoutItemBL, IWorkoutLogBL workoutLogBL, IExerciseBL exerciseBL, Context context) {
        this.workoutBL = workoutBL;
        this.workoutItemBL = workoutItemBL;
        this.workoutLogBL = workoutLogBL;
        this.exerciseBL = exerciseBL;
        this.context = context;
    }


    /**
     * Create an object graph containing all details for the workout
     *
     * @param historyId the workout id
     * @return a populated workout details object instance, or null if the workout is not found
     */
    private WorkoutDetails loadDetails(Long historyId) {
        // initialize containing object
        InternalWorkoutDetails details = new InternalWorkoutDetails();

        // create an info section
        InternalWorkoutInfo info = new InternalWorkoutInfo();
        details.setInfo(info);

        // load the workout
        WorkoutExt workout = null;
        // A not-found exception is only printed, which leaves workout null so the check below
        // turns it into a null result; the details object already created is then dropped.
        try {
            workout = this.workoutBL.getWorkout(historyId, false);
        } catch (ObjectNotFoundException e) {
            e.printStackTrace();
        }

        if (workout == null) {
            Log.e("detailsProvider", String.format(
                    "workout log not found for id %d!", historyId));

            return null;
        }

        // set info data from the workout
        info.setTitle(workout.getWorkout().getName());
        // A missing description becomes an empty string, so getNotes never returns null for a
        // workout that was found.
        info.setNotes(workout.getWorkout().getDescription() == null ? "" : workout.getWorkout().getDescription());
        // The workout stores an index, which Color.colorForIndex turns into the int color kept by
        // the info.
        info.setColor(Color.colorForIndex(workout.getWorkout().getColor()));

        // create exercise list items for every exercise
        List<ExerciseItem> itemList = new ArrayList<>();
        details.setExercises(itemList);

        // populate exercise list
        try {
            // Each workout item's exercise is looked up again through exerciseBL to get its
            // categories and input type, while the id and name come from the item itself. If a
            // lookup throws ObjectNotFoundException the loop stops there, and the items already
            // added stay in the list.
            for (WorkoutItemExt workoutItem : this.workoutItemBL.getWorkoutItems(historyId)) {
                ExerciseExt exercise = this.exerciseBL.getExercise(workoutItem.getExercise().getId());
                InternalExerciseItem item = new InternalExerciseItem();

                item.setId(workoutItem.getExercise().getId());
                item.setName(workoutItem.getExercise().getName());

                // Only the first category is shown, and with none the category_none resource is
                // used. For an exercise whose first category is Legs, the detail reads "Legs - "
                // followed by the input type name.
                String categoryString = this.context.getString(R.string.category_none);
                if (exercise.getCategories().size() > 0)
                    categoryString = exercise.getCategories().get(0).getName();

                item.setDetail(categoryString + " - " + exercise.getExerciseInputType().getName());
                itemList.add(item);
            }
        } catch (ObjectNotFoundException e) {
            e.printStackTrace();
        }

        // create a recent item section for the five most recent workout logs
        List<RecentItem> recentList = new ArrayList<>();
        details.setRecent(recentList);

        // populate the last five workout logs
        try {
            // At most five logs are requested, and the size check below also stops at five, so the
            // list never holds more than five entries even if the call returns more.
            for (WorkoutLogExt exist : this.workoutLogBL.getWorkoutLogsForWorkout(historyId, true, true, 5)) {
                InternalRecentItem item = new InternalRecentItem();

                // set values
                item.setId(exist.getWorkoutLog().getId());
                // The name joins the time status text and the elapsed minutes. For a 45-minute log
                // it reads as the status text followed by " (45 ", the minutes resource string and
                // ")".
                item.setName(Utils.workoutTimeStatus(exist, this.context) + " (" +
                        Utils.workoutElapsedMinutes(exist) + " " +
                        this.context.getString(R.string.general_minutes) + ")");
                // A null exercise log list counts as zero. A log with three exercise logs reads "3
                // exercises", and one with none reads "0 exercises"; the word is a fixed string,
                // not a resource.
                item.setDetail(String.format("%d exercises", (exist.getExerciseLogs() != null ? exist.getExerciseLogs().size() : 0)));
                item.setCompleted(exist.getWorkoutLog().isFinished());
                item.setSelected(exist.getWorkoutLog().isSelected());
                item.setFavorite(exist.getWorkoutLog().isFavorite());
                item.setArchived(exist.getWorkoutLog().isArchived());
                recentList.add(item);

                // stop after the last five items are collected
                if (recentList.size() == 5)
                    break;
            }
        } catch (ObjectNotFoundException e) {
            e.printStackTrace();
        }

        // create the stats portion of the display
        InternalStatsInfo stats = new InternalStatsInfo();
        // Unlike the two list sections, this part has no catch, so an exception from the unit or
        // statistics calls propagates out of provide.
        details.setStats(stats);

        // The unit ids from Utils are passed with the workout id to the statistics query, so the
        // summary is requested in those units.
        long weightUnitId = Utils.weightUnitId(this.context);
        long distanceUnitId = Utils.distanceUnitId(this.context, true);

        // no date range for this query
        Date periodStartDate = null;
        Date periodEndDate = null;

        // generate statistics summary
        WorkoutStatsSummary summary = this.workoutLogBL.getWorkoutStatistics(
                historyId, periodStartDate, periodEndDate, weightUnitId, distanceUnitId);

        // set data in the stats info
        stats.setTotalWeight(summary.getAverage().getVolume());
        // All four values are read from the summary's average block, which sums every session.
        stats.setTotalDuration(summary.getAverage().getTimespan());
        stats.setTotalNrOfWorkouts(summary.getAverage().getWorkoutCount());
        stats.setTotalNrOfExercises(summary.getAverage().getExerciseCount());

        // Every section was set above with a new object, so a non-null result always has non-null
        // info, exercise list, recent list and stats, though either list may be empty.
        return details;
    }

    /**
     * The setters are used only by loadDetails, and callers see the WorkoutDetails getters; the
     * info section is exposed through getWorkout.
     */
    private class InternalWorkoutDetails implements WorkoutDetails {
        private WorkoutInfo info;
        private List<ExerciseItem> exercises;
        private List<RecentItem> recent;
        private StatsInfo stats;

        @Override public final WorkoutInfo getWorkout() { return this.info; }
        public final void setInfo(WorkoutInfo info) { this.info = info; }

        @Override public final List<ExerciseItem> getExercises() { return this.exercises; }
        public final void setExercises(List<ExerciseItem> exercises) { this.exercises = exercises; }

        @Override public final List<RecentItem> getRecentItems() { return this.recent; }
        public final void setRecent(List<RecentItem> recent) { this.recent = recent; }

        @Override public final StatsInfo getStats() { return this.stats; }
        public final void setStats(StatsInfo stats) { this.stats = stats; }
    }

    /**
     * color holds the resolved int from Color.colorForIndex, not the stored index.
     */
    private class InternalWorkoutInfo implements WorkoutInfo {
        private String title;
        private String notes;
        private int color;

        @Override public final String getTitle() { return this.title; }
        public final void setTitle(String title) { this.title = title; }

        @Override public final String getNotes() { return this.notes; }
        public final void setNotes(String notes) { this.notes = notes; }

        @Override public final int getColor() { return this.color; }
        public final void setColor(int color) { this.color = color; }
    }

    /**
     * The detail set by loadDetails is exposed through getDescription and holds the "category -
     * input type" text.
     */
    private class InternalExerciseItem implements ExerciseItem {
        private long id;
        private String name;
        private String detail;

        @Override public final long getId() { return this.id; }
        public final void setId(long id) { this.id = id; }

        @Override public final String getName() { return this.name; }
        public final void setName(String name) { this.name = name; }

        @Override public final String getDescription() { return this.detail; }
        public final void setDetail(String detail) { this.detail = detail; }
    }

    /**
     * Carries one workout log: its id, the formatted name and exercise count, and the four flags
     * copied from the log.
     */
    private class InternalRecentItem implements RecentItem {
        private long id;
        private String name;
        private String detail;
        private boolean selected;
        private boolean completed;
        private boolean favorite;
        private boolean archived;

        @Override public final long getId() { return this.id; }
        public final void setId(long id) { this.id = id; }

        @Override public final String getName() { return this.name; }
        public final void setName(String name) { this.name = name; }

        @Override public final String getDetail() { return this.detail; }
        public final void setDetail(String detail) { this.detail = detail; }

        @Override public final boolean isCompleted() { return this.completed; }
        @Override public final boolean isFavorite() { return this.favorite; }
        @Override public final boolean isArchived() { return this.archived; }

        public final void setSelected(boolean selected) { this.selected = selected; }
        public final void setCompleted(boolean completed) { this.completed = completed; }
        public final void setFavorite(boolean favorite) { this.favorite = favorite; }
        public final void setArchived(boolean archived) { this.archived = archived; }
    }

    /**
     * Values are plain copies of the summary figures, with no conversion or rounding here, so
     * their units are those of the statistics query.
     */
    private class InternalStatsInfo implements StatsInfo {
        private float totalWeight;
        private float totalDuration;
        private int totalNrOfWorkouts;
        private int totalNrOfExercises;

        @Override public final float getTotalWeight() { return this.totalWeight; }
        public final void setTotalWeight(float totalWeight) { this.totalWeight = totalWeight; }

        @Override public final float getTotalDuration() { return this.totalDuration; }
        public final void setTotalDuration(float totalDuration) { this.totalDuration = totalDuration; }

        @Override public final int getTotalNrOfWorkouts() { return this.totalNrOfWorkouts; }
        public final void setTotalNrOfWorkouts(int totalNrOfWorkouts) { this.totalNrOfWorkouts = totalNrOfWorkouts; }

        @Override public final int getTotalNrOfExercises() { return this.totalNrOfExercises; }
        public final void setTotalNrOfExercises(int totalNrOfExercises) { this.totalNrOfExercises = totalNrOfExercises; }
    }
}
