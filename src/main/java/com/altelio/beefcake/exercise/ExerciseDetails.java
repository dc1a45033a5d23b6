package com.altelio.beefcake.exercise;

/**
 * Details and stats of one exercise as shown by the exercise details screen.
 */
public interface ExerciseDetails {
    String getName();

    /**
     * Never null; an exercise without description gives an empty string.
     */
    String getDescription();

    String getCategory();

    String getInputTypeName();

    /**
     * Text shown for the target sets, e.g. "3".
     */
    String getNrOfTargetSets();

    String getPicturePath();

    /**
     * Input type flags, read with ExerciseInputType.hasWeight and its siblings.
     */
    long getInputType();

    float getWeight();

    int getReps();

    float getDistance();

    /**
     * Time in hours.
     */
    float getTime();
}
