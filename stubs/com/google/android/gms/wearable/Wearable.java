// Stand-in for com.google.android.gms.wearable.Wearable (Google Play services wearable, not served).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

/**
 * Entry points of the phone-watch link.
 */
public final class Wearable {
    public static final Api API = new Api("Wearable.API");
    public static final MessageApi MessageApi = new MessageApi();
    public static final NodeApi NodeApi = new NodeApi();

    private Wearable() {
    }
}
