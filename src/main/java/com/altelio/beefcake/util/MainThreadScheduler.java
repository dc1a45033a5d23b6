/*
 * Runs each submitted Runnable on the main thread by posting it to a Handler bound to the
 * context's main Looper.
 */
package com.altelio.beefcake.util;

import android.content.Context;
import android.os.Handler;

import javax.inject.Inject;

public class MainThreadScheduler implements ThreadScheduler {
    private final Handler handler;

    @Inject
    public MainThreadScheduler(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    @Override
    public void schedule(Runnable runnable) {
        // The runnable runs later through the queue, not inline, even when called from the main
        // thread.
        handler.post(runnable);
    }
}
