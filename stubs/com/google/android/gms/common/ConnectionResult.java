// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services, not served).
package com.google.android.gms.common;

/**
 * Outcome of connecting a GoogleApiClient.
 */
public class ConnectionResult {
    private final boolean success;

    public ConnectionResult(boolean success) {
        this.success = success;
    }

    /** True when the client connected. */
    public boolean isSuccess() {
        return success;
    }
}
