// Stand-in for com.google.android.gms.wearable.Node (Google Play services wearable, not served).
package com.google.android.gms.wearable;

/**
 * A device reachable over the link.
 */
public interface Node {
    String getId();

    boolean isNearby();
}
