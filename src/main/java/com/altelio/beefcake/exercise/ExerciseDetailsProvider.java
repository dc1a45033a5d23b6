/*
 * Turns one exercise, looked up by id, into a flat ExerciseDetails object for display. provide
 * delegates to loadDetails, which reads the exercise with its input type and categories from
 * IExerciseBL, then the averaged statistics from IExerciseLogBL, and copies both into a private
 * mutable InternalExerciseDetails. The Context supplies localized fallback labels, and every call
 * builds a new result, so nothing is shared between calls.
 */
package com.altelio.beefcake.exercise;

import android.content.Context;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseLogBL;
import com.altelio.beefcake.shared.ExerciseExt;
import com.altelio.beefcake.statistics.common.ExerciseStatsSummary;
import com.altelio.beefcake.util.ItemProvider;

/**
 * Implementation of ItemProvider, converting domain layer classes to view layer classes.
 */
public class ExerciseDetailsProvider implements ItemProvider<ExerciseDetails, Long> {

    /**
     * Source of the exercise record; its ObjectNotFoundException decides whether loadDetails
     * returns null.
     */
    private final IExerciseBL exerciseBL;
    private final IExerciseLogBL exerciseLogBL;
    /**
     * Used only to resolve string resources for the unknown and all fallback labels.
     */
    private final Context context;

    public ExerciseDetailsProvider(IExerciseBL exerciseBL, IExerciseLogBL exerciseLogBL, Context context) {
        this.exerciseBL = exerciseBL;
        this.exerciseLogBL = exerciseLogBL;
        this.context = context;
    }

    /**
     * Returns null when no exercise exists for the id, rather than throwing.
     */
    @Override
    public ExerciseDetails provide(Long id) {
        return loadDetails(id);
    }

    private ExerciseDetails loadDetails(Long id) {
        ExerciseExt exerciseExt = null;
        // A failed lookup ends the method before any statistics are requested, so a missing
        // exercise never reaches getExerciseStats.
        try {
            exerciseExt = exerciseBL.getExercise(id);
        } catch (ObjectNotFoundException e) {
            return null;
        }

        InternalExerciseDetails details = new InternalExerciseDetails();
        details.setName(exerciseExt.getExercise().getName());
        // A null description becomes an empty string, so the view gets text rather than null.
        details.setDescription(exerciseExt.getExercise().getDescription() != null ? exerciseExt.getExercise().getDescription() : "");
        details.setInputTypeName(exerciseExt.getExerciseInputType().getName());
        // Zero target sets shows the localized unknown label; otherwise the count becomes text, so
        // 4 gives "4".
        if (exerciseExt.getExercise().getNrOfTargetSets() == 0) {
            details.setNrOfTargetSets(context.getString(R.string.general_unknown));
        } else {
            details.setNrOfTargetSets(String.valueOf(exerciseExt.getExercise().getNrOfTargetSets()));
        }
        // Only the first category is shown, and an empty list falls back to the "all" label.
        if (exerciseExt.getCategories().size() > 0) {
            details.setCategory(exerciseExt.getCategories().get(0).getName());
        } else {
            details.setCategory(context.getString(R.string.general_all));
        }
        details.setPicturePath(exerciseExt.getExercise().getPicturePath());

        // Statistics come from the log layer by the same id; distance, reps and time take the
        // average's totals, while weight takes its maximum.
        ExerciseStatsSummary exerciseStatsData = exerciseLogBL.getExerciseStats(id);
        // The raw input type id is kept alongside the display name set above.
        details.setInputType(exerciseExt.getExercise().getExerciseInputTypeId());
        details.setDistance(exerciseStatsData.getAverage().getTotalDistance());
        details.setReps(exerciseStatsData.getAverage().getTotalReps());
        details.setWeight(exerciseStatsData.getAverage().getMaxWeight());
        details.setTime(exerciseStatsData.getAverage().getTotalTime());

        return details;
    }

    /**
     * Mutable holder behind the read-only ExerciseDetails interface; loadDetails fills it through
     * setters that the interface does not expose.
     */
    private class InternalExerciseDetails implements ExerciseDetails {

        private String name;
        private String description;
        private String picturePath;
        private String category;
        /**
         * Held as text so it can carry either a number or the unknown label.
         */
        private String nrOfTargetSets;
        private String inputTypeName;
        /**
         * Input type id copied from the exercise, separate from the name stored in inputTypeName.
         */
        private long inputType;
        private float distance;
        private int reps;
        /**
         * Maximum weight of the average summary, unlike the totals kept for distance, reps and
         * time.
         */
        private float weight;
        private float time;

        @Override
        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        @Override
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        @Override
        public String getInputTypeName() {
            return inputTypeName;
        }

        public void setInputTypeName(String inputTypeName) {
            this.inputTypeName = inputTypeName;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getNrOfTargetSets() {
            return nrOfTargetSets;
        }

        public void setNrOfTargetSets(String nrOfTargetSets) {
            this.nrOfTargetSets = nrOfTargetSets;
        }

        @Override
        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        @Override
        public long getInputType() {
            return inputType;
        }

        public void setInputType(long inputType) {
            this.inputType = inputType;
        }

        @Override
        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        @Override
        public int getReps() {
            return reps;
        }

        public void setReps(int reps) {
            this.reps = reps;
        }

        @Override
        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        @Override
        public float getTime() {
            return time;
        }

        public void setTime(float time) {
            this.time = time;
        }
    }

}
