// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services, not served).
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Client of the device link. Connecting always reaches the link's one node (NodeApi).
 */
public class GoogleApiClient {
    private final List<Api> apis;
    private volatile boolean connected;

    private GoogleApiClient(List<Api> apis) {
        this.apis = apis;
    }

    /** Connects and waits for the outcome. */
    public ConnectionResult a(TimeUnit unit) {
        connected = !apis.isEmpty();
        return new ConnectionResult(connected);
    }

    /** Connects without waiting for the outcome. */
    public void connect() {
        a(TimeUnit.SECONDS);
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    public static final class Builder {
        private final List<Api> apis = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(apis);
        }
    }
}
