/*
 * Builds the recent-history list for one exercise by asking IExerciseLogBL for its finished logs
 * and mapping each of the first five to an InternalRecentItem. provide delegates to
 * loadRecentItems. Each item takes its date from the log start, its name from Utils.relativeTime
 * of the log end, and its summary from Utils.exerciseSummaryWithWeight using the held Context.
 * Every call creates new objects, and no state is kept between calls beyond the two collaborators
 * passed to the constructor.
 */
package com.altelio.beefcake.exercise;

import android.content.Context;

import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.util.ItemProvider;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of ItemProvider, converting domain layer classes to view layer classes.
 */
public class RecentItemProvider implements ItemProvider<List<RecentItem>, Long> {

    /**
     * Source of finished logs; its ObjectNotFoundException turns the whole result into null.
     */
    private final IExerciseLogBL exerciseLogBL;
    private final Context context;

    public RecentItemProvider(IExerciseLogBL exerciseLogBL, Context context) {
        this.exerciseLogBL = exerciseLogBL;
        this.context = context;
    }

    @Override
    public List<RecentItem> provide(Long id) {
        return loadRecentItems(id);
    }

    /**
     * Returns null if the log lookup throws ObjectNotFoundException. Otherwise it returns a new
     * list of at most five items, empty when there are no logs. Item order follows
     * getFinishedExerciseLogsForExercise called with true.
     */
    private List<RecentItem> loadRecentItems(Long id) {
        List<ExerciseLogExt> exerciseLogs = null;
        List<RecentItem> recentItems;
        try {
            exerciseLogs = exerciseLogBL.getFinishedExerciseLogsForExercise(id, true);

            // Created inside the try, so a failed lookup returns null rather than an empty list.
            recentItems = new ArrayList<RecentItem>();
            // at most the five latest logs
            for (int i = 0; i < exerciseLogs.size() && i < 5; i++) {
                ExerciseLogExt exerciseLogExt = exerciseLogs.get(i);
                InternalRecentItem recentItem = new InternalRecentItem();
                ExerciseLog exerciseLog = exerciseLogExt.getExerciseLog();
                // The date is the log start as epoch milliseconds from Date.getTime.
                recentItem.setDate(exerciseLog.getStart().getTime());
                // Duration is end minus start in milliseconds, so a log from 10:00 to 10:45 gives
                // 2,700,000.
                recentItem.setDuration(exerciseLog.getEnd().getTime() - exerciseLog.getStart().getTime());
                // The label is relative to the log end, while the date above uses its start.
                recentItem.setName(Utils.relativeTime(exerciseLogExt.getExerciseLog().getEnd()));
                recentItem.setSummary(Utils.exerciseSummaryWithWeight(exerciseLogExt, context));
                recentItems.add(recentItem);
            }
        } catch (ObjectNotFoundException e) {
            return null;
        }

        return recentItems;
    }

    /**
     * Mutable holder filled by loadRecentItems and handed out as the read-only RecentItem.
     */
    private class InternalRecentItem implements RecentItem {

        private String name;
        private long date;
        private long duration;
        private String summary;

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        @Override
        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }

}
