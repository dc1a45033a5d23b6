/*
 * Mutable spinner item whose title is its label; it has no detail text, so getDetail always
 * returns null.
 */
package com.altelio.beefcake.common;

import com.altelio.beefcake.shared.ISpinnerItem;

public class SimpleSpinnerItem implements ISpinnerItem{

    /**
     * Identifier kept for the caller; SpinnerAdapter reads only the title, subtitle and detail.
     */
    private int id;
    private String label;
    private String subtitle;

    // Getters and Setters
    public final int getId() { return this.id; }
    public final void setId(int id) { this.id = id; }
    public final void setLabel(String label) { this.label = label; }

    @Override
    public final String getTitle() { return this.label; }
    @Override
    public final String getSubtitle() { return this.subtitle; }
    @Override
    public final String getDetail() { return null; }
}
