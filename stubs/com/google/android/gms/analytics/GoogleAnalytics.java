// Stand-in for Google Analytics (com.google.android.gms.analytics.GoogleAnalytics): hands out trackers, sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** Setup call made after a tracker is created; there is nothing to set up here. */
    public void g() {
    }
}
