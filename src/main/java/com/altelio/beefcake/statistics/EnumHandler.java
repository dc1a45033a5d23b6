/*
 * Looks up a localised title for a dataset kind by mapping each Enums.Dataset constant to a fixed
 * string resource id and reading that string through the Context's resources.
 */
package com.altelio.beefcake.statistics;

import android.content.Context;

import com.altelio.beefcake.common.Enums;

public class EnumHandler {
    public static String getDatasetTitle(Context context, Enums.Dataset dataset) {
        int resource = 0;
        // A null dataset throws NullPointerException at the switch; a constant with no case leaves
        // the id at 0, and getString then throws Resources.NotFoundException.
        switch(dataset) {
        case TOTALS: resource = 2131165539;
            break;
        case TIME: resource = 2131165538;
            break;
        case RM1: resource = 2131165537;
            break;
        case REPS: resource = 2131165536;
            break;
        case DISTANCE: resource = 2131165534;
            break;
        case DISTANCE_TIME: resource = 2131165535;
            break;
        case AVERAGE: resource = 2131165533;
            break;
        case WEIGHT: resource = 2131165540;
            break;
        case WEIGHT_REPS: resource = 2131165541;
            break; 
        }
        return context.getResources().getString(resource);
    }
}
