package com.altelio.beefcake.main;

/**
 * Representation of a recent workout log item
 *
 */
public interface RecentItem {
    long getId();

    /**
     * For finished workouts the title built by RecentItemProvider also holds the elapsed minutes.
     */
    String getTitle();

    long getStartTime();

    long getEndTime();

    String getSubtitle();

    String getDetail();

    boolean isHighlighted();

    boolean isTimed();

    boolean isDeleted();

    int getColor();
}
