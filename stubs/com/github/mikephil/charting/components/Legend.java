// Stand-in for MPAndroidChart (com.github.mikephil.charting.components.Legend, not served): whether the pie legend shows.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    /** Hides the legend. */
    public void p() {
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
