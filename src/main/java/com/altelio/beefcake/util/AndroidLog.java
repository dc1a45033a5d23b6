/*
 * Implements ILog by writing each tag and message to Android's debug log level through Log.d.
 */
package com.altelio.beefcake.util;

import android.util.Log;

import com.altelio.beefcake.interfaces.ILog;

import javax.inject.Inject;

public class AndroidLog implements ILog {
    @Inject
    public AndroidLog() {
    }

    @Override
    public void writeLog(String tag, String message) {
        Log.d(tag, message);
    }
}
