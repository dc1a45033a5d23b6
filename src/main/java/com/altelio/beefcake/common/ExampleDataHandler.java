/*
 * Rewrites the stored names of exercise input types, distance units and weight units with labels
 * from the context's string resources, so the names follow the current locale. Each public seed
 * method calls one helper per fixed id. The helper loads the record, sets the name on the wrapped
 * entity, and writes the record back. Labels are read when a seed method runs, so the locale must
 * already be applied to the context's resources at that moment.
 */
package com.altelio.beefcake.common;

import android.content.Context;
import android.util.Log;

import com.altelio.beefcake.R;
import com.altelio.beefcake.exception.BeefcakeException;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.interfaces.IExerciseBL;
import com.altelio.beefcake.interfaces.IExerciseInputTypeBL;
import com.altelio.beefcake.interfaces.IUnitDistanceBL;
import com.altelio.beefcake.interfaces.IUnitWeightBL;
import com.altelio.beefcake.shared.ExerciseInputTypeExt;
import com.altelio.beefcake.shared.UnitDistanceExt;
import com.altelio.beefcake.shared.UnitWeightExt;
import com.altelio.beefcake.util.Utils;

public class ExampleDataHandler {

    /**
     * Used only to read string resources.
     */
    private Context context;
    private final IExerciseInputTypeBL exerciseInputTypeBL;
    private final IUnitDistanceBL unitDistanceBL;
    private final IUnitWeightBL unitWeightBL;
    private final ICategoryBL categoryBL;
    private final IExerciseBL exerciseBL;

    public ExampleDataHandler(Context context, IExerciseInputTypeBL exerciseInputTypeBL, IUnitDistanceBL unitDistanceBL, IUnitWeightBL unitWeightBL, ICategoryBL categoryBL, IExerciseBL exerciseBL) {
        this.context = context;
        this.exerciseInputTypeBL = exerciseInputTypeBL;
        this.unitDistanceBL = unitDistanceBL;
        this.unitWeightBL = unitWeightBL;
        this.categoryBL = categoryBL;
        this.exerciseBL = exerciseBL;
    }

    /**
     * Example: id 3 receives the general label and id 12 the single-strength label; the call order
     * only decides which record is written first.
     */
    public final void seedExerciseInputTypes() {
        // The ids are the input types that the version 13 upgrade kept or added (DBAdapter.onUpgrade,
        // beefcake_data.sql); when one fails, its label is skipped and the rest still run.
        updateExerciseInputType(3, context.getResources().getString(R.string.exampleDataHandler_exerciseInputTypeLabels_general));
        updateExerciseInputType(2, context.getResources().getString(R.string.exampleDataHandler_exerciseInputTypeLabels_strengthDistanceTime));
        updateExerciseInputType(8, context.getResources().getString(R.string.exampleDataHandler_exerciseInputTypeLabels_strengthTotal));
        updateExerciseInputType(10, context.getResources().getString(R.string.exampleDataHandler_exerciseInputTypeLabels_countOnly));
        updateExerciseInputType(4, context.getResources().getString(R.string.exampleDataHandler_exerciseInputTypeLabels_accumulatedDistance));
        updateExerciseInputType(12, context.getResources().getString(R.string.exampleDataHandler_exerciseInputTypeLabels_strengthSingle));
    }

    public final void seedUnitDistances() {
        // The plural label becomes the unit's name, as the stored names are plural. The ids are those
        // of UnitDistance.UnitDistanceId.
        updateUnitDistance(10, context.getResources().getString(R.string.exampleDataHandler_unitDistanceLabels_plural_metres));
        updateUnitDistance(20, context.getResources().getString(R.string.exampleDataHandler_unitDistanceLabels_plural_kilometres));
        updateUnitDistance(30, context.getResources().getString(R.string.exampleDataHandler_unitDistanceLabels_plural_feet));
        updateUnitDistance(40, context.getResources().getString(R.string.exampleDataHandler_unitDistanceLabels_plural_miles));
    }

    /**
     * Same pattern as distances: id 10 takes the plural kilograms label and id 20 the plural
     * pounds label.
     */
    public final void seedUnitWeights() {
        updateUnitWeight(10, context.getResources().getString(R.string.exampleDataHandler_unitWeightLabels_plural_kilograms));
        updateUnitWeight(20, context.getResources().getString(R.string.exampleDataHandler_unitWeightLabels_plural_pounds));
    }

    // Helper methods
    private void updateExerciseInputType(int id, String label) {
        // Only BeefcakeException is caught; any other exception from the lookup, the rename or the
        // update propagates and skips the seeds still to run.
        try {
            ExerciseInputTypeExt exerciseInputTypeExt = exerciseInputTypeBL.getExerciseInputType(id);
            // The name is changed on the entity inside the wrapper, and that same wrapper goes to
            // the update, which stores the change.
            exerciseInputTypeExt.getExerciseInputType().setName(label);
            exerciseInputTypeBL.updateExerciseInputType(exerciseInputTypeExt);
        }
        catch (BeefcakeException ex) {
            Log.e(Utils.logTag, ex.getMessage());
        }
    }

    /**
     * Works like updateExerciseInputType. The abbreviation is kept.
     */
    private void updateUnitDistance(int id, String pluralLabel) {
        try {
            UnitDistanceExt unitDistanceExt = unitDistanceBL.getUnitDistance(id);
            unitDistanceExt.getUnitDistance().setName(pluralLabel);
            unitDistanceBL.updateUnitDistance(unitDistanceExt);
        }
        catch (BeefcakeException ex) {
            Log.e(Utils.logTag, ex.getMessage());
        }
    }

    /**
     * Same load, rename and update steps for weight units; a BeefcakeException is logged with its
     * message only and then ignored.
     */
    private void updateUnitWeight(int id, String pluralLabel) {
        try {
            UnitWeightExt unitWeightExt = unitWeightBL.getUnitWeight(id);
            unitWeightExt.getUnitWeight().setName(pluralLabel);
            unitWeightBL.updateUnitWeight(unitWeightExt);
        }
        catch (BeefcakeException ex) {
            Log.e(Utils.logTag, ex.getMessage());
        }
    }
}
