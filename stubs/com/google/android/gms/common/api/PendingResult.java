// Stand-in for com.google.android.gms.common.api.PendingResult (Google Play services, not served).
package com.google.android.gms.common.api;

/**
 * Result of a call on the device link. The stand-in link answers at once, so await() returns the
 * result directly.
 */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }
}
