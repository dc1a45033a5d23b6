/*
 * Read-only view of one recent entry, with its id, name, detail and three status flags.
 */
package com.altelio.beefcake.workout;

public interface RecentItem {

    long getId();
    String getName();
    String getDetail();
    boolean isCompleted();
    boolean isArchived();
    boolean isFavorite();
}
