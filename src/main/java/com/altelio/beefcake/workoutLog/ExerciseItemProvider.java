/*
 * Turns the exercise logs of one workout log into ExerciseItem rows for the workout log screen.
 * provide takes a Long workout log id, and loadItems asks IExerciseLogBL for the extended logs.
 * Each log is copied into a private mutable InternalExerciseItem, whose setters stay hidden behind
 * the read-only ExerciseItem interface. Rows keep the order of the list the logic returns.
 */
package com.altelio.beefcake.workoutLog;

import android.content.Context;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.shared.ExerciseLog;
import com.altelio.beefcake.shared.ExerciseLogExt;
import com.altelio.beefcake.util.ItemProvider;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExerciseItemProvider implements ItemProvider {
    private final IExerciseLogBL logic;
    private final Context context;

    public ExerciseItemProvider(IExerciseLogBL logic, Context context) {
        this.logic = logic;
        this.context = context;
    }

    @Override
    public final Object provide(Object param) {
        return loadItems((Long)param);
    }

    /**
     * Returns null rather than an empty list when the workout log is not found, so callers can
     * tell a missing log (null) from a log with no exercises (empty list).
     */
    private List<ExerciseItem> loadItems(Long workoutLogId) {
        List<ExerciseItem> result;
        try {
            List<ExerciseLogExt> exerciseLogs = this.logic.getExerciseLogs(workoutLogId, true);

            result = new ArrayList<>();
            for (ExerciseLogExt log : exerciseLogs) {
                InternalExerciseItem item = new InternalExerciseItem();
                ExerciseLog exerciseLog = log.getExerciseLog();
                item.setName(exerciseLog.getName());
                item.setId(exerciseLog.getId());

                // A null category falls back to a localized placeholder, so the subtitle never
                // shows "null"; with category "Legs" and input type name "Weight" the subtitle is
                // "Legs - Weight".
                String category = exerciseLog.getCategory() == null
                        ? context.getString(R.string.exerciseCategoryNotSpecified) : exerciseLog.getCategory();
                String s = String.format("%s - %s", category, log.getExerciseInputType().getName());
                item.setSubtitle(s);

                String exerciseSummary = Utils.exerciseSummaryWithWeight(log, context);
                item.setDetails(exerciseSummary);

                // The order value is the elapsed minutes computed by Utils.exerciseElapsedMinutes,
                // not the position in the list.
                item.setOrder(Utils.exerciseElapsedMinutes(log));
                item.setCompleted(exerciseLog.isFinished());
                // timed mirrors the in-progress state, while completed mirrors the finished state.
                item.setTimed(exerciseLog.isInProgress());

                result.add(item);
            }
        } catch (ObjectNotFoundException ex) {
            result = null;
        }
        return result;
    }

    /**
     * Internal exercise item class that allows to set the fields
     */
    private class InternalExerciseItem implements ExerciseItem {
        /**
         * Fields start at Java defaults (0, null, false), and loadItems calls all seven setters on
         * every item it builds.
         */
        private long id;
        private String name;
        private String subtitle;

        private String details;

        private boolean completed;

        private boolean timed;

        private int order;

        @Override
        public final long getId() {
            return id;
        }
        @Override
        public final String getName() {
            return name;
        }
        @Override
        public final String getSubtitle() {
            return subtitle;
        }
        @Override
        public final String getDetails() {
            return this.details;
        }
        @Override
        public final boolean isCompleted() {
            return completed;
        }
        @Override
        public final boolean isTimed() {
            return this.timed;
        }

        @Override
        public final int getOrder() {
            return this.order;
        }

        public final void setName(String name) {
            this.name = name;
        }
        public final void setId(long id) {
            this.id = id;
        }
        public final void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
        public final void setDetails(String details) {
            this.details = details;
        }
        public final void setCompleted(boolean completed) {
            this.completed = completed;
        }
        public final void setTimed(boolean timed) {
            this.timed = timed;
        }
        public final void setOrder(int order) {
            this.order = order;
        }
    }
}
