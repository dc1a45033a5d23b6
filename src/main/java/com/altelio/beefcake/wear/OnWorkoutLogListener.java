/*
 * Callbacks for the create, update, delete, save and cancel events of a workout log.
 */
package com.altelio.beefcake.wear;

public interface OnWorkoutLogListener {

    void onLogCreated();

    void onLogUpdated();

    void onLogDeleted();

    void onLogSaved();

    void onLogCancelled();
}
