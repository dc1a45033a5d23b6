/*
 * Turns the most recent workout logs into display items. provide ignores its argument and asks the
 * workout log business layer for recent logs, passing true and 5. It then copies each log's id,
 * times, name, status text, exercise count, state flags and color into a private RecentItem
 * implementation. Display strings come from the injected Context's resources. If the lookup throws
 * ObjectNotFoundException, the result is null instead of a list.
 */
package com.altelio.beefcake.main;

import android.content.Context;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IWorkoutLogBL;
import com.altelio.beefcake.shared.WorkoutLog;
import com.altelio.beefcake.shared.WorkoutLogExt;
import com.altelio.beefcake.util.ItemProvider;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides up to five recent workout log items
 *
 */
public class RecentItemProvider implements ItemProvider {
    private final IWorkoutLogBL workoutLogBL;
    private final Context context;

    public RecentItemProvider(IWorkoutLogBL workoutLogBL, Context ctx) {
        this.workoutLogBL = workoutLogBL;
        this.context = ctx;
    }

    /**
     * The returned Object is either a List of RecentItem or null, so callers must cast it and
     * check for null.
     */
    @Override
    public final Object provide(Object type) {
        return loadRecentItems();
    }

    /**
     * Items keep the order in which the business layer returned the logs. A thrown
     * ObjectNotFoundException gives null, which is different from an empty list of logs.
     */
    private List<RecentItem> loadRecentItems() {
        List<RecentItem> recentItems;
        try {
            List<WorkoutLogExt> recentWorkoutLogs =
                    workoutLogBL.getRecentWorkoutLogs(true, 5);
            recentItems = new ArrayList<>();

            // The i < 5 bound caps the list at five items even if the query returns more logs.
            for (int i = 0; i < recentWorkoutLogs.size() && i < 5; i++) {
                WorkoutLogExt workoutLogExt = recentWorkoutLogs.get(i);
                InternalRecentItem recentItem = new InternalRecentItem();
                WorkoutLog workoutLog = workoutLogExt.getWorkoutLog();
                recentItem.setId(workoutLog.getId());
                // A missing start or end date is stored as 0 milliseconds, not as an absent value.
                recentItem.setStartTime(workoutLog.getStart() != null ? workoutLog.getStart().getTime() : 0);
                recentItem.setEndTime(workoutLog.getEnd() != null ? workoutLog.getEnd().getTime() : 0);
                recentItem.setTitle(workoutLog.getName());
                // Finished logs get their elapsed minutes added to the title, so a log named Legs
                // with 45 elapsed minutes becomes "Legs (45 " plus the minute string plus ")".
                if (workoutLog.isFinished()) {
                    recentItem.setTitle(workoutLog.getName() + " (" + Utils.workoutElapsedMinutes(workoutLogExt) + " " + context.getString(R.string.common_minute) + ")");
                }
                String subtitle = Utils.workoutTimeStatus(workoutLogExt, context);

                // Counts the exercise logs and appends the lower-cased exercises string, so three
                // exercise logs give "3 " followed by that text.
                String detail = workoutLogExt.getExerciseLogs().size() + " " +
                        context.getResources().getString(R.string.exercises).toLowerCase();

                recentItem.setSubtitle(subtitle);
                recentItem.setDetail(detail);
                // Each flag copies one log state: finished sets highlighted, not started sets
                // active, in progress sets timed, and scheduled sets deleted.
                recentItem.setHighlighted(workoutLogExt.getWorkoutLog().isFinished());
                recentItem.setActive(workoutLogExt.getWorkoutLog().isNotStarted());
                recentItem.setTimed(workoutLogExt.getWorkoutLog().isInProgress());
                recentItem.setDeleted(workoutLogExt.getWorkoutLog().isScheduled());
                recentItem.setColor(workoutLogExt.getWorkoutLog().getColor());

                recentItems.add(recentItem);
            }
        } catch (ObjectNotFoundException e) {
            // A failed lookup discards any partly built list and returns null.
            recentItems = null;
        }

        return recentItems;
    }

    /**
     * Holds the display information of a recent workout log item
     *
     */
    private class InternalRecentItem implements RecentItem {
        /**
         * Fields keep their Java defaults (0, null, false) until loadRecentItems sets them, one
         * log per instance.
         */
        private long id;
        private String title;
        private long startTime;
        private long endTime;
        private String subtitle;
        private String detail;
        private boolean highlighted;
        private boolean timed;
        private boolean deleted;
        private boolean active;
        private int color;

        InternalRecentItem() {
        }

        @Override
        public final long getId() {
            return id;
        }

        public final void setId(long id) {
            this.id = id;
        }

        @Override
        public final String getTitle() {
            return title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        @Override
        public final long getStartTime() {
            return startTime;
        }

        public final void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public final long getEndTime() {
            return endTime;
        }

        public final void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        @Override
        public final String getSubtitle() {
            return subtitle;
        }

        @Override
        public final String getDetail() {
            return detail;
        }

        public final void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public final void setDetail(String detail) {
            this.detail = detail;
        }

        @Override
        public final boolean isHighlighted() {
            return highlighted;
        }

        @Override
        public final boolean isTimed() {
            return timed;
        }

        @Override
        public final boolean isDeleted() {
            return deleted;
        }

        public final void setActive(boolean active) {
            this.active = active;
        }

        public final void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }

        public final void setTimed(boolean timed) {
            this.timed = timed;
        }

        public final void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        @Override
        public final int getColor() {
            return color;
        }

        public final void setColor(int color) {
            this.color = color;
        }
    }
}
