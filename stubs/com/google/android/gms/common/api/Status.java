// Stand-in for com.google.android.gms.common.api.Status (Google Play services, not served).
package com.google.android.gms.common.api;

/**
 * Whether a call on the device link succeeded.
 */
public final class Status {
    private final boolean success;

    public Status(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return success ? "Status{SUCCESS}" : "Status{NOT_CONNECTED}";
    }
}
