/*
 * Read-only view of one recent log: name, date and summary.
 */
package com.altelio.beefcake.exercise;

public interface RecentItem {

    String getName();

    long getDate();

    String getSummary();

}
