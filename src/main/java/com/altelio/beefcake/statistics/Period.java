/*
 * Holds a period's name and subtitle for display as a spinner item.
 */
package com.altelio.beefcake.statistics;

import com.altelio.beefcake.shared.ISpinnerItem;

public class Period implements ISpinnerItem {
    
    int index;
    private String name;
    private String subtitle;

    final void setName(String name) {
        this.name = name;
    }
    
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    /**
     * The title shown is the subtitle field; getDetail returns the name, and getSubtitle always
     * returns null.
     */
    @Override
    public final String getTitle() {
        return this.subtitle;
    }

    @Override
    public final String getSubtitle() {
        return null; 
    }

    @Override
    public final String getDetail() {
        return this.name;
    }
}
