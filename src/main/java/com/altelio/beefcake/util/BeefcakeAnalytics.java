/*
 * Static helpers that send named events to Firebase Analytics, either with an empty parameter
 * bundle or with a bundle holding one string parameter. The two tutorial methods call logEvent
 * with fixed event names.
 */
package com.altelio.beefcake.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class BeefcakeAnalytics {
    public static void logEvent(FirebaseAnalytics firebaseAnalytics, String event) {
        firebaseAnalytics.logEvent(event, new Bundle());
    }

    public static void logEventWithParam(FirebaseAnalytics firebaseAnalytics, String event, String param, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(param, value);
        firebaseAnalytics.logEvent(event, bundle);
    }

    public static void logTutorialBegin(FirebaseAnalytics firebaseAnalytics) {
        logEvent(firebaseAnalytics, "tutorial_begin");
    }

    public static void logTutorialComplete(FirebaseAnalytics firebaseAnalytics) {
        logEvent(firebaseAnalytics, "tutorial_complete");
    }
}
