// Stand-in for com.google.android.gms.common.api.Api (Google Play services, not served).
package com.google.android.gms.common.api;

/**
 * Names a service a GoogleApiClient is built for (Wearable.API).
 */
public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
