// Stand-in for Google Analytics (com.google.android.gms.analytics.Tracker): keeps the screen name and logs each hit instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Setup calls made after the tracker is created; there is nothing to set up here. */
    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.d("Tracker", trackingId + " " + screenName + " " + hit);
    }
}
