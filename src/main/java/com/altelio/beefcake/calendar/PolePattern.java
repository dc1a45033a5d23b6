package com.altelio.beefcake.calendar;

/**
 * Sets how PoleCalendarCellDecorator fills a pole within its bar width.
 */
public enum PolePattern {
    /**
     * Drawn as one solid bar.
     */
    BOLD,

    /**
     * Drawn as three bars of a third of the width each.
     */
    MEDIUM,

    /**
     * Drawn as bars of a quarter, a half and a quarter of the width.
     */
    LIGHT
}
